/*
 * Renders a full-width row that acts as one selectable tab and centers its content both ways.
 */
package app.ui3

import androidx.compose.foundation.Indication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun SelectableBoxContent(
    modifier: Modifier,
    selected: Boolean,
    indication: Indication,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The caller's modifier is applied first, then selection with the Tab role for accessibility
    // services, then full width. No interaction source is passed in, so callers cannot observe
    // press or focus from outside.
    Row(
        modifier = modifier.selectable(
            selected = selected,
            interactionSource = null,
            indication = indication,
            enabled = enabled,
            role = Role.Tab,
            onClick = onClick
        ).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
