/*
 * Sets or checks a parent-control password stored under parent_control_password in the block_sp
 * preferences. If no password is stored, onCreate opens in setup mode, with a second confirm
 * field; otherwise it opens in entry mode. On each click, onClick reads the stored value again. In
 * setup mode it saves a new password after validation; in entry mode it compares the input with
 * the stored one. Both successful paths call f_2.o0, with true or false, before finishing.
 */
package jp.velberia.adblock.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.f_2;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.ActionBar;

import java.util.Objects;
import java.util.regex.Pattern;

import jp.velberia.adblock.ui.base.BaseActivity;

import app.ui.listeners.ViewClickDispatcher;

import jp.velberia.adblock.R;

public class ParentControlActivity extends BaseActivity implements View.OnClickListener {
    public static final int NONE;
    public TextInputEditText passwordInput;
    public TextInputEditText confirmInput;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_control);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(R.string.parent_title);
            titleBar.setDisplayShowHomeEnabled(true);
            titleBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 15));
        }
        TextView textView = (TextView) findViewById(R.id.parent_detail);
        this.passwordInput = (TextInputEditText) findViewById(R.id.password_input_1);
        this.confirmInput = (TextInputEditText) findViewById(R.id.password_input_2);
        // An empty or missing stored password means setup mode: the confirm field is shown and the
        // first field gets the new-password hint.
        if (TextUtils.isEmpty(getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString("parent_control_password", ""))) {
            textView.setText(R.string.parent_detail_1);
            this.confirmInput.setVisibility(View.VISIBLE);
            this.passwordInput.setHint(R.string.parent_input_hint_1);
        } else {
            textView.setText(R.string.parent_detail_2);
            this.confirmInput.setVisibility(View.GONE);
            this.passwordInput.setHint(R.string.parent_input_hint_3);
        }
        findViewById(R.id.set_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.set_password) {
            // requireNonNull throws if the field has no Editable, rather than treating it as
            // empty.
            String input = Objects.requireNonNull(this.passwordInput.getText()).toString();
            // Read again on each click, rather than reusing the mode that onCreate chose.
            String savedPassword = getSharedPreferences("block_sp", Context.MODE_PRIVATE).getString("parent_control_password", "");
            if (TextUtils.isEmpty(savedPassword)) {
                // No password yet: set a new one (8 to 20 characters, entered twice)
                if (TextUtils.isEmpty(input) || !Pattern.compile("^.{8,20}$").matcher(input.trim()).matches()) {
                    // Reached when the trimmed input is outside 8 to 20 characters; for example,
                    // "abc" has 3 characters and fails, and ten spaces trim to nothing and fail.
                    Toast.makeText(this, R.string.parent_password_error_1, Toast.LENGTH_SHORT).show();
                } else if (input.equals(Objects.requireNonNull(this.confirmInput.getText()).toString())) {
                    // f_2.o0 is called with true before the password is written, and then the
                    // screen closes.
                    f_2.o0(this, true);
                    getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putString("parent_control_password", input).apply();
                    finish();
                } else {
                    Toast.makeText(this, R.string.parent_password_error_2, Toast.LENGTH_SHORT).show();
                }
            } else if (savedPassword.equals(input)) {
                // Entry mode needs an exact, untrimmed match. The stored password is not removed,
                // so the next visit opens in entry mode again.
                f_2.o0(this, false);
                finish();
            } else {
                Toast.makeText(this, R.string.parent_password_error_3, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
