/*
 * Groups stateless Android helpers for files, notifications, shortcuts, connectivity, time and
 * bitmap math, and receiver registration. saveBitmapToFile and deleteSavedImage share the "images"
 * folder under the app's files directory, and saveBitmapToFile deletes the previous image before
 * it writes the new one. unzip closes its streams through closeQuietly, and deleteRecursively
 * empties a tree depth-first through deleteFile. The connectivity checks read system services
 * through MainApplication.instance, so they need that instance to be set first.
 */
package app.net

import android.app.ActivityOptions
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.textclassifier.TextClassification
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillTree

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.vpn.ControlService

import jp.velberia.adblock.R
import app.support.DrawableIds

import com.bumptech.glide.c_2

object AppUtils {
    /**
     * Bitmap保存
     * @param compressFormat png or jpeg
     * @param bm bitmap
     * @param oldName 以前の画像名（削除用）
     * @param context context
     * @return filename 保存したファイル名を返します（書き込みに失敗した場合も同じ名前、bitmapがnullの場合は空文字）。
     */
    @JvmStatic
    fun saveBitmapToFile(
        compressFormat: Bitmap.CompressFormat,
        bm: Bitmap?,
        oldName: String?,
        context: Context
    ): String {
        // A null bitmap returns an empty name at once, so no directory is made and oldName is not
        // deleted.
        if (bm == null) return ""
        // ディレクトリを作成
        val dirPath = context.filesDir.toString() + "/images/"
        val dir = File(dirPath)
        // The result of mkdirs is ignored; if the folder is missing, opening the stream below
        // throws FileNotFoundException, which is caught as an IOException, and the name is still
        // returned.
        if (!dir.exists()) dir.mkdirs()
        // ファイル名
        val date = System.currentTimeMillis()
        // A fixed locale keeps the digits and format the same on every device; two saves in the
        // same millisecond get the same name, and the existing-file delete below makes the later
        // save replace the earlier.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.JAPAN)
        if (oldName != null) {
            // The old image is removed before the new bytes are written, so a failed write still
            // leaves the old image gone.
            deleteSavedImage(context, oldName)
        }
        val name: String
        // Only PNG gets ".png"; every other format, including WEBP, is named with ".jpg".
        name =
            if (compressFormat == Bitmap.CompressFormat.PNG) sdf.format(Date(date)) + ".png" else sdf.format(
                Date(date)
            ) + ".jpg"
        // ファイル名
        val file = File(dirPath, name)
        run {
            if (file.exists()) {
                if (file.delete()) {
                    println("name delete success")
                } else {
                    println("name delete failed")
                }
            }
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            // Quality 50 applies to lossy formats; PNG is lossless and ignores it; the boolean
            // result of compress is not checked.
            bm.compress(compressFormat, 50, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            e.printStackTrace()
        }
        return name
    }

    fun sendClassificationIntent(context: Context, classification: TextClassification) {
        // Hashing the text gives distinct request codes for different texts, so their
        // PendingIntents stay apart; FLAG_UPDATE_CURRENT lets a repeat with the same text reuse
        // one; a null text uses code 0, and a null intent throws NullPointerException on the next
        // call.
        val requestCode = classification.text?.hashCode() ?: 0
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            classification.intent!!,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34 the sender must allow the background activity start explicitly.
            val options = ActivityOptions.makeBasic()
            options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
            )
            pendingIntent.send(options.toBundle())
        } else {
            pendingIntent.send()
        }
    }

    /**
     * These MenuItem setters forward unchanged; the underlying methods exist only from API 26.
     */
    fun setMenuAlphabeticShortcut(menuItem: MenuItem, ch: Char, i: Int) {
        menuItem.setAlphabeticShortcut(ch, i)
    }

    fun setMenuContentDescription(menuItem: MenuItem, charSequence: CharSequence?) {
        menuItem.contentDescription = charSequence
    }

    fun setMenuIconTintList(menuItem: MenuItem, colorStateList: ColorStateList?) {
        menuItem.iconTintList = colorStateList
    }

    fun setMenuIconTintMode(menuItem: MenuItem, mode: PorterDuff.Mode?) {
        menuItem.iconTintMode = mode
    }

    fun setMenuNumericShortcut(menuItem: MenuItem, ch: Char, i: Int) {
        menuItem.setNumericShortcut(ch, i)
    }

    fun setMenuTooltipText(menuItem: MenuItem, charSequence: CharSequence?) {
        menuItem.tooltipText = charSequence
    }

    fun startForegroundServiceCompat(context: Context, intent: Intent) {
        // Calls startForegroundService with no version check, which needs API 26; the started
        // service must call startForeground soon, or the system stops it.
        context.startForegroundService(intent)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun unzip(zipFile: File, targetFile: File) {
        val fin = FileInputStream(zipFile)
        val zin = ZipInputStream(BufferedInputStream(fin))
        // An 8 KiB copy buffer.
        val buffer = ByteArray(1024 * 8)
        var bytes: Int
        var entry: ZipEntry
        while (true) {
            // A null entry means the archive is exhausted and ends the loop.
            entry = zin.nextEntry ?: break
            // dir
            if (entry.isDirectory) {
                if (!targetFile.exists()) {
                    if (!targetFile.mkdirs()) {
                        throw IOException("Can't create dir: $targetFile")
                    }
                }
            } else {
                // File
                val parentDir = targetFile.parentFile
                if (parentDir != null && !parentDir.exists()) {
                    if (!parentDir.mkdirs()) {
                        throw IOException("Can't create dir: $parentDir")
                    }
                }
                val fos = FileOutputStream(targetFile, false)
                // read returns -1 at the end of the current entry, which stops the copy for that
                // entry.
                while (zin.read(buffer).also { bytes = it } > 0) {
                    fos.write(buffer, 0, bytes)
                }
                fos.flush()
                closeQuietly(fos)
            }
            zin.closeEntry()
        }
        closeQuietly(zin)
    }

    @JvmStatic
    fun startControlService(context: Context, showNotification: Boolean) {
        // Passes the notification choice to ControlService under the key "show_notification"; API
        // 26 and later must use startForegroundService, older versions use startService.
        val intent = Intent(context, ControlService::class.java)
        intent.putExtra("show_notification", showNotification)
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Browserショートカット作成
     */
    @JvmStatic
    fun createBrowserShortcut(context: Context) {
        val appName: String
        // 3 のときは elrorix 向けの名前とアイコンを使う
        val variant = c_2.a_3
        appName = if (variant == 3) {
            context.getString(R.string.browser_shortcut_name_elrorix)
        } else {
            context.getString(R.string.browser_shortcut_name)
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // androidO以降
            val shortcutManager =
                context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            // A fixed id makes repeated requests refer to one shortcut rather than adding new
            // ones.
            val shortcutId = "safebrowser_short"
            // When the launcher cannot pin shortcuts, the method does nothing and reports nothing.
            if (shortcutManager.isRequestPinShortcutSupported) {
                val shortcutIntent = Intent(context, BrowserActivity::class.java)
                shortcutIntent.action = Intent.ACTION_VIEW
                val shortcut = ShortcutInfo.Builder(context, shortcutId)
                    .setIcon(
                        Icon.createWithResource(
                            context,
                            if (variant == 3) DrawableIds.elrorix_browser_thumbnail else R.drawable.shortcut
                        )
                    )
                    .setShortLabel(appName)
                    .setIntent(shortcutIntent)
                    .build()

                // The callback wraps an empty broadcast with request code 0, so a successful pin
                // triggers nothing handled here.
                val successCallback =
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                shortcutManager.requestPinShortcut(shortcut, successCallback.intentSender)
            }
        } else {
            // Before API 26 the legacy launcher broadcast is used; "duplicate" false asks the
            // launcher not to add a second copy with the same name.
            val shortcutIntent = Intent(Intent.ACTION_MAIN)
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            shortcutIntent.setClass(context, BrowserActivity::class.java)
            val addIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            addIntent.putExtra("duplicate", false)
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName)
            val appIcon = Intent.ShortcutIconResource.fromContext(
                context,
                if (variant == 3) DrawableIds.elrorix_browser_thumbnail else R.drawable.shortcut
            )
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, appIcon)
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent)
            context.sendBroadcast(addIntent)
        }
    }

    @JvmStatic
    fun closeQuietly(c: Closeable?) {
        if (c != null) {
            try {
                c.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Needs API 26. Creating a channel whose id already exists does not reset the importance the
     * user chose, so the lookup that follows reflects the user's setting. The method returns null
     * when that channel is blocked. Otherwise it rebuilds the given notification through
     * recoverBuilder and attaches the channel id.
     */
    fun recreateNotificationWithChannel(
        context: Context,
        mNM: NotificationManager,
        mNotification: Notification,
        channelId: String,
        channelName: String,
    ): Notification? {

        //通知チャンネル作成
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        mNM.createNotificationChannel(channel)
        val notificationChannel = mNM.getNotificationChannel(channelId)
        if (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
            return null
        }
        // 既存の通知からBuilderを復元し、チャンネルIDを設定する
        val builder =
            Notification.Builder.recoverBuilder(context, mNotification)
        builder.setChannelId(channelId)
        return builder.build()
    }

    /**
     * Needs API 26; the system masks the bitmap to the launcher's icon shape.
     */
    fun createAdaptiveIcon(bitmap: Bitmap): Icon {
        return Icon.createWithAdaptiveBitmap(bitmap)
    }

    /**
     * ファイルを削除します
     *
     * @param filePath ファイルのフルパス
     * @return 削除した場合はtrue
     */
    @JvmStatic
    fun deleteFile(filePath: String): Boolean {
        // A missing file or any exception gives false; File.delete also fails on a non-empty
        // directory, which is why deleteRecursively empties directories first.
        return try {
            val file = File(filePath)
            if (file.exists()) file.delete() else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * ディレクトリの中身削除
     *
     * @param file ファイルやディレクトリ
     */
    @JvmStatic
    fun deleteRecursively(file: File) {
        // Children are removed depth-first before their parent, so each directory is empty when
        // deleteFile reaches it; list returns null on an I/O error, and then only the node itself
        // is tried.
        if (file.isDirectory) {
            val children = file.list()
            if (children != null) {
                for (f in children) {
                    deleteRecursively(File(file, f))
                }
            }
        }
        deleteFile(file.absolutePath)
    }

    @JvmStatic
    fun deleteSavedImage(context: Context, oldName: String?) {
        // A null or empty name is a no-op; the name is resolved inside the same images folder that
        // saveBitmapToFile writes to.
        if (oldName != null && !oldName.isEmpty()) {
            val dirPath = context.filesDir.toString() + "/images/"
            val dir = File(dirPath)
            if (dir.exists()) {
                val oldImage = File(dirPath, oldName)
                if (oldImage.exists()) {
                    oldImage.delete()
                }
            }
        }
    }

    fun mergeConfigurationFlags(
        base: Configuration,
        override: Configuration,
        result: Configuration,
    ) {
        // Compares the low two bits and then the next two bits of colorMode separately, and ORs in
        // the override's bits only when they differ, so result bits are never cleared; for
        // example, base 1 and override 2 differ in the low field, so result gets OR 2.
        val baseUiDarkMode: Int = base.colorMode and 3
        val overrideUiDarkMode: Int = override.colorMode and 3
        if (baseUiDarkMode != overrideUiDarkMode) {
            result.colorMode = result.colorMode or overrideUiDarkMode
        }

        val baseLightThemeActive: Int = base.colorMode and 12
        val overrideLightThemeActive: Int = override.colorMode and 12
        if (baseLightThemeActive != overrideLightThemeActive) {
            result.colorMode = result.colorMode or overrideLightThemeActive
        }
    }

    @JvmStatic
    public fun isDarkMode(context: Context): Boolean {
        // Only the night bits of uiMode are compared, so an undefined night mode counts as not
        // dark.
        val currentNightMode: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    fun getBitmapByteSize(bitmap: Bitmap?): Int {
        // A null bitmap throws NullPointerException here, and a recycled one throws
        // IllegalStateException.
        if (bitmap!!.isRecycled) {
            throw IllegalStateException("Cannot obtain size for recycled bitmap: $bitmap " +
                    "[" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config)
        }
        try {
            // allocationByteCount is preferred; any exception falls through to an estimate.
            return bitmap.allocationByteCount
        } catch (e: Exception) {
        }
        // The estimate is width times height times bytes per pixel, for example 100 by 50 in
        // RGB_565 is 5000 times 2, which is 10000; configs not listed, apart from RGBA_F16, count
        // as 4 bytes.
        val bitmapPixels = bitmap.width * bitmap.height
        val bitmapBytesPerPixel = when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            else ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && bitmap.config === Bitmap.Config.RGBA_F16
                ) 8 else 4
        }
        return bitmapPixels * bitmapBytesPerPixel
    }

    /**
     * View.autofillId needs API 26.
     */
    fun getAutofillId(view: View): AutofillId {
        return view.autofillId
    }

    /**
     * 区間リスト
     * 当日、前日、１週間前、１ヶ月前の開始日を表すタイムスタンプに変換して返します。
     *
     * @return 開始日のタイムスタンプの配列（index 4 は未設定で0）
     */
    @JvmStatic
    fun getDayStartTimestamps(): LongArray {
        // Times use local midnight: index 3 is today, 2 is one day back, 1 is seven days back (1
        // plus 6), and 0 is thirty days back (7 plus 23); calendar-date arithmetic keeps each
        // value at midnight across daylight-saving changes.
        val dayList = LongArray(5)
        // １日の開始日
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        dayList[3] = cal.timeInMillis
        // 前日の開始日
        cal.add(Calendar.DATE, -1)
        dayList[2] = cal.timeInMillis
        // １週間の開始日
        cal.add(Calendar.DATE, -6)
        dayList[1] = cal.timeInMillis
        // １ヶ月の開始日
        cal.add(Calendar.DATE, -23)
        dayList[0] = cal.timeInMillis
        return dayList
    }

    /**
     * Both scaled scroll factors need API 26.
     */
    fun getHorizontalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledHorizontalScrollFactor
    }

    fun getVerticalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledVerticalScrollFactor
    }

    @JvmStatic
    fun formatDuration(duration: Float): String {
        val fDuration: String
        // Truncates toward zero, so 7.9 becomes 7 and prints "0:07"; 42 prints "0:42"; 125 gives
        // sec 5 and min 2, so "2:05"; minutes never roll into hours, so 3725 prints "62:05".
        val duration = duration.toInt()
        if (duration < 60) {
            fDuration = if (duration < 10) {
                "0:0"
            } else {
                "0:"
            }
            return buildString {
                append(fDuration)
                append(duration)
            }
        } else {
            val sec: Int
            sec = duration % 60
            val min = (duration - sec) / 60
            val sSec: String
            sSec = if (sec < 10) ":0" else ":"
            return buildString {
                append(min)
                append(sSec)
                append(sec)
            }
        }
    }

    @JvmStatic
    fun getYoutubeThumbnailUrl(videoId: String): String {
        // The id is inserted into the path as given, with no escaping.
        return "https://img.youtube.com/vi/$videoId/mqdefault.jpg"
    }

    /**
     * Used for checking if the specified `channelID` is enabled or not.
     */
    fun isNotificationChannelEnabled(
        mNM: NotificationManager,
        channelId: String,
    ): Boolean {
        val channel: NotificationChannel? = mNM.getNotificationChannel(channelId)
        // A channel that does not exist counts as enabled; only a channel with importance NONE
        // reports false.
        return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    @JvmStatic
    fun isPortrait(context: Context): Boolean {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The display size excludes some system decorations; a square size counts as not portrait
        // because the check is strict.
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.y > size.x
    }

    fun isHardwareBitmapConfig(config: Bitmap.Config?): Boolean {
        // The version check short-circuits, so HARDWARE, which exists only from API 26, is never
        // compared on older systems.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.HARDWARE
    }

    /**
     * ネットワーク接続状態を確認します
     *
     * @return ネットワークに接続している場合はtrue/それ以外はfalse
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
            // Throws NullPointerException if MainApplication.instance is not set; with no active
            // network the result is false.
            val connectivityManager =
                MainApplication.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null) {
                    return networkInfo.isAvailable
                }
            }
            return false
        }

    /**
     * Wi-Fi接続状態チェック
     *
     */
    @JvmStatic
    fun isWifiConnected(): Boolean {
            // Only an active network of Wi-Fi type gives true; Ethernet, cellular or no network
            // give false.
            val connectivityManager =
                MainApplication.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null) {
                    val type = networkInfo.type
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * ファイルを移動する
     *
     * @param src 移動元ファイル
     * @param dst 移動先ファイル
     * @return 実行結果
     */
    @JvmStatic
    fun moveFile(src: File, dst: File): Boolean {
        return try {
            // REPLACE_EXISTING overwrites dst; an IOException gives false, while other exceptions
            // such as SecurityException propagate; java.nio.file needs API 26 on Android.
            Files.move(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING)
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * systemBrowserで開く
     *
     * @param url url
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // If no app can handle the URL, ActivityNotFoundException reaches the caller.
        context.startActivity(intent)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    fun fillAutofillValues(
        autofillRequest: AutofillTree,
        autofillValues: SparseArray<*>,
    ) {
        // An empty tree skips all values. Otherwise a text value whose id is registered in the
        // tree throws ClassCastException, and date, list or toggle values throw
        // NotImplementedError; the method writes no values itself.
        if (!autofillRequest.children.values.isEmpty()) {
            for (i in 0 until autofillValues.size()) {
                val uniqueId = autofillValues.keyAt(i)
                // Any element that is not an AutofillValue fails this cast with
                // ClassCastException.
                val autofillValue = autofillValues[uniqueId] as AutofillValue
                if (autofillValue.isText) {
                    val valueMap = autofillRequest.children
                    autofillValue.textValue.toString()
                    // a registered entry cannot be filled with a text value
                    if (valueMap.get(uniqueId) != null) {
                        throw ClassCastException()
                    }
                } else if (autofillValue.isDate) {
                    throw NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for date")
                } else if (autofillValue.isList) {
                    throw NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for list")
                } else if (autofillValue.isToggle) {
                    throw NotImplementedError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle")
                }
            }
        }
    }

    fun registerReceiverCompat(
        context: Context, receiver: BroadcastReceiver,
        filter: IntentFilter, broadcastPermission: String?,
        scheduler: Handler?, flags: Int,
    ): Intent? {
        // With RECEIVER_NOT_EXPORTED set and no permission, the permission comes from
        // ReceiverPermissionHelper and the flags are dropped. Otherwise only the
        // RECEIVER_VISIBLE_TO_INSTANT_APPS bit is kept, so RECEIVER_NOT_EXPORTED with permission
        // "x" registers with flags 0.
        return if (flags and Context.RECEIVER_NOT_EXPORTED != 0
            && broadcastPermission == null
        ) {
            context.registerReceiver(
                receiver,
                filter,
                ReceiverPermissionHelper.obtainAndCheckReceiverPermission(context),
                scheduler
            )
        } else context.registerReceiver(
            receiver, filter, broadcastPermission, scheduler,
            flags and Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
        )
    }

    fun registerReceiverWithFlags(
        context: Context, receiver: BroadcastReceiver,
        filter: IntentFilter, broadcastPermission: String?,
        scheduler: Handler?, flags: Int,
    ): Intent? {
        // Passes the flags through unchanged to the five-argument overload, which exists from API
        // 26.
        return context.registerReceiver(
            receiver, filter,
            broadcastPermission, scheduler, flags
        )
    }
}
