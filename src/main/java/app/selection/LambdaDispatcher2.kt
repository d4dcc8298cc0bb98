/*
 * Dispatches one zero-argument callback to one of many unrelated bodies, chosen by the integer
 * tag. The bodies cover selection-handle magnifier positions, sheet, drawer and drag helpers, list
 * and registry factories, screen actions in the browser, filter, serial and TV activities, and
 * HTTP/2 connection events. Each instance captures a receiver and an argument once, and invoke
 * casts both to the types its tag expects, so pairing a tag with other types fails with
 * ClassCastException. Any tag outside 0 to 28 falls into the final branch, which merges HTTP/2
 * settings. Results differ by tag: an Offset, a Boolean, a Float, a new object, or Unit.
 */
package app.selection

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.lifecycle.coroutineScope
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import callbacks.ResultCallback
import collection.ScatterSet
import app.ui3.DragState
import components.DrawerState
import components.DrawerValue
import app.ui3.SheetAnimator
import app.ui3.SheetState
import app.ui3.SheetValue
import content.EntryState
import content.RangeState
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import drawing.ObserverNode
import drawing.ShapeNode
import geometry.Offset
import gestures.DragCoroutine
import holder.RegistryEntry
import holder.StateRegistry
import itemlist.ItemListContent
import itemlist.ItemProvider
import itemlist.ListState
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.ui.browser.model.DownloadData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserSettingActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialCodeInputActivity
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialResetActivity
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.model.UrlData
import lazylayout.ItemEntry
import lazylist.IntervalContent
import mathutil.Clamp
import navhost.NavEntryState
import navigation.NavEntry
import navigation.NavRouter
import nodes.NodeDrawScope
import nodes.NodeLocals
import okhttpcases.TaskQueue
import okhttpcases.ErrorCode
import okhttpcases.Http2Connection
import okhttpcases.Http2Stream
import okhttpcases.Platform
import platform.CompositionLocals
import service.ResultListener
import service.ServiceHelper
import sheet.SheetCoroutine
import state.DerivedState
import state.FloatState
import state.ReadObserver
import asynctasks.DialogErrorTask
import textfield.Handle
import tvnav.RouteOptions
import unit.IntSize
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Runs one of several merged callbacks, chosen by [tag], on [receiver] and [argument].
 */
public class LambdaDispatcher2(val tag: Int, val receiver: Any?, val argument: Any?) : () -> Any? {

