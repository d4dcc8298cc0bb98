package app.tasks2;

import android.content.Intent;
import app.notification.NotificationData;
import java.util.List;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.LogoActivity;
import jp.velberia.adblock.ui.notification.NotificationActivity;
import jp.velberia.adblock.ui.settings.SettingsNormalActivity;

/**
 * One Runnable for several screens' jobs; kind picks the job and the cast applied to target.
 */
public final class TaskRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // NotificationActivity, on the executor: load the notices and show them.
                NotificationActivity activity = (NotificationActivity) target;
                List<NotificationData> notices = DaoManager.instance.fetchNotificationList();
                activity.runOnUiThread(new app.tasks.TaskRunnable(27, activity, notices));
                break;
            }
            case 12: {
                // SettingsNormalActivity, 2 s after a language change: the app starts again from
                // its launcher screen, which closes every screen (and the progress dialog), so all
                // of them come back in the new language.
                SettingsNormalActivity settingsActivity = (SettingsNormalActivity) target;
                Intent intent = new Intent(settingsActivity, LogoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                settingsActivity.startActivity(intent);
                break;
            }
            case 14: {
                // YoutubeGuideActivity: the guide text's link was tapped; it opens in the browser.
                android.app.Activity activity = (android.app.Activity) target;
                app.net.AppUtils.openUrl(activity, activity.getString(jp.velberia.adblock.R.string.youtube_guide_link));
                break;
            }
            default:
                break;
        }
    }
}
