// Compile-only declarations of library internals for the library cases of the merged classes (app/scroll/SwitchTask),
// which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.functions

/** The pager's content lambda. */
interface ContentFunction
