// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package g6

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Navigation's NavOptionsBuilder. */
abstract class a0_2 {
    /** launchSingleTop */
    @JvmField
    var b: Boolean = false

    /** popUpTo(id) { ... } */
    abstract fun a(id: Int, builder: Function1<Any?, Any?>)
}

/** Navigation's PopUpToBuilder. */
abstract class e0_2 {
    /** inclusive */
    @JvmField
    var a: Boolean = false
}

/** Navigation's AnimBuilder. */
abstract class c_2 {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Int = 0
}

/** Navigation's NavDestination. */
abstract class q_2 {
    @JvmField
    var c: Any? = null
}

/** Navigation's NavGraph: its nodes. */
abstract class s_2 : q_2() {
    abstract val f: s_2Nodes
}

/** The NavGraph's node map (a SparseArrayCompat). */
abstract class s_2Nodes {
    @JvmField
    var b: Int = 0

    abstract fun o(key: Int): Any?
}

/** Navigation's NavArgument builder result. */
class j_2



/** A scaffold's content slot type. */
interface ConnectionEvent


/** Navigation's Navigator. */
abstract class c0_2
