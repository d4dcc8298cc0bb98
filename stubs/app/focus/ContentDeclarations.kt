// Compile-only declarations for the library cases of app/selection/ContentLambda (issue 12, a merged class):
// library types under the names those cases use. The app never constructs them and no body does work;
// a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.focus

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's FocusRequester.requestFocus on a node, in compiled form. */
object DrawerPanel {
    @JvmStatic
    fun requestFocus(node: Any?): Unit = no()
}
