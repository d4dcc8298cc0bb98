// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (foundation/ScrollableSemanticsNode), which the app never constructs.
@file:Suppress("ClassName")

package b3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's AccessibilityAction: a label and an action. */
class a_2(label: String?, action: Any?)

/** Compose's ScrollAxisRange: the value and the largest value. */
class i_2(value: Function0<*>, maxValue: Function0<*>)

/** Compose's SemanticsActions keys. */
object j_2 {
    @JvmField
    val f: u_2 = no()

    @JvmField
    val B: u_2 = no()
}

