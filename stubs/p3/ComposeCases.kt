// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package p3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's BaselineShift. */
abstract class l_2 {
    @JvmField var a: Any? = null
}

/** Compose ui-text's TextGeometricTransform. */
abstract class p_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}

/** Compose ui-text's TextIndent. */
abstract class q_2 {
    @JvmField var a: Long = 0
    @JvmField var b: Long = 0
}

/** Compose ui-text's TextDecoration. */
abstract class a_2 {
    @JvmField var a: Any? = null
}

/** Compose ui-text's LineHeightStyle. */
abstract class i_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}

/** Compose ui-text's LineHeightStyle.Alignment, boxed. */
class f_2(value: Any?)

/** Compose ui-text's LineHeightStyle.Trim, boxed. */
class h_2(value: Any?)

/** Compose ui-text's LineHeightStyle.Mode. */
class g_2

/** Compose ui-text's TextAlign, boxed. */
class k(value: Any?)

/** Compose ui-text's TextDirection, boxed. */
class m_2(value: Any?)

/** Compose ui-text's LineBreak, boxed. */
class e_2(value: Any?)

/** Compose ui-text's Hyphens, boxed. */
class d_2(value: Any?)
