// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package cl

/** kotlinx.coroutines' ChannelResult holder (c: its value). */
abstract class g_2 {
    abstract fun c(): Any?
}

/** kotlinx.coroutines' ChannelResult.Failed. */
abstract class i_2
