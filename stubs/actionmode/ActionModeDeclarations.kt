// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package actionmode

/** AppCompat's ActionMode callback wrapper (its cases are named methods of the merged class). */
interface ActionModeCallback

/** AppCompat's ActionMode. */
abstract class SupportActionMode
