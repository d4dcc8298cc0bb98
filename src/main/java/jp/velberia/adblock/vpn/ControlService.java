/*
 * Runs as a started service that keeps a foreground notification with block statistics and a VPN
 * on/off switch. onStartCommand either builds the notification through showNotification or takes
 * it down. showNotification creates the channel, goes foreground, fills one RemoteViews used for
 * both content views, and may start BlockService once. updateNotification and
 * updateConnectionState change that same RemoteViews and re-post the built notification under id
 * 1, and both rebuild the whole notification after 100 calls. The shared fields remoteViews,
 * notificationBuilder, updateCount and vpnRunning tie these methods together, and onCreate, which
 * Android runs before onStartCommand, sets the locale and reads the saved running flag.
 */
package jp.velberia.adblock.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import androidx.core.app.NotificationCompat;

import app.compat.widget.AppEventReceiver;

import java.util.Locale;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;

import jp.velberia.adblock.R;
import app.support.DrawableIds;

import app.brimelin.FilterManager;

import license.LicenseEdition;

public class ControlService extends Service {
    /**
     * Set from the "vpn_is_running" preference in onCreate and reset by the first showNotification
     * call, so the VPN is started from here at most once per service instance.
     */
    public boolean vpnRunning = false;

    public static final int DEFAULT_STATE = 0;

    /**
     * Null while no notification is posted; the update methods skip notify in that case, and
     * showNotification assigns it again.
     */
    public NotificationCompat.Builder notificationBuilder;

    public RemoteViews remoteViews;

    /**
     * Counts view updates since the notification was last built; reaching 100 makes the next
     * update tear down and rebuild the whole notification, and an exception during an update
     * forces it to 100.
     */
    public int updateCount = 0;

    /**
     * Registered in onCreate for the status_changed and packet actions and unregistered in
     * onDestroy.
     */
    public final AppEventReceiver statusReceiver;

    public ControlService() {
        statusReceiver = new AppEventReceiver(this, 6);
    }

