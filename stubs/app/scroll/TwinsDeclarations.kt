// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.scroll

/** Compose foundation's scroll state holder: s its state. */
abstract class q2_2 {
    @JvmField var s: Any? = null
}

/** The channel element type that ActivityCallbacks 8 returns. */
abstract class s1_2
