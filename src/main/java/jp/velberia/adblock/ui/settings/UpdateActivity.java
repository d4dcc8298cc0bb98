/*
 * Shows the update settings screen: a row whose detail text names the current update period and
 * whose clicks go to DialogClickListener, and a Wi-Fi switch restored from the block_sp
 * preferences. Only the initial state is set here; later changes are handled by the listener
 * objects created in onCreate.
 */
package jp.velberia.adblock.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.f_2;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.ui.base.BaseActivity;

import jp.velberia.adblock.R;

import app.ui.handlers.DialogClickListener;
import app.ui.listeners.CheckedChangeDispatcher;
import app.ui.listeners.ViewClickDispatcher;

public class UpdateActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.settings_update);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 19));
        }

        TextView periodDetail = findViewById(R.id.period_detail);
        final String[] stringArray = {
                getString(R.string.settings_period_1),
                getString(R.string.settings_period_2),
                getString(R.string.settings_period_3),
                getString(R.string.settings_period_4)
        };
        // f_2.K(this) indexes the four labels, so it must return 0 to 3. With 1, for instance, the
        // detail text is built from settings_period_2.
        periodDetail.setText(getString(R.string.settings_period_detail,
                stringArray[f_2.K(this)]));
        // The listener receives the same label array and the detail TextView, along with this
        // activity and 0.
        findViewById(R.id.period_layout).setOnClickListener(new DialogClickListener(this,
                stringArray, periodDetail, 0));

        SwitchCompat wifiSwitch = findViewById(R.id.wifi_switch);
        SharedPreferences sp = getSharedPreferences("block_sp", MODE_PRIVATE);
        // If the "wifi_switch" key was never written, the switch starts off.
        boolean wifiOn = sp.getBoolean("wifi_switch", false);
        wifiSwitch.setChecked(wifiOn);
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // it.
        wifiSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 3));
    }
}
