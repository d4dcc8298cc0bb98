// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose's TextFieldValue under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.input

/** Compose's TextFieldValue: the text and its selection. */
class EditValue {
    @JvmField var selection: Long = 0L
    @JvmField var annotatedText: AnnotatedText? = null

    companion object {
        @JvmStatic
        fun copy(value: EditValue?, text: Any?, selection: Long, mask: Int): EditValue? = null
    }
}

/** Compose's AnnotatedString: its text. */
class AnnotatedText {
    @JvmField var text: String = ""
}