    public final void showNotification(boolean startService) {
        String name;

        String channelId = "";

        // A new RemoteViews replaces any earlier one, so the update methods edit the views of the
        // notification built here.
        remoteViews = new RemoteViews(getPackageName(), R.layout.item_notification);

        Class<?> mainActivityClass;
        // When c_2.a_3 is 3 the ElroRix activity, icons and strings are used throughout this
        // class; any other value takes the default ones.
        if (c_2.a_3 == 3) {
            mainActivityClass = ElroRixMainActivity.class;
        } else {
            mainActivityClass = MainActivity.class;
        }

        Intent i = new Intent(this, mainActivityClass);
        // Request code 0 keeps this content intent apart from the start_vpn intent built below
        // with code 1; both point at the same activity and extras are ignored when matching, so a
        // shared code would let FLAG_UPDATE_CURRENT put start_vpn on this one too.
        PendingIntent intent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // For an ordinal outside 0 to 2 the channel id stays the empty string set above.
            switch (LicenseEdition.ordinal(c_2.a_3)) {
                case 0:
                    channelId = "AD_CLEANER_CHANNEL";
                    break;

                case 1:
                    channelId = "AD_CLEANER_PLUS_CHANNEL";
                    break;

                case 2:
                    channelId = "ELRORIX_CHANNEL";
                    break;

            }
            name = getString(R.string.notification_channel_name);

            // Channels exist only from API 26; re-creating an existing channel id keeps the user's
            // settings for it and only updates its name.
            NotificationChannel mChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setLightColor(Color.RED);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon((c_2.a_3 == 3) ? DrawableIds.elrorix_small_icon : DrawableIds.ic_small);
        builder.setOngoing(true);
        builder.setShowWhen(false);
        builder.setOnlyAlertOnce(true);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setCustomBigContentView(remoteViews).setCustomContentView(remoteViews);
        builder.setContentIntent(intent);

        notificationBuilder = builder;
        // Notification id 1 is shared with the notify calls in the update methods, so each of them
        // replaces this foreground notification in place.
        startForeground(1, builder.build());

        int edition = LicenseEdition.ordinal(c_2.a_3);
        int appName = 0;

        switch (edition) {
            case 0:
                appName = R.string.app_name;
                break;

            case 1:
                appName = R.string.app_name_plus;
                break;

            case 2:
                appName = R.string.app_name_elrorix;
                break;

        }

        // The views start in the idle state; the connected look is applied below only when
        // vpnStatus is 3.
        remoteViews.setImageViewResource(R.id.small_icon, (c_2.a_3 == 3) ? DrawableIds.elrorix_small : DrawableIds.ic_small);
        remoteViews.setTextViewText(R.id.title, getString(appName));
        remoteViews.setTextViewText(R.id.status_text, (c_2.a_3 == 3) ? getString(R.string.block_idle) : getString(R.string.status_idle));
        remoteViews.setImageViewResource(R.id.vpn_switch, (c_2.a_3 == 3) ? DrawableIds.elrorix_notification_off : R.drawable.notification_off);
        String dataText = getString((c_2.a_3 == 3) ? R.string.notification_data_block : R.string.notification_data, MainApplication.instance.pagerData.getCountString(), MainApplication.instance.pagerData.getSavedTrafficString(this), MainApplication.instance.pagerData.getSavedTimeString(this));
        remoteViews.setTextViewText(R.id.detail_text, dataText);

        Intent service = new Intent(this, BlockService.class);
        service.putExtra("stop_vpn", true);
        // Tapping the switch while connected sends the stop_vpn extra to BlockService; the
        // PendingIntents are immutable, so their extras are fixed when created.
        PendingIntent stopIntent = PendingIntent.getService(this, 1, service, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        Intent mainActivity;
        if (c_2.a_3 == 3) {
            mainActivity = new Intent(this, ElroRixMainActivity.class);
        } else {
            mainActivity = new Intent(this, MainActivity.class);
        }
        mainActivity.putExtra("start_vpn", true);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mainActivityIntent = PendingIntent.getActivity(this, 1, mainActivity, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        // vpnStatus 3: connected, 0: stopped
        this.remoteViews.setOnClickPendingIntent(R.id.vpn_switch, FilterManager.instance.vpnStatus != 3 ? mainActivityIntent : stopIntent);

        if (FilterManager.instance.vpnStatus == 3) {
            // Switches icon, status text and click target to the connected ones, and counts as one
            // update.
            updateConnectionState(true);
        }

        // When this method is reached from a rebuild, updateCount was just reset to 0, so these
        // one or two increments cannot trigger another rebuild and the recursion ends.
        updateNotification();

        if (vpnRunning) {
            // Cleared before the checks, so a missing permission or an already running VPN still
            // uses up the flag.
            vpnRunning = false;

            if (startService) {
                // A non-null result means VPN consent has not been granted and needs an activity
                // to ask for it, so nothing is started here.
                if (VpnService.prepare(this) != null) {
                    return;
                }

                if (FilterManager.instance.vpnStatus == 0) {
                    // Runs only when vpnStatus is 0, marked as stopped above; the third argument
                    // is true for every c_2.a_3 other than 1.
                    BlockService.startVpn(this, true, c_2.a_3 != 1);
                }
            }
        }
    }

    public final void updateNotification() {
        // Nothing is posted before showNotification has built the views.
        if (remoteViews == null) {
            return;
        }

        updateCount++;

        // Example: the 100th call with a live builder drops the foreground notification, rebuilds
        // it through showNotification(true), which calls back here with updateCount at 0, and then
        // still runs the text update below.
        if (updateCount >= 100 && notificationBuilder != null) {
            updateCount = 0;

            stopForeground(true);
            notificationBuilder = null;

            updateCount = 0;
            showNotification(true);
        }

        try {
            // The text takes the blocked count, traffic and time from the PagerData held by
            // MainApplication.
            String dataText = getString((c_2.a_3 == 3) ? R.string.notification_data_block : R.string.notification_data, MainApplication.instance.pagerData.getCountString(), MainApplication.instance.pagerData.getSavedTrafficString(this), MainApplication.instance.pagerData.getSavedTimeString(this));
            this.remoteViews.setTextViewText(R.id.detail_text, dataText);

            if (notificationBuilder != null) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(1, notificationBuilder.build());
            }
        } catch (Exception e) {
            // Any failure here, from formatting or from notify, makes the next update rebuild the
            // notification from scratch.
            updateCount = 100;
        }
    }

    public final void updateConnectionState(boolean running) {
        if (remoteViews == null) {
            return;
        }

        updateCount++;
        // Same rebuild rule as updateNotification; it runs before the views are set below, so the
        // new state lands on the fresh RemoteViews.
        if (updateCount >= 100 && notificationBuilder != null) {
            updateCount = 0;

            stopForeground(true);
            notificationBuilder = null;

            updateCount = 0;
            showNotification(true);
        }

        if (c_2.a_3 == 3) {
            remoteViews.setImageViewResource(R.id.vpn_switch, running ? DrawableIds.elrorix_notification_on : DrawableIds.elrorix_notification_off);
            remoteViews.setTextViewText(R.id.status_text, running ? getString(R.string.block_connected) : getString(R.string.block_idle));
        } else {
            remoteViews.setImageViewResource(R.id.vpn_switch, running ? R.drawable.notification_on : R.drawable.notification_off);
            remoteViews.setTextViewText(R.id.status_text, running ? getString(R.string.status_connected) : getString(R.string.status_idle));
        }

        Intent intent = new Intent(this, BlockService.class);
        intent.putExtra("stop_vpn", true);
        PendingIntent stopIntent = PendingIntent.getService(this, 1, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        Intent mainActivity;
        if (c_2.a_3 == 3) {
            mainActivity = new Intent(this, ElroRixMainActivity.class);
        } else {
            mainActivity = new Intent(this, MainActivity.class);
        }

        mainActivity.putExtra("start_vpn", true);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent mainActivityIntent = PendingIntent.getActivity(this, 1, mainActivity, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        // While running, the switch stops the VPN; otherwise it opens the main activity with the
        // start_vpn extra.
        this.remoteViews.setOnClickPendingIntent(R.id.vpn_switch, running ? stopIntent : mainActivityIntent);
        if (notificationBuilder != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(1, notificationBuilder.build());
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; all work arrives through onStartCommand.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Locale locale;
        // 0: system default, 1: English, otherwise Japanese
        switch (f_2.F(this)) {
            case 0:
                // Uses the device's first preferred locale rather than the app's current one.
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                break;

            case 1:
                locale = new Locale("en");
                break;

            default:
                locale = new Locale("ja");
                break;
        }

        // Setting both the default locale and the resource configuration makes getString here and
        // the Locale.getDefault() formatting in PagerData follow the chosen language.
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("jp.velberia.adblock.vpn.status_changed");
        intentFilter.addAction("jp.velberia.adblock.vpn.packet");

        // From API 33 the export flag is passed explicitly; earlier versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter);
        }

        SharedPreferences sharedPreferences = getSharedPreferences("block_sp", MODE_PRIVATE);
        // Remembers that the VPN was on, so the first showNotification call can start it again.
        if (sharedPreferences.getBoolean("vpn_is_running", false)) {
            vpnRunning = true;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Must stay paired with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(statusReceiver);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service, and then nothing is
        // changed.
        if (intent != null) {
            boolean showNotification = intent.getBooleanExtra("show_notification", false);
            if (showNotification) {
                showNotification(f_2.D(this));
            } else {
                // Removes the notification; remoteViews is kept, so later updates still edit the
                // views but post nothing while notificationBuilder is null.
                stopForeground(true);
                notificationBuilder = null;

                updateCount = 0;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
