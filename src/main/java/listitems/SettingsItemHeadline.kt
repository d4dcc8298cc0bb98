package listitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

/** A settings menu entry's label ([index] is its place), bold while focused. */
@Composable
fun SettingsItemHeadline(index: Int, item: String, focused: MutableState<Boolean>) {
    Text(item, fontSize = 16.sp, fontWeight = if (focused.value) FontWeight.Bold else FontWeight.Normal)
}