    /**
     * Fixes the tag at 1, so invoke launches the function as a coroutine in the given scope; the
     * function must also be a ResultCallback or the cast fails here.
     */
    constructor(scope: CoroutineScope, function: Function1<*, *>) : this(1, scope, function as ResultCallback)

    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val manager = receiver as SelectionManager
                // The state holds an IntSize, and its packed long is read directly so the later
                // size checks work on the raw value.
                val size = ((argument as MutableState<Any?>).value as IntSize).packedValue
                // packed (NaN, NaN): no position
                var position = 9205357640488583168L
                // With no selection, or with no handle being dragged, the position keeps its
                // unspecified value and the returned Offset carries it.
                val selection = manager.getSelection()
                if (selection != null) {
                    when (manager.getDraggingHandle()) {
                        null -> {}
                        Handle.SelectionStart ->
                            position = SelectionHandles.getHandlePosition(manager, size, selection.start)
                        Handle.SelectionEnd ->
                            position = SelectionHandles.getHandlePosition(manager, size, selection.end)
                        // Only the two selection handles are valid in this container, so a cursor
                        // drag is treated as a broken state rather than ignored.
                        Handle.Cursor ->
                            throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                }
                Offset(position)
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val callback = argument as ResultCallback
                // The callback runs inside the new coroutine, so this branch returns Unit at once,
                // without waiting for the callback to finish.
                CoroutineBuilders.launch(scope, null, CallbackCoroutine(callback as Function1<Any?, Any?>, null), 1)
                Unit
            }
            2 -> {
                val manager = receiver as TextFieldSelectionManager
                // Computes where the magnifier should sit while a text-field handle is dragged;
                // each missing piece (drag position, text, handle, state, layout, styled text)
                // leaves the position unspecified.
                val size = ((argument as MutableState<Any?>).value as IntSize).packedValue
                // packed (NaN, NaN): no position
                var position = 9205357640488583168L
                val dragPosition = manager.getCurrentDragPosition()
                if (dragPosition != null) {
                    val dragOffset = dragPosition.packedValue
                    val transformedText = manager.getTransformedText()
                    // Empty transformed text has no line to centre on, so the magnifier stays
                    // hidden.
                    if (transformedText != null && transformedText.text.length != 0) {
                        val handle = manager.draggingHandle.getValue() as Handle?
                        if (handle != null) {
                            // the selection is packed as (start shl 32) or end
                            val rawOffset = when (handle) {
                                // The cursor shares the start half. For example, a selection
                                // packed from start 3 and end 7 gives 3 here for Cursor or
                                // SelectionStart, and 7 for SelectionEnd.
                                Handle.Cursor, Handle.SelectionStart -> manager.getTextFieldValue().selection shr 32
                                Handle.SelectionEnd -> manager.getTextFieldValue().selection and 0xffffffffL
                            }.toInt()
                            val fieldState = manager.state
                            if (fieldState != null) {
                                val layoutResult = fieldState.getLayoutResult()
                                if (layoutResult != null) {
                                    val currentState = manager.state
                                    if (currentState != null) {
                                        val styledText = currentState.textDelegate.styledText
                                        if (styledText != null) {
                                            // The raw offset is in original-text units, so it is
                                            // mapped into transformed text first and then clamped
                                            // to the styled text length; an offset of 12 in a
                                            // 10-character text becomes 10.
                                            val offset = Clamp.clampInt(
                                                manager.offsetMapping.originalToTransformed(rawOffset),
                                                0,
                                                styledText.text.length
                                            )
                                            // The upper 32 bits of the packed inner position hold
                                            // the x coordinate as float bits, so only x is taken
                                            // from the drag.
                                            val dragX = Float.fromBits(
                                                (layoutResult.toInnerPosition(dragOffset) shr 32).toInt()
                                            )
                                            val layout = layoutResult.layout
                                            val paragraphs = layout.paragraphs
                                            val line = paragraphs.getLineForOffset(offset)
                                            val lineLeft = layout.getLineLeft(line)
                                            val lineRight = layout.getLineRight(line)
                                            // Keeps x inside the line's horizontal extent; min and
                                            // max are used because the left edge can exceed the
                                            // right in right-to-left lines. Example: a line from
                                            // 20 to 200 with a drag at 260 gives x of 200. With a
                                            // width of 100, the gap of 60 exceeds 50 and the
                                            // magnifier is hidden; a zero size skips this test.
                                            val x = Clamp.clampFloat(dragX, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // hide when the drag is more than half the width away from the line
                                            if (IntSize.areEqual(size, 0L)
                                                || !(abs(dragX - x) > (size shr 32).toInt() / 2)) {
                                                // The y coordinate is the vertical middle of the
                                                // handle's line; a line from 40 to 60 gives 50.
                                                val lineTop = paragraphs.getLineTop(line)
                                                val y = (paragraphs.getLineBottom(line) - lineTop) / 2 + lineTop
                                                // Packs x into the high 32 bits and y into the low
                                                // 32 bits as raw float bits, the same layout Offset
                                                // reads.
                                                position = (x.toRawBits().toLong() shl 32) or
                                                        (y.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Offset(position)
            }
            3 -> {
                val activity = receiver as ElroRixBookmarkListActivity
                val bookmark = argument as BookmarkData
                // Opens the bookmark's URL in the browser and finishes the bookmark list, so back
                // does not return to it.
                val intent = Intent(activity, BrowserActivity::class.java)
                intent.putExtra("url", bookmark.url)
                activity.startActivity(intent)
                activity.finish()
                Unit
            }
            4 -> {
                val activity = receiver as ElroRixBookmarkListActivity
                val folder = argument as BookmarkFolderData
                // Starts a new instance of the same list for the folder and keeps the current one,
                // so back returns to the parent list.
                val intent = Intent(activity, ElroRixBookmarkListActivity::class.java)
                intent.putExtra("folder_id", folder.id.toLong())
                activity.startActivity(intent)
                Unit
            }
            5 -> {
                val activity = receiver as ElroRixBrowserHistoryActivity
                val searchText = argument as MutableState<Any?>
                // Re-filters history with the current search text; the state value must be a
                // String.
                activity.filterHistory(searchText.value as String)
                Unit
            }
            6 -> {
                val activity = receiver as ElroRixBrowserSettingActivity
                val choice = argument as MutableIntState
                // Maps the chosen index to the stored homepage value: index 0 stores the literal
                // "default", and index 4 stores whatever the custom homepage state holds.
                val homepage = when (choice.intValue) {
                    0 -> "default"
                    1 -> "https://home.portal.example/"
                    2 -> "https://www.yahoo.co.jp"
                    3 -> "https://www.google.com/"
                    4 -> activity.customHomepageUrl.value
                    else -> ""
                }
                // Saves the homepage before updating the screen state, so the stored value and the
                // displayed value match after this returns.
                activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putString("browser_homepage", homepage).apply()
                activity.homepageUrl.value = homepage
                Unit
            }
            7 -> {
                val activity = receiver as ElroRixDownloadListActivity
                val searchText = argument as MutableState<Any?>
                // Applies the current search text as the download list filter.
                activity.filter(searchText.value as String)
                Unit
            }
            8 -> {
                val activity = receiver as ElroRixDownloadListActivity
                val download = argument as DownloadData
                val mimeTypeMap = MimeTypeMap.getSingleton()
                val intent = Intent("android.intent.action.VIEW")
                val file = File(download.path)
                file.exists()
                val name = file.name
                // Takes the text after the last dot as the extension. With no dot, lastIndexOf
                // gives -1 and the whole name is used. For example, "report.PDF" gives "PDF",
                // which is lowercased to "pdf" before the MIME lookup.
                val extension = name.substring(file.name.lastIndexOf(".") + 1)
                val lowerExtension = extension.lowercase(Locale.getDefault())
                val mimeType = mimeTypeMap.getMimeTypeFromExtension(lowerExtension)
                // The content URI comes from the FileProvider whose authority is the package name
                // plus ".provider"; that provider must be declared with a path covering the
                // download file.
                intent.setDataAndType(
                    FileProvider.getUriForFile(activity, activity.packageName + ".provider", file),
                    mimeType
                )
                // The receiving app gets read and write access to the content URI through these
                // flags. NEW_TASK starts the viewer in its own task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // When no installed activity handles the type, the exception is caught and the tap
                // has no effect.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                Unit
            }
            9 -> {
                val shapeNode = receiver as ShapeNode
                val drawScope = argument as NodeDrawScope
                // Rebuilds the cached outline from the current draw size and layout direction, so
                // a resize or direction change is reflected on the next draw.
                shapeNode.outline = shapeNode.shape.createOutline(
                    drawScope.drawScope.getSize(),
                    drawScope.getLayoutDirection(),
                    drawScope
                )
                Unit
            }
            10 -> {
                (receiver as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element =
                    NodeLocals.currentValueOf(argument as ObserverNode, CompositionLocals.observedLocal)
                Unit
            }
            // Builds the item entry from the interval content and the item function, with the
            // first argument fixed at 0.
            11 -> ItemEntry(
                0,
                receiver as IntervalContent,
                argument as Function1<Any?, Any?>
            )
            12 -> {
                val activity = receiver as ElroRixBlackListActivity
                val urlData = argument as UrlData
                // Remembers the tapped entry and shows its URL in the search field before opening
                // the dialog, so the dialog starts on that entry.
                activity.selectedUrl = urlData
                val url: String = urlData.url
                activity.searchQuery.value = url
                activity.setShowDialog(true)
                Unit
            }
            13 -> {
                val activity = receiver as ElroRixBlackListActivity
                val dialogVisible = argument as MutableState<Any?>
                // Enters selection mode and closes the dialog in one step.
                activity.selectionMode.value = true
                dialogVisible.value = false
                Unit
            }
            14 -> {
                val activity = receiver as ElroRixWhiteListActivity
                val dialogVisible = argument as MutableState<Any?>
                // Same as the other list's branch: enters selection mode and hides the dialog.
                activity.selectionMode.value = true
                dialogVisible.value = false
                Unit
            }
            15 -> {
                val activity = receiver as ElroRixWhiteListActivity
                val urlData = argument as UrlData
                // Keeps the tapped entry and copies its URL into the editor text before the editor
                // opens.
                activity.selectedUrl = urlData
                val url: String = urlData.url
                activity.searchText.value = url
                activity.setShowEditor(true)
                Unit
            }
            16 -> {
                val sheetState = receiver as SheetState
                val scope = argument as CoroutineScope
                // The partial-expand animation is launched only if the sheet's confirm callback
                // accepts the target value; the branch returns true either way, reporting the
                // event as handled.
                if (sheetState.anchoredState.confirmValueChange.invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    CoroutineBuilders.launch(scope, null, SheetCoroutine(sheetState, null, 9), 3)
                }
                true
            }
            17 -> {
                val drawerState = receiver as DrawerState
                val scope = argument as CoroutineScope
                // The close animation runs only when the drawer's confirm callback accepts Closed;
                // true is returned even when it is refused.
                if (drawerState.confirmStateChange.invoke(DrawerValue.Closed) as Boolean) {
                    CoroutineBuilders.launch(scope, null, SheetAnimator(drawerState, null, 1), 3)
                }
                true
            }
            18 -> {
                val drawerState = receiver as DrawerState
                val minValue = (argument as FloatState).getFloatValue()
                // Maps the drawer offset to a 0-to-1 open fraction, with the closed position at
                // minValue and the open position at 0. Example: minValue -300 and offset -150 give
                // 150 / 300 = 0.5. Offsets outside the range clamp to 0 or 1.
                Clamp.clampFloat((drawerState.anchoredState.getOffset() - minValue) / (0.0f - minValue), 0.0f, 1.0f)
            }
            19 -> {
                val scope = receiver as CoroutineScope
                val dragState = argument as DragState
                // Starts the drag coroutine without waiting for it and reports the event as
                // handled.
                CoroutineBuilders.launch(scope, null, DragCoroutine(dragState, null, 0), 3)
                true
            }
            20 -> {
                (receiver as NavEntryState).popEntry(argument as NavEntry, false)
                Unit
            }
            21 -> {
                val set = receiver as ScatterSet
                val observer = argument as ReadObserver
                val elements = set.elements
                val metadata = set.metadata
                val lastIndex = metadata.size - 2
                // visit every occupied slot; each metadata word describes 8 slots
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // Skips a whole word only when none of its eight bytes marks a full slot;
                        // any other word is scanned byte by byte from its lowest byte.
                        if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                            // Gives 8 slots for every word except the last, where i equals
                            // lastIndex and the shifted sign bit makes it 7. With lastIndex 2,
                            // words 0 and 1 scan 8 slots, word 2 scans 7, and the loop then stops.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A byte below 128 marks a full slot, and its element sits at word
                                // index times 8 plus j; for example, word 2 and byte 3 give
                                // element 19.
                                if ((0xffL and word) < 128L) {
                                    observer.onRead(elements[(i shl 3) + j])
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            22 -> {
                val activity = receiver as ElroRixSerialCodeInputActivity
                val codeState = argument as MutableState<Any?>
                // The device id is read before the code check, and the code may be null;
                // TextUtils.isEmpty treats null and "" alike, so no task starts for either.
                val androidId: String = Settings.System.getString(activity.contentResolver, "android_id")
                val code = codeState.value as String?
                if (!TextUtils.isEmpty(code)) {
                    // The progress flag is set before the task is queued on the shared executor,
                    // so the task receives the activity, the id and the code.
                    activity.progressVisible = true
                    MainApplication.instance.executor.execute(
                        DialogErrorTask(activity as Any, androidId as Any, code as Any, 10)
                    )
                }
                Unit
            }
            23 -> {
                val helper = receiver as ServiceHelper
                val activity: ComponentActivity = argument as ElroRixSerialResetActivity
                // The completable is created first and handed to the client through the listener;
                // the await coroutine then waits on it in the activity's lifecycle scope, which is
                // cancelled when the lifecycle is destroyed.
                val completable = CoroutineBuilders.newCompletable()
                helper.client.start(ResultListener(completable))
                CoroutineBuilders.launch(
                    activity.lifecycle.coroutineScope,
                    null,
                    AwaitTask(activity, completable, null, 25),
                    3
                )
                Unit
            }
            // Creates a registry entry state with an empty initial map for the given registry and
            // entry.
            24 -> EntryState(
                receiver as StateRegistry,
                emptyMap<Any?, Any?>(),
                argument as RegistryEntry
            )
            25 -> {
                val providerState = receiver as DerivedState
                val listState = argument as ListState
                val provider = providerState.getValue() as ItemProvider
                // Wraps the current provider with the list's current nearest index range; each
                // call reads both values again, so the content follows scrolling and provider
                // changes.
                val rangedProvider = RangedItemProvider(
                    (listState.scrollPosition.nearestRange as RangeState).getValue() as IntRange,
                    provider
                )
                ItemListContent(listState, provider, rangedProvider)
            }
            26 -> {
                val router = receiver as NavRouter
                // Navigates to the route string held in the pair's first element; the second
                // element is not read.
                router.navigate((argument as Pair<*, *>).first as String, RouteOptions(router, 2))
                Unit
            }
            27 -> {
                val activity = receiver as TVMainActivity
                val router = argument as NavRouter
                // When the router has nothing left to pop, the back press finishes the activity
                // instead.
                if (!router.popBack()) {
                    activity.finish()
                }
                Unit
            }
            28 -> {
                val connection = receiver as Http2Connection
                val stream = argument as Http2Stream
                // When the call on the listener throws IOException, the failure is logged with the
                // connection's name and the stream is then closed with PROTOCOL_ERROR; an
                // IOException from that second call is discarded.
                try {
                    connection.a.c(stream)
                } catch (e: IOException) {
                    Platform.b.j(4, "Http2Connection.Listener failure for " + connection.c, e)
                    try {
                        stream.c(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
            else -> {
                val readerRunnable = receiver as Http2Connection.ReaderRunnable
                val settings = argument as okhttpcases.Settings
                // The reference is shared with the queued onSettings task, which therefore sees
                // the merged settings assigned below.
                val newSettings = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val connection = readerRunnable.`this$0`
                val delta: Long
                var streams: Array<Http2Stream>? = null
                // Two locks are held: connection.C on the outside and the connection inside. The
                // settings swap and the task enqueue run under both, while the call on C runs
                // under C alone.
                synchronized(connection.C) {
                    synchronized(connection) {
                        val previous = connection.x
                        val merged = okhttpcases.Settings()
                        // The previous settings are applied first and the incoming ones second,
                        // and the result becomes the connection's settings.
                        merged.b(previous)
                        merged.b(settings)
                        newSettings.element = merged
                        // delta is the change in the value returned by a(); for example, 1000
                        // before and 1500 after gives +500. Streams are copied only when delta is
                        // nonzero and the stream map is non-empty.
                        delta = merged.a().toLong() - previous.a()
                        if (delta != 0L && !connection.b.isEmpty()) {
                            streams = connection.b.values.toTypedArray()
                        }
                        connection.x = newSettings.element as okhttpcases.Settings
                        TaskQueue.c(
                            connection.o,
                            connection.c + " onSettings",
                            okhttpcases.g_2(0, connection, newSettings),
                            6
                        )
                    }
                    try {
                        connection.C.b(newSettings.element as okhttpcases.Settings)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        // An IOException from the call on C closes the connection through b, with
                        // PROTOCOL_ERROR passed for both codes.
                        connection.b(code, code, e)
                    }
                }
                // Streams are updated after all connection locks are released, each under its own
                // monitor. Every copied stream's e is shifted by delta, and waiting threads are
                // woken only when delta is positive.
                val streamsToNotify = streams
                if (streamsToNotify != null) {
                    for (stream in streamsToNotify) {
                        synchronized(stream) {
                            stream.e += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
