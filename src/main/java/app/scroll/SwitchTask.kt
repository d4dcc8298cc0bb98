/*
 * Packs many unrelated small actions into one Function0: kind picks the branch, and the three
 * captured values are cast to whatever that branch needs. The branches drain pending
 * bring-into-view requests, run navigation and sheet callbacks, swap composer state around a body,
 * build list and page providers, assemble trace frames, compute relocated bounds, map peer
 * certificates, start a TV screen and load a web player page. The task keeps nothing between
 * calls. Each invoke works only from kind and the captured objects, and several branches change
 * those objects.
 */
package app.scroll

import androidx.compose.runtime.MutableState
import android.content.Intent
import android.webkit.WebSettings
import app.changes.ChangeList
import app.changes.ChangeTracer
import app.checks.Checks
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScopeHolder
import app.frames.TraceFrame
import app.functions.ContentFunction
import app.geometry.Bounds
import app.youtube.player.ListenerHolder
import app.layout.LayoutOwner
import foundation.LazyListHolder
import app.lazylist.ListContent
import app.lazylist.ListItemProvider
import app.lazylist.ListItemScope
import app.lazystate.RangeState
import androidx.navigation.NavHostController as RouteNavigator
import app.nodes.RectProvider
import app.pager.PageSource
import app.runtime.CompositionDriver
import app.runtime.ContentHandle
import app.runtime.GroupAnchor
import app.runtime.GroupReader
import app.runtime.StateReader
import app.runtime.TableWriter
import app.sheets.SheetTask
import app.support.DragTask
import app.selection.TaggedValue
import app.trace.TraceBuilder
import app.tv.TvScreen
import app.tvtasks.TvStartupTask
import app.ui.lambda.NavigationCallback
import app.ui3.BottomPanelState
import app.ui3.BottomPanelValue
import app.ui3.DragState
import app.ui.relocation.StatusHolder
import app.units.PackedSize
import app.youtube.PlayerLayoutIds
import playback.PlayerHolder
import app.youtube.listeners.PlaybackListener
import app.youtube.options.PlayerOptions
import app.youtube.player.PlayerChromeClient
import app.youtube.player.PlayerViewContainer
import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import jp.velberia.adblock.ui_tv.TVMainActivity
import okhttpcases.Address
import okhttpcases.CertificatePinner
import okhttpcases.Handshake

