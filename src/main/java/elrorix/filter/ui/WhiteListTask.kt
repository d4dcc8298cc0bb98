/*
 * Runs either a save or a load of the whitelist, chosen by mode: 0 saves and any other value
 * loads. save writes the selected package names from activity.appList and the URL entries from
 * activity.urlItems to source ids 3 and 5 through DaoManager. load rebuilds appList from installed
 * packages that request INTERNET, skipping this app and packages listed in source 6. It then marks
 * selections from source 3 and parses URL entries from source 5. Finally it clears isLoading,
 * splits apps into systemApps and userApps, and copies the loaded state into savedUrls and
 * savedAppSelection. Both paths read and modify the activity's lists directly.
 */
package elrorix.filter.ui

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity
import jp.velberia.adblock.vpn.model.AppInfo
import jp.velberia.adblock.vpn.model.SourceData
import jp.velberia.adblock.vpn.model.UrlData

class WhiteListTask(@JvmField val activity: ElroRixWhiteListActivity, @JvmField val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> save()
            else -> load()
        }
    }

    // Source 3 holds the selected package names, source 5 the URL entries ('1'/'0' enabled flag followed by the URL)
    private fun save() {
        val appItems = activity.appList
        val urlData = activity.urlItems

        appItems.let {
            val build = StringBuilder()
            if (it.isEmpty()) {
                DaoManager.instance.storeSourceData(SourceData(3L, ""))
            } else {
                it.forEach { item ->
                    if (item.isSelected) {
                        build.append(item.packageName).append("\n")
                    }
                }
                // An empty builder means no item was selected, so an empty string is stored and no
                // trailing character is cut.
                if (build.isEmpty()) {
                    DaoManager.instance.storeSourceData(SourceData(3L, ""))
                } else {
                    // Drops the trailing newline; for example, selected packages a and b build
                    // "a\nb\n" and store "a\nb".
                    val sData = build.substring(0, build.length - 1)
                    DaoManager.instance.storeSourceData(SourceData(3L, sData))
                }
            }
        }

        if (urlData.isNotEmpty()) {
            val build = StringBuilder()
            urlData.forEach {
                if (it.enabled) {
                    build.append('1')
                } else {
                    build.append('0')
                }

                build.append(it.url).append("\n")
            }
            // Example: entries (a, enabled) and (b, disabled) build "1a\n0b\n", which is stored as
            // "1a\n0b".
            val sData = build.substring(0, build.length - 1)
            DaoManager.instance.storeSourceData(SourceData(5L, sData))
        } else {
            DaoManager.instance.storeSourceData(SourceData(5L, ""))
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun load() {
        val appList = activity.appList
        val urlItems = activity.urlItems

        appList.clear()
        urlItems.clear()

        activity.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS).forEach {
            if (it.packageName != activity.getPackageName()) {

                // Skip packages listed in source 6
                val excluded = DaoManager.instance.fetchSourceData(6L).split("\n".toRegex()).dropLastWhile { d -> d.isEmpty() }
                if (excluded.contains(it.packageName)) {
                    return@forEach
                }

                var hasInternet = false

                // A null requestedPermissions array leaves hasInternet false, so that package is
                // not added.
                it.requestedPermissions?.forEach { perm ->
                    when (perm) {
                        "android.permission.INTERNET" -> {
                            hasInternet = true
                        }
                    }
                }

                if (hasInternet) {
                    var item = AppInfo()
                    // A null applicationInfo yields appName "null" through the string template, a
                    // null packageName and icon, and isSystemApp true.
                    it.applicationInfo.let { ai ->
                        item.appName = "${ai?.loadLabel(activity.getPackageManager())}"
                        item.packageName = ai?.packageName
                        item.appIcon = ai?.loadIcon(activity.getPackageManager())
                        item.isSystemApp = ai == null || ai.flags and ApplicationInfo.FLAG_SYSTEM != 0
                    }
                    appList.add(item)
                }
            }
        }

        DaoManager.instance.fetchSourceData(3L).let {
            if (!TextUtils.isEmpty(it)) {
                // dropLastWhile removes the empty tail left by a trailing newline, and an app is
                // marked selected at its first matching package name.
                val pkgs = it.split("\n".toRegex()).dropLastWhile { d -> d.isEmpty() }
                appList.forEach { item1 ->
                    for (item2 in pkgs) {
                        if (item2 == item1.packageName) {
                            item1.isSelected = true
                            break
                        }
                    }
                }
            }
        }

        DaoManager.instance.fetchSourceData(5L).let {
            var urls: List<String> = it.split("\n".toRegex()).dropLastWhile { d -> d.isEmpty() }
            urls.forEach { data ->
                if (data.isNotEmpty()) {
                    val item = data.substring(1)
                    val flag = data[0] == '1'
                    urlItems.add(UrlData(item, flag))
                }
            }
        }

        // isLoading is cleared before the system/user split and before the saved copies are
        // rebuilt.
        activity.isLoading.value = false

        // System apps go to systemApps and all others to userApps.
        activity.systemApps.clear()
        activity.userApps.clear()
        appList.forEach { item1 ->
            if (item1.isSystemApp) {
                activity.systemApps.add(item1)
            } else {
                activity.userApps.add(item1)
            }
        }

        val savedSelection = activity.savedAppSelection
        val savedUrls = activity.savedUrls

        // savedUrls receives new UrlData objects, so later changes to the fields of urlItems
        // entries do not alter them.
        savedUrls.clear()
        urlItems.forEach { item ->
            savedUrls.add(UrlData(item.url, item.enabled))
        }

        savedSelection.clear()
        // savedAppSelection holds one boolean per appList entry, in the same order, so index i
        // matches appList[i].
        appList.forEach { item ->
            savedSelection.add(item.isSelected)
        }
    }
}
