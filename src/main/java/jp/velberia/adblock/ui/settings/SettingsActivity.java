/*
 * Top-level settings screen that opens the sub-screens and holds three switches. onCreate wires
 * six clickable rows and sets the notification and fishing-toast switches from f_2 values. It also
 * attaches SettingsToggleListener instances and registers themeReceiver for the app's change_theme
 * broadcast, which onDestroy unregisters. The parent switch gets its state in onStart instead, so
 * it is synced again each time the screen becomes visible.
 */
package jp.velberia.adblock.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.f_2;

import app.compat.widget.AppEventReceiver;
import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;

import app.ui.listeners.ViewClickDispatcher;

import jp.velberia.adblock.R;

import app.ui.handlers.SettingsToggleListener;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    public static final int NONE;
    public View backButton;
    /**
     * Holds the nine row labels in layout order, from normal through backup.
     */
    public TextView[] menuTexts;
    public ImageView[] arrowIcons;
    public SwitchCompat parentSwitch;
    // Cleared before the parent switch is changed from code
    public boolean handleParentSwitch = true;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives theme broadcasts for
     * the whole life of the activity.
     */
    public final AppEventReceiver themeReceiver = new AppEventReceiver(this, 3);

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(R.string.option_settings);
            titleBar.setDisplayShowHomeEnabled(true);
            titleBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 16));
        }
        this.backButton = findViewById(R.id.back);
        this.menuTexts = new TextView[]{(TextView) findViewById(R.id.normal), (TextView) findViewById(R.id.block), (TextView) findViewById(R.id.parent), (TextView) findViewById(R.id.notification), (TextView) findViewById(R.id.fishing_toast), (TextView) findViewById(R.id.badge), (TextView) findViewById(R.id.update), (TextView) findViewById(R.id.youtube), (TextView) findViewById(R.id.backup)};
        this.arrowIcons = new ImageView[]{(ImageView) findViewById(R.id.arrow_1), (ImageView) findViewById(R.id.arrow_2), (ImageView) findViewById(R.id.arrow_3), (ImageView) findViewById(R.id.arrow_4), (ImageView) findViewById(R.id.arrow_5), (ImageView) findViewById(R.id.arrow_6)};
        findViewById(R.id.normal_layout).setOnClickListener(this);
        findViewById(R.id.block_layout).setOnClickListener(this);
        findViewById(R.id.badge_layout).setOnClickListener(this);
        findViewById(R.id.update_layout).setOnClickListener(this);
        findViewById(R.id.youtube_layout).setOnClickListener(this);
        findViewById(R.id.backup_layout).setOnClickListener(this);
        // The badge row is shown only on API 26 and later, which matches the version check on its
        // click branch.
        findViewById(R.id.badge_layout).setVisibility(Build.VERSION.SDK_INT >= 26 ? View.VISIBLE : View.GONE);
        this.parentSwitch = (SwitchCompat) findViewById(R.id.parent_switch);
        // This listener is attached without an initial setChecked; the state is applied in
        // onStart, after the listener exists, which is why onStart clears handleParentSwitch
        // first.
        this.parentSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        SwitchCompat notificationSwitch = (SwitchCompat) findViewById(R.id.notification_switch);
        // Each initial state is set before its listener is attached, so these setChecked calls do
        // not reach SettingsToggleListener.
        notificationSwitch.setChecked(f_2.P(this));
        notificationSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        SwitchCompat fishingToastSwitch = (SwitchCompat) findViewById(R.id.fishing_toast_switch);
        fishingToastSwitch.setChecked(f_2.O(this));
        fishingToastSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        AppEventReceiver receiver = this.themeReceiver;
        IntentFilter intentFilter = new IntentFilter("jp.velberia.adblock.change_theme");
        // From API 33 the receiver is registered as not exported, so only broadcasts from inside
        // the app reach it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the single registration in onCreate, so each instance registers and unregisters
        // exactly once.
        unregisterReceiver(this.themeReceiver);
    }

    @Override
    public final void onStart() {
        super.onStart();
        boolean parentEnabled = f_2.I(this);
        // setChecked notifies listeners only when the state changes, so the flag is cleared only
        // when the listener will fire; for example, a stored value of true with the switch off
        // clears the flag and checks the switch.
        if (parentEnabled != this.parentSwitch.isChecked()) {
            this.handleParentSwitch = false;
            this.parentSwitch.setChecked(parentEnabled);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.normal_layout) {
            startActivity(new Intent(this, SettingsNormalActivity.class));
            // After starting its screen, each row passes its own number to f_2.Z: 23 for normal,
            // 24 for block, 27 for update, 29 for YouTube and 30 for backup; the badge row passes
            // none.
            f_2.Z(this, 23, null);
        } else if (view.getId() == R.id.block_layout) {
            startActivity(new Intent(this, SettingsBlockActivity.class));
            f_2.Z(this, 24, null);
        } else if (view.getId() == R.id.update_layout) {
            startActivity(new Intent(this, UpdateActivity.class));
            f_2.Z(this, 27, null);
        } else if (view.getId() == R.id.youtube_layout) {
            Intent intent = new Intent(this, YoutubeTaskActivity.class);
            intent.putExtra("is_player", false);
            startActivity(intent);
            f_2.Z(this, 29, null);
        } else if (view.getId() == R.id.backup_layout) {
            startActivity(new Intent(this, BackupActivity.class));
            f_2.Z(this, 30, null);
        } else if (view.getId() == R.id.badge_layout && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Opens the system notification settings for this app, with the package named by the
            // APP_PACKAGE extra.
            startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.provider.extra.APP_PACKAGE", getPackageName()));
        }
    }
}
