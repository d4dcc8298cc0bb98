// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ContentLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.focus

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's FocusRequester.requestFocus on a node, in compiled form. */
object DrawerPanel {
    @JvmStatic
    fun requestFocus(node: Any?): Unit = no()
}
