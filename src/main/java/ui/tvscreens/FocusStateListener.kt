package ui.tvscreens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Keeps a settings entry's focus in [focused] ([kind] 0); [index] is the entry's place. */
class FocusStateListener(val index: Int, val kind: Int, val focused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focused.value = state.isFocused
    }
}
