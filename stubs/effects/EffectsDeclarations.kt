// Compile-only declarations of library internals for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package effects

/** A DisposableEffectResult (kind). */
class SimpleDisposable(kind: Int)
