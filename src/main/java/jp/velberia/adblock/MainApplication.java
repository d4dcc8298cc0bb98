package jp.velberia.adblock;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.brimelin.FilterManager;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.model.PagerData;

/**
 * The application: the one instance every part of the app reaches, its background executor and the
 * state that screens and services share while the process lives.
 */
public class MainApplication extends Application {

    public static MainApplication instance;

    /** Runs the app's background work (database, files, network). */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Bits of the screens that are visible and can show the phishing-server error themselves
     * (1 = MainActivity, 2 = SettingsBlockActivity, 8 = ElroRixBlockSettingActivity).
     */
    public int activityFlags;

    /**
     * The blocking totals of the last 24 hours, read at start: DnsRelay adds each blocked query,
     * the status notification and the widgets show them.
     */
    public PagerData pagerData;

    /**
     * The filter state is made before any component: the home-screen widgets read it as they are
     * created, and a host may create the manifest's receivers before onCreate (Robolectric does).
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        FilterManager.instance = new FilterManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoManager.init();
        pagerData = DaoManager.instance.fetchOneDayPagerData();
    }
}
