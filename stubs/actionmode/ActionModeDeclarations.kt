// Compile-only declarations of the internals of AppCompat for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package actionmode

/** AppCompat's ActionMode callback wrapper (its cases are named methods of the merged class). */
interface ActionModeCallback

/** AppCompat's ActionMode. */
abstract class SupportActionMode
