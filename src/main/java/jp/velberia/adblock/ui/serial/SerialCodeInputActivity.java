/*
 * Screen where the user enters a serial code to authenticate. onCreate hides the logo and wires
 * the auth button. onClick trims the input and ignores null or blank text. It then reads
 * ANDROID_ID and passes it, with the serial and a progress dialog, to an AppTaskRunnable on the
 * application's executor.
 */
package jp.velberia.adblock.ui.serial;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import app.webview.AppTaskRunnable;

import com.bumptech.glide.d_2;
import com.google.android.material.textfield.TextInputEditText;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;

import jp.velberia.adblock.R;

public class SerialCodeInputActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;

    public TextInputEditText codeInput;

    @Override
    public void onClick (final View view) {
        if (view.getId () == R.id.auth) {
            if (codeInput.getText () == null) {
                return;
            }
            // After the trim, input made only of spaces counts as empty and sends nothing.
            final String serial = codeInput.getText ().toString ().trim ();
            if (TextUtils.isEmpty (serial)) {
                return;
            }
            String androidId = Settings.System.getString (getContentResolver (), Settings.Secure.ANDROID_ID);
            final ProgressDialog dialog = d_2.S (this);
            MainApplication.instance.executor.execute (new AppTaskRunnable (this, androidId, serial, dialog, 5));
        }
    }

    @Override
    public final void onCreate (final Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_serial_code_input);
        findViewById (R.id.logo).setVisibility (View.GONE);
        codeInput = findViewById (R.id.serial_input);
        findViewById (R.id.auth).setOnClickListener (this);
    }
}
