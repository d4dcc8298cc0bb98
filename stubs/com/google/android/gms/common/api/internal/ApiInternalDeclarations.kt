// Compile-only declarations of library internals for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package com.google.android.gms.common.api.internal

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A merged Runnable (gRPC RetriableStream's scheduled retry: owner, canceller, attempt, kind). */
class r0_2(owner: Any?, canceller: Any?, value: Any?, kind: Int) : Runnable {
    override fun run(): Unit = no()
}
