/*
 * Serves as one click listener for many screens, with kind picking what a click does to target.
 * Most kinds simply finish the activity passed as target. A few act on text field helpers, either
 * clearing the text or toggling password masking. One steps back or closes a task activity reached
 * through a fragment, and the last opens the tapped download entry. The clicked view is never
 * read, so the target must be captured when the listener is built and must be of the class its
 * kind expects, or the cast fails on click.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.browser.list.DownloadViewHolder;
import app.youtube.history.YoutubeHistoryFragment;

import com.google.android.material.sidesheet.f_2;
import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.j_2;
import com.google.android.material.textfield.v_2;

import app.ui.input.ImeController;

import jp.velberia.adblock.ui.browser.BookmarkFolderListActivity;
import jp.velberia.adblock.ui.browser.BookmarkListActivity;
import jp.velberia.adblock.ui.browser.BrowserAddFolderActivity;
import jp.velberia.adblock.ui.browser.DownloadListActivity;
import jp.velberia.adblock.ui.browser.model.DownloadData;
import jp.velberia.adblock.ui.bypass.BlockListActivity;
import jp.velberia.adblock.ui.bypass.BypassActivity;
import jp.velberia.adblock.ui.bypass.FilterActivity;
import jp.velberia.adblock.ui.data.HistoryActivity;
import jp.velberia.adblock.ui.debug.DebugActivity;
import jp.velberia.adblock.ui.notification.NotificationActivity;
import jp.velberia.adblock.ui.notification.NotificationDetailActivity;
import jp.velberia.adblock.ui.qr_code.QRCodeReadActivity;
import jp.velberia.adblock.ui.serial.SerialCodeConfirmActivity;
import jp.velberia.adblock.ui.serial.SerialGuideActivity;
import jp.velberia.adblock.ui.settings.BackupActivity;
import jp.velberia.adblock.ui.settings.ParentControlActivity;
import jp.velberia.adblock.ui.settings.SettingsActivity;
import jp.velberia.adblock.ui.settings.SettingsBlockActivity;
import jp.velberia.adblock.ui.settings.SettingsNormalActivity;
import jp.velberia.adblock.ui.settings.UpdateActivity;
import jp.velberia.adblock.ui.support.AppInfoActivity;
import jp.velberia.adblock.ui.support.SupportActivity;
import jp.velberia.adblock.ui.youtube.YoutubeGuideActivity;
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;

// 对单击事件的统一分发器
public final class ViewClickDispatcher implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: ((BlockListActivity) target).finish(); break;
            case 1: ((BypassActivity) target).finish(); break;
            case 2: ((FilterActivity) target).finish(); break;
            case 3: f_2.b((f_2) target); break;
            case 4: {
                // 清空输入框内容
                c_2 delegate = (c_2) target;
                EditText editText = delegate.i;
                // With no field attached, nothing is cleared and the follow-up call is not made
                // either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable is skipped, but the follow-up call below still runs.
                    if (text != null) {
                        text.clear();
                    }
                    delegate.p();
                }
                break;
            }
            case 5: ((j_2) target).t(); break;
            case 6: {
                // 切换密码的显示与隐藏，并保留光标位置
                v_2 delegate = (v_2) target;
                EditText editText = delegate.f;
                if (editText != null) {
                    // The cursor end is read before the transformation method is swapped and
                    // reapplied after it, so the caret stays where it was.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.f;
                    // Text masked by a PasswordTransformationMethod becomes plain; any other
                    // state, including no transformation at all, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, so the restore is
                    // skipped in that case.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.p();
                }
                break;
            }
            case 7: ((HistoryActivity) target).finish(); break;
            case 8: ((DebugActivity) target).finish(); break;
            case 9: ((NotificationActivity) target).finish(); break;
            case 10: ((NotificationDetailActivity) target).finish(); break;
            case 11: ((QRCodeReadActivity) target).finish(); break;
            case 12: ((SerialCodeConfirmActivity) target).finish(); break;
            case 13: ((SerialGuideActivity) target).finish(); break;
            case 14: ((BackupActivity) target).finish(); break;
            case 15: ((ParentControlActivity) target).finish(); break;
            case 16: ((SettingsActivity) target).finish(); break;
            case 17: ((SettingsBlockActivity) target).finish(); break;
            case 18: ((SettingsNormalActivity) target).finish(); break;
            case 19: ((UpdateActivity) target).finish(); break;
            case 20: ((AppInfoActivity) target).finish(); break;
            case 21: ((SupportActivity) target).finish(); break;
            case 22: ((YoutubeGuideActivity) target).finish(); break;
            case 23: {
                // 子页面显示中则返回，否则关闭界面
                YoutubeTaskActivity activity = (YoutubeTaskActivity) ((YoutubeHistoryFragment) target).requireActivity();
                if (activity.minimized) {
                    // The flag is cleared before showCurrent runs, so the next click finishes the
                    // activity unless something sets the flag again.
                    activity.minimized = false;
                    activity.showCurrent();
                } else {
                    activity.finish();
                }
                break;
            }
            case 24: ((BookmarkFolderListActivity) target).finish(); break;
            case 25: ((BookmarkListActivity) target).finish(); break;
            case 26: ((BrowserAddFolderActivity) target).finish(); break;
            case 27: ((DownloadListActivity) target).finish(); break;
            default: {
                DownloadViewHolder holder = (DownloadViewHolder) target;
                ImeController listener = holder.adapter.callback;
                // getLayoutPosition gives the holder's index in the latest layout pass, which is
                // used directly as an index into adapter.items. The value -1, returned for a
                // holder with no position, would make get throw.
                int position = holder.getLayoutPosition();

                // The activity is reached through the holder's adapter callback. The row is then
                // looked up in that activity's adapter items and cast to DownloadData before it is
                // opened.
                DownloadListActivity activity1 = listener.activity;
                DownloadData data = (DownloadData) activity1.adapter.items.get(position);
                activity1.openFile(data);
            }
        }
    }
}
