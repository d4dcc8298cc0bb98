/*
 * Starts the screen behind one entry of two menus on the main activity. Id 0 picks from the first
 * menu and any other id picks from the second, with index naming the entry. An index that has no
 * branch returns without starting anything.
 */
package elrorix.main.ui

import android.content.Intent
import android.net.Uri
import jp.velberia.adblock.ui.support.SupportActivity
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryActivity
import jp.velberia.adblock.ui_elrorix.main.ElroRixAppInfoActivity
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBackupActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBlockSettingActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixUpdateSettingActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity

/**
 * Opens the screen for the menu entry at [index]; [id] selects the menu.
 */
class MenuNavigation(val activity: ElroRixMainActivity, val index:Int, val id: Int) : Function0<Unit> {

    override fun invoke() {
        when(id) {

            // Only indexes 0, 1, 4, 5 and 6 have branches in this menu, so 2, 3 and anything above
            // 6 do nothing here.
            0 -> {
                when (index) {
                    0 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ElroRixHistoryActivity::class.java
                            )
                        )
                    }
                    1 -> {
                        activity.startActivity(
                            Intent(activity,
                                ElroRixBlockSettingActivity::class.java)
                        )
                    }
                    4 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ElroRixUpdateSettingActivity::class.java
                            )
                        )
                    }
                    5 -> {
                        with(
                            Intent(
                                activity,
                                YoutubeTaskActivity::class.java
                            )
                        ) {
                            // The extra is put on the intent before startActivity, so
                            // YoutubeTaskActivity is launched with is_player set to false.
                            putExtra("is_player", false)
                            activity
                                .startActivity(this)
                        }
                    }
                    6 -> activity.startActivity(
                        Intent(activity, ElroRixBackupActivity::class.java)
                    )
                }
            }

            else -> {
                // In this menu, index 0 opens the help page through a view intent, 1 opens the
                // YouTube guide screen and 3 opens the app info screen. Any index above 3 does
                // nothing.
                when (index) {
                    0 -> {
                        activity.startActivity(

                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://guide.example/help")
                            )
                        )
                    }
                    1 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ElroRixYoutubeGuideActivity::class.java
                            )
                        )
                    }
                    2 -> {
                        // Index 2 sends the debug log only when f_2.B(activity) returns true.
                        // Otherwise it raises showWarningDialog, which MainActionCallback id 2
                        // clears again.
                        if (com.bumptech.glide.f_2.B(activity)) {
                            SupportActivity.sendDebugLog(activity)
                        } else {
                            activity.showWarningDialog.value = true
                        }
                    }
                    3 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ElroRixAppInfoActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }
}
