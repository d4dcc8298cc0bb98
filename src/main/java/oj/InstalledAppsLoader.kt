package oj

import kotlinx.coroutines.withContext
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import h6.LoadedAppsBlock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.model.AppInfo
import nj.showProgressDialog

/**
 * Loads the installed apps that request internet access into the activity's app list;
 * [kind] 0 loads in place, any other value first switches to [UiDispatcher]'s context.
 */
class InstalledAppsLoader(val activity: TVMainActivity, val source: SnapshotStateList<AppInfo>, val target: SnapshotStateList<AppInfo>, val kind: Int) {

  /**
   * Kind 0 loads on the caller's context. Otherwise a kind-0 copy runs inside UiDispatcher's
   * context.
   */
  suspend fun run() {
    if (kind == 0) {
      loadApps()
    } else {
      val activity = activity
      val pendingFileList = source
      val pendingItems = target

      withContext(Dispatchers.Main) {
        InstalledAppsLoader(activity, pendingFileList, pendingItems, 0).loadApps()
      }
    }
  }

  internal suspend fun loadApps() {
    val installedApps = activity.installedApps
    // The progress dialog opens only when the list starts out empty.
    if (installedApps.isEmpty()) {
      activity.showProgressDialog(true)
    }
    val list = ArrayList<AppInfo>()
    // 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions for each package.
    val androidResources = activity.packageManager.getInstalledPackages(4096).iterator()
    while (true) {
      if (!androidResources.hasNext()) {
        break
      }
      val packageInfo = androidResources.next()
      if (packageInfo.packageName != activity.packageName) {
        val normalizedPackageName = packageInfo.packageName
        // Source data 6 is a newline-separated package list; trailing empty entries are dropped.
        // It is fetched again for every package.
        val packageNames = DaoManager.instance.fetchSourceData(6)
        val packageNameArray = packageNames.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Packages listed in source data 6 are skipped
        val existingRecord = packageNameArray.find { existingEntity ->
          existingEntity == normalizedPackageName
        }
        if (existingRecord == null) {
          val permissions = packageInfo.requestedPermissions
          // requestedPermissions is null for packages that request none.
          if (permissions != null && "android.permission.INTERNET" in permissions) {
            val applicationInfo = packageInfo.applicationInfo!!
            val appInfo = AppInfo()
            appInfo.appName = applicationInfo.loadLabel(activity.packageManager).toString()
            appInfo.packageName = applicationInfo.packageName
            appInfo.appIcon = applicationInfo.loadIcon(activity.packageManager)
            // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM.
            appInfo.isSystemApp = (applicationInfo.flags and 1) != 0
            list.add(appInfo)
          }
        }
      }
    }
    // When the new list has the same content, nothing further runs.
    if (installedApps != list) {
      installedApps.clear()
      installedApps.addAll(list)
      // Apps named in source data 3, one per line, are marked selected. Apps not in the list are
      // left unchanged.
      DaoManager.instance.fetchSourceData(3).let { res ->
        if (!TextUtils.isEmpty(res)) {
          val selectedPackageData = res!!.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
          for (app in installedApps) {
            selectedPackageData.find { data ->
              data == app.packageName
            }?.let {
              app.isSelected = true
            }
          }
        }
      }
      activity.showProgressDialog(false)
      // The follow-up load runs on the IO dispatcher, after the list has been replaced.
      // Its writes are applied as one snapshot, which tells the screen: a write to the global
      // snapshot from this thread can be missed when the main thread sends the global changes.
      withContext(Dispatchers.IO) {
        Snapshot.withMutableSnapshot { LoadedAppsBlock(activity, source, target).load() }
      }
    }
  }

}
