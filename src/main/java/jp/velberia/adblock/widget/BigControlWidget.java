/*
 * Home-screen widget that shows the edition's title, the blocked count and savings figures, a
 * status line and a VPN switch. A tap on the switch stops the VPN, starts it, or opens the main
 * screen. buildViews reads the connected field, the edition mode and MainApplication's pager data
 * to fill a RemoteViews. onUpdate pushes that to each widget id, and onReceive rebuilds it for
 * every instance on status-change and packet broadcasts. Only a status-change broadcast re-reads
 * the VPN state into connected.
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
import jp.velberia.adblock.vpn.BlockService;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;

import app.net.AppUtils;
import app.support.DrawableIds;
import jp.velberia.adblock.R;

import app.brimelin.FilterManager;

import license.LicenseEdition;

public class BigControlWidget extends AppWidgetProvider {

    /**
     * Taken from FilterManager's status when the provider object is created, with a status of 3
     * counting as connected; onReceive refreshes it on each status-change broadcast before
     * rebuilding the views.
     */
    public boolean connected = FilterManager.instance.vpnStatus == 3;

    public final RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_big);
        int mode = c_2.a_3;
        // The edition ordinal picks the title string. Ordinals 0, 1 and 2 map to the three app
        // names, and any other ordinal throws IncompatibleClassChangeError, so buildViews fails
        // rather than show an unmapped title.
        views.setTextViewText(R.id.title, context.getString(switch (LicenseEdition.ordinal(mode)) {
            case 0 -> R.string.app_name;
            case 1 -> R.string.app_name_plus;
            case 2 -> R.string.app_name_elrorix;
            default -> throw new IncompatibleClassChangeError();
        }));
        // Fills the detail line from three pager-data strings in the order count, saved traffic,
        // saved time, which must match the placeholders of notification_data_2.
        views.setTextViewText(R.id.detail_text, context.getString(R.string.notification_data_2, MainApplication.instance.pagerData.getCountString(),
                MainApplication.instance.pagerData.getSavedTrafficString(context), MainApplication.instance.pagerData.getSavedTimeString(context)));
        // Mode 3 takes its own status strings, small icon and switch images, and every other mode
        // uses the generic ones; both branches pick a dark or light image from the current theme.
        if (mode == 3) {
            views.setTextViewText(R.id.status_text, context.getString(connected ? R.string.block_connected : R.string.block_idle));
            views.setImageViewResource(R.id.small_icon, DrawableIds.elrorix_small);
            if (AppUtils.isDarkMode(context)) {
                views.setImageViewResource(R.id.vpn_switch, connected ? DrawableIds.widget_elrorix_on_dark : DrawableIds.widget_elrorix_off_dark);
            } else {
                views.setImageViewResource(R.id.vpn_switch, connected ? DrawableIds.widget_elrorix_on : DrawableIds.widget_elrorix_off);
            }
        } else {
            views.setTextViewText(R.id.status_text, context.getString(connected ? R.string.status_connected : R.string.status_idle));
            if (AppUtils.isDarkMode(context)) {
                views.setImageViewResource(R.id.vpn_switch, connected ? DrawableIds.widget_switch_on_dark : DrawableIds.widget_switch_off_dark);
            } else {
                views.setImageViewResource(R.id.vpn_switch, connected ? DrawableIds.widget_switch_on : DrawableIds.widget_switch_off);
            }
        }
        PendingIntent mainPending = null;
        // While connected, a tap sends BlockService a stop request marked as coming from a widget.
        // The stop and start service intents share request code 100, and FLAG_UPDATE_CURRENT makes
        // a matching existing pending intent take the new extras, so the switch carries whichever
        // action applies now.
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
            // Opens the mode's main screen with start_vpn set. FLAG_ACTIVITY_NEW_TASK is needed
            // because the launch comes from outside an activity, and request code 101 keeps this
            // pending intent apart from the service ones.
            Intent intent = new Intent(context,
                    mode == 3 ? ElroRixMainActivity.class : MainActivity.class);
            intent.putExtra("start_vpn", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainPending = PendingIntent.getActivity(context, 101, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        views.setOnClickPendingIntent(R.id.vpn_switch, mainPending);
        return views;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super.onReceive routes the standard widget update broadcast to onUpdate, while the two
        // app broadcasts below redraw every BigControlWidget at once through its ComponentName.
        switch (intent.getAction()) {
            case "jp.velberia.adblock.vpn.status_changed" -> {
                connected = FilterManager.instance.vpnStatus == 3;
                AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                mgr.updateAppWidget(new ComponentName(context, BigControlWidget.class), buildViews(context));
            }
            // Packet broadcasts only redraw, which keeps the count and savings current; they leave
            // connected as it was.
            case "jp.velberia.adblock.vpn.packet" -> {
                AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                mgr.updateAppWidget(new ComponentName(context, BigControlWidget.class), buildViews(context));
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        // Each widget id gets its own freshly built RemoteViews.
        for (int id : ids) {
            mgr.updateAppWidget(id, buildViews(context));
        }
        super.onUpdate(context, mgr, ids);
    }

}
