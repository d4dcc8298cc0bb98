// Compile-only declarations of the internals of Navigation for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package navhost

/** A navigation entry holder (LambdaDispatcher 2). */
abstract class EntryHolder

/** Navigation's empty DisposableEffectResult. */
class EmptyDisposable
