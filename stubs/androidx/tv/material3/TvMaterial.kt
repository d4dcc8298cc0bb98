/*
 * Stand-in for Compose for TV's material library (androidx.tv:tv-material, not served by the
 * registries this build reaches): the buttons, list item and text that the TV screen calls, drawn
 * with Compose foundation and material3. A focused control shows the TV focus colours.
 */
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor

/** The colours of a button: content and container, each as shown unfocused and focused. */
class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color
)

/** The button defaults. */
object ButtonDefaults {
    /** A button's colours; focused, the container lightens to white with dark content. */
    fun colors(
        containerColor: Color = Color(0xFF37474F),
        contentColor: Color = Color.White,
        focusedContainerColor: Color = Color.White,
        focusedContentColor: Color = Color(0xFF121212)
    ): ButtonColors = ButtonColors(containerColor, contentColor, focusedContainerColor, focusedContentColor)
}

/** A filled button: its content in a row on a rounded container. */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.colors(),
    content: @Composable RowScope.() -> Unit
) {
    TvButton(onClick, modifier, colors, null, content)
}

/** An outlined button: its content in a row inside a rounded border. */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    TvButton(onClick, modifier, ButtonDefaults.colors(containerColor = Color.Transparent), Color(0xFFB0BEC5), content)
}

@Composable
private fun TvButton(
    onClick: () -> Unit,
    modifier: Modifier,
    colors: ButtonColors,
    borderColor: Color?,
    content: @Composable RowScope.() -> Unit
) {
    val interactions = remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    val shape = RoundedCornerShape(20.dp)
    var frame = modifier.clip(shape)
    if (borderColor != null) frame = frame.border(1.dp, borderColor, shape)
    Row(
        frame
            .background(if (focused) colors.focusedContainerColor else colors.containerColor)
            .clickable(interactions, null, role = Role.Button, onClick = onClick)
            .padding(PaddingValues(horizontal = 16.dp, vertical = 10.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CompositionLocalProvider(LocalContentColor provides if (focused) colors.focusedContentColor else colors.contentColor) {
            content()
        }
    }
}

/** How much a list item grows when focused. */
class ListItemScale(val scale: Float, val focusedScale: Float)

/** The list item defaults. */
object ListItemDefaults {
    /** The item's scale unfocused and focused. */
    fun scale(scale: Float = 1f, focusedScale: Float = 1.05f): ListItemScale = ListItemScale(scale, focusedScale)
}

/** A selectable list item: its headline on a row that shows selection and focus. */
@Composable
fun ListItem(
    selected: Boolean,
    onClick: () -> Unit,
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    scale: ListItemScale = ListItemDefaults.scale()
) {
    val interactions = remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    val background = when {
        focused -> Color.White
        selected -> Color(0xFF37474F)
        else -> Color.Transparent
    }
    Box(
        modifier
            .scale(if (focused) scale.focusedScale else scale.scale)
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .clickable(interactions, null, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        CompositionLocalProvider(LocalContentColor provides if (focused) Color(0xFF121212) else Color.White) {
            headlineContent()
        }
    }
}

/** A text; an unspecified colour takes the content colour of the control around it. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null
) {
    androidx.compose.material3.Text(
        text,
        modifier,
        color = if (color == Color.Unspecified) LocalContentColor.current else color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        style = TextStyle.Default
    )
}
