// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.ui3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Material3's DrawerValue. */
enum class a2_2 { Closed, Open }

/** Material3's DrawerState (initial value, confirmStateChange); c its density, d and e its animation specs. */
open class z1_2(initialValue: a2_2?, confirmStateChange: ((Any?) -> Boolean)?) {
    @JvmField val c: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
    @JvmField var d: z.a1_2? = null
    @JvmField var e: z.a1_2? = null
}

/** Material3's drawer threshold holder: a the threshold. */
abstract class t4_2 {
    companion object {
        @JvmField val a: Any? = no()
    }
}

/** Material3's callback holder: a the callback. */
abstract class g3_2 {
    abstract val a: () -> Any?
}

/** Material3's SheetState (skipPartiallyExpanded, skipHidden, initial value, confirmValueChange): b, d and e its animation specs, c its draggable state. */
open class d7_2(skipPartiallyExpanded: Function0<*>?, skipHidden: Function0<*>?, initialValue: e7_2?, confirmValueChange: Function1<*, *>?) {
    @JvmField var b: Any? = null
    @JvmField var d: z.a1_2? = null
    @JvmField var e: z.a1_2? = null
    @JvmField var c: SheetDraggable? = null
}

/** Material3's SheetValue. */
enum class e7_2 { Hidden, Expanded, PartiallyExpanded }

/** Material3's sheet draggable state: c its current value, e its anchors. */
abstract class SheetDraggable {
    @JvmField var c: androidx.compose.runtime.State<Any?>? = null
    abstract fun e(): g1.c0_2
}
