/*
 * Drives the main screen of the blocking app. It builds the toolbar, navigation drawer, data tabs
 * and option grid, and turns taps on the VPN icon and the block and fishing switches into
 * BlockService calls. The state on screen comes from FilterManager.instance.vpnStatus and its
 * trieOn and fishingOn flags. updateVpnState reads these and copies them back into blockEnabled,
 * fishingEnabled and the two switches. A VPN start requested here goes through startVpn, which
 * asks for system VPN consent and, when a consent screen is needed, finishes in onActivityResult.
 * Background work runs as MainBackgroundTask on the application executor.
 */
package jp.velberia.adblock.ui.main;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.v0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import ui.home.adapter.DataPageAdapter;
import ui.home.adapter.OptionAdapter;

import app.crashlytics.CallbackDispatcher;
import app.compat.widget.AppEventReceiver;
import app.listeners.MultiCallback;

import dialogs.LoadingDialog;

import app.brimelin.FilterManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import jp.velberia.adblock.BootReceiver;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.bypass.FilterActivity;
import jp.velberia.adblock.ui.data.HistoryActivity;
import jp.velberia.adblock.ui.settings.SettingsActivity;
import jp.velberia.adblock.vpn.BlockService;

import app.support.ColorIds;
import jp.velberia.adblock.R;

import ui.main.async.MainBackgroundTask;
import ui.main.async.MainDialogClickListener;

import app.net.AppUtils;
import jp.velberia.adblock.ui.debug.DebugActivity;
import jp.velberia.adblock.ui.notification.NotificationActivity;
import jp.velberia.adblock.ui.serial.SerialCodeConfirmActivity;
import jp.velberia.adblock.ui.serial.SerialCodeInputActivity;
import jp.velberia.adblock.ui.serial.SerialGuideActivity;
import jp.velberia.adblock.ui.support.SupportActivity;

