// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.action

/** The target of the merged gesture blocks' last kind. */
abstract class ActionHolder
