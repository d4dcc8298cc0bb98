/*
 * Derives a value from the captured state by kind: kinds 0 and 1 rewrap field a of a b_2 in a new
 * b_2, 2 and 3 return the number as a Float, 4 and 5 test whether it is above zero, and any other
 * kind filters a list.
 */
package app.selection

import androidx.compose.runtime.State
import app.selection.t1_2
import a2.b_2
import g6.e_2
import kotlin.jvm.functions.Function0

// Each kind is a separate lambda body that derives a value from the captured state.
class ValueGetterLambda(
    @JvmField val state: State<Any?>,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return b_2((state.value as b_2).a)
            1 -> {
                val spec = t1_2.a
                return b_2((state.value as b_2).a)
            }
            2 -> return (state.value as Number).toFloat()
            3 -> return (state.value as Number).toFloat()
            4 -> return (state.value as Number).toFloat() > 0f
            5 -> return (state.value as Number).toFloat() > 0f
            else -> {
                val value = state.value
                val items = value as List<Any?>
                // Keeps the elements whose b.a equals "composable" in a new ArrayList and leaves
                // the state's list unchanged; an empty list yields an empty result.
                return items.filterTo(ArrayList()) {
                    (it as e_2).b.a == "composable"
                }
            }
        }
    }
}
