// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.ui3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Material3's DrawerValue. */
enum class a2_2 { Closed, Open }

/** Material3's DrawerState (initial value, confirmStateChange); c its density. */
open class z1_2(initialValue: a2_2?, confirmStateChange: ((Any?) -> Boolean)?) {
    val c: androidx.compose.runtime.State<Any?> get() = no()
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

/** Material3's sheet state holder: b its value. */
abstract class d7_2 {
    @JvmField var b: Any? = null
}
