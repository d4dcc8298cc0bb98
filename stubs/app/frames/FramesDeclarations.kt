// Compile-only declarations of library internals for the library cases of the merged classes (app/scroll/SwitchTask),
// which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.frames

/** A frame of Compose's composition trace: its source, its offset. */
class TraceFrame(val source: Any?, val offset: Int)
