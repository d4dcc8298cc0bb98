// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ContentLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.paragraph

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's AndroidParagraphIntrinsics: its font resolver and the chain of typefaces that may still change. */
abstract class FontLoaderState {
    abstract val fontResolver: Any?

    abstract var typefaceChain: DrawTransform?
}

/** Compose ui-text's TypefaceDirtyTrackerLinkedList (internal in the served ui-text): a result and the chain after it. */
class DrawTransform(result: Any?, next: DrawTransform?) {
    /** The result's typeface. */
    val typefaceValue: Any
        get() = no()
}