import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int NO_VALUE = 0;
    /**
     * True from onStart until onStop. updateVpnState shows the progress dialog only while this is
     * set.
     */
    public boolean isResumed = false;
    public long lastTime = 0;
    /**
     * Set when the notification rationale dialog is shown in onStart. The next onStart that finds
     * the permission granted clears it and starts the control service once.
     */
    public boolean permissionRequested = false;
    /**
     * Requested feature flags, passed to BlockService.startVpn. While the VPN runs, updateVpnState
     * overwrites them from FilterManager.
     */
    public boolean blockEnabled = false;
    public boolean fishingEnabled = false;
    public DrawerLayout drawerLayout;
    public NavigationView navView;
    public TextView expireText;
    public View backView;
    public RelativeLayout topLayout;
    public ImageView menuBack;
    /**
     * A color resource id, chosen by applyTheme and used for idle status text. It is 0 until
     * applyTheme has run, so applyTheme must come before any idle status text is drawn.
     */
    public int statusTextColor;
    public ImageView vpnSwitchIcon;
    public TextView statusText;
    public View divider;
    public TabLayout dataTabs;
    public RecyclerView optionList;
    public OptionAdapter optionAdapter;
    public DataPageAdapter pagerAdapter;
    public LoadingDialog progressDialog;
    public MenuItem bellMenuItem;
    public RelativeLayout blockLayout, fishingLayout;
    public SwitchCompat blockSwitch, fishingSwitch;
    public TextView adText, fishingText;
    public BottomNavigationView bottomNav;
    /**
     * Registered in onCreate, so it must exist before the activity is started. Its results go to
     * CallbackDispatcher kind 6.
     */
    public ActivityResultLauncher<Intent> serialCodeLauncher;
    /** Read by MultiCallback's tab-naming case (a class-initialisation marker of the shrunk code). */
    public static int marker;
    /**
     * Registered in onCreate for five actions and unregistered in onDestroy.
     */
    public final AppEventReceiver statusReceiver = new AppEventReceiver(this, 1);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code that startVpn uses for the system VPN consent screen.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Consent can come back while the device is offline. The VPN is then not started
                // and only the network error is shown.
                if (!AppUtils.isNetworkAvailable()) {
                    d_2.O(this, getString(R.string.network_error));
                } else {
                    BlockService.startVpn(this, blockEnabled, fishingEnabled);
                }
            } else {
                // On refusal the switches are unchecked. Their listener then clears blockEnabled
                // and fishingEnabled, and because vpnStatus is still 0 it stops nothing.
                vpnSwitchIcon.setImageResource(R.drawable.off);
                blockSwitch.setChecked(false);
                fishingSwitch.setChecked(false);
            }
        }
    }

    public void onBackPressed() {
        // 8388611 is Gravity.START: close the start drawer if it is open
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Each switch changes only its own feature. The two checks (status 0 and, when turning
        // off, whether the other feature is still on) decide whether the VPN itself is started or
        // stopped.
        if (view.getId() == R.id.switch_block) {
            if (isChecked) {
                blockEnabled = true;
                // With the VPN at status 0, turning a feature on starts the VPN with the current
                // flags. Otherwise the running service is switched live through FilterManager.
                if (FilterManager.instance.vpnStatus == 0) {
                    startVpn();
                } else {
                    FilterManager.instance.trieOn = true;
                    setStatusText(true);
                }
            } else {
                blockEnabled = false;
                if (FilterManager.instance.vpnStatus != 0) {
                    // Example: blocking is turned off while fishing is still on. The VPN keeps
                    // running with trieOn false. Only when both features are off is stopVpn
                    // called, and only at status 3. At other non-zero statuses nothing is stopped.
                    if (fishingEnabled) {
                        FilterManager.instance.trieOn = false;
                        setStatusText(true);
                    } else if (FilterManager.instance.vpnStatus == 3) {
                        BlockService.stopVpn(this, 1);
                    }
                }
            }
        } else if (view.getId() == R.id.switch_fishing) {
            if (isChecked) {
                fishingEnabled = true;
                if (FilterManager.instance.vpnStatus == 0) {
                    startVpn();
                } else {
                    FilterManager.instance.fishingOn = true;
                    setStatusText(true);
                }
            } else {
                fishingEnabled = false;
                if (FilterManager.instance.vpnStatus != 0) {
                    if (blockEnabled) {
                        FilterManager.instance.fishingOn = false;
                        setStatusText(true);
                    } else if (FilterManager.instance.vpnStatus == 3) {
                        BlockService.stopVpn(this, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One tap toggles the whole VPN. At status 0 it starts with ad blocking only. At any other
        // status it clears both flags but calls stopVpn only when the status is 3.
        if (view.getId() == R.id.vpn_switch) {
            if (FilterManager.instance.vpnStatus == 0) {
                // This branch runs when the boot receiver is in mode 3 with a pending disable. The
                // tap then does not start the VPN: it clears the pending flag, sends the disable
                // broadcast and resets the screen to idle.
                if (BootReceiver.bootEnabled && BootReceiver.bootMode == 3 && BootReceiver.pendingDisable) {
                    BootReceiver.pendingDisable = false;
                    FilterManager.instance.broadcastToGuards(this, "jp.velberia.disable_block_from_kad", true);
                    statusText.setText(R.string.status_idle);
                    statusText.setTextColor(getColor(statusTextColor));
                    updateMenuIcon(false);
                    vpnSwitchIcon.setImageResource(R.drawable.off);
                } else {
                    blockEnabled = true;
                    fishingEnabled = false;
                    startVpn();
                }
            } else {
                blockEnabled = false;
                fishingEnabled = false;
                if (FilterManager.instance.vpnStatus == 3) {
                    BlockService.stopVpn(this, 1);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The receiver is registered before the f_2.D check below. An early finish still leads to
        // onDestroy, and that unregister needs a registered receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("jp.velberia.adblock.vpn.status_changed");
        filter.addAction("jp.velberia.adblock.premium");
        filter.addAction("jp.velberia.adblock.change_theme");
        filter.addAction("jp.velberia.adblock.menu_type");
        filter.addAction("jp.velberia.adblock.vpn.server_error");
        // From API 33 a context-registered receiver is given an explicit export flag. Here it is
        // kept private to this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(statusReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, filter);
        }
        // When f_2.D returns false, the activity closes before any view is bound. progressDialog
        // then stays null, which dismissDialog allows for.
        if (!f_2.D(this)) {
            if (getIntent().getBooleanExtra("start_vpn", false)) {
                Toast.makeText(this, R.string.vpn_error_4, Toast.LENGTH_LONG).show();
            }
            finish();
            return;
        }
        progressDialog = new LoadingDialog(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.app_name);
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // The toggle's arrow and content description follow the start drawer's state at creation.
        toggle.syncState();
        navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        TextView title = (TextView) navView.getHeaderView(0).findViewById(R.id.title);
        title.setText(R.string.premium_text_1);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crown, 0, 0, 0);
        expireText = (TextView) navView.getHeaderView(0).findViewById(R.id.expire_text);
        backView = findViewById(R.id.back);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        // Only the combination G == 1 and U == 1 gives the black_2 background. Every other
        // combination gives white. applyTheme repeats this later in onCreate.
        topLayout.setBackgroundColor(getColor(f_2.G(this) == 1 && f_2.U(this) == 1 ? ColorIds.black_2 : ColorIds.white));
        menuBack = (ImageView) findViewById(R.id.menu_back);
        vpnSwitchIcon = (ImageView) findViewById(R.id.vpn_switch);
        vpnSwitchIcon.setOnClickListener(this);
        statusText = (TextView) findViewById(R.id.status_text);
        divider = findViewById(R.id.line);
        dataTabs = findViewById(R.id.data_layout);
        // U value 1 gives a black bar with white tab text and a white divider, and 0 gives the
        // light colors. Any other value leaves the colors from the layout.
        switch (f_2.U(this)) {
            case 1:
                dataTabs.setBackgroundColor(getColor(ColorIds.black_2));
                dataTabs.setTabTextColors(getColor(ColorIds.white), getColor(ColorIds.primary));
                divider.setBackgroundColor(getColor(ColorIds.white));
                break;

            case 0:
                dataTabs.setBackgroundColor(getColor(ColorIds.white));
                dataTabs.setTabTextColors(getColor(ColorIds.black_1), getColor(ColorIds.primary));
                divider.setBackgroundColor(getColor(ColorIds.line));
                break;
        }
        dataTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        ViewPager2 pager = findViewById(R.id.data_pager);
        pagerAdapter = new DataPageAdapter();
        pagerAdapter.themeMode = f_2.U(this);
        pager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        pager.setOffscreenPageLimit(4);
        TabLayout tabLayout = dataTabs;
        new TabLayoutMediator(tabLayout, pager, new MultiCallback(18)).attach();
        optionList = findViewById(R.id.option_list);
        // The option grid has two columns.
        optionList.setLayoutManager(new GridLayoutManager(this, 2));
        optionAdapter = new OptionAdapter(this);
        optionAdapter.themeMode = f_2.U(this);
        optionList.setAdapter(optionAdapter);
        blockLayout = findViewById(R.id.block_layout);
        fishingLayout = findViewById(R.id.fishing_layout);
        blockSwitch = findViewById(R.id.switch_block);
        fishingSwitch = findViewById(R.id.switch_fishing);
        blockSwitch.setOnCheckedChangeListener(this);
        fishingSwitch.setOnCheckedChangeListener(this);
        adText = findViewById(R.id.plus_ad_text);
        fishingText = findViewById(R.id.plus_fishing_text);
        bottomNav = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        // The bottom navigation stays hidden (below); its listener (material.search.l_2 kind 1) is
        // not in the tree, so taps only report the item as handled.
        bottomNav.setOnItemSelectedListener(item -> true);
        // Items are made uncheckable so that none shows as selected, even though the bar is hidden
        // below.
        for (int idx = 0; idx != bottomNav.getMenu().size(); idx++) {
            MenuItem item = bottomNav.getMenu().getItem(idx);
            item.setChecked(false);
            item.setCheckable(false);
        }
        serialCodeLauncher = registerForActivityResult(new v0_2(2), new CallbackDispatcher(this, 6));
        blockLayout.setVisibility(View.GONE);
        fishingLayout.setVisibility(View.GONE);
        bottomNav.setVisibility(View.GONE);
        // An upgrade extra forces checkForUpdate(true). Otherwise f_2.N decides: 1 runs
        // checkForUpdate(false), and any other value is shown as a message chosen by e_2.B.
        if (getIntent().getBooleanExtra("upgrade", false)) {
            checkForUpdate(true);
        } else {
            int expireDetail = f_2.N(this);
            switch (expireDetail) {
                case 1:
                    checkForUpdate(false);
                    break;

                default:
                    d_2.O(this, getString(e_2.B(expireDetail, false)));
                    break;
            }
        }
        // Must run before startVpn or any status update, because it sets statusTextColor and the
        // menu visibility they rely on.
        applyTheme();
        // A start_vpn extra starts blocking only. The companion broadcasts below are sent only
        // when it is absent.
        if (getIntent().getBooleanExtra("start_vpn", false)) {
            blockEnabled = true;
            fishingEnabled = false;
            startVpn();
        } else {
            // notify each companion app's receiver
            for (int idx = 0; idx != 6; idx++) {
                Intent intent = new Intent("jp.velberia.adblock.req_from_adc");
                switch (idx) {
                    case 1:
                        intent.setComponent(new ComponentName("com.ikingsoftjp.mguardprooem5_kms", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                        break;

                    case 2:
                        intent.setComponent(new ComponentName("com.ikingsoftjp.mguardprooem51", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                        break;

                    case 3:
                        intent.setComponent(new ComponentName("com.ikingsoftjp.mguardprooem52", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                        break;

                    case 4:
                        intent.setComponent(new ComponentName("com.ikingsoftjp.mguardprooem9", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                        break;

                    case 5:
                        intent.setComponent(new ComponentName("com.ikingsoftjp.security_monster", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                        break;

                    default:
                        intent.setComponent(new ComponentName("com.ikingsoftjp.mguard", "jp.velberia.kmsplus.anti.AntiBroadcastReceiver"));
                        break;
                }
                sendBroadcast(intent);
            }
        }
        // Offline, the expiry line is built from cached preferences. Online, MainBackgroundTask
        // kind 5 takes over that work.
        if (!AppUtils.isNetworkAvailable()) {
            String text = "";
            long expiration = getSharedPreferences("block_sp", MODE_PRIVATE).getLong("serial_expiration", -1);
            int used = getSharedPreferences("block_sp", MODE_PRIVATE).getInt("serial_used", 0);
            int limit = getSharedPreferences("block_sp", MODE_PRIVATE).getInt("serial_limit", 0);
            // Expiration 0 shows the "forever" text, and a positive value is a date. The default
            // of -1, or any negative value, leaves the text empty.
            if (expiration == 0) {
                text = getString(R.string.serial_expiration_forever);
            } else if (expiration > 0) {
                Calendar calendar = Calendar.getInstance();
                // The stored value is in seconds and Calendar wants milliseconds. For example,
                // 1000000 s becomes 1000000000 ms, about eleven and a half days after the epoch,
                // formatted in the device time zone.
                calendar.setTimeInMillis(expiration * 1000);
                text = getString(R.string.serial_expiration_normal, new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(calendar.getTime()));
            }
            expireText.setText(text);
        } else {
            MainApplication.instance.executor.execute(new MainBackgroundTask(this, 5));
        }
        // f_2.Z is called with a different int in each place: 2 here and 4 to 11 in the handlers
        // below.
        f_2.Z(this, 2, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Item 0 of main_menu is kept, so that opening notifications from the drawer or the
        // toolbar can reset its icon.
        bellMenuItem = menu.getItem(0);
        boolean newNotification = getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("bell_new", false);
        if (newNotification) {
            bellMenuItem.setIcon(R.drawable.bell_new);
        } else {
            bellMenuItem.setIcon(R.drawable.bell);
        }
        if (AppUtils.isNetworkAvailable()) {
            // The bell refresh through MainBackgroundTask kind 4 runs only when a network is
            // available.
            MainApplication.instance.executor.execute(new MainBackgroundTask(this, 4));
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(statusReceiver);
        // dismissDialog checks for null, so this also works after the early finish in onCreate.
        dismissDialog();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed before the chosen item is handled.
        drawerLayout.closeDrawers();
        // The screens are named by class name until they are in the build.
        if (item.getItemId() == R.id.notification) {
            startActivity(new Intent(this, NotificationActivity.class));
            f_2.j0(this, false);
            bellMenuItem.setIcon(R.drawable.bell);
            f_2.Z(this, 4, null);
        } else if (item.getItemId() == R.id.player) {
            Intent intent = new Intent(this, YoutubeTaskActivity.class);
            intent.putExtra("is_player", false);
            startActivity(intent);
            f_2.Z(this, 5, null);
        } else if (item.getItemId() == R.id.browser) {
            // When f_2.I returns true, the browser stays closed and only a hint is shown.
            if (f_2.I(this)) {
                Toast.makeText(this, R.string.parent_toast_hint, Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(this, BrowserActivity.class));
                f_2.Z(this, 6, null);
            }
        } else if (item.getItemId() == R.id.bypass) {
            startActivity(new Intent(this, FilterActivity.class));
            f_2.Z(this, 7, null);
        } else if (item.getItemId() == R.id.history) {
            startActivity(new Intent(this, HistoryActivity.class));
            f_2.Z(this, 8, null);
        } else if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            f_2.Z(this, 9, null);
        } else if (item.getItemId() == R.id.support) {
            startActivity(new Intent(this, SupportActivity.class));
            f_2.Z(this, 10, null);
        } else if (item.getItemId() == R.id.serial_code) {
            // Goes through the launcher instead of startActivity, so the result reaches
            // CallbackDispatcher kind 6.
            serialCodeLauncher.launch(new Intent(this, SerialCodeConfirmActivity.class));
        } else if (item.getItemId() == R.id.app_version) {
            checkForUpdate(true);
        } else if (item.getItemId() == R.id.qr_code) {
            startActivity(new Intent(this, SerialGuideActivity.class));
        } else if (item.getItemId() == R.id.debug_menu) {
            startActivity(new Intent(this, DebugActivity.class));
        }
        // Always returns true, so every item counts as handled, including ids not matched above.
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, the failure path here also opens SerialCodeInputActivity before
        // finishing.
        if (!f_2.D(this)) {
            if (intent.getBooleanExtra("start_vpn", false)) {
                Toast.makeText(this, R.string.vpn_error_4, Toast.LENGTH_LONG).show();
            }
            startActivity(new Intent(this, SerialCodeInputActivity.class));
            finish();
            return;
        }
        // Both extras are checked independently, so one intent can start the VPN and also check
        // for an update.
        if (intent.getBooleanExtra("start_vpn", false)) {
            blockEnabled = true;
            fishingEnabled = false;
            startVpn();
        }
        if (intent.getBooleanExtra("upgrade", false)) {
            checkForUpdate(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notification) {
            startActivity(new Intent(this, NotificationActivity.class));
            f_2.j0(this, false);
            bellMenuItem.setIcon(R.drawable.bell);
            f_2.Z(this, 11, null);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                // An empty grantResults array means the request was cancelled, and that is treated
                // like a denial.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (f_2.P(this)) {
                        AppUtils.startControlService(this, true);
                    }
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets bit 1 of the shared activity flags. onStop clears only that bit.
        MainApplication.instance.activityFlags |= 1;
        isResumed = true;
        // Reason 0 matches none of the error cases in updateVpnState, so the screen is brought in
        // line with the service without showing a message.
        updateVpnState(0);
        MainApplication.instance.executor.execute(new MainBackgroundTask(this, 1));
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 posting notifications needs a runtime permission. When the system
            // suggests a rationale, a dialog is shown first instead of requesting at once.
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionRequested = true;
                    d_2.N(this, getString(R.string.notification_permission_hint), new MainDialogClickListener(this, 2));
                } else {
                    // The result comes back in onRequestPermissionsResult under code 1001.
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
                }
            } else {
                if (permissionRequested) {
                    permissionRequested = false;
                    if (f_2.P(this)) {
                        AppUtils.startControlService(this, true);
                    }
                }
            }
        }
        // f_2.l0 is called with false before the fishing server error dialog is shown, with its
        // feedback button handled by MainDialogClickListener kind 0.
        if (getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("fishing_server_error", false)) {
            f_2.l0(this, false);
            d_2.L(this, getString(R.string.fishing_server_error_dialog), R.string.support_feedback_button, new MainDialogClickListener(this, 0));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Bit 1 is cleared and any other bits are kept: 1 becomes 0, while 3 becomes 2.
        int i = MainApplication.instance.activityFlags;
        MainApplication.instance.activityFlags = i & ~1;
        isResumed = false;
    }

    public void refreshStatus() {
        // Only status 0 changes anything here. With the boot receiver in mode 3 and a pending
        // disable, the screen shows the primary-colored status and the on icon even though the VPN
        // is not running.
        if (FilterManager.instance.vpnStatus == 0) {
            if (BootReceiver.bootMode == 3 && BootReceiver.bootEnabled && BootReceiver.pendingDisable) {
                statusText.setText(R.string.status_kms);
                statusText.setTextColor(getColor(ColorIds.primary));
                updateMenuIcon(true);
                vpnSwitchIcon.setImageResource(R.drawable.on);
            } else {
                statusText.setText(R.string.status_idle);
                statusText.setTextColor(getColor(statusTextColor));
                updateMenuIcon(false);
                vpnSwitchIcon.setImageResource(R.drawable.off);
            }
        }
    }

    /**
     * Remote config is fetched at most once per hour (3600 s). The settings are applied
     * asynchronously before fetchAndActivate is called. The completion listener (f_2 kind 2) is
     * registered with this activity, and isInternal is passed through to it.
     */
    public void checkForUpdate(boolean isInternal) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        firebaseRemoteConfig.setConfigSettingsAsync(settings);
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new com.google.firebase.messaging.f_2(2, this, firebaseRemoteConfig, isInternal));
    }

    public void applyTheme() {
        topLayout.setBackgroundColor(getColor(f_2.G(this) == 1 && f_2.U(this) == 1 ? ColorIds.black_2 : ColorIds.white));
        // G value 1 hides the menu artwork. The idle text color then follows U: 1 gives white and
        // 0 gives gray_2. Any other G shows the artwork and uses white.
        if (f_2.G(this) == 1) {
            menuBack.setVisibility(View.GONE);
            switch (f_2.U(this)) {
                case 1:
                    statusTextColor = ColorIds.white;
                    break;

                case 0:
                    statusTextColor = ColorIds.gray_2;
                    break;
            }
        } else {
            menuBack.setVisibility(View.VISIBLE);
            statusTextColor = ColorIds.white;
        }
    }

    public void dismissDialog() {
        // Safe to call before the dialog exists or after it was dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void updateVpnState(int reason) {
        // Statuses 1 and 2 restart the progress dialog: it is dismissed and shown again. Status 3
        // and status 0 dismiss it, and any other value changes nothing here.
        switch (FilterManager.instance.vpnStatus) {
            case 1:
                setStatusText(false);
                if (isResumed && progressDialog != null) {
                    dismissDialog();
                    progressDialog.show();
                }
                break;

            case 3:
                // bit 1: ad blocking, bit 2: fishing protection
                int flags = 0;
                boolean switchEnabled = false;
                // Example: trieOn true and fishingOn false give flags 1, so blockEnabled becomes
                // true and fishingEnabled false.
                flags |= (FilterManager.instance.trieOn ? 1 : 0);
                flags |= (FilterManager.instance.fishingOn ? 2 : 0);
                switchEnabled = (flags & 1) == 1;
                blockEnabled = switchEnabled;
                switchEnabled = (flags & 2) == 2;
                fishingEnabled = switchEnabled;
                setStatusText(true);
                vpnSwitchIcon.setImageResource(R.drawable.on);
                updateMenuIcon(true);
                // setChecked calls onCheckedChanged whenever the checked state changes, so that
                // handler runs with the values just copied from FilterManager.
                blockSwitch.setChecked(blockEnabled);
                fishingSwitch.setChecked(fishingEnabled);
                dismissDialog();
                break;

            case 2:
                setStatusText(true);
                if (isResumed && progressDialog != null) {
                    dismissDialog();
                    progressDialog.show();
                }
                // Only reasons 1 to 3 show an error, and only while the status is 2. Other reasons
                // update the screen without a message.
                switch (reason) {
                    case 1:
                        d_2.O(this, getString(R.string.vpn_error_1));
                        break;

                    case 2:
                        d_2.O(this, getString(R.string.vpn_error_2));
                        break;

                    case 3:
                        d_2.O(this, getString(R.string.vpn_error_3));
                        break;
                }
                break;

            case 0:
                // refreshStatus picks the text and color first. The icon and both switches are
                // then forced off.
                refreshStatus();
                vpnSwitchIcon.setImageResource(R.drawable.off);
                blockSwitch.setChecked(false);
                fishingSwitch.setChecked(false);
                dismissDialog();
                break;
        }
        // After any status, MainBackgroundTask kind 6 runs whenever f_2.E returns true.
        if (f_2.E(this)) {
            MainApplication.instance.executor.execute(new MainBackgroundTask(this, 6));
        }
    }

    public void updateMenuIcon(boolean isOn) {
        // The on state removes the dark overlay and the off state adds a black_3 overlay. G values
        // 2 to 7 pick their own artwork with CENTER_CROP, and any other value uses the plain menu
        // image with FIT_CENTER.
        if (isOn) {
            menuBack.setForeground(null);
            switch (f_2.G(this)) {
                case 2:
                    menuBack.setImageResource(R.drawable.valuntine_on);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 3:
                    menuBack.setImageResource(R.drawable.spring_on);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 4:
                    menuBack.setImageResource(R.drawable.summer_on);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 5:
                    menuBack.setImageResource(R.drawable.autumn_on);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 6:
                    menuBack.setImageResource(R.drawable.winter_on);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 7:
                    menuBack.setImageResource(R.drawable.christmas_on);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                default:
                    menuBack.setImageResource(R.drawable.menu_on);
                    menuBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
            }
        } else {
            menuBack.setForeground(new ColorDrawable(getColor(ColorIds.black_3)));
            switch (f_2.G(this)) {
                case 2:
                    menuBack.setImageResource(R.drawable.valuntine_off);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 3:
                    menuBack.setImageResource(R.drawable.spring_off);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 4:
                    menuBack.setImageResource(R.drawable.summer_off);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 5:
                    menuBack.setImageResource(R.drawable.autumn_off);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 6:
                    menuBack.setImageResource(R.drawable.winter_off);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                case 7:
                    menuBack.setImageResource(R.drawable.christmas_off);
                    menuBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;

                default:
                    menuBack.setImageResource(R.drawable.menu_off);
                    menuBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
            }
        }
    }

    public void startVpn() {
        // Does nothing unless the status is 0, so repeated taps while starting cannot start a
        // second VPN.
        if (FilterManager.instance.vpnStatus == 0) {
            // prepare returns null when consent was already given, and the service is then started
            // directly. Otherwise the consent screen opens, and onActivityResult code 1000
            // continues from there.
            Intent intent = VpnService.prepare(this);
            if (intent != null) {
                startActivityForResult(intent, 1000);
            } else if (!AppUtils.isNetworkAvailable()) {
                d_2.O(this, getString(R.string.network_error));
            } else {
                BlockService.startVpn(this, blockEnabled, fishingEnabled);
            }
        }
    }

    public void setStatusText(boolean isConnected) {
        // The connected text always uses the primary color. The idle text uses statusTextColor
        // from applyTheme.
        if (isConnected) {
            statusText.setText(R.string.status_connected);
            statusText.setTextColor(getColor(ColorIds.primary));
        } else {
            statusText.setText(R.string.status_idle);
            statusText.setTextColor(getColor(statusTextColor));
        }
    }

}
