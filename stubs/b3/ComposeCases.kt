// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package b3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's SemanticsPropertyReceiver. */
interface k {
    /** set(key, value) */
    fun e(key: u_2, value: Any?)
}

/** Compose ui's SemanticsPropertyKey. */
abstract class u_2 {
    /** setValue(receiver, value) */
    abstract fun a(receiver: k, value: Any?)

    companion object {
        @JvmField
        val l: u_2 = no()

        @JvmField
        val w: u_2 = no()

        @JvmField
        val z: u_2 = no()

        /** Keys of the scroll semantics (foundation/ScrollableSemanticsNode). */
        @JvmField
        val L: u_2 = no()

        @JvmField
        val u: u_2 = no()

        @JvmField
        val t: u_2 = no()

        @JvmField
        val f: u_2 = no()
    }
}

/** Compose ui's SemanticsProperties' delegated keys. */
object w_2 {
    @JvmField
    val a: Array<Any?> = no()

    /** Marks the receiver as traversal group (foundation/ScrollableSemanticsNode). */
    @JvmStatic
    fun g(receiver: k): Unit = no()
}
