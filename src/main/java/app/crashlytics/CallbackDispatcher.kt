/*
 * Routes many unrelated callbacks through one class. Each instance pairs a target object with an
 * integer kind, and each interface method switches on kind to cast target to the type it expects.
 * The paths include Crashlytics component and Remote Config rollouts registration, in-app
 * messaging trigger and test-device bookkeeping, and activity results for the policy, support QR
 * scan and bookmark screens. Others produce date labels for history and download lists, commit IME
 * content and run Task continuations. The class keeps no state besides the two constructor values,
 * so each instance must be built with the kind that matches its target; a mismatch fails with a
 * ClassCastException at the cast.
 */
package app.crashlytics

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log

import asynctasks.ChoiceDialogListener
import asynctasks.DialogErrorTask
import asynctasks.RolloutsTaskSource

import backup.BackupSuccessHandler

import campaigns.CampaignFetchResponse

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.s_2
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator

import configinterop.RemoteConfigInterop

import contentinfo.ContentBuilder
import contentinfo.ContentReceiver
import contentinfo.LegacyContentBuilder

import credentials.CredentialSuccessHandler

import deferred.ProgressListener
import deferred.ValueProvider

import app.elrorix.guide.GuideResultHandler

import handlers.DispatchTarget

import ime.ImeContentInfo

import imeimpl.ImeContentInfoImpl

import inappmessaging.DeferredValueHolder
import inappmessaging.TestDeviceTracker
import inappmessaging.TriggerRegistry

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.PolicyActivity
import jp.velberia.adblock.ui.browser.BookmarkFolderListActivity
import jp.velberia.adblock.ui.browser.BookmarkListActivity
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.browser.BrowserAddFolderActivity
import jp.velberia.adblock.ui.browser.BrowserHistoryActivity
import jp.velberia.adblock.ui.browser.DownloadListActivity
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData
import jp.velberia.adblock.ui.browser.model.DownloadData
import jp.velberia.adblock.ui.main.MainActivity
import jp.velberia.adblock.ui.support.SupportActivity
import jp.velberia.adblock.ui_elrorix.ElroRixPolicyActivity
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity

import messages.CampaignMessage

import observers.ApplyObserverRegistry

import okhttp3.Call
import okhttp3.EventListener

import platformcontent.PlatformContentBuilder

import reactive.ItemConsumer
import reactive.ItemPredicate

import remoteconfig.RemoteConfigRegistry

import jp.velberia.adblock.R

import app.net.AppUtils

import triggerdata.CampaignTrigger

import work.TaskCallable

