/*
 * Updates the captured mutable state from the argument according to kind, returning Unit in every
 * branch except kind 3. Most kinds store the argument after a cast, where a nullable cast lets
 * null through and a mismatched type throws ClassCastException. Kind 5 ignores the argument and
 * toggles a Boolean, and kind 10 stores one of two fields of its argument. Kinds 3 and 11 read a
 * function from the state and call it without writing back.
 */
package app.selection

import androidx.compose.runtime.MutableState
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialCodeInputActivity
import app.selection.j0_2
import r2.y_2
import a2.b_2
import z0.o_2
import kotlin.jvm.functions.Function1

// Each kind is a separate lambda body that writes its argument into the captured state.
class ValueSetterLambda(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> state.value = arg as j0_2?
            1 -> {
                val index = ElroRixBrowserHistoryActivity.defaultIndex
                state.value = arg as String
            }
            2 -> {
                val index = ElroRixDownloadListActivity.defaultIndex
                state.value = arg as String
            }
            3 -> {
                // The state holds a mapping function that is applied to the argument.
                val previous = (state.value as Function1<Any?, Any?>).invoke(arg as Float)
                // Only this kind returns a value, the mapped result as a Float; a function that
                // doubles its input turns 1.5f into 3.0f.
                return (previous as Number).toFloat()
            }
            4 -> state.value = arg as String
            // Flips the stored Boolean whatever the argument is, so two calls restore the original
            // value.
            5 -> state.value = !(state.value as Boolean)
            6 -> state.value = arg as y_2?
            7 -> {
                val index = ElroRixSerialCodeInputActivity.defaultValue
                state.value = arg as String
            }
            8 -> state.value = arg as Boolean
            9 -> state.value = arg as List<Any?>?
            10 -> {
                val selection = arg as o_2
                // When c is true the state takes b, otherwise a.
                state.value = if (selection.c) selection.b else selection.a
            }
            11 -> {
                // The function in the state receives the nullable position, its result is dropped,
                // and the state itself is left as it was.
                val position = arg as b_2?
                (state.value as Function1<Any?, Any?>).invoke(position)
            }
            12 -> state.value = arg as String
            13 -> state.value = arg as y_2?
            14 -> state.value = arg as y_2?
            else -> state.value = arg as y_2?
        }
        return Unit
    }
}
