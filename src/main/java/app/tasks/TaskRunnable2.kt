/*
 * Runs one of several unrelated jobs chosen by taskId, casting the target to the type that job
 * expects, so a target of the wrong type fails with ClassCastException at the start of run. Some
 * jobs rebuild screen state from DaoManager queries (downloads with storage totals, a two-level
 * bookmark folder list, history pages and packets) and then set a loading or ready flag. Many
 * others only forward the target to a single call. Longer jobs recreate an activity across API
 * levels, fold queued keyboard commands into one show or hide plus input restarts, and persist a
 * marked cache snapshot; any taskId without its own branch falls into that last, cache-persisting
 * branch.
 */
package app.tasks

import actions.ActionRunnable
import android.app.Activity
import android.app.DownloadManager
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.k0_2
import androidx.lifecycle.o_2
import jp.velberia.adblock.R
import cache.CacheEntry
import cache.CacheStore
import com.appsflyer.AFLogger
import com.bumptech.glide.d_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import materialcases.MaterialButton
import materialcases.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import materialcases.SearchBar
import com.google.android.material.sidesheet.l_2
import com.google.android.material.slider.e_2
import materialcases.TextInputLayout
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.j_2
import com.google.firebase.messaging.f0_2
import com.google.firebase.messaging.t_2
import component.ComponentFactory
import component.RunnableHolder
import control.ControllerHolder
import core.LazyValue
import core.UnmatchedBranchException
import flow.FlowCollector
import flow.FlowCollectorTask
import flow.ReactionHolder
import helper.StaticHelper
import insets.InsetsControllerHolder
import java.io.File
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.DownloadListActivity
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.ui.guide.GuideActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryListActivity
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialCodeInputActivity
import keyboard.KeyboardController
import recreate.ActivityRecreator
import recreate.RecreateCallbacks
import request.CacheRequest
import textinput.InputConnectionHolder
import textinput.InputEventType

/**
 * Keeps no state beyond the pair given at construction, so each run repeats the selected job
 * against the same target; jobs that clear their input first (17, 28 and the last branch) do
 * nothing further on a second run until the target is refilled.
 */
