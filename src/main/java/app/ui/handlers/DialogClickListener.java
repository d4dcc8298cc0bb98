/*
 * Handles a button click in one of three activities, picked by mode. The tag and view fields hold
 * whatever data or widgets that mode needs. Mode 0 offers update periods through d_2.Q for
 * UpdateActivity. Mode 1 saves a bookmark's edited name and URL and closes BookmarkEditActivity.
 * Any other mode stores the chosen browser homepage and shows a confirmation dialog. Each branch
 * casts activity, tag and view to the types it expects, so pairing a mode with the wrong objects
 * throws ClassCastException.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import dialogs.ChoiceDialogListener;

import app.ui.listeners.DialogClickDispatcher;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.BookmarkEditActivity;
import jp.velberia.adblock.ui.browser.BrowserSettingActivity;
import jp.velberia.adblock.ui.settings.UpdateActivity;

import jp.velberia.adblock.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode; // 0: period, 1: editBookmark, 2: homepage
    public final BaseActivity activity;
    public final Object tag;
    public final TextView view;

    public DialogClickListener(BaseActivity activity, Object tag, TextView view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.tag = tag;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                UpdateActivity updateActivity = (UpdateActivity) activity;
                // The tag must be the String array of period labels; the same array goes to d_2.Q
                // and to the ChoiceDialogListener, which also receives the target view.
                String[] periods = (String[]) tag;
                d_2.Q(updateActivity, updateActivity.getString(R.string.settings_period_dialog_title),
                        f_2.K(updateActivity), periods, new ChoiceDialogListener(updateActivity, view, periods, 13));
                break;
            }
            case 1: {
                BookmarkEditActivity bookmarkActivity = (BookmarkEditActivity) activity;
                // In this mode tag is the name field, and the view field holds the URL input
                // rather than a label.
                TextInputEditText nameInput = (TextInputEditText) tag;
                TextInputEditText urlInput = (TextInputEditText) view;
                bookmarkActivity.bookmark.setName(nameInput.getText().toString());
                bookmarkActivity.bookmark.setUrl(urlInput.getText().toString());
                // The bookmark object is changed in place before the DAO write, and the activity
                // finishes only after that write.
                DaoManager.instance.updateBookmark(bookmarkActivity.bookmark);
                bookmarkActivity.finish();
                break;
            }
            default: {
                BrowserSettingActivity settingActivity = (BrowserSettingActivity) activity;
                RadioButton customButton = (RadioButton) tag;
                EditText customInput = (EditText) view;
                int checkedId = settingActivity.homepageGroup.getCheckedRadioButtonId();
                String homepage;
                // Preset radio IDs are checked before the custom button, so the custom text is
                // used only when none of them is selected. If nothing is selected, the stored
                // value is an empty string. Choosing the original start page stores the literal
                // "default" rather than a URL.
                if (checkedId == R.id.homepage_start_original) {
                    homepage = "default";
                } else if (checkedId == R.id.homepage_start_home) {
                    homepage = "https://home.example/";
                } else if (checkedId == R.id.homepage_yahoo) {
                    homepage = "https://www.yahoo.co.jp";
                } else if (checkedId == R.id.homepage_google) {
                    homepage = "https://www.google.com/";
                } else if (customButton.isChecked()) {
                    homepage = customInput.getText().toString();
                } else {
                    homepage = "";
                }
                // The choice is saved with apply() before the dialog appears, so it stays stored
                // whether or not OK is pressed. The OK button hands the same string to
                // DialogClickDispatcher mode 6.
                settingActivity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putString("browser_homepage", homepage).apply();
                String title = settingActivity.getString(R.string.browser_homepage_dialog_title);
                String message = settingActivity.getString(R.string.browser_homepage_dialog_message);
                DialogClickDispatcher confirmListener = new DialogClickDispatcher(6, settingActivity, homepage);
                new MaterialAlertDialogBuilder(settingActivity).setTitle(title).setMessage(message)
                        .setPositiveButton(android.R.string.ok, confirmListener).create().show();
            }
        }
    }
}
