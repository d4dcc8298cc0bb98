package ui.theme

import androidx.compose.ui.graphics.Color

/** The ElroRix screens' colours. */
object AppColors {
    /** Screen background. */
    val background = Color(0xFFFFFFFF)

    /** Text on the background. */
    val onBackground = Color(0xFF212121)

    /** Text on the main (filled) buttons. */
    val highlightText = Color(0xFFFFFFFF)

    /** Background of the second, quieter button. */
    val secondaryButton = Color(0xFFE0E0E0)

    /** Text on the second button. */
    val secondaryText = Color(0xFF424242)

    /** The brand colour: filled buttons, switches, the top bar. */
    val primary = Color(0xFF00897B)
}
