/*
 * Runs the app's blocking VPN as an Android VpnService. Start and stop requests arrive as intents
 * in onStartCommand, which follows FilterManager's shared vpnStatus (0 after onDestroy, 1 while
 * preparing, 3 while the packet loop runs) and starts a worker thread that executes run. run
 * downloads or loads the ad and phishing lists, builds and establishes the tunnel, then hands
 * packets to a DnsRelay until vpnThread is cleared or interrupted. stopVpn tears down the tunnel
 * and relay threads; stopSelf then leads to onDestroy, which resets the shared state and may
 * broadcast a restart request. Settings and update timestamps live in the block_sp preferences.
 */
package jp.velberia.adblock.vpn;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import app.compat.widget.AppEventReceiver;
import app.elrorix.tunnel.DnsForwarder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.velberia.adblock.BootReceiver;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;

import app.support.DrawableIds;
import jp.velberia.adblock.R;

import app.brimelin.DnsRelay;
import app.brimelin.FilterManager;
import app.brimelin.VpnTaskRunnable;

import license.LicenseEdition;

import logging.Logger2;

import tunnel.TunnelRegistry;

import buffer.BufferPool;

import net.galletro.FilterUpdater;

import app.net.AppUtils;

public class BlockService extends VpnService implements Runnable {
    public static final int defaultFlags;
    /**
     * Thread executing run; the packet loop re-reads this field on every pass, so stopVpn setting
     * it to null ends the loop, and a null value makes later stopVpn calls do nothing.
     */
    public java.lang.Thread vpnThread;
    /**
     * Tunnel descriptor from establish; the two streams below wrap its file descriptor and are
     * passed to the relay on every pass.
     */
    public android.os.ParcelFileDescriptor vpnInterface;
    public java.io.FileInputStream inputStream;
    public java.io.FileOutputStream outputStream;
    /**
     * Packet handler created in run; stopVpn reaches into its responder and connection table to
     * stop their threads.
     */
    public DnsRelay vpnWorker;
    /**
     * Address passed to DnsRelay, read from redirect_url with a fixed default.
     */
    public String redirectUrl;
    /**
     * Main-looper handler used for the VpnTaskRunnable tasks posted from the worker thread and for
     * the delayed stop in onStartCommand.
     */
    public android.os.Handler handler;
    public boolean whiteListEnabled = false;
    public boolean wifiEnabled = false;
    /**
     * Selects the interval used by isUpdateDue; read through f_2.K when a start is accepted.
     */
    public int updateInterval = 0;
    /**
     * Set by a stop request and consumed once in onDestroy, which then broadcasts a restart.
     */
    public boolean restart = false;
    public long lastTimestamp = 0L;
    /**
     * Whether the current start came from the widget; it decides the establish-failure task and
     * whether errors notify, and is cleared when run finishes.
     */
    public boolean fromWidget = false;
    /**
     * Registered in onCreate for connectivity changes and the fishing-toast action, and
     * unregistered in onDestroy.
     */
    public final AppEventReceiver statusReceiver = new AppEventReceiver(this, 5);

    /**
     * Builds the start intent read by onStartCommand, where block_ad and block_fishing become
     * FilterManager's trieOn and fishingOn.
     */
    public static Intent createIntent(final Context context, final boolean fromWidget,
                                       final boolean blockAd, final boolean blockFishing) {
        Intent intent = new Intent(context, BlockService.class);
        intent.putExtra("from_widget", fromWidget);
        intent.putExtra("block_ad", blockAd);
        intent.putExtra("block_fishing", blockFishing);
        return intent;
    }

    /**
     * Always marks the start as not coming from the widget, so no widget toast is shown. The
     * caller has the user's VPN consent (VpnService.prepare).
     */
    public static void startVpn(final Context context, final boolean blockAd, boolean blockFishing) {
        Context appContext = context;
        context.startService(createIntent(appContext, false, blockAd, blockFishing));
    }

    /**
     * A stop goes through startService rather than stopService, so onStartCommand can choose by
     * the current status between deferring, tearing down the tunnel or just stopping the service;
     * reason is only logged.
     */
    public static void stopVpn(final Context context, final int reason) {
        if (f_2.B(context))
            Logger2.getInstance().log("Stop VPN reason: " + reason);

        Intent intent = new Intent(context, BlockService.class);
        intent.putExtra("stop_vpn", true);
        context.startService(intent);
    }

