// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/SuspendActionLambda), which the app never constructs.
@file:Suppress("ClassName")

package a1

/** Compose's default spring specs: d is the offset spring. */
object t1_2 {
    @JvmField
    val d: Any? = null
}

/** A composable lambda holder (kind, content, measurables) (f1/y7_2). */
class u0_2(kind: Int, content: Any?, items: Any?)

/** A padding modifier element (padding, kind) (f1/y2_2). */
class j2_2(padding: Any?, kind: Int)

/** An on-placed block over a size state (state, kind) (f1/y2_2). */
class o0_2(state: Any?, kind: Int)
