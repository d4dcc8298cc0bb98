// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package util2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Shrunk hash and composer helpers of the Compose libraries. */
object HashUtils {
    /** (hash + offset's hash) times a factor. */
    @JvmStatic
    fun hashInt(value: Int, hash: Int, factor: Int): Int = no()

    /** (hash + a long's hash) times a factor. */
    @JvmStatic
    fun hashLong(hash: Int, factor: Int, value: Long): Int = no()

    /** (hash times a factor) + a long's hash. */
    @JvmStatic
    fun mixLong(hash: Int, factor: Int, value: Long): Int = no()

    /** Compose ui's ComposeUiNode.SetCompositeKeyHash applied to the node being emitted. */
    @JvmStatic
    fun applyCompositeKeyHash(key: Int, composer: Any?, value: Int, setter: Any?): Unit = no()
}
