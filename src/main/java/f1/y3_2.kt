/*
 * Packs many small one-argument lambdas into one Function1, with the Int field a selecting the
 * branch that invoke runs. Most branches cast the argument to the type they expect, then set a
 * field on it, read a field from it or just return Unit, so an argument of the wrong type makes
 * the cast throw. Branch 4 fills a timed table of angles on a z.i0_2, 11 and 18 inspect node and
 * destination objects, 12 and 13 unwrap a Context, and 23 through 28 always throw.
 */
package f1

import android.content.Context
import android.content.ContextWrapper

/**
 * Values 23 to 28 always throw, and any value above 28 falls to the else branch, which only casts
 * to r2.a1_2 and returns Unit.
 */
class y3_2(
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val variant = a
        // result stays null in every branch except 18, so branches 12 and 13 return null for a
        // Context that is not a ContextWrapper.
        var result: Any? = null
        when (variant) {
            0 -> {
                val receiver = value as b3.k
                b3.w_2.a
                val key = b3.u_2.w
                receiver.e(key, Unit)
                return Unit
            }

            1 -> {
                value as b3.k
                return Unit
            }

            2 -> {
                value as a2_2
                t4_2.a
                return true
            }

            3 -> {
                value as b3.k
                return Unit
            }

            4 -> {
                val config = value as z.i0_2
                // The total of 6000 equals the last time below. The entries come in pairs per
                // angle: 90 from 300 to 1500, 180 from 1800 to 3000, 270 from 3300 to 4500 and 360
                // from 4800 to 6000, so each angle is held for 1200 and reaching the next one
                // takes 300.
                config.a = 6000
                val quarter = 90.0f
                // Only this first entry gets its b set to h1.c0_2.b.
                config.a(quarter, 300).b = h1.c0_2.b
                config.a(quarter, 1500)
                val half = 180.0f
                config.a(half, 1800)
                config.a(half, 3000)
                val threeQuarters = 270.0f
                config.a(threeQuarters, 3300)
                config.a(threeQuarters, 4500)
                val full = 360.0f
                config.a(full, 4800)
                config.a(full, 6000)
                return Unit
            }

            5 -> {
                val receiver = value as b3.k
                b3.w_2.a
                val key = b3.u_2.l
                b3.w_2.a[5]
                key.a(receiver, true)
                return Unit
            }

            6 -> {
                value as r2.a1_2
                return Unit
            }

            7 -> return value as f7.h_2

            8 -> {
                value as b3.k
                return Unit
            }

            9 -> {
                value as b3.k
                return Unit
            }

            10 -> {
                value as b3.k
                return Unit
            }

            11 -> {
                val node = value as t2.e2_2?
                if (node == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode"
                    )
                }
                val parent = node as g1.i0_2
                // u is cleared before t2.f_2.n receives the node, and the branch always answers
                // false.
                parent.u = false
                t2.f_2.n(parent)
                return false
            }

            12 -> {
                val context = value as Context
                // This unwraps only one level, so a ContextWrapper around another ContextWrapper
                // returns the inner wrapper, not the innermost Context.
                return if (context is ContextWrapper) context.baseContext else result
            }

            13 -> {
                // Same as branch 12.
                val context = value as Context
                return if (context is ContextWrapper) context.baseContext else result
            }

            14 -> {
                val anim = value as g6.c_2
                anim.a = 0
                anim.b = 0
                return Unit
            }

            15 -> {
                val popUpTo = value as g6.e0_2
                popUpTo.a = true
                return Unit
            }

            16 -> {
                value as z5.c_2
                return g6.j_2()
            }

            17 -> {
                val destination = value as g6.q_2
                return destination.c
            }

            18 -> {
                val destination = value as g6.q_2
                // Only a g6.s_2 destination yields a value, looked up through nodes.o with
                // nodes.b; any other destination gives null.
                if (destination is g6.s_2) {
                    val nodes = destination.f
                    result = nodes.o(nodes.b)
                }
                return result
            }

            19 -> {
                value as g6.e0_2
                return Unit
            }

            20 -> {
                val navOptions = value as g6.a0_2
                navOptions.b = true
                return Unit
            }

            21 -> {
                value as r2.a1_2
                return Unit
            }

            22 -> {
                value as r2.a1_2
                return Unit
            }

            // These six variants always throw whatever l6.a_2.c builds from the value, so they
            // never return.
            23, 24, 25, 26, 27, 28 -> throw l6.a_2.c(value)

            else -> {
                value as r2.a1_2
                return Unit
            }
        }
    }
}
