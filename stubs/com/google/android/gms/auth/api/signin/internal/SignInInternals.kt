// Compile-only declarations for the library internals left in the tree:
// Google sign-in's hub activity internals under their shrunk names that app/beep uses (play-services-auth is not served).
// No job reaches them; the app never constructs them and no body does work.
package com.google.android.gms.auth.api.signin.internal

/** play-services-auth's SignInHubActivity: zba the result code, zbb the result data. */
abstract class SignInHubActivity : android.app.Activity() {
    abstract fun zba(): Int
    abstract fun zbb(): android.content.Intent?
}

/** A sign-in client internal. */
class zbc
