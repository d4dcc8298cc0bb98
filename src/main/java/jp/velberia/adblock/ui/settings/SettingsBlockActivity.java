/*
 * Screen for the blocking settings: a VPN switch, YouTube and kms_ad switches, and a row that
 * opens the browser. updateVpnState makes the VPN switch follow FilterManager.instance.vpnStatus;
 * it runs on each onStart and detaches the switch listener while it sets the state. statusReceiver
 * listens for the VPN status_changed and server_error broadcasts from onCreate until onDestroy.
 * Turning the switch on asks for VPN consent when needed; the answer arrives in onActivityResult
 * under request code 1000, after which BlockService is started. Between onStart and onStop, the
 * started flag and bit 2 of MainApplication.activityFlags are set.
 */
package jp.velberia.adblock.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import app.compat.widget.AppEventReceiver;
import androidx.appcompat.app.ActionBar;

import dialogs.LoadingDialog;

import app.brimelin.FilterManager;

import app.fishing.DialogClickListener;

import jp.velberia.adblock.BootReceiver;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.vpn.BlockService;

import app.ui.listeners.ViewClickDispatcher;

import app.net.AppUtils;

import jp.velberia.adblock.R;

import app.ui.handlers.BlockSettingsLoader;

public class SettingsBlockActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_CODE;
    public SwitchCompat vpnSwitch;
    /**
     * True between onStart and onStop; updateVpnState shows the loading dialog only while it is
     * true.
     */
    public boolean started = false;

    /**
     * Created in onCreate, before any updateVpnState call can use it.
     */
    public LoadingDialog progressDialog;
    /**
     * Registered in onCreate for the VPN status and server-error actions, and unregistered in
     * onDestroy.
     */
    public final AppEventReceiver statusReceiver = new AppEventReceiver(this, 4);

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_block);
        this.progressDialog = new LoadingDialog(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(R.string.settings_block);
            titleBar.setDisplayShowHomeEnabled(true);
            titleBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 17));
        }
        findViewById(R.id.browser_layout).setOnClickListener(this);
        this.vpnSwitch = (SwitchCompat) findViewById(R.id.vpn_switch);
        // No initial setChecked here; updateVpnState, called from onStart, sets the state with the
        // listener detached.
        this.vpnSwitch.setOnCheckedChangeListener(this);
        SwitchCompat youtubeSwitch = (SwitchCompat) findViewById(R.id.youtube_switch);
        // These initial states are applied before this activity becomes the listener, so they do
        // not trigger onCheckedChanged.
        youtubeSwitch.setChecked(f_2.V(this));
        youtubeSwitch.setOnCheckedChangeListener(this);
        SwitchCompat kmsAdSwitch = (SwitchCompat) findViewById(R.id.kms_ad_switch);
        kmsAdSwitch.setChecked(f_2.E(this));
        kmsAdSwitch.setOnCheckedChangeListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("jp.velberia.adblock.vpn.status_changed");
        intentFilter.addAction("jp.velberia.adblock.vpn.server_error");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.statusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.statusReceiver, intentFilter);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.statusReceiver);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
        // Bit 2 is set while this screen is started; onStop removes it and leaves the other bits
        // alone.
        MainApplication.instance.activityFlags |= 2;
        updateVpnState(0);
        // Checked on every start: when the stored fishing_server_error flag is true, f_2.l0 is
        // called with false and a dialog with the support feedback button is shown.
        if (getSharedPreferences("block_sp", Context.MODE_PRIVATE).getBoolean("fishing_server_error", false)) {
            f_2.l0(this, false);
            d_2.L(this, getString(R.string.fishing_server_error_dialog), R.string.support_feedback_button, new DialogClickListener(this, 6));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.started = false;
        MainApplication application = MainApplication.instance;
        int flags = application.activityFlags;
        // The bit is cleared whatever other bits are set. For example, flags 2 becomes 0, and
        // flags 3 becomes 1.
        if ((flags & 2) != 0) {
            flags -= 2;
            application.activityFlags = flags;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.browser_layout) {
            // While f_2.I returns true (the same value SettingsActivity shows on its parent
            // switch), the browser is not opened and only a hint toast appears.
            if (f_2.I(this)) {
                Toast.makeText(this, R.string.parent_toast_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, BrowserActivity.class));
            f_2.Z(this, 31, null);
        }
    }

    // Reflects the boot receiver's blocking state on the switch while the VPN is off
    public static void syncVpnSwitch(SettingsBlockActivity activity) {
        if (FilterManager.instance.vpnStatus == 0) {
            activity.vpnSwitch.setOnCheckedChangeListener(null);
            // Checked only when all three boot fields agree: bootMode is 3, bootEnabled is true
            // and pendingDisable is true. For example, bootMode 3 with pendingDisable false leaves
            // the switch unchecked. The listener is detached around setChecked so this sync does
            // not reach onCheckedChanged.
            activity.vpnSwitch.setChecked(BootReceiver.bootMode == 3 && BootReceiver.bootEnabled && BootReceiver.pendingDisable);
            activity.vpnSwitch.setOnCheckedChangeListener(activity);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.vpn_switch) {
            Intent prepare;
            if (isChecked) {
                // Nothing is started unless vpnStatus is 0, but event 32 is still passed to f_2.Z.
                if (FilterManager.instance.vpnStatus == 0) {
                    // VpnService.prepare returns null when the app already holds VPN consent;
                    // otherwise the returned intent opens the system consent dialog.
                    prepare = VpnService.prepare(this);
                    if (prepare == null) {
                        if (!AppUtils.isNetworkAvailable()) {
                            d_2.O(this, getString(R.string.network_error));
                        } else {
                            // With no network available, the start is skipped and a network_error
                            // message is shown instead.
                            BlockService.startVpn(this, true, false);
                        }
                    } else {
                        startActivityForResult(prepare, 1000);
                    }
                }
                f_2.Z(this, 32, null);
            } else if (BootReceiver.bootEnabled && BootReceiver.bootMode == 3 && BootReceiver.pendingDisable) {
                BootReceiver.pendingDisable = false;
                FilterManager.instance.broadcastToGuards(this, "jp.velberia.disable_block_from_kad", true);
            } else {
                // stopVpn is called only at status 3, while event 33 is passed in either case.
                if (FilterManager.instance.vpnStatus == 3) {
                    BlockService.stopVpn(this, 3);
                }
                f_2.Z(this, 33, null);
            }
        } else if (compoundButton.getId() == R.id.youtube_switch) {
            getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("youtube_block", isChecked).apply();
            f_2.Z(this, isChecked ? 36 : 37, null);
        } else if (compoundButton.getId() == R.id.kms_ad_switch) {
            getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("kms_ad_enable", isChecked).apply();
            // After the preference is saved, the setting is broadcast to the guards. A
            // status_changed broadcast limited to this package is then sent, and it matches
            // statusReceiver's own filter.
            FilterManager.instance.broadcastToGuards(this, "jp.velberia.adblock.setting.kms_ad", isChecked);
            Intent intent = new Intent("jp.velberia.adblock.vpn.status_changed");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            f_2.Z(this, isChecked ? 39 : 40, null);
        }
    }

    /**
     * Sets the switch and loading dialog from vpnStatus. Status 0 unchecks the switch and
     * dismisses the dialog; 1 shows the dialog while started; 2 does the same and reports error
     * codes 1 to 3 with their vpn_error messages; 3 checks the switch and dismisses the dialog.
     * Any other status only swaps the listener. For example, status 2 with error 2 while stopped
     * shows only the vpn_error_2 message.
     */
    public final void updateVpnState(int error) {
        int status = FilterManager.instance.vpnStatus;
        // Detached so the setChecked calls below do not run onCheckedChanged and start or stop the
        // VPN.
        this.vpnSwitch.setOnCheckedChangeListener(null);
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status == 3) {
                        this.vpnSwitch.setChecked(true);
                        if (this.progressDialog.isShowing()) {
                            this.progressDialog.dismiss();
                        }
                    }
                } else {
                    if (this.started) {
                        if (this.progressDialog.isShowing()) {
                            this.progressDialog.dismiss();
                        }
                        this.progressDialog.show();
                    }
                    if (error != 0) {
                        if (error != 1) {
                            if (error != 2) {
                                if (error == 3) {
                                    d_2.O(this, getString(R.string.vpn_error_3));
                                }
                            } else {
                                d_2.O(this, getString(R.string.vpn_error_2));
                            }
                        } else {
                            d_2.O(this, getString(R.string.vpn_error_1));
                        }
                    }
                }
            } else if (this.started) {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                this.progressDialog.show();
            }
        } else {
            this.vpnSwitch.setChecked(false);
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
        this.vpnSwitch.setOnCheckedChangeListener(this);
        // On every call, whatever the status, the loader runs when f_2.E is true, the same value
        // that set the kms_ad switch.
        if (f_2.E(this)) {
            MainApplication.instance.executor.execute(new BlockSettingsLoader(this, 0));
        }
    }

    // Result of the VPN consent dialog
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000) {
            // RESULT_OK: the user accepted the VPN consent.
            if (resultCode == Activity.RESULT_OK) {
                if (!AppUtils.isNetworkAvailable()) {
                    d_2.O(this, getString(R.string.network_error));
                } else {
                    BlockService.startVpn(this, true, false);
                }
            } else {
                // The listener is still attached here, so unchecking runs the off branch of
                // onCheckedChanged: outside the boot condition, it calls stopVpn only at status 3
                // and passes event 33.
                this.vpnSwitch.setChecked(false);
            }
        }
    }
}
