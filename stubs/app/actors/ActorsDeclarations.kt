// Compile-only declarations of the internals of DataStore for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.actors

/** DataStore's SimpleActor onComplete callback. */
abstract class OnCompleteCallback {
    abstract fun invoke(error: Throwable?)
}
