// Compile-only declarations of the internals of Material3 for the library cases of the merged classes
// (app/ui/lambda/TaskFunction), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package bj

/** Material3's sheet coroutine (sheet state, continuation, kind). */
class g_2(sheetState: Any?, continuation: Any?, kind: Int)