/**
 * Target and kind are fixed for the life of the instance. The methods create, unregister,
 * commitContent and test ignore kind and always treat target as one fixed type.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : ProgressListener, OnSuccessListener<Any?>, Continuation<Any?, Any?>, ActivityResultCallback<androidx.activity.result.ActivityResult>, ItemConsumer, ItemPredicate,
    EventListener.Factory, DispatchTarget, SwipeMenuCreator {

    /** OkHttp's EventListener.asFactory(): every call gets the listener held in target. */
    override fun create(call: Call): EventListener = target as EventListener

    /**
     * Kind 17: the swipe menu of the YouTube history list (YoutubeHistoryFragment).
     */
    override fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        // Only kind 17 adds a menu item; any other kind leaves both menus empty.
        when (kind) {
            17 -> {
                // Video rows of the history get a delete button on the right; day headers none
                // (their row maps to no video).
                val fragment = target as app.youtube.history.YoutubeHistoryFragment
                if (fragment.historyAdapter.getItemViewType(position) == 1) {
                    // The width is 80 dp converted to pixels, for example 80 × 2.75 density gives
                    // 220 px. The height fills the row.
                    rightMenu.addMenuItem(
                        com.yanzhenjie.recyclerview.SwipeMenuItem(fragment.requireContext())
                            .setBackgroundColor(android.graphics.Color.RED)
                            .setText(jp.velberia.adblock.R.string.youtube_delete)
                            .setTextColor(android.graphics.Color.WHITE)
                            .setWidth((80 * fragment.resources.displayMetrics.density).toInt())
                            .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
            }
        }
    }

    /**
     * provider.get() yields the component that has become available. Kinds 0 and 1 wire it into
     * Crashlytics, and any other kind just stores it.
     */
    override fun onAvailable(provider: ValueProvider) {
        when (kind) {
            0 -> {
                val t = target as ColorModels
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
                }
                // Stores the provided component in the target's componentRef, replacing whatever
                // it held before.
                t.componentRef.set(provider.get() as ColorModels)
            }

            1 -> {
                val t = target as RolloutsStateUpdater
                // Resolves the rollouts handler of the default Remote Config instance from the
                // provided interop.
                val handler: s_2 =
                    ((provider.get() as RemoteConfigInterop) as RemoteConfigRegistry).getDefaultInstance().rolloutsHandler
                (handler.e as MutableSet<Any?>).add(t)
                val task = (handler.b as RolloutsTaskSource).getTask()
                task.addOnSuccessListener(handler.d as Executor, ChoiceDialogListener(handler, task, t, 1))
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                }
            }

            else -> (target as DeferredValueHolder).value = provider.get()
        }
    }

    /**
     * Consumes a campaign fetch response. Kind 8 rebuilds the set of contextual trigger event
     * names, and any other kind updates the test-device state.
     */
    override fun accept(o: Any?) {
        when (kind) {
            8 -> {
                val t1 = target as TriggerRegistry
                val t = o as CampaignFetchResponse
                // Because this is a set, an event name used by several triggers or campaigns
                // appears only once.
                val replacementList: MutableSet<String> = HashSet()
                for (c in t.getMessages()) {
                    for (trigger in (c as CampaignMessage).getTriggers() as Iterable<CampaignTrigger>) {
                        // Triggers whose event name is empty or null, as judged by
                        // TextUtils.isEmpty, are skipped.
                        if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                            replacementList.add(trigger.getEvent().getName())
                        }
                    }
                }
                // The check counts distinct names, so 60 triggers that share 40 event names do not
                // log.
                if (replacementList.size > 50) {
                    c_2.B("Too many contextual triggers defined - limiting to 50")
                }
                c_2.A("Updating contextual triggers for the following analytics events: $replacementList")
                // Replaces the sink's trigger events with the names collected from this response.
                t1.triggerSink.update(replacementList)
            }

            else -> {
                val t1 = target as TestDeviceTracker
                val t = o as CampaignFetchResponse
                // Once the device is marked as a test device, later fetches change nothing.
                if (t1.isTestDevice) {
                    return
                }
                // Fetches are counted only while isFreshInstall holds, because && short-circuits.
                // The fetch that brings fetchCount from 4 to 5 clears the flag both in memory and
                // in the flag store, and counting stops from then on.
                if (t1.isFreshInstall && ++t1.fetchCount >= 5) {
                    t1.isFreshInstall = false
                    t1.flagStore.putBoolean("fresh_install", false)
                }
                // A single test message among the fetched messages marks the device, and the loop
                // stops at the first one.
                for (c in t.getMessages()) {
                    if ((c as CampaignMessage).isTestMessage()) {
                        t1.isTestDevice = true
                        break
                    }
                }
                // If no test message was found, nothing is written to the flag store.
                if (!t1.isTestDevice) {
                    return
                }
                // Writes the test_device flag only after the in-memory flag has been set above.
                t1.flagStore.putBoolean("test_device", true)
                c_2.B("Setting this device as a test device")
            }
        }
    }

    /**
     * Removes the listener held in target from the shared observer list while holding the registry
     * lock. The field is replaced by the new list that minus returns; the old list is not mutated.
     */
    fun unregister() {
        val listener = target as Function2<*, *, *>
        synchronized(ApplyObserverRegistry.lock) {
            // Drops only the first registration equal to this listener.
            ApplyObserverRegistry.observers = (ApplyObserverRegistry.observers as Iterable<Any?>).minus(listener)
        }
    }

    /**
     * Each kind names the activity that registered the launcher. Every branch acts only on
     * RESULT_OK, so a cancelled launch does nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            6 -> {
                val mainActivity = target as MainActivity
                val activityResultData = result as ActivityResult
                if (activityResultData.resultCode == Activity.RESULT_OK) {
                    // An OK result from the launched screen closes MainActivity.
                    mainActivity.finish()
                }
            }
            16 -> {
                val activity = target as SupportActivity
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // An OK result must carry both a data intent and its str_qr_result extra, or
                    // the !! throws.
                    val qrUrl = result.data!!.getStringExtra("str_qr_result")!!
                    val prefix = "https://common.example/adcleaner/device/serial_active?from=adc&device_id="
                    // When the scanned text starts with the activation prefix, the rest of it is
                    // the device serial. For example, the prefix followed by ABC123 gives
                    // deviceSerial ABC123. The serial and dialog are then handed to
                    // DialogErrorTask on the application executor.
                    if (qrUrl.startsWith(prefix)) {
                        val deviceSerial = qrUrl.substring(prefix.length)
                        val dialog = d_2.S(activity)
                        MainApplication.instance.executor.execute(DialogErrorTask(activity, deviceSerial, dialog, 17))
                    } else {
                        // Any other scanned text is formatted into the qr_code_result string and
                        // passed to d_2.O together with the activity.
                        d_2.O(activity, activity.getString(R.string.qr_code_result, qrUrl))
                    }
                }
            }
            18 -> {
                val activity = target as PolicyActivity
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // Sets allow_policy to true in block_sp before MainActivity is started; apply
                    // updates the in-memory value at once.
                    activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("allow_policy", true).apply()
                    // The control service is started only when f_2.P returns true for this
                    // activity.
                    if (f_2.P(activity)) {
                        AppUtils.startControlService(activity, true)
                    }
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
            23 -> {
                val activity = target as BookmarkFolderListActivity
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reloads every folder from the database into the adapter's list in place,
                    // then refreshes the adapter.
                    val items = activity.adapter.folders
                    items.clear()
                    items.addAll(DaoManager.instance.fetchAllBookmarkFolder())
                    activity.adapter.refresh()
                }
            }
            24 -> {
                val activity = target as BookmarkListActivity
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // -1 is the value used when the extra is absent, and it becomes a null
                        // folder id.
                        var folderId: Long? = data.getLongExtra("folder_id", -1L)
                        if (folderId == -1L) {
                            folderId = null
                        }
                        // sortMode indexes a combined list with folders first and bookmarks after
                        // them. With 3 folders, index 1 is the second folder and index 4 is
                        // bookmark 1 (4 − 3).
                        val current = activity.adapter.folders.size
                        val target = activity.sortMode
                        if (target < current) {
                            (activity.adapter.folders.get(target) as BookmarkFolderData).setParent(folderId)
                            // The changed folder is written back through DaoManager; the bookmark
                            // branch below does the same for bookmarks.
                            DaoManager.instance.updateBookmarkFolder(activity.adapter.folders.get(target) as BookmarkFolderData)
                        } else {
                            (activity.adapter.bookmarks.get(target - current) as BookmarkData).setFolder(folderId)
                            DaoManager.instance.updateBookmark(activity.adapter.bookmarks.get(target - current) as BookmarkData)
                        }
                    }
                }
            }
            25 -> {
                val activity = target as BrowserActivity
                val result = result as ActivityResult
                // The homepage is reopened only when the result is OK and also carries a data
                // intent.
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    activity.openHomepage()
                }
            }
            26 -> {
                val activity = target as BrowserAddFolderActivity
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // A missing folder_id extra reads as 0, which then counts as the default
                        // folder below.
                        val parentId = data.getLongExtra("folder_id", 0L)
                        val name = data.getStringExtra("folder_name")
                        activity.parentFolderView.setText(name)
                        // 0 means the default folder was chosen, so the folder gets no parent.
                        activity.folder.setParent(if (parentId != 0L) parentId else null)
                    }
                }
            }
            // Kind 22 (and any other): ElroRixPolicyActivity.
            else -> {
                val activity = target as ElroRixPolicyActivity
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // Follows the same acceptance flow as kind 18, but continues to
                    // ElroRixMainActivity.
                    activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("allow_policy", true).apply()
                    if (f_2.P(activity)) {
                        AppUtils.startControlService(activity, true)
                    }
                    activity.startActivity(Intent(activity, ElroRixMainActivity::class.java))
                    activity.finish()
                }
            }
        }
    }

    /**
     * Kind 27 labels browser history rows, and any other kind labels download rows. A position at
     * or past the end yields an empty string; for example, position 5 in a 5-item list gives "".
     */
    fun getDateLabel(position: Int): String {
        when (kind) {
            27 -> {
                val activity = target as BrowserHistoryActivity
                if (position >= activity.adapter.visibleItems.size) {
                    return ""
                }
                val time = (activity.adapter.visibleItems[position] as BrowserHistoryData).timestamp
                val date = Date(time)
                // Date takes the timestamp as epoch milliseconds. A new formatter with year, month
                // and day markers is built on every call, using the default locale.
                return SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date)
            }
            else -> {
                val activity = target as DownloadListActivity
                if (position >= activity.adapter.items.size) {
                    return ""
                }
                val time = (activity.adapter.items[position] as DownloadData).timestamp
                val date = Date(time)
                // The constructor without a locale argument also uses the default locale, so both
                // branches format the same way.
                return SimpleDateFormat("yyyy年MM月dd日").format(date)
            }
        }
    }

    /**
     * Wraps the IME's content URI and description in a ClipData and sends it through
     * ContentReceiver.performReceiveContent. It returns true only when that call returns null.
     */
    fun commitContent(
        inputContentInfoCompat: ImeContentInfo,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        val editText = target as androidx.appcompat.widget.a0_2
        var bargs = bundle
        // Flag 1 asks for a read grant on the content URI before it is passed on.
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                (inputContentInfoCompat.impl as ImeContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e)
                // If the grant request throws, the commit ends with false and no content is sent.
                return false
            }
            val inputContentInfo = (inputContentInfoCompat.impl as ImeContentInfoImpl).getInputContentInfo()
            if (bargs == null) {
                bargs = Bundle()
            } else {
                // Copies the caller's bundle so that adding the content-info extra leaves the
                // original unchanged.
                bargs = Bundle(bargs)
            }
            bargs.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo as Parcelable)
        }
        val inputContentInfo = inputContentInfoCompat.impl as ImeContentInfoImpl
        val clip = ClipData(inputContentInfo.getDescription(), ClipData.Item(inputContentInfo.getContentUri()))
        // API 31 and later use the platform builder, and older versions use the legacy one. Both
        // get the same clip and the source value 2.
        val builder: ContentBuilder = if (Build.VERSION.SDK_INT >= 31) {
            PlatformContentBuilder(clip,
                2)
        } else {
            LegacyContentBuilder().also {
                it.clip = clip
                it.source = 2
            }
        }
        builder.setLinkUri(inputContentInfo.getLinkUri())
        builder.setExtras(bargs)
        return ContentReceiver.performReceiveContent(editText, builder.build()) == null
    }

    /**
     * Forwards the task result to the handler held in target. Kinds 19 to 21, and any kind not
     * listed, all go to a CredentialSuccessHandler.
     */
    override fun onSuccess(p0: Any?) {
        when (kind) {
            2 -> {
                val f = target as GuideResultHandler
                f.invoke(p0)
            }
            7 -> {
                val e = target as BackupSuccessHandler
                e.invoke(p0)
            }
            19,
            20,
            21, -> {
                val c = target as CredentialSuccessHandler
                c.invoke(p0)
            }
            else -> {
                val c = target as CredentialSuccessHandler
                c.invoke(p0)
            }
        }
    }

    /**
     * Decides whether a campaign message matches the trigger name held in target. For
     * ON_FOREGROUND, any test message matches. Otherwise a message matches when one of its
     * triggers has a type whose string equals the name, or an event with that name. The first such
     * trigger ends the scan. A message with neither returns false.
     */
    override fun test(o: Any?): Boolean {
        val trigger = target as String
        val event = o as CampaignMessage
        if (trigger == "ON_FOREGROUND") {
            if (event.isTestMessage()) {
                return true
            }
        }
        for (rule in event.getTriggers() as Iterable<CampaignTrigger>) {
            if (rule.getTriggerType().toString() == trigger || rule.getEvent().getName() == trigger) {
                c_2.A("The event $trigger is contained in the list of triggers")
                return true
            }
        }
        return false
    }

    /**
     * Kind 3 counts down the latch and yields null. Kind 4 returns the Task produced by the
     * callable. Any other kind runs the Runnable and returns a completed Task whose result is
     * null. No branch reads the incoming task's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            3 -> {
                (target as CountDownLatch).countDown()
                null
            }
            4 -> {
                (target as TaskCallable).call() as Task<*>
            }
            else -> {
                (target as Runnable).run()
                Tasks.forResult(null)
            }
        }
    }
}
