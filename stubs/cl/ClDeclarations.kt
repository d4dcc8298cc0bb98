// Compile-only declarations of library internals for the library cases of the merged classes
// (app/graphics2/GraphicsLayerHolder, app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package cl

/** kotlinx.coroutines' ChannelResult holder (c: its value). */
abstract class g_2 {
    abstract fun c(): Any?
}

/** kotlinx.coroutines' ChannelResult.Failed. */
abstract class i_2
