// Compile-only declarations for the library internals left in the tree:
// Google sign-in's hub bridge under the name that app/beep uses.
// No job reaches them; the app never constructs them and no body does work.
package signin

/** The sign-in hub's bridge: its activity. */
abstract class SignInBridge {
    abstract val activity: Any?
}
