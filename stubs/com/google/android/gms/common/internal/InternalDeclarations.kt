// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package com.google.android.gms.common.internal

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Play services' argument checks (not a served library here). */
object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = no()
}
