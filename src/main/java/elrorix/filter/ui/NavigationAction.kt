package elrorix.filter.ui

import app.ui.lambda.AdBlockDialogs
import elrorix.main.MenuClickTask
import app.ui.lambda.NavigationCallback

import android.content.Intent

import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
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

    constructor(code: Int, scope: al.d0_2, pagerState: l0.b_2) {
        this.kind = 0
        this.target = scope
        this.payload = pagerState
        this.code = code
    }

    constructor(code: Int, navController: g6.w_2, activity: ElroRixMainActivity) {
        this.kind = 1
        this.target = activity
        this.code = code
        this.payload = navController
    }

    constructor(code: Int, navController: g6.w_2, selectedTab: i1.f1_2) {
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
                val scope = target as al.d0_2
                val pagerState = payload as l0.b_2
                al.g0_2.w(scope, null, PageScrollTask(pagerState, code, null, 0), 3)
            }
            1 -> {
                val activity = target as ElroRixMainActivity
                val navController = payload as g6.w_2
                // MenuClickTask is launched before the switch, so it runs for every code,
                // including codes outside 0 to 9 that open nothing.
                al.g0_2.w(activity.coroutineScope, null, MenuClickTask(activity, null, 0), 3)
                when (code) {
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
                    // menuRoutes(), so that list needs at least four entries.
                    5 -> navController.a(activity.menuRoutes()[2].first, NavigationCallback(navController, 0))
                    6 -> navController.a(activity.menuRoutes()[3].first, NavigationCallback(navController, 0))
                    7 -> activity.mLauncher.a(Intent(activity, ElroRixSerialResetActivity::class.java))
                    8 -> AdBlockDialogs.fetchRemoteConfig(activity, true)
                    9 -> activity.startActivity(Intent(activity, ElroRixDebugActivity::class.java))
                }
            }
            else -> {
                val navController = target as g6.w_2
                val selectedTab = payload as i1.f1_2
                // Code 2 goes to "setting_screen" instead of reaching selectedTab.h. Every other
                // code is passed to selectedTab.h.
                if (code == 2) {
                    g6.w_2.b(navController, "setting_screen")
                } else {
                    selectedTab.h(code)
                }
            }
        }
    }
}
