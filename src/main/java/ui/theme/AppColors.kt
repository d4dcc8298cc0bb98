package ui.theme

import androidx.compose.ui.graphics.Color

/** The ElroRix screens' colours (the one colour object; the theme is ThemeStyles.AppTheme). */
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

    /** Text and icons on the brand colour. */
    val onPrimary = Color(0xFFFFFFFF)

    /** Selected tab indicator and other soft highlights. */
    val secondaryContainer = Color(0xFFB2DFDB)

    /** Cards and sheets. */
    val surface = Color(0xFFFFFFFF)

    /** Text on cards and sheets. */
    val onSurface = Color(0xFF212121)

    /** Quieter surfaces (the summary card). */
    val surfaceVariant = Color(0xFFECEFF1)

    /** Errors and warnings. */
    val error = Color(0xFFC62828)

    /** Background of error messages. */
    val errorContainer = Color(0xFFFFCDD2)

    /** Icons and labels of the navigation bar items. */
    val navItem = Color(0xFF455A64)

    /** The notice bell in the top bar. */
    val bellTint = Color(0xFF616161)

    /** Icon and label of the outlined (period) button. */
    val buttonContent = Color(0xFF00695C)

    /** Icons of the summary card. */
    val cardIcon = Color(0xFF00897B)

    /** Text of the summary card. */
    val cardText = Color(0xFF263238)

    /** Links inside dialog texts. */
    val link = Color(0xFF1565C0)
}
