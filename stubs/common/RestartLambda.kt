// Compile-only declarations for the library internals left in the tree:
// a recompose lambda under the name that app/ui/layout uses.
// No job reaches them; the app never constructs them and no body does work.
package common

/** The restart lambda of a composable, by kind. */
class RestartLambda(changed: Int, kind: Int, arg: Any?)