/** Runs one of several small tasks, chosen by [kind], on the three captured values. */
class SwitchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Builds a kind-5 task that keeps only the first three arguments, in the order composer,
     * changes, applier.
     */
    constructor(
        composer: CompositionDriver?,
        changes: ChangeList?,
        applier: GroupReader?,
        content: ContentHandle?,
    ) : this(composer, changes, applier, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // A branch casts first, second and third to its own types, so values of the wrong type
        // make it throw ClassCastException. Branches return Unit, true or a built value.
        when (kind) {
            0 -> {
        val node = first as VisibleRegionNode
        val handle = second as ScrollHandle
        val spec = third as ScrollSpec
        val queue = node.requests
                // Handles requests newest first, from the end of the vector. A request whose
                // bounds are null or already in the viewport is removed and resumed with Unit. The
                // loop stops at the first request still out of view. Example: queue [A in view, B
                // out of view, C null] resumes C, stops at B and leaves A queued.
                while (true) {
                    val items = queue.items
                    var size = items.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val req = (items.content[size] as BoundsRequest).currentBounds()
                    if (req != null && !node.isInView(req, node.viewportSize)) {
                        break
                    }
                    // Re-reads the vector and removes its last element, which is the same request
                    // just checked.
                    val remaining = queue.items
                    (remaining.removeAt(remaining.size - 1) as BoundsRequest).continuation.resumeWith(Unit)
                }
                // The pending-focus flag is cleared only when the focused bounds exist and lie
                // inside the viewport; otherwise it stays set.
                if (node.focusPending) {
                    val parentRect = node.focusedBounds()
                    val inView = parentRect != null &&
                            node.isInView(parentRect, node.viewportSize)
                    if (inView) {
                        node.focusPending = false
                    }
                }
                // Computed last, after the queue and the focus flag have been updated.
                handle.targetValue = VisibleRegionNode.computeTarget(node, spec)
            
        return Unit
            }
            1 -> {
        val performAction = first as (String) -> Unit
        val navigateToSettings = second as () -> Unit
        val query = third as MutableState<Any?>
        // Passes the query state's current value to the action before navigating; the String cast
        // throws if the state holds another type.
        performAction(query.value as String)
        navigateToSettings()
            
        return Unit
            }
            2 -> {
        val sheetState = first as BottomPanelState
        val scope = second as CoroutineScopeHolder
        val sheetState2 = third as BottomPanelState
        // Launches the sheet task on the third value only when the first sheet can move to
        // Expanded. The branch returns true whether or not it launched.
        if (sheetState.draggable.canChangeTo(BottomPanelValue.Expanded) as Boolean) {
            CoroutineBuilders.launch(scope, null, SheetTask(sheetState2, null, 8), 3)
        }
            
        return true
            }
            3 -> {
        val dragState = first as DragState
        val scope = second as CoroutineScopeHolder
        val isFullyExpanded = third as MutableState<Any?>
        // Only when the drag state is showing does it launch the drag task and set the expanded
        // flag to false.
        if (dragState.isShowing()) {
            CoroutineBuilders.launch(scope, null, DragTask(dragState, null, 1),
                3
            )
            isFullyExpanded.value = false
        }
            
        return Unit
            }
            4 -> {
        val pair = first as Pair<*, *>
        val activity = second as ElroRixMainActivity
        val navController = third as RouteNavigator
        // Compares the selected pair's key with the key of menu item at index 1. A match opens the
        // player task activity with is_player set to false; any other key is used as the route
        // string.
        if (pair.first == activity.getMenuItems()[1].first) {
            val intent = Intent(activity, YoutubeTaskActivity::class.java)
            intent.putExtra("is_player", false)
            activity.startActivity(intent)
        } else {
            navController.navigate(pair.first as String, NavigationCallback(navController, 1))
        }
            
        return Unit
            }
            5 -> {
        val composer = first as CompositionDriver
        val changes = second as ChangeList
        val applier = third as GroupReader
        val writer = composer.changeWriter
        val previousApplier = writer.changeList
        // Nested try/finally blocks save changeList, groupReader, groupCounts, countMap and
        // enabled, then restore them in reverse order, so the composer gets its prior state back
        // even when the body throws.
        try {
            writer.changeList = changes
            val savedApplier = composer.groupReader
            val savedProvider = composer.groupCounts
            val savedProviderUpdates = composer.countMap
            // The counts and map are cleared, not replaced, while the given reader is installed.
            composer.groupCounts = null
            composer.countMap = null
            try {
                composer.groupReader = applier
                val compositionLocalScope = writer.enabled
                try {
                    writer.enabled = false
                    // always fails here; the state above is restored on the way out
                    throw NullPointerException()
                } finally {
                    writer.enabled = compositionLocalScope
                }
            } finally {
                composer.groupReader = savedApplier
                composer.groupCounts = savedProvider
                composer.countMap = savedProviderUpdates
            }
        } finally {
            writer.changeList = previousApplier
        }
            }
            6 -> {
        val contentState = first as StateReader
        val holder = second as LazyListHolder
        val itemScope = third as ListItemScope
        val content = contentState.value as ListContent
        // The provider gets the current content and a TaggedValue pairing the holder's current
        // IntRange with that same content.
        return ListItemProvider(
            holder, content,
            itemScope,
            TaggedValue(
                (holder.scrollState.rangeState as RangeState).value as IntRange,
                content
            )
        )
            }
            7 -> {
        val anchor = first as GroupAnchor?
        val writer = second as TableWriter
        val tracer = third as ChangeTracer
        if (anchor != null) {
            // Moves the writer by the distance from its position to the anchor; for example,
            // position 4 and anchor index 10 give advance(6). With a null anchor the writer stays
            // where it is.
            writer.advance(writer.indexOf(anchor) - writer.position)
        }
        val sorted = TraceBuilder.build(
            writer,
            null,
            writer.position, null
        )
        val last = sorted.lastOrNull() as TraceFrame?
        val offset = last?.offset
        var parentFrames = tracer.framesFrom(offset)
        // When the last built frame has an offset and the tracer returns frames, the first tracer
        // frame is replaced by TraceFrame(null, offset). Example: built [F1, F2 at 7] and tracer
        // [P1, P2] give [F1, F2, TraceFrame(null, 7), P2].
        if (offset != null && parentFrames.isNotEmpty()) {
            val rest = parentFrames.drop(1)
            parentFrames = listOf(TraceFrame(null, offset)) + rest
        }
        return sorted + parentFrames
            }
            8 -> {
        val contentState = first as MutableState<Any?>
        val saved = second as MutableState<Any?>
        // The count provider runs on every invoke, and its Number result is cut to Int, so 3L or
        // 3.0 both give 3.
        val countProvider = third as () -> Any?
        return PageSource(
            contentState.value as ContentFunction, saved.value as Function1<*, *>,
            (countProvider() as Number).toInt()
        )
            }
            9 -> {
        val holder = first as StatusHolder
        val childBounds = StatusHolder.localBounds(holder, second as LayoutOwner, third as RectProvider)
        var result: Bounds? = null
        if (childBounds != null) {
            val parentNode = holder.viewportNode
            // A packed viewport size equal to 0L counts as not yet placed and is reported through
            // Checks.illegalState.
            if (PackedSize.same(parentNode.viewportSize, 0L)) {
                Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
            }
            // flips the sign bits of both packed 32-bit halves
            result = childBounds.translate(
                parentNode.relocationOffset(childBounds, parentNode.viewportSize) xor -0x7fffffff80000000L
            )
        }
        // Null when the holder reports no local bounds for the child.
        return result
            }
            10 -> {
        val pinner = first as CertificatePinner
        val peerCertificates = second as List<Certificate>
        val hostname = third as String
        // Falls back to the peer list unchanged when pinner.b is null or its call returns null.
        // Each element is then cast to X509Certificate, so any other certificate type throws.
        val b = pinner.b?.a(hostname, peerCertificates) ?: peerCertificates
        return b.map {
            certificate ->
            certificate as X509Certificate
        }
            }
            11 -> {
        val pinner = first as CertificatePinner
        val handshake = second as Handshake
        val address = third as Address
        // Unlike kind 10, this branch has no fallback: a null pinner.b throws NullPointerException
        // here.
        val cleaner = pinner.b!!
        val pins = handshake.a()
        return cleaner.a(address.h.d, pins)
            }
            12 -> {
        val activity = first as TVMainActivity
        val bus = second as CoroutineScopeHolder
        val navController = third as RouteNavigator
        // Marks the TV screen active before the startup task is launched on the given scope.
        TvScreen.setActive(activity, true)
        CoroutineBuilders.launch(
            bus, null, TvStartupTask(activity,
                navController, null, 1), 3
        )
        return Unit
            }
            else -> {
                val container = first as PlayerViewContainer
                var videoId = second as PlayerOptions?
                val listener = third as PlaybackListener
                val webPlayerView = container.webView
                webPlayerView.initListener = ListenerHolder(listener, 20)
        // Null options are replaced by the default, which then fills both the page placeholder and
        // the base URL.
        if (videoId == null) {
            videoId = PlayerOptions.DEFAULT
        }
        // JavaScript, DOM storage, playback without a user gesture and no-cache loading are all
        // set before the page is loaded.
        webPlayerView.settings.javaScriptEnabled = true
        webPlayerView.settings.mediaPlaybackRequiresUserGesture = false
        webPlayerView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webPlayerView.settings.domStorageEnabled = true
        // Page scripts reach the PlayerHolder under this name. Android exposes an added interface
        // from the next page load, so it must be added before loadDataWithBaseURL.
        webPlayerView.addJavascriptInterface(
            PlayerHolder(webPlayerView),
            "YouTubePlayerBridge"
        )
        val stream = webPlayerView.resources.openRawResource(
            PlayerLayoutIds.ayp_youtube_player
        )
        // Reads the raw resource line by line and adds a newline after each line. Any read error
        // becomes a RuntimeException, and the stream is closed in either case.
        val iFrameHTML = try {
            val reader = BufferedReader(InputStreamReader(stream, "utf-8"))
            var line = reader.readLine()
            val builder = StringBuilder()
            while (line != null) {
                builder.append(line)
                builder.append("\n")
                line = reader.readLine()
            }
            builder.toString()
        } catch (e: Exception) {
            throw RuntimeException("Can't parse HTML file.")
        } finally {
            stream.close()
        }
        // Replaces every occurrence of the placeholder with the options' string form.
        val pequod =
            iFrameHTML.replace("<<injectedPlayerVars>>", videoId.toString())
        // The base URL comes from the origin entry of the options' JSON.
        val baseURL = videoId.json.getString("origin")
        // Passes null as the history URL, so only the data and base URL define the page.
        webPlayerView.loadDataWithBaseURL(
            baseURL,
            pequod,
            "text/html",
            "utf-8",
            null
        )
        // The chrome client is set after the load call has been made.
        webPlayerView.webChromeClient = PlayerChromeClient()
        return Unit
            }
        }
    }
}
