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

    /** Plain white (text and icons on dark or coloured backgrounds). */
    val white = Color(0xFFFFFFFF)

    /** Secondary text: details, captions. */
    val textSecondary = Color(0xFF616161)

    /** Warnings and cautions in texts. */
    val warning = Color(0xFFE65100)

    /** The top bar's background. */
    val topBar = Color(0xFFFFFFFF)

    /** A deep indigo highlight. */
    val deepIndigo = Color(0xFF283593)

    /** Dividers between rows. */
    val divider = Color(0xFFE0E0E0)

    /** Background of text fields. */
    val textFieldBackground = Color(0xFFF5F5F5)

    /** Text, cursor and label of text fields. */
    val fieldContent = Color(0xFF212121)

    /** TV screens: the main text on the dark background. */
    val tvPrimaryText = Color(0xFFFFFFFF)

    /** TV screens: secondary text. */
    val tvSecondaryText = Color(0xFFB0BEC5)

    /** TV screens: the dark background. */
    val tvBackground = Color(0xFF121212)

    /** TV screens: buttons. */
    val tvButtonBackground = Color(0xFF37474F)

    /**
     * The colours as packed values, the form in which the compiled slot lambdas of the merged
     * classes (app.selection.BrowserMenuContent and ContentLambda, app.spans.ContentLambda) pass
     * them; the Java ones cannot read the Color properties above.
     */
    object scheme {
        /** Titles and icons on the top bars. */
        @JvmField
        val contentColor: Long = onBackground.value.toLong()

        /** Texts of list rows and dialogs. */
        @JvmField
        val textColor: Long = onBackground.value.toLong()

        /** Section texts of the filter lists. */
        @JvmField
        val txt: Long = onBackground.value.toLong()

        /** Icons of list rows. */
        @JvmField
        val iconTint: Long = onBackground.value.toLong()

        /** Icons and their labels in the filter lists' menus. */
        @JvmField
        val icon: Long = navItem.value.toLong()

        /** Dialog titles. */
        @JvmField
        val title: Long = onBackground.value.toLong()

        /** Backgrounds of the graph's boxes. */
        @JvmField
        val containerColor: Long = surfaceVariant.value.toLong()

        /** Switches, checked. */
        @JvmField
        val switchTint: Long = primary.value.toLong()
    }
}
