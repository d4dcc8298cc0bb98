package app.tvtasks

import androidx.navigation.NavHostController
import com.bumptech.glide.f_2
import jp.velberia.adblock.ui_tv.TVMainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The TV main screen's startup ([kind] 1): without an active licence the serial input replaces
 * the main screen.
 */
class TvStartupTask(
    val activity: TVMainActivity,
    val navController: NavHostController,
    val continuation: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!f_2.D(activity)) {
            navController.navigate("serial_input_screen") { popUpTo("main_screen") { inclusive = true } }
        }
    }
}
