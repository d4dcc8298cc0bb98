// Compile-only declarations for the library internals left in the tree:
// Compose ui's text-input host under the name that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package editing

/** The view that text input goes to. */
abstract class EditorHost {
    abstract val view: android.view.View
}

/** Compose ui-text's EditCommand (app/delegate/TaggedDelegate). */
abstract class EditCommand {
    abstract fun applyTo(buffer: com.google.android.material.datepicker.x_2)
}

/** Compose ui-text's TextFieldValue (text, selection, composition; app/delegate/TaggedDelegate). */
class EditorValue(text: app.spans.AnnotatedText, @JvmField val selection: Long, composition: Any?)
