// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package x6

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Material's DrawerState-like holder: its current value's state. */
abstract class y_2 {
    abstract val a: androidx.compose.runtime.State<Any?>
}

/** The holder's values. */
enum class z_2 { Closed, Open }


/** TV material3's Text in compiled form. */
abstract class s2_2 {
    companion object {
        @JvmStatic
        fun b(text: String, modifier: Any?, color: Long, fontSize: Any?, fontStyle: Any?, fontWeight: Long,
              fontFamily: Any?, letterSpacing: Long, decoration: Int, softWrap: Boolean, overflow: Int, maxLines: Int,
              onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, defaults: Int): Unit = no()
    }
}

/** TV material3's Switch in compiled form. */
abstract class f2_2 {
    companion object {
        @JvmStatic
        fun a(checked: Boolean, onCheckedChange: (Any?) -> Unit, modifier: Any?, enabled: Boolean, colors: Any?,
              composer: Any?, changed: Int): Unit = no()
    }
}
