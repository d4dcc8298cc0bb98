// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package chipsources


/** A Material chip's source of actions. */
abstract class ChipSource
