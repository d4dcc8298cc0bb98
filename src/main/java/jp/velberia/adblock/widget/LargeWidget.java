/*
 * Large widget that shows the edition title, the blocked count and a VPN switch, plus three
 * shortcuts. The shortcuts open the in-app browser, the browser on the YouTube mobile site, and
 * the YouTube task screen. buildViews reads the connected field, the edition mode and the pager
 * count to build one RemoteViews whose five click targets each have their own request code.
 * onUpdate pushes it per widget id, and onReceive redraws all instances on status-change and
 * packet broadcasts. Only status changes re-read the VPN state.
 */
package jp.velberia.adblock.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.widget.RemoteViews;

import com.bumptech.glide.c_2;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.vpn.BlockService;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;

import app.net.AppUtils;
import app.support.DrawableIds;
import jp.velberia.adblock.R;

import app.brimelin.FilterManager;

import license.LicenseEdition;

public class LargeWidget extends AppWidgetProvider {

    /** The YouTube screen the shortcut opens, named so the widget builds without it. */
    static final String YOUTUBE_ACTIVITY = "jp.velberia.adblock.ui.youtube.YoutubeTaskActivity";

    /**
     * Connected means FilterManager's status equals 3; the value is read at construction and
     * refreshed on each status-change broadcast.
     */
    public boolean connected = FilterManager.instance.vpnStatus == 3;

    public final RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_large);
        int mode = c_2.a_3;
        int appName;
        // Edition ordinals 0 to 2 pick the title string; any other ordinal throws
        // IncompatibleClassChangeError.
        switch (LicenseEdition.ordinal(mode)) {
            case 0 -> appName = R.string.app_name;
            case 1 -> appName = R.string.app_name_plus;
            case 2 -> appName = R.string.app_name_elrorix;
            default -> throw new IncompatibleClassChangeError();
        }
        views.setTextViewText(R.id.title, context.getString(appName));
        // The raw count is turned into text and placed into unit_count_extend; for example, a
        // count of 42 is passed as "42".
        views.setTextViewText(R.id.count, context.getString(R.string.unit_count_extend, String.valueOf(MainApplication.instance.pagerData.count)));
        // Here the switch image depends only on connection state and theme, not on mode; mode
        // still chooses the fallback activity and the createIntent flag.
        if (AppUtils.isDarkMode(context)) {
            views.setImageViewResource(R.id.vpn_switch, connected ? DrawableIds.widget_on_dark : DrawableIds.widget_off_dark);
        } else {
            views.setImageViewResource(R.id.vpn_switch, connected ? DrawableIds.widget_on : DrawableIds.widget_off);
        }
        PendingIntent mainPending;
        // The same three-way choice as the other widgets: stop when connected, start the service
        // directly when prepare reports consent already held, and otherwise open the main screen
        // with start_vpn.
        if (connected) {
            Intent stopIntent = new Intent(context, BlockService.class);
            stopIntent.putExtra("stop_vpn", true);
            stopIntent.putExtra("from_widget", true);
            mainPending = PendingIntent.getService(context, 100, stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else if (VpnService.prepare(context) == null) {
            Intent intent = BlockService.createIntent(context, true, true, mode != 1);
            mainPending = PendingIntent.getService(context, 100, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(context,
                    mode == 3 ? ElroRixMainActivity.class : MainActivity.class);
            intent.putExtra("start_vpn", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainPending = PendingIntent.getActivity(context, 101, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        views.setOnClickPendingIntent(R.id.vpn_switch, mainPending);
        // Request codes 102 and 103 both target BrowserActivity. Intent matching ignores extras,
        // so with one shared code FLAG_UPDATE_CURRENT would give both buttons the same extras;
        // separate codes keep the plain browser and the YouTube one apart.
        views.setOnClickPendingIntent(R.id.browser, PendingIntent.getActivity(context, 102,
                new Intent(context, BrowserActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", "https://m.youtube.com");
        intent.putExtra("new", true);
        views.setOnClickPendingIntent(R.id.browser_player, PendingIntent.getActivity(context, 103,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // is_player is false for this shortcut, and request code 104 keeps it distinct from the
        // other four targets.
        Intent playIntent = new Intent(context, YoutubeTaskActivity.class);
        playIntent.putExtra("is_player", false);
        views.setOnClickPendingIntent(R.id.player, PendingIntent.getActivity(context, 104,
                playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        switch (intent.getAction()) {
            case "jp.velberia.adblock.vpn.status_changed" -> {
                connected = FilterManager.instance.vpnStatus == 3;
                AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                mgr.updateAppWidget(new ComponentName(context, LargeWidget.class), buildViews(context));
            }
            // Packet broadcasts redraw so the count stays current, without touching connected.
            case "jp.velberia.adblock.vpn.packet" -> {
                AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                mgr.updateAppWidget(new ComponentName(context, LargeWidget.class), buildViews(context));
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        for (int id : ids) {
            mgr.updateAppWidget(id, buildViews(context));
        }
        super.onUpdate(context, mgr, ids);
    }

}