class TaskRunnable2(val target: Any, val taskId: Int) : Runnable {
    override fun run() {
        when(taskId) {
            0 -> {
                // Only the web view's context is taken from the target; the message is a fixed
                // string resource shown for Toast.LENGTH_LONG.
                val imageTarget = target as ImageDownloadTarget
                val message = R.string.browser_downloaded_msg
                val context = imageTarget.webView.context
                val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
                toast.show()
            }
            1 -> {
                val activity = target as ElroRixDownloadListActivity
                val resultList = activity.downloadList
                // The list is cleared before the query so repeated runs replace entries instead of
                // duplicating them.
                resultList.clear()
                val list = DaoManager.instance.fetchAllDownloadData()
                // Sums the on-disk size of every recorded download; File.length returns 0 for a
                // path that no longer exists, so missing files add nothing.
                var totalUsedData = 0L
                for (data in list) {
                    val file = File(data.path)
                    totalUsedData += file.length()
                    // Only rows still at status 0 are checked with the system DownloadManager; the
                    // mask includes every state, so in effect the query matches on the download id
                    // alone.
                    if (data.status == 0) {
                        val query = DownloadManager.Query()
                        query.setFilterById(data.downloadId)
                        query.setFilterByStatus(DownloadManager.STATUS_FAILED or DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_SUCCESSFUL)
                        val manager = activity.downloadManager
                        val cursor = manager.query(query)
                        // If DownloadManager no longer knows the id the cursor is empty and the
                        // row is left unchanged; the cursor is closed either way.
                        if (cursor.moveToFirst()) {
                            val idx = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            if (idx >= 0) {
                                // Only STATUS_SUCCESSFUL changes anything: the row becomes 1 and
                                // is written back, while paused, pending, running or failed
                                // downloads keep status 0 and are checked again on the next run.
                                when (cursor.getInt(idx)) {
                                    DownloadManager.STATUS_PAUSED -> {}
                                    DownloadManager.STATUS_PENDING -> {}
                                    DownloadManager.STATUS_RUNNING -> {}
                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        data.status = 1
                                        DaoManager.instance.updateDownloadData(data)
                                    }
                                }
                            }
                        }
                        cursor.close()
                    }
                }
                // The published list already carries the status updates, since they were made on
                // the same objects.
                resultList.addAll(list)
                // Capacity is block count times block size, e.g. 1,000,000 blocks of 4,096 bytes
                // give 4,096,000,000 bytes, shown beside the summed download size.
                val statFs = StatFs(Environment.getExternalStorageDirectory().path)
                val blockSize = statFs.blockSizeLong
                val totalSizeText = activity.getString(
                    R.string.browser_used_data,
                    DownloadListActivity.formatSize(statFs.blockCountLong * blockSize),
                    DownloadListActivity.formatSize(totalUsedData.toLong())
                )
                // totalSize and isReady are set only after the list has been filled.
                activity.totalSize.value = totalSizeText
                activity.isReady.value = false
            }
            2 -> {
                val activity = target as ElroRixFolderListActivity
                val resultList = activity.folderListState
                resultList.clear()
                val list = DaoManager.instance.fetchAllBookmarkFolder()
                // Builds a two-level list in fetch order: each folder without a parent, followed
                // by the folders whose parent is that folder's id. Deeper folders are left out:
                // with A (id 1, no parent), B (id 2, parent 1) and C (parent 2), the result is A,
                // B and C is dropped.
                val topList = mutableListOf<BookmarkFolderData>()
                for (data in list) {
                    if (data.parent == null) {
                        topList.add(data)
                    }
                }
                for (topData in topList) {
                    resultList.add(BookmarkData.folderEntry(topData))
                    val topId: Long = topData.id
                    val childList = mutableListOf<BookmarkFolderData>()
                    for (childData in list) {
                        if (childData.parent != null && childData.parent == topId) {
                            childList.add(childData)
                        }
                    }
                    resultList.addAll(childList.map { BookmarkData.folderEntry(it) })
                }
                // The loading flag is cleared only after every entry has been added.
                activity.loadingState.value = false
            }
            3 -> {
                val params = target as k0_2
                val lifecycle = params.f
                // ON_PAUSE goes out only when b is zero, and that step sets c; ON_STOP also needs
                // a to be zero and c set, by this run or an earlier one, and then d is set.
                if (params.b == 0) {
                    params.c = true
                    lifecycle.f(o_2.ON_PAUSE)
                }
                if (params.a == 0 && params.c) {
                    lifecycle.f(o_2.ON_STOP)
                    params.d = true
                }
            }
            // Cases 4 through 9 hand the target straight to one call each and add no checks of
            // their own.
            4 -> {
                AFLogger.b(target as Function1<*, *>)
            }
            5 -> {
                WorkInitializer.b(target as WorkInitializer)
            }
            6 -> {
                MaterialButton.a(target as MaterialButton)
            }
            7 -> {
                CarouselLayoutManager.d(target as CarouselLayoutManager)
            }
            8 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
            9 -> {
                SearchBar.p(target as SearchBar)
            }
            10 -> {
                val params = target as l_2
                params.b = false

                val sideSheet = params.d
                var isDragging = false
                if (sideSheet.viewDragHelper != null) {
                    isDragging = sideSheet.viewDragHelper!!.g();
                }
                // With no viewDragHelper, isDragging stays false; when g() reports true,
                // params.a(params.a) runs again with the same value, otherwise that value becomes
                // the sheet state, but only while the sheet is in state 2.
                if (isDragging) {
                    params.a(params.a)
                } else {
                    // 2 is the settling state
                    if (sideSheet.state == 2) {
                        sideSheet.setStateInternal(params.a)
                    }
                }
            }
            11 -> {
                val receiver = target as e_2
                // The active thumb index is set to -1 and the view invalidated so it redraws with
                // that index.
                receiver.setActiveThumbIndex(-1)
                receiver.invalidate()

            }
            12 -> {
                (target as c_2).s(true)
            }
            13 -> {
                val receiver = target as j_2
                // The current popup-showing value is passed to s and stored in m, so both agree
                // after the run.
                val shouldBeOpen = receiver.h.isPopupShowing
                receiver.s(shouldBeOpen)
                receiver.m = shouldBeOpen

            }
            14 -> {
                TextInputLayout.a(target as TextInputLayout)
            }
            15 -> {
                val queue = target as t_2
                // Persists the queued entries as one string, each entry followed by the separator
                synchronized(queue.d as ArrayDeque<*>) {
                    // The deque's lock is held until commit() returns, so the queue cannot change
                    // while the string is built and written. For example, entries "x" and "y" with
                    // separator "," are stored as "x,y,".
                    val editor = (queue.a as SharedPreferences).edit()
                    val key = queue.b as String
                    val builder = StringBuilder()
                    for (item in queue.d as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(queue.c as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            16 -> {
                val params = target as f0_2
                // Logs the intent's action, then completes with a null result.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " +
                            params.a.action +
                            " finishing.")
                params.b.trySetResult(null)

            }
            17 -> {
                val holder = target as RunnableHolder
                val runnable = holder.runnable
                // The runnable runs at most once per assignment: it is cleared only after it
                // returns normally, so if it throws the field stays set.
                if (runnable != null) {
                    runnable.run()
                    holder.runnable = null
                }
            }
            18 -> {
                ComponentFactory.execute(target as ComponentFactory)
            }
            19 -> {
                StaticHelper.execute(target as StaticHelper)
            }
            20 -> {
                val activity = target as Activity
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing) {
                    val handler = ActivityRecreator.handler
                    val relaunchMethod = ActivityRecreator.relaunchMethod
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 recreate() is used directly.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Below API 28 the activity is relaunched through reflection where possible;
                        // any failure falls back to a plain recreate().
                        var relaunched = false
                        // Reflection is tried only when a stop method is available and, on API 26
                        // and 27, relaunchMethod too; otherwise relaunched stays false and
                        // recreate() runs.
                        if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null) &&
                            (ActivityRecreator.stopMethod != null || ActivityRecreator.legacyStopMethod != null)) {
                            try {
                                val token = ActivityRecreator.tokenField.get(activity)
                                // A null token or main thread leaves relaunched false, so the
                                // fallback recreate() runs.
                                if (token != null) {
                                    val mainThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (mainThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateCallbacks(activity)
                                        // The callbacks are registered before the relaunch,
                                        // ActionRunnable 7 is posted with them and the token, and
                                        // ActionRunnable 8 with the application and callbacks is
                                        // posted on both the success and the failure path.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        handler.post(ActionRunnable(7, callbacks, token))
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                // On API 26 and 27 the relaunch method is invoked on
                                                // the main thread object with the token and a fixed
                                                // argument list; other levels below 28 call
                                                // recreate() here.
                                                relaunchMethod!!.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } catch (e: Throwable) {
                                            handler.post(ActionRunnable(8, application, callbacks))
                                            // Rethrowing after the post sends control to the outer
                                            // catch, which leaves relaunched false so recreate()
                                            // runs.
                                            throw e
                                        }
                                        handler.post(ActionRunnable(8, application, callbacks))
                                        relaunched = true
                                    }
                                }
                            } catch (e: Throwable) {
                                // handled by the recreate() fallback below
                            }
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
            }
            21 -> {
                val holder = target as ReactionHolder
                // The delegate is triggered only while its ControllerHolder tag is neither done
                // nor cancelled; a tag of another type throws ClassCastException.
                val delegate = holder.delegate
                if (delegate != null) {
                    val controller = delegate.tag as ControllerHolder
                    if (!controller.isDone && !controller.isCancelled) {
                        delegate.trigger()
                    }
                }
                // pendingTask is cleared whether or not the delegate fired.
                holder.pendingTask = null
            }
            22 -> {
                (target as FlowCollector).notifyConsumer()
            }
            23 -> {
                (target as FlowCollectorTask).notifyConsumer()
            }
            24 -> {
                val activity = target as ElroRixHistoryActivity
                val tabType = activity.selectedTab
                // The selected tab's int value is the page index; an index outside the list throws
                // IndexOutOfBoundsException.
                val index = tabType.intValue
                val list = DaoManager.instance.pagerData
                // pagerData is stored even when null, and then the three texts keep their previous
                // values.
                activity.pagerData = list
                if (list != null) {
                    val data = list[index]
                    activity.titleState.value = data.countString
                    activity.footerState.value = data.getSavedTrafficString(activity)
                    activity.subtitleState.value = data.getSavedTimeString(activity)
                }
            }
            25 -> {
                val activity = target as ElroRixHistoryListActivity
                val list = activity.listState
                // Packets are appended without clearing listState, so each run adds the fetched
                // packets after any existing entries.
                list.addAll(DaoManager.instance.fetchElroRixPacketList())
                activity.loading.value = false
            }
            26 -> {
                val activity = target as GuideActivity
                d_2.O(
                    activity,
                    activity.getString(R.string.guide_3_detail_5)
                )
            }
            27 -> {
                val activity = target as ElroRixSerialCodeInputActivity
                // The screen closes with RESULT_OK and no result data.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            28 -> {
                val params = target as InputConnectionHolder
                val imeHost = params.imeHost

                // The scheduled task reference is cleared first, before any early return.
                params.scheduledTask = null
                val keyboardUpdates = params.commands
                val view = params.view
                // Another text editor holds the focus: drop the queued commands
                if (!view.isFocused) {
                    // When this view is not focused but another text-editing view is, every queued
                    // command is discarded.
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        keyboardUpdates.clear()
                        return
                    }
                }
                // Both flags start as null, meaning no change, and the loop keeps only the net
                // effect of the whole queue.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val signals = keyboardUpdates.items
                val signalCount = keyboardUpdates.size
                var i = 0
                while (i < signalCount) {
                    val signal = signals[i] as InputEventType
                    // Ordinal 0 sets both flags true, ordinal 1 sets both false, and ordinals 2
                    // and 3 set only showKeyboard, ignored while startInput is false. For example,
                    // ordinal 1 followed by ShowKeyboard leaves both false: the show is dropped,
                    // the keyboard is hidden and input restarts.
                    when (signal.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = true
                        }
                        1 -> {
                            startInput = false
                            showKeyboard = false
                        }
                        2, 3 -> {
                            if (startInput != false) {
                                showKeyboard = signal == InputEventType.ShowKeyboard
                            }
                        }
                        else -> throw UnmatchedBranchException(0)
                    }
                    i++
                }
                keyboardUpdates.clear()

                // When input starts, restartInput runs before the keyboard is shown; when it
                // stops, the keyboard is hidden first and restartInput follows below.
                if (startInput == true) {
                    val inputMethodManager =
                        (imeHost.inputMethodManager as LazyValue).value as InputMethodManager
                    inputMethodManager.restartInput(imeHost.view as View)
                }

                showKeyboard?.let {
                    val controller =
                        (imeHost.controllerHolder as InsetsControllerHolder).controller as KeyboardController
                    if (it) {
                        controller.showKeyboard()
                    } else {
                        controller.hideKeyboard()
                    }
                }

                if (startInput == false) {
                    val inputMethodManager =
                        (imeHost.inputMethodManager as LazyValue).value as InputMethodManager
                    inputMethodManager.restartInput(imeHost.view as View)
                }

            }
            else -> {
                // params.d is cleared before any lock is taken.
                val params = target as com.google.firebase.messaging.k
                @Suppress("UNCHECKED_CAST")
                (params.d as AtomicReference<Any?>).set(null)
                var snapshot: Map<String, String>? = null

                synchronized(params) {
                    @Suppress("UNCHECKED_CAST")
                    val marked = params.c as AtomicMarkableReference<CacheEntry>
                    // Only a marked entry is copied: its values go into a new HashMap under the
                    // entry's own lock and are wrapped read-only, then the mark is cleared so the
                    // same values are not written again until marked anew.
                    if (marked.isMarked) {
                        val entry = marked.reference
                        synchronized(entry) {
                            snapshot = Collections.unmodifiableMap(HashMap(entry.values))
                        }
                        marked.set(marked.reference, false)
                    }
                }
                // The write happens outside both locks using the copy, with params.b passed
                // through to writeValues; nothing is written when the entry was unmarked.
                snapshot?.let {
                    val request = params.e as CacheRequest
                    (request.store as CacheStore).writeValues(request.key as String, it, params.b)
                }

            }
        }
    }
}
