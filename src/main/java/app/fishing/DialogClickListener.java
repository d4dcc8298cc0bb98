/*
 * One dialog click handler shared by many screens. The constructor's kind selects the action, and
 * target holds whatever that action needs, cast on each click to the type its branch expects, so a
 * kind paired with the wrong target type throws a ClassCastException. Actions include closing a
 * screen, cancelling a pending HTTP call, sending feedback about a server error, opening the app's
 * system settings page, recording a chosen item index and wiping browser history. Every kind
 * outside 0 to 9 falls to the history wipe.
 */
package app.fishing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import android.view.View;
import app.compat.widget.AppEventReceiver;

import app.youtube.history.YoutubeFragment;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.LogoActivity;
import jp.velberia.adblock.ui.browser.BrowserHistoryActivity;
import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui.qr_code.QRCodeReadActivity;
import jp.velberia.adblock.ui.settings.SettingsBlockActivity;
import jp.velberia.adblock.ui.support.SupportActivity;

import of.ActivityHolder;

import okhttp3.Call;

import jp.velberia.adblock.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                GuideActivity guideActivity = (GuideActivity) this.target;
                int defaultValue = GuideActivity.DEFAULT_VALUE;
                GuideActivity guideActivity2 = guideActivity;
                guideActivity2.finish();
                return;
            }
            case 1: {
                // The call is read from the first slot at click time, so whatever was stored there
                // last is the one cancelled; a null slot makes the click do nothing.
                Call[] calls = (Call[]) this.target;
                int noValue = MainActivity.NO_VALUE;
                Call call = calls[0];
                if (call != null) {
                    call.cancel();
                    return;
                }
                return;
            }
            case 2: {
                // Kinds 2 and 7 reach their activity through the receiver's runnable field, which
                // must hold a MainActivity for kind 2 and a SettingsBlockActivity for kind 7.
                MainActivity target = (MainActivity) ((AppEventReceiver) this.target).runnable;
                SupportActivity.sendFeedback(target, 0, false, target.getString(R.string.fishing_server_error));
                return;
            }
            case 3: {
                ((ActivityHolder) this.target).activity.finish();
                return;
            }
            case 4: {
                QRCodeReadActivity qRCodeReadActivity = (QRCodeReadActivity) this.target;
                int defaultValue = QRCodeReadActivity.DEFAULT_VALUE;
                // A package: URI with this app's own package name opens the app details screen in
                // system settings.
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", qRCodeReadActivity.getPackageName(), null));
                qRCodeReadActivity.startActivity(intent);
                return;
            }
            case 5: {
                ((int[]) this.target)[0] = which;
                return;
            }
            case 6: {
                SettingsBlockActivity settingsBlockActivity = (SettingsBlockActivity) this.target;
                int defaultCode = SettingsBlockActivity.DEFAULT_CODE;
                SettingsBlockActivity target2 = settingsBlockActivity;
                SupportActivity.sendFeedback(target2, 0, false, target2.getString(R.string.fishing_server_error));
                return;
            }
            case 7: {
                SettingsBlockActivity target2 = (SettingsBlockActivity) ((AppEventReceiver) this.target).runnable;
                SupportActivity.sendFeedback(target2, 0, false, target2.getString(R.string.fishing_server_error));
                return;
            }
            case 8: {
                YoutubeFragment youtubeFragment = (YoutubeFragment) this.target;
                final Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", youtubeFragment.requireActivity().getPackageName(), null));
                youtubeFragment.startActivity(intent2);
                return;
            }
            case 9: {
                LogoActivity logoActivity = (LogoActivity) this.target;
                int defaultLogoMode = LogoActivity.DEFAULT_LOGO_MODE;
                LogoActivity logoActivity2 = logoActivity;
                logoActivity2.finish();
                return;
            }
            default: {
                // The adapter's list is emptied and the stored history deleted before refresh, so
                // the refreshed list shows nothing; the empty view then replaces the list.
                BrowserHistoryActivity browserHistoryActivity = (BrowserHistoryActivity) this.target;
                browserHistoryActivity.adapter.visibleItems.clear();
                DaoManager.instance.deleteAllBrowserHistoryData();
                browserHistoryActivity.adapter.refresh();
                browserHistoryActivity.emptyView.setVisibility(View.VISIBLE);
                browserHistoryActivity.recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
