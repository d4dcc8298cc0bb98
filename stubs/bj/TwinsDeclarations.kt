// Compile-only declarations for app/ui/lambda/TaskFunction (issue 23): library types under the shrunk names
// its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package bj

/** Material3's sheet coroutine (sheet state, continuation, kind). */
class g_2(sheetState: Any?, continuation: Any?, kind: Int)
