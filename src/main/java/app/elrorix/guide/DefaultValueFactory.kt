/*
 * Builds a fresh value chosen by variant on each call; many variants yield Unit, null or a fixed
 * constant. Variants 3, 23 and any number outside 0 to 28 throw instead of returning.
 */
package app.elrorix.guide

class DefaultValueFactory(val variant: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (variant) {
        0 -> 3
        // If nextInt returns 0 until its bound, the sum spans 65536 to 2147418111 + 65536 =
        // Int.MAX_VALUE, so it never overflows or drops below 65536.
        1 -> tk.e_2.b.a().nextInt(2147418112) + 65536
        2 -> h0.y_2(0)
        3 -> {
            i1.t_2.d("Unexpected call to default provider")
            throw dk.i_2(0)
        }
        4 -> Unit
        5 -> Unit
        6 -> Unit
        7 -> Unit
        8 -> j0.r(0, 0)
        9 -> androidx.lifecycle.t0_2()
        10 -> {
            val builder = j4.h_2(15)
            val initializer = h6.r(9)
            builder.a(j6.b_2::class, initializer)
            builder.d()
        }
        11 -> 4
        12 -> Unit
        13 -> null
        14 -> q3.k(0L)
        15 -> q3.k(0L)
        16 -> ql.y_2.b
        17 -> ql.r.b
        18 -> ql.o_2.b
        19 -> ql.v_2.b
        20 -> ql.f_2.b
        21 -> r1.d_2(LinkedHashMap())
        22 -> null
        23 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
        24 -> null
        25 -> null
        26 -> Unit
        27 -> Unit
        28 -> null
        else -> error("CompositionLocal LocalLifecycleOwner not present")
    }
}
