package app.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.closers.ColorPalette
import app.ui4.ColorScheme
import app.ui4.MaterialColors
import com.bumptech.glide.e_2

object ThemeStyles {
  /**
   * Arguments are positional, so their order must match the ColorScheme parameters; a swap
   * compiles but gives colors the wrong roles.
   */
  val darkColors = ColorScheme(
      AppColors.primary,
      ColorPalette.onPrimary,
      ColorPalette.primaryContainer,
      ColorPalette.onPrimaryContainer,
      ColorPalette.inversePrimary,
      ColorPalette.secondary,
      ColorPalette.onSecondary,
      AppColors.secondaryContainer,
      ColorPalette.onSecondaryContainer,
      ColorPalette.tertiary,
      ColorPalette.onTertiary,
      ColorPalette.tertiaryContainer,
      ColorPalette.onTertiaryContainer,
      AppColors.background,
      AppColors.onBackground,
      AppColors.surface,
      AppColors.onSurface,
      AppColors.surfaceVariant,
      ColorPalette.onSurfaceVariant,
      AppColors.primary,
      ColorPalette.inverseSurface,
      ColorPalette.inverseOnSurface,
      AppColors.error,
      ColorPalette.onError,
      AppColors.errorContainer,
      ColorPalette.onErrorContainer,
      ColorPalette.outline,
      ColorPalette.outlineVariant,
      ColorPalette.scrim
  )
  /**
   * Only the named roles are overridden; every other role keeps the lightColorScheme default.
   */
  val lightColors: ColorScheme =
    MaterialColors.lightColorScheme(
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
  /**
   * Shared mutable state: it holds the scheme from the most recent AppTheme call, and lightColors
   * before the first one.
   */
  var currentColors: ColorScheme =
    lightColors

  @Composable
  fun AppTheme(
    darkTheme: Boolean = LocalConfiguration.current.uiMode
        and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
  ) {
    // Reassigned on every recomposition, so a theme change also updates currentColors.
    currentColors = if (darkTheme) darkColors else lightColors;
    e_2.d(
        currentColors,
        null,
        AppTypography.typography,
        content
    )
  }
}
