// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.changes

import app.frames.TraceFrame

/** Compose runtime's ChangeList (its recorded changes). */
abstract class ChangeList

/** Compose runtime's composition tracer: the frames from an offset on. */
abstract class ChangeTracer {
    abstract fun framesFrom(offset: Int?): List<TraceFrame>
}
