/*
 * Builds the data for the bypass screen in two steps chosen by kind. Kind 0 lists installed
 * packages other than this app, drops those named in source 6 and those not requesting the
 * INTERNET permission, marks as selected those named in source 3, and parses source 5 into
 * whitelist entries. It then fills the pager adapter's lists, queues a refresh on the UI thread,
 * and records load-time copies in the activity. Any other kind dismisses the progress dialog and
 * refreshes the pager adapter.
 */
package app.ui.listeners;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.ui.lists.BypassPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.bypass.BypassActivity;
import jp.velberia.adblock.vpn.model.AppInfo;
import jp.velberia.adblock.vpn.model.UrlData;

// 加载可绕过的应用列表及白名单的任务
public final class BypassLoadTask implements Runnable {
    private final int kind;
    private final BypassActivity activity;
    private final ProgressDialog dialog;

    public BypassLoadTask(BypassActivity activity, ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (kind) {
            // A default label placed before case 0 still matches only kinds other than 0, because
            // switch dispatch does not depend on the order of its labels.
            default: {
                // 刷新应用列表及白名单 /////////////////////////////////////////////////////////////////////////////////////////////////
                BypassActivity activity1 = (BypassActivity) activity;
                dialog.dismiss();
                activity1.pagerAdapter.refresh();
                // 刷新应用列表及白名单
                break;
            }
            case 0: {
                // 预加载 App 列表和白名单 /////////////////////////////////////////////////////////////////////////////////////////////////
                BypassActivity activity1 = (BypassActivity) activity;
                PackageManager packageManager = activity1.getPackageManager();
                List<PackageInfo> packages = packageManager.getInstalledPackages( PackageManager.GET_PERMISSIONS );
                ArrayList<AppInfo> registeredApps = new ArrayList<>();
                // The label lets the exclusion check below jump straight to the next package from
                // inside the inner loop.
                packageLoop:
                for ( PackageInfo info : packages ) {
                    if ( info.packageName.equals( activity1.getPackageName() ) ) continue;
                    String packageName = info.packageName;
                    // 跳过排除列表中的包
                    String excluded[] = DaoManager.instance.fetchSourceData( 6L ).split( "\n" );
                    for ( String excludedName : excluded ) {
                        if ( excludedName.equals( packageName ) ) continue packageLoop;
                    }
                    String requestedPermissions[] = info.requestedPermissions;
                    // A null permissions array, meaning the package requests none, skips the app.
                    // The break after adding stops a package from being added twice if INTERNET
                    // appears more than once.
                    if ( requestedPermissions != null ) for ( String p : requestedPermissions ) if ( p.equals( Manifest.permission.INTERNET ) ) {
                        AppInfo appInfo = new AppInfo();
                        ApplicationInfo applicationInfo = info.applicationInfo;
                        appInfo.appName = applicationInfo.loadLabel( activity1.getPackageManager() ).toString();
                        appInfo.packageName = applicationInfo.packageName;
                        appInfo.appIcon = applicationInfo.loadIcon( activity1.getPackageManager() );

                        int mask = ApplicationInfo.FLAG_SYSTEM;
                        // FLAG_SYSTEM is a single bit of flags, so a nonzero AND means the bit is
                        // set; flags 0x1, for example, gives true.
                        appInfo.isSystemApp = ( applicationInfo.flags & mask ) != 0;
                        registeredApps.add( appInfo );
                        break;
                    }
                }
                String installedApps = DaoManager.instance.fetchSourceData( 3L );
                // A null or empty source 3 leaves every app unselected. Otherwise each app whose
                // package name equals one of its lines is marked selected.
                if ( ! TextUtils.isEmpty( installedApps ) ) {
                    String packages2[] = installedApps.split( "\n" );
                    for ( AppInfo appInfo2 : registeredApps ) {
                        for ( String packages3 : packages2 ) {
                            if ( packages3.equals( appInfo2.packageName ) ) {
                                appInfo2.isSelected = true; break;
                            }
                        }
                    }
                }
                // 预加载 App 列表和白名单
                String whiteList[] = DaoManager.instance.fetchSourceData( 5L ).split( "\n" );
                ArrayList<UrlData> whiteURLs = new ArrayList<>();
                // Each whitelist line is a flag character followed by the URL: '1' marks the entry
                // enabled and anything else disabled. For example, "1abc" gives url "abc" enabled,
                // and "0abc" gives the same url disabled. Empty lines, including the single empty
                // element split yields for an empty string, are skipped.
                for ( String url : whiteList ) {
                    if ( ! url.isEmpty() ) {
                        boolean enabled = url.charAt( 0 ) == '1';
                        whiteURLs.add( new UrlData( url.substring( 1 ), enabled ) );
                    }
                }

                BypassPagerAdapter pagerAdapter = activity.pagerAdapter;
                List<AppInfo> apps = pagerAdapter.appInfos;
                // The adapter's lists are cleared and refilled in place, so holders of these same
                // list references see the new contents.
                apps.clear();
                apps.addAll( registeredApps );
                List<UrlData> urls = pagerAdapter.page.listAdapter.items;
                urls.clear();
                urls.addAll( whiteURLs );
                // This only queues the kind 1 step; this thread goes on to record the snapshots
                // below.
                activity.runOnUiThread( new BypassLoadTask( activity1, dialog, 1 ) );

                // 保存加载时的状态副本
                List<Boolean> savedSelections = activity.savedSelections;
                List<UrlData> savedUrls = activity.savedUrls;
                savedUrls.clear();
                // The copies are new UrlData objects plus a separate list of selection flags, so
                // later edits to the displayed items leave this baseline unchanged.
                // savedSelections lines up index by index with registeredApps.
                for ( UrlData url : whiteURLs ) savedUrls.add( new UrlData( url.url, url.enabled ) );
                savedSelections.clear();
                for ( AppInfo appInfo : registeredApps ) savedSelections.add( appInfo.isSelected );

                // 预加载 App 列表和白名单
            }
        }
    }
}
