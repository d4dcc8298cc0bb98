// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package com.google.android.gms.common.api.internal

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A merged Runnable (gRPC RetriableStream's scheduled retry: owner, canceller, attempt, kind). */
class r0_2(owner: Any?, canceller: Any?, value: Any?, kind: Int) : Runnable {
    override fun run(): Unit = no()
}
