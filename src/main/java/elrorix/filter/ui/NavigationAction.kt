package elrorix.filter.ui

import app.ui.lambda.AdBlockDialogs

import android.content.Intent
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui_elrorix.debug.ElroRixDebugActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixFilterActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryActivity
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialResetActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBlockSettingActivity

/**
 * Click action that scrolls a pager, opens a main menu entry or switches a tab.
 */
class NavigationAction : Function0<Unit> {
    /**
     * kind records which constructor ran, and invoke trusts it to know the real types of target
     * and payload. Keep each constructor's kind, target and payload together.
     */
    val kind: Int
    val code: Int
    val target: Any?
    val payload: Any?

    constructor(code: Int, scope: CoroutineScope, pagerState: PagerState) {
        this.kind = 0
        this.target = scope
        this.payload = pagerState
        this.code = code
    }

    constructor(code: Int, navController: NavHostController, activity: ElroRixMainActivity) {
        this.kind = 1
        this.target = activity
        this.code = code
        this.payload = navController
    }

    constructor(code: Int, navController: NavHostController, selectedTab: MutableIntState) {
        this.kind = 2
        this.code = code
        this.target = navController
        this.payload = selectedTab
    }

    /**
     * Each branch casts target and payload back to what its constructor stored. A kind that does
     * not match them would throw ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = target as CoroutineScope
                val pagerState = payload as PagerState
                scope.launch { pagerState.animateScrollToPage(code) }
            }
            1 -> {
                val activity = target as ElroRixMainActivity
                val navController = payload as NavHostController
                // The drawer is closed before the switch, so that runs for every code,
                // including codes outside 0 to 9 that open nothing.
                activity.coroutineScope.launch { activity.drawerState.close() }
                when (code) {
                    // Screens not yet in the build are named by class name.
                    0 -> {
                        val intent = Intent(activity, YoutubeTaskActivity::class.java)
                        intent.putExtra("is_player", false)
                        activity.startActivity(intent)
                    }
                    1 -> activity.startActivity(Intent(activity, BrowserActivity::class.java))
                    2 -> activity.startActivity(Intent(activity, ElroRixFilterActivity::class.java))
                    3 -> activity.startActivity(Intent(activity, ElroRixHistoryActivity::class.java))
                    4 -> activity.startActivity(Intent(activity, ElroRixBlockSettingActivity::class.java))
                    // Codes 5 and 6 navigate inside the activity using entries 2 and 3 of
                    // getMenuItems(), so that list needs at least four entries.
                    5 -> navController.navigate(activity.getMenuItems()[2].first) { launchSingleTop = true }
                    6 -> navController.navigate(activity.getMenuItems()[3].first) { launchSingleTop = true }
                    7 -> activity.mLauncher.launch(Intent(activity, ElroRixSerialResetActivity::class.java))
                    8 -> AdBlockDialogs.fetchRemoteConfig(activity, true)
                    9 -> activity.startActivity(Intent(activity, ElroRixDebugActivity::class.java))
                }
            }
            else -> {
                val navController = target as NavHostController
                val selectedTab = payload as MutableIntState
                // Code 2 goes to "setting_screen" instead of reaching selectedTab. Every other
                // code is passed to selectedTab.
                if (code == 2) {
                    navController.navigate("setting_screen")
                } else {
                    selectedTab.intValue = code
                }
            }
        }
    }
}
