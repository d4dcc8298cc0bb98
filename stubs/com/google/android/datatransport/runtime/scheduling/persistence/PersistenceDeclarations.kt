// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package com.google.android.datatransport.runtime.scheduling.persistence


/** A merged Firebase lambda under this shrunk name (FirebaseSessions' lifecycle listener, kind 27). */
class g_2(kind: Int)
