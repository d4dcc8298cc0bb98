// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package androidx.compose.ui.input.pointer

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/**
 * Compose ui's PointerInputEventHandler (public from Compose 1.8; the served ui 1.7.6 has none), its suspend
 * invoke in compiled form (scope, continuation).
 */
interface PointerInputEventHandler {
    fun invoke(scope: Any?, continuation: Any?): Any? = no()

    /** Its suspend invoke in source form (app/selection/PointerInputDispatcher overrides it). */
    suspend fun PointerInputScope.invoke(): Unit = no()
}