    public final List<InetAddress> getDnsServers() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = cm.getActiveNetwork();
        LinkProperties linkProperties = cm.getLinkProperties(activeNetwork);
        if (linkProperties == null) {
            return Collections.emptyList();
        }
        List<InetAddress> dnsServers = linkProperties.getDnsServers();
        List<InetAddress> fliterServers = new ArrayList<>();

        // Keep IPv4 servers that are not on a local 192.168 network
        for (InetAddress address : dnsServers) {
            if (address instanceof Inet4Address && !address.getHostAddress().startsWith("192.168")) {
                fliterServers.add(address);
            }
        }
        if (fliterServers.isEmpty()) {
            try {
                fliterServers.add(InetAddress.getByName("8.8.8.8"));
                fliterServers.add(InetAddress.getByName("8.8.4.4"));
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        return fliterServers;
    }

    /**
     * Decides whether a list download is due: updateInterval 0, 1, 2 and 3 give 24, 36, 48 and 72
     * hours, any other value one hour, and the result is true once more than that has passed since
     * the stored timestamp. A missing timestamp reads as 0, so a list never downloaded is always
     * due; with setting 1 and a last update 30 hours ago, 30 is under 36 and nothing is due.
     */
    public final boolean isUpdateDue(boolean fishing) {
        long interval;
        switch (updateInterval) {
            case 0:
                interval = DateUtils.DAY_IN_MILLIS;
                break;
            case 1:
                interval = DateUtils.DAY_IN_MILLIS * 3 / 2;
                break;
            case 2:
                interval = DateUtils.DAY_IN_MILLIS * 2;
                break;
            case 3:
                interval = DateUtils.DAY_IN_MILLIS * 3;
                break;
            default:
                interval = DateUtils.HOUR_IN_MILLIS;
        }

        long lastUpdate;
        // The phishing list keeps its own timestamp; where c_2.a_3 is not 1, update_timestamp
        // alone covers both lists.
        if (fishing) {
            lastUpdate = getSharedPreferences("block_sp", Context.MODE_PRIVATE).getLong("update_timestamp_fishing", 0L);
        } else {
            lastUpdate = getSharedPreferences("block_sp", Context.MODE_PRIVATE).getLong("update_timestamp", 0L);
        }
        return System.currentTimeMillis() - lastUpdate > interval;
    }

    /**
     * Posts an error notification whose title and expanded text are both the given string; on
     * Android 13 and later it does nothing without the notification permission.
     */
    public final void showNotification(int stringId) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        String CHANNEL_ID;

        // Channels exist from Android 8; the channel id follows the edition ordinal, and creating
        // a channel again with an existing id does not add a second one, so this runs on every
        // call.
        if (Build.VERSION.SDK_INT >= 26) {
            switch (LicenseEdition.ordinal(c_2.a_3)) {
                case 0:
                    CHANNEL_ID = "AD_CLEANER_ERROR_CHANNEL";
                    break;

                case 1:
                    CHANNEL_ID = "AD_CLEANER_PLUS_ERROR_CHANNEL";
                    break;

                case 2:
                    CHANNEL_ID = "ELRORIX_ERROR_CHANNEL";
                    break;

                default:
                    throw new IncompatibleClassChangeError();
            }
            String channelName = getString(R.string.notification_channel_error);
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.rgb(255, 0, 0));
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager =
                    (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            CHANNEL_ID = "";
        }
        Class activity;
        // When c_2.a_3 is 3, tapping opens ElroRixMainActivity and the small icon changes to
        // match; otherwise MainActivity and the default icon are used.
        if (c_2.a_3 == 3) {
            activity = ElroRixMainActivity.class;
        } else {
            activity = MainActivity.class;
        }
        Intent activityIntent = new Intent(this, activity);
        PendingIntent contentIntent =
                PendingIntent.getActivity(this, 0, activityIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(
                c_2.a_3 == 3 ? DrawableIds.elrorix_small_icon : DrawableIds.ic_small);
        builder.setContentTitle(getString(stringId));

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(getString(stringId));
        builder.setStyle(bigTextStyle);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();
        NotificationManager manager =
                (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 200 makes each new error replace the previous notification instead of
        // stacking.
        manager.notify(200, notification);
    }

    /**
     * Tears down a running tunnel: interrupts the packet thread and the relay's responder and
     * connection-table threads, drops queued relays, closes the tunnel and clears the shared
     * BufferPool and TunnelRegistry. vpnWorker itself is kept, and the method does nothing unless
     * both vpnThread and vpnWorker are set.
     */
    public final void stopVpn() {
        if (this.vpnThread != null && this.vpnWorker != null) {
           this.vpnThread.interrupt();
           DnsForwarder queryWorker = this.vpnWorker.responder;
           ((Thread) queryWorker.thread).interrupt();
           ((ArrayList) queryWorker.relays).clear();
           this.vpnWorker.connectionTable.thread.interrupt();
           AppUtils.closeQuietly(this.vpnInterface);
           BufferPool.pool.clear();
           TunnelRegistry.entries.clear();
           this.vpnThread = null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (f_2.B(this)) {
            Logger2.getInstance().log("BlockService onCreate");
        }
        // Listen for connectivity changes and the fishing-toast action for as long as the service
        // lives.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("jp.velberia.adblock.vpn.fishing_toast");
        // From Android 13 the export flag is passed explicitly; the receiver is exported, so
        // broadcasts sent by other apps also reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(this.statusReceiver, intentFilter,
                    Context.RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(this.statusReceiver, intentFilter);
        }
        SharedPreferences.Editor editor =
                getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit();
        // Marks the VPN as running in preferences; a stop request writes false.
        editor.putBoolean("vpn_is_running", true).apply();
        // The shared logger gets this service as its context and zeroed request and block counters
        // for the new session; onDestroy clears them again.
        Logger2 logger = Logger2.getInstance();
        logger.context = this;
        logger.requestCount = 0;
        logger.blockCount = 0;
        // Main-looper handler, so tasks posted from the worker thread run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        f_2.Z(this, 3, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (f_2.B(this)) {
            Logger2.getInstance().log("BlockService onDestroy");
        }
        Logger2 logger = Logger2.getInstance();
        logger.context = null;
        logger.requestCount = 0;
        logger.blockCount = 0;
        // Pairs with the registration in onCreate.
        this.unregisterReceiver(this.statusReceiver);
        // A restart requested by the stop intent is broadcast inside this package with the current
        // ad and phishing flags, which must be read here before they are reset to false below.
        if (this.restart) {
            this.restart = false;
            Intent intent = new Intent("jp.velberia.adblock.vpn.restart");
            intent.setPackage(this.getPackageName());
            intent.putExtra("block_ad", FilterManager.instance.trieOn);
            intent.putExtra("block_fishing", FilterManager.instance.fishingOn);
            this.sendBroadcast(intent);
        }
        // Status 0 lets the next start intent be accepted and begin a fresh session.
        FilterManager.instance.setVpnStatus(0);
        FilterManager.instance.trieOn = false;
        FilterManager.instance.fishingOn = false;
    }

    /**
     * Called when the VPN permission is withdrawn; the tunnel is torn down and, unless c_2.a_3 is
     * 3, the user is told by a notification.
     */
    @Override
    public final void onRevoke() {
        super.onRevoke();
        if (f_2.B(this)) {
            Logger2.getInstance().log("BlockService onRevoke");
        }
        stopVpn();
        if (c_2.a_3 != 3) {
            showNotification(R.string.notification_vpn_error_system);
        }
    }

    /**
     * Handles both stop and start intents and always returns START_STICKY, so the system may
     * recreate the service after killing it; a null intent, as such a recreation delivers, does
     * nothing.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getBooleanExtra("stop_vpn", false)) {
                // The status is captured before anything changes, so the branch below matches the
                // state at the moment of the request.
                int oldStatus = FilterManager.instance.vpnStatus;
                if (f_2.B(this)) {
                    Logger2.getInstance().log("STR_STOP_VPN: Current status is " + FilterManager.instance.vpnStatus);
                }
                SharedPreferences.Editor editor =
                        getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit();
                editor.putBoolean("vpn_is_running", false).apply();
                switch (oldStatus) {
                    case 1:
                        // Still preparing: retry the stop a little later, keeping whether it
                        // restarts.
                        restart = intent.getBooleanExtra("restart", false);
                        this.handler.postDelayed(new VpnTaskRunnable(this, 1), 500L);
                        return START_STICKY;

                    case 3:
                        if (intent.getBooleanExtra("from_widget", false)) {
                            int stringId;
                            if (c_2.a_3 == 3) {
                                stringId = R.string.elrorix_widget_off;
                            } else {
                                stringId = R.string.widget_off;
                            }
                            d_2.T(this, stringId);
                        }
                        restart = intent.getBooleanExtra("restart", false);
                        // stopVpn clears vpnThread, so the packet loop in run ends and its finally
                        // calls stopSelf, which reaches onDestroy and the restart broadcast.
                        stopVpn();
                        return START_STICKY;

                    case 0:
                    default:
                        // With nothing running, a pending disable from boot handling in mode 3 is
                        // delivered once: the flag is cleared first, guards are told through
                        // FilterManager, and a status_changed broadcast is sent inside this
                        // package.
                        if (BootReceiver.bootEnabled && BootReceiver.pendingDisable && BootReceiver.bootMode == 3) {
                            BootReceiver.pendingDisable = false;
                            FilterManager.instance.broadcastToGuards(this, "jp.velberia.disable_block_from_kad", true);
                            intent = new Intent("jp.velberia.adblock.vpn.status_changed");
                            intent.setPackage(this.getPackageName());
                            sendBroadcast(intent);
                        }
                        stopSelf();
                        return START_STICKY;
                }
            }

            // A start is accepted only from status 0; one arriving while preparing or running is
            // dropped apart from returning START_STICKY.
            if (FilterManager.instance.vpnStatus == 0) {
                fromWidget = intent.getBooleanExtra("from_widget", false);
                if (fromWidget) {
                    int stringId;
                    if (c_2.a_3 == 3) {
                        stringId = R.string.elrorix_widget_on;
                    } else {
                        stringId = R.string.widget_on;
                    }
                    d_2.T(this, stringId);
                }

                // Status 1 is set before the settings are read, so a stop arriving during
                // preparation takes the deferred branch.
                FilterManager.instance.setVpnStatus(1);
                SharedPreferences sp = getSharedPreferences("block_sp", Context.MODE_PRIVATE);
                whiteListEnabled = sp.getBoolean("white_switch", false);
                wifiEnabled = sp.getBoolean("wifi_switch", false);
                updateInterval = f_2.K(this);
                redirectUrl = sp.getString("redirect_url", "203.0.113.10");
                // A missing extra keeps the current flag, so an intent with neither block_ad nor
                // block_fishing leaves both unchanged.
                FilterManager.instance.trieOn = intent.getBooleanExtra("block_ad", FilterManager.instance.trieOn);
                FilterManager.instance.fishingOn = intent.getBooleanExtra("block_fishing", FilterManager.instance.fishingOn);
                FilterManager.instance.enabled = f_2.O(this);

                // Any leftover tunnel from an earlier session is torn down before the new worker
                // thread runs.
                stopVpn();
                vpnThread = new Thread(this, "BlockService");
                vpnThread.start();
            }
        }
        return START_STICKY;
    }

    /**
     * Runs on vpnThread: prepares the filter lists, builds and establishes the tunnel, then relays
     * packets until stopped; each return path ends with stopSelf.
     */
    @Override
    public final void run() {
        // Take the phishing license from an installed companion security app
        if (c_2.a_3 == 1) {
            List<PackageInfo> installedPackages = this.getPackageManager()
                    .getInstalledPackages(PackageManager.GET_PERMISSIONS);
            // Every installed package is checked, so a later match overrides the fishingOn value
            // set by an earlier one.
            for (PackageInfo appInfo : installedPackages) {
                String packageName = appInfo.packageName;
                Uri uri;
                switch (packageName) {
                    case "com.ikingsoftjp.mguard":
                        uri = Uri.parse("content://jp.velberia.kms.share/serial");
                        break;

                    case "com.ikingsoftjp.mguardprooem51":
                        uri = Uri.parse("content://jp.velberia.kms51.share/serial");
                        break;

                    case "com.ikingsoftjp.mguardprooem53":
                        uri = Uri.parse("content://jp.velberia.kms53.share/serial");
                        break;

                    case "com.ikingsoftjp.mguardprooem5_kms":
                        uri = Uri.parse("content://jp.velberia.kms5.share/serial");
                        break;

                    case "com.ikingsoftjp.mguardprooem9":
                        uri = Uri.parse("content://jp.velberia.kms9.share/serial");
                        break;

                    case "com.ikingsoftjp.security_monster":
                        uri = Uri.parse("content://jp.velberia.monster.share/serial");
                        break;

                    default:
                        uri = null;
                        break;
                }

                if (uri != null) {
                    Cursor cursor = this.getContentResolver().query(uri, null, null,
                            null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int licenseStatus = cursor.getInt(0);
                            // Bit value 2 of the first column decides phishing blocking: a status
                            // of 3 turns it on, a status of 1 turns it off.
                            FilterManager.instance.fishingOn = (licenseStatus & 2) == 2;
                        }
                        cursor.close();
                    }
                }
            }
        }

        try {
            SharedPreferences sp = getSharedPreferences("block_sp", Context.MODE_PRIVATE);
            if (c_2.a_3 == 1) {

                // A download is tried when the Wi-Fi option is on and Wi-Fi is connected, when the
                // interval has passed, or while update_ad_local is still true, which it is by
                // default until the first successful download.
                if ((wifiEnabled && AppUtils.isWifiConnected())
                        || isUpdateDue(false)
                        || sp.getBoolean("update_ad_local", true)) {
                    if (updateAdDictionary()) {
                        sp.edit().putBoolean("update_ad_local", false).apply();
                        sp.edit().putLong("update_timestamp", System.currentTimeMillis()).apply();
                    } else if (!FilterManager.instance.loadDictionary(whiteListEnabled)) {
                        FilterManager.broadcastVpnError(1);
                        stopSelf();
                        return;
                    }
                } else if (!FilterManager.instance.loadDictionary(whiteListEnabled)) {
                    FilterManager.broadcastVpnError(1);
                    stopSelf();
                    return;
                }

                // The phishing list follows the same rules with its own flag and timestamp, and
                // only when fishingOn is set.
                if (FilterManager.instance.fishingOn) {
                    if ((wifiEnabled && AppUtils.isWifiConnected())
                            || isUpdateDue(true)
                            || sp.getBoolean("update_fishing_local", true)) {
                        if (updatePhishingFilter()) {
                            sp.edit().putBoolean("update_fishing_local", false).apply();
                            sp.edit().putLong("update_timestamp_fishing", System.currentTimeMillis()).apply();
                        } else if (!FilterManager.instance.loadFishingList()) {
                            FilterManager.broadcastVpnError(1);
                            stopSelf();
                            return;
                        }
                    } else if (!FilterManager.instance.loadFishingList()) {
                        FilterManager.broadcastVpnError(1);
                        stopSelf();
                        return;
                    }
                }
            } else {
                // Other editions update the ad and phishing lists together
                if ((wifiEnabled && AppUtils.isWifiConnected())
                || isUpdateDue(false)
                || sp.getBoolean("update_ad_local", true)) {
                    // Both downloads must succeed to record the update; with && a failed ad
                    // download skips the phishing download, and the fallback then loads both
                    // stored lists.
                    if (updateAdDictionary()
                    && updatePhishingFilter()) {
                        sp.edit().putBoolean("update_ad_local", false).apply();
                        sp.edit().putLong("update_timestamp", System.currentTimeMillis()).apply();
                    } else if (!FilterManager.instance.loadDictionary(whiteListEnabled)
                    || !FilterManager.instance.loadFishingList()) {
                        FilterManager.broadcastVpnError(1);
                        // On failure, with no screen that shows the error visible (activityFlags 0)
                        // a task is posted to the main thread; otherwise a server_error broadcast
                        // is sent.
                        if (MainApplication.instance.activityFlags == 0) {
                            f_2.l0(this, true);
                            Handler mainHandler = this.handler;
                            Runnable r = new VpnTaskRunnable(this, 0);
                            mainHandler.post(r);
                        } else {
                            sendBroadcast(new Intent("jp.velberia.adblock.vpn.server_error"));
                        }
                        stopSelf();
                        return;
                    }
                } else if (!FilterManager.instance.loadDictionary(whiteListEnabled)
                || !FilterManager.instance.loadFishingList()) {
                    FilterManager.broadcastVpnError(1);
                    stopSelf();
                    return;
                }
            }

            // The relay is built only after the lists are ready; its threads start later, once the
            // tunnel exists.
            this.vpnWorker =
                    new DnsRelay(this, this.redirectUrl,
                            f_2.C(this));
        } catch (IOException exception) {
            exception.printStackTrace();
            // Error code 2 marks an IOException in list handling or relay setup, distinct from
            // code 1 used when no list can be loaded.
            FilterManager.broadcastVpnError(2);
            stopSelf();
            return;
        }

        // Tapping the VPN entry in the system settings opens the edition's main activity.
        Intent configIntent;
        if (c_2.a_3 == 3) {
            configIntent = new Intent(this, ElroRixMainActivity.class);
        } else {
            configIntent = new Intent(this, MainActivity.class);
        }

        PendingIntent configIntent2 = PendingIntent.getActivity(this, 0, configIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        int appNameStringId;
        // The session name shown by the system follows the edition ordinal, with the same three
        // cases as the notification channel.
        switch (LicenseEdition.ordinal(c_2.a_3)) {
            case 0:
                appNameStringId = R.string.app_name;
                break;

            case 1:
                appNameStringId = R.string.app_name_plus;
                break;

            case 2:
                appNameStringId = R.string.app_name_elrorix;
                break;

            default:
                throw new IncompatibleClassChangeError();
        }
        android.net.VpnService.Builder builder = new Builder();
        builder.setBlocking(false).allowBypass().setSession(this.getString(appNameStringId))
               .setMtu(4096).addAddress("10.1.10.1", 32).setConfigureIntent(configIntent2);

        // When f_2.C(this) is true every IPv4 destination is routed into the tunnel; otherwise an
        // IPv6 address is added and only the DNS server addresses get routes below, so only
        // traffic to them enters the tunnel.
        if (f_2.C(this)) {
            builder.addRoute("0.0.0.0", 0);
        } else {
            builder.addAddress("fd00:1:fd00:1:fd00:1:fd00:1", 128);
        }
        // The logger's list of DNS addresses is rebuilt to match exactly the servers given to the
        // tunnel.
        List<InetAddress> dnsServers = this.getDnsServers();
        ((ArrayList) Logger2.getInstance().dnsAddresses).clear();

        for (InetAddress address : dnsServers) {
            String hostAddress;
            if (address instanceof Inet4Address) {
                builder.addDnsServer(address);
                // Per-server /32 routes are added only when the catch-all route is absent.
                if (!f_2.C(this)) {
                    builder.addRoute(address, 32);
                }
                hostAddress = address.getHostAddress();
                ((ArrayList) Logger2.getInstance().dnsAddresses).add(hostAddress);
            } else if (address instanceof Inet6Address
                    && !f_2.C(this)) {
                builder.addDnsServer(address);
                builder.addRoute(address, 128);
                hostAddress = address.getHostAddress();
                ((ArrayList) Logger2.getInstance().dnsAddresses).add(hostAddress);
            }
        }

        {
            if (!f_2.C(this)) {
                disallow(builder, this.getPackageName());
            }

            // Source 6 holds newline-separated package names; when it is empty the list is fetched
            // once and read again.
            String whiteList = DaoManager.instance.fetchSourceData(6L);
            if (TextUtils.isEmpty(whiteList)) {
                FilterUpdater.getInstance().fetchWhiteList();
                whiteList = DaoManager.instance.fetchSourceData(6L);
            }

            String[] packages = whiteList.split("\n");

            // Names with the prefix shared by the fixed packages below are not taken from this
            // list; those six are excluded explicitly afterwards.
            for (String packageName : packages) {
                if (!packageName.startsWith("com.ikingsoftjp")) {
                    disallow(builder, packageName);
                }
            }

            disallow(builder, "com.ikingsoftjp.mguard");
            disallow(builder, "com.ikingsoftjp.mguardprooem5_kms");
            disallow(builder, "com.ikingsoftjp.mguardprooem51");
            disallow(builder, "com.ikingsoftjp.mguardprooem52");
            disallow(builder, "com.ikingsoftjp.mguardprooem9");
            disallow(builder, "com.ikingsoftjp.security_monster");
            // When whiteListEnabled is false, source 3 adds further excluded packages; when it is
            // true, only the lists above apply.
            if (!this.whiteListEnabled) {
                String excludePackages = DaoManager.instance.fetchSourceData(3L);
                if (!TextUtils.isEmpty(excludePackages)) {
                    packages = excludePackages.split("\n");

                    for (String packageName : packages) {
                        disallow(builder, packageName);
                    }
                }
            }
        }

        // establish returns null when the app is not prepared for VPN, for example after consent
        // was withdrawn; then a widget start gets VpnTaskRunnable 2 on the main thread and the
        // service stops.
        this.vpnInterface = builder.establish();
        Handler mainHandler;
        Runnable task;
        if (this.vpnInterface == null) {
            if (this.fromWidget) {
                mainHandler = this.handler;
                task = new VpnTaskRunnable(this, 2);
                mainHandler.post(task);
            }

            this.stopVpn();
            this.stopSelf();
        } else {
            FileDescriptor fileDescriptor = this.vpnInterface.getFileDescriptor();
            this.inputStream = new FileInputStream(fileDescriptor);
            this.outputStream = new FileOutputStream(fileDescriptor);
            ((Thread) this.vpnWorker.responder.thread).start();
            // The relay's responder and connection-table threads start only now that the tunnel
            // exists; stopVpn interrupts the same threads.
            this.vpnWorker.connectionTable.thread.start();

            try {
                // Status 3 sends later stop requests to the teardown branch of onStartCommand.
                FilterManager.instance.setVpnStatus(3);
                Logger2.getInstance().logInfo("Ad enabled: " + FilterManager.instance.trieOn);

                // The field is re-read on every pass, so stopVpn on another thread ends the loop
                // by nulling it or interrupting the thread.
                while (true) {
                    Thread thread = this.vpnThread;
                    if (thread == null || thread.isInterrupted()) {
                        break;
                    }
                    this.vpnWorker.relayPacket(this.inputStream, this.outputStream);
                }
            } catch (IOException | InterruptedException exception) {
                Exception e = exception;
                if (f_2.B(this)) {
                    Logger2.logException(e);
                } else {
                    e.printStackTrace();
                }
                this.stopVpn();
                // The error notification is shown only for an IOException on a start not made from
                // the widget and when c_2.a_3 is not 3; an interrupt ends quietly.
                if (!this.fromWidget
                        && e instanceof IOException
                        && c_2.a_3 != 3) {
                    this.showNotification(R.string.notification_vpn_error);
                }
            } finally {
                // fromWidget is cleared and stopSelf called whether the loop ended normally or by
                // an exception, which leads to onDestroy.
                this.fromWidget = false;
                this.stopSelf();
            }
        }
    }

    /**
     * Keeps the app's traffic outside the tunnel. A package that is not installed (or an empty
     * name) is skipped, and the others are still excluded.
     */
    private static void disallow(VpnService.Builder builder, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            builder.addDisallowedApplication(packageName);
        } catch (PackageManager.NameNotFoundException exception) {
            // Not installed: nothing to exclude.
        }
    }

    /**
     * Downloads the ad list; an IOException (no network) counts as a failed download, so the
     * stored list is used.
     */
    private boolean updateAdDictionary() {
        try {
            return FilterUpdater.getInstance().updateAdDictionary(whiteListEnabled);
        } catch (IOException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /** The phishing list, like updateAdDictionary. */
    private boolean updatePhishingFilter() {
        try {
            return FilterUpdater.getInstance().updatePhishingFilter();
        } catch (IOException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    static {
        defaultFlags = 0;
    }
}
