// Compile-only declarations for the library internals left in the tree:
// Compose runtime's ComposableLambdaImpl under the name that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package lambdas

/** Compose's ComposableLambdaImpl. */
class ComposableLambda(key: Int, block: Any?, tracked: Boolean) : functions.ComposeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = null
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: Any?, changed: Int): Any? = null
}
