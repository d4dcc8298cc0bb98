/*
 * Defines the app's light and dark Material 3 colour schemes and applies one of them in AppTheme.
 * Each call records its choice in the shared currentColors, which isDarkMode reads. Because that
 * field is written during composition, it reflects whichever AppTheme call composed last.
 */
package app.theme

import android.content.res.Configuration
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import ui.theme.AppColors

object ThemeStyles {
  /**
   * Only the named roles are overridden; every other role keeps the darkColorScheme default.
   */
  val darkColors: ColorScheme = darkColorScheme(
      primary = AppColors.primary,
      secondaryContainer = AppColors.secondaryContainer,
      background = AppColors.background,
      onBackground = AppColors.onBackground,
      surface = AppColors.surface,
      onSurface = AppColors.onSurface,
      surfaceVariant = AppColors.surfaceVariant,
      surfaceTint = AppColors.primary,
      error = AppColors.error,
      errorContainer = AppColors.errorContainer
  )
  /**
   * Unlike darkColors, surfaceTint is not set here, so the light scheme keeps lightColorScheme's
   * default tint.
   */
  val lightColors: ColorScheme =
    lightColorScheme(
        primary = AppColors.primary,
        secondaryContainer = AppColors.secondaryContainer,
        background = AppColors.background,
        onBackground = AppColors.onBackground,
        surface = AppColors.surface,
        onSurface = AppColors.onSurface,
        surfaceVariant = AppColors.surfaceVariant,
        error = AppColors.error,
        errorContainer = AppColors.errorContainer
    )
  var currentColors: ColorScheme =
    lightColors

  /** Whether the most recent AppTheme call chose the dark scheme. */
  val isDarkMode: Boolean
    get() = currentColors === darkColors

  /** The ElroRix screens' theme: the app's colours on Material 3, dark when the system is. */
  @Composable
  fun AppTheme(
    darkTheme: Boolean = LocalConfiguration.current.uiMode
        and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
  ) {
    // Assigned before MaterialTheme runs, so isDarkMode already agrees with the scheme passed in.
    currentColors = if (darkTheme) darkColors else lightColors;
    // Shapes come from the enclosing MaterialTheme and typography is a fresh default Typography(),
    // so only colours are customised.
    MaterialTheme(
        currentColors,
        MaterialTheme.shapes,
        Typography(),
        content
    )
  }
}
