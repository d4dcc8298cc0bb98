// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package restore

/** Compose saveable's SaveableStateHolder. */
abstract class SaveableStateHolder

/** Compose saveable's SaveableStateRegistry. */
abstract class SaveableStateRegistry
