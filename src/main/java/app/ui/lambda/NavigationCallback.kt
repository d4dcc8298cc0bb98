package app.ui.lambda

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of a main-screen tab ([kind] 1, app/scroll/SwitchTask 4): back to the
 * graph's start with its state saved, the tab once on top, its saved state restored.
 */
class NavigationCallback(
    val navController: NavHostController,
    val kind: Int
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.startDestinationId) { saveState = true }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
