// Compile-only declarations for the library cases of app/selection/ContentLambda (issue 12, a merged class):
// library types under the names those cases use. The app never constructs them and no body does work;
// a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.node

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's ComposeUiNode companion: the node constructor and its setters. */
object ComposeNodeFactories {
    @JvmField
    val constructor: Any? = null

    @JvmField
    val setMeasurePolicy: Any? = null

    @JvmField
    val setLocalMap: Any? = null

    @JvmField
    val setCompositeKeyHash: Any? = null

    @JvmField
    val setModifier: Any? = null
}
