package app.tasks2;

import java.util.List;

import app.notification.NotificationData;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.notification.NotificationActivity;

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
            case 12:
                // SettingsNormalActivity, posted 2 s after a language change: restart the screens.
                break;
            case 14:
                // YoutubeGuideActivity: the guide text's link was tapped.
                break;
            default:
                break;
        }
    }
}
