/*
 * Handles a dialog button press with one of seven actions chosen by kind, casting target and
 * payload to the types that action expects; a wrong pairing fails with ClassCastException at click
 * time. The which argument is ignored, so the same action runs whichever button this listener is
 * attached to. The actions are starting a background task on the application executor, sending an
 * error report, passing a choice index or text to a callback, and returning a URL as the activity
 * result.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.d_2;

import com.google.android.material.textfield.TextInputEditText;

import asynctasks.DialogErrorTask;
import common.TextInputCallback;

import dialogs.ChoiceCallback;
import dialogs.UrlInputCallback;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.browser.BrowserSettingActivity;
import jp.velberia.adblock.ui.bypass.BlockListActivity;
import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.ui.settings.BackupActivity;
import jp.velberia.adblock.ui.support.SupportActivity;

import org.json.JSONException;

// 对话框提示中单击事件的分发器
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    private final int kind;
    private final Object target;
    private final Object payload;

    public DialogClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                BlockListActivity activity2 = (BlockListActivity) target;
                String s12 = (String) payload;
                ProgressDialog progressDialog2 = d_2.S( activity2 );
                // The helper's progress dialog goes to the task together with kind 1 and the
                // payload string; this handler does not dismiss it.
                MainApplication.instance.executor.execute(new DialogErrorTask(activity2, s12, progressDialog2, 1));
                // 显示加载对话框，并在后台执行任务
                break;
            }
            case 1:GuideActivity activity1 = (GuideActivity) target;
                JSONException e5 = (JSONException) payload;
                SupportActivity.sendErrorReport(activity1, e5);
                // 发送错误报告
                break;
            // The payload is a one-element int array that is read at click time, so a selection
            // stored into it after this listener was built is still picked up.
            case 2: ((ChoiceCallback) target).onChoice( ((int[]) payload)[0] );
                // 传递选中的索引
                break;
            case 3: TextInputEditText editText = (TextInputEditText) target;
                UrlInputCallback urlCallback = (UrlInputCallback) payload;
                // Missing or empty text, also once the scheme is cut, means no callback.
                if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
                    String urlStr = editText.getText().toString();
                    urlStr = urlStr.contains("://") ? urlStr.substring(urlStr.indexOf("://") + 3) : urlStr;
                    if (!TextUtils.isEmpty(urlStr)) {
                        urlCallback.onInput(urlStr);
                    }
                }
                // 去掉协议前缀后回调输入的地址
                break;
            case 4: editText = (TextInputEditText) target;
                TextInputCallback inputCallback = (TextInputCallback) payload;
                // Unlike case 3, the text is passed on unchanged, scheme and all.
                if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
                    inputCallback.onInput(editText.getText().toString());
                }
                // 回调输入的文本
                break;
            case 5: BackupActivity activity = (BackupActivity) target;
                JSONException e = (JSONException) payload;
                SupportActivity.sendErrorReport(activity, e);
                // 发送错误报告
                break;
            default:
                BrowserSettingActivity activity3 = (BrowserSettingActivity) target;
                String s5 = (String) payload;
                Intent intent = new Intent();
                // The URL is returned under the extra key "url" with RESULT_OK, and finish closes
                // the activity so that the caller receives the result.
                intent.putExtra("url", s5);
                activity3.setResult(Activity.RESULT_OK, intent);
                activity3.finish();
                break;
        }
    }
}
