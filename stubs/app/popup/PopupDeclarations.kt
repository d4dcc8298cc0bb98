// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.popup

/** Compose ui's popup dispose handle. */
class PopupDisposeHandle

/** Compose ui's PopupPositionProvider. */
interface PositionProvider
