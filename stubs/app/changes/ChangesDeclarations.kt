// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.changes

import app.frames.TraceFrame

/** Compose runtime's ChangeList (its recorded changes). */
abstract class ChangeList

/** Compose runtime's composition tracer: the frames from an offset on. */
abstract class ChangeTracer {
    abstract fun framesFrom(offset: Int?): List<TraceFrame>
}
