/*
 * An integer kind, fixed at construction, decides what object target holds, and each callback
 * casts target to the type it needs, so one class serves many unrelated callbacks. Constructors
 * set up the state a kind relies on: preferences for kind 12, a decoded parcel for kind 20, a
 * latch for kind 3, an eight-byte buffer for kind 18 and a load-state flow for kind 21. Methods
 * that branch on kind pick behaviour from it, and the rest assume the matching target type. A call
 * that does not fit the target's actual type fails with a ClassCastException. The parcel readers,
 * the transform helpers and the state-flow helpers share target across calls, so their order
 * matters.
 */
package app.dispatch

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.view.menu.i_2
import androidx.appcompat.view.menu.o_2
import androidx.appcompat.view.menu.q_2
import androidx.appcompat.widget.q2_2
import androidx.viewpager2.widget.ViewPager2

import app.access.ViewCommand
import app.analytics.AnalyticsConnector
import app.animation.AnimationScope
import app.auth.TokenManager
import app.auth.TokenRefresher
import app.checks.ObjectChecks
import app.common.DrawTransform
import app.compat.ContextDirs
import app.completion.CompletionObserver
import app.context.ContextHolder
import app.crash.ReportController
import app.defaults.SharedDefaults
import app.disposables.DisposableSlots
import app.encoding.Encodings
import app.errors.RefreshFailedException
import app.events.EventReceiver
import app.fling.AnimationResult
import app.fling.FlingAnimations
import app.fling.FlingAnimator
import app.flow.FlowStateKt
import app.flow.MutableStateFlow
import app.graphics.SizeChecks
import app.image.ImageController
import app.image.StateSource
import app.keys.KeyUpdater
import app.loader.AssetResourceLoader
import app.loader.FetcherFactory
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.metadata.Headers
import app.observers.ForwardingObserver
import app.reports.StartupContext
import app.settings.AppSettings
import app.spec.AnimationSpecs
import app.spec.DecaySpec
import app.state.CompletedState
import app.state.FailedState
import app.state.Idle
import app.state.LoadState
import app.state.LoadingState
import app.store.Snapshot
import app.store.SnapshotStore
import app.store.StoreKey
import app.subscriptions.Cancelable
import app.symbols.FlowSymbols
import app.text.StringConcat
import app.trace.TaskTracer
import app.transport.ClientStream
import app.transport.StreamState
import app.unit.UnitTypes
import app.unit.UnitValue
import app.values.ValueSource
import app.viewutil.CharSequenceSource
import app.viewutil.RangeController

import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.j_2
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.firebase.messaging.s_2

import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong

import rx.Disposable
import rx.StreamSource
import rx.StreamTarget

class DispatchHolder : OnFailureListener, OnSuccessListener<Any?>, OnCanceledListener, q2_2, LoaderFactory,
    FetcherFactory, zaj, CharSequenceSource, ViewCommand, FlingAnimator, ValueSource, KeyUpdater, EventReceiver,
    Disposable, CompletionObserver, SuccessContinuation<Any?, Void?> {

    /**
     * Selects the branch taken in constructors and in the onFailure, onSuccess, onApplyInsets and
     * build callbacks.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object every method works on; it is cast at each use and never reassigned after
     * construction.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 12 opens preferences and uses a marker file in the no-backup directory to spot restored
     * data; every other kind wraps the context in a ContextHolder.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                target = sharedPreferences
                val noBackupFilesDir = ContextDirs.getNoBackupFilesDir(context)
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                // The no-backup directory is left out of Android backups, so a missing marker next
                // to non-empty preferences means the preferences came back from a restore and are
                // wiped once; later runs see the file and skip this.
                if (!file.exists()) {
                    try {
                        // If the file cannot be created, the IOException is logged at debug level
                        // and the preferences stay as they are.
                        if (file.createNewFile()) {
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                target = ContextHolder(context, 0)
            }
        }
    }

    constructor(streamTarget: StreamTarget) {
        kind = 22
        ObjectChecks.requireNonNull(streamTarget, "object")
        target = streamTarget
    }

    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            3 -> CountDownLatch(1)
            // Capacity is 8 / 0.75 + 1 = 11.67, truncated to 11, so eight entries stay below the
            // default 0.75 load-factor threshold and the map does not rehash.
            16 -> LinkedHashMap<Any?, Any?>((8 / 0.75f + 1.0f).toInt())
            // Eight bytes is exactly one long, which is what update writes into it.
            18 -> ByteBuffer.allocate(8)
            21 -> FlowStateKt.mutableState(Idle)
            24 -> AtomicLong()
            28 -> SharedDefaults.DEFAULT
            else -> HashSet<Any?>()
        }
    }

    constructor(encoded: String) {
        kind = 20
        target = Parcel.obtain()
        // Decoding with flags 0 uses standard Base64. Rewinding to position 0 after unmarshall is
        // needed so that readTaggedLong and readPackedLong start at the first byte.
        val bytes = Base64.decode(encoded, 0)
        (target as Parcel).unmarshall(bytes, 0, bytes.size)
        (target as Parcel).setDataPosition(0)
    }

    override fun perform(view: View): Boolean {
        val pager = view as ViewPager2
        val wrapper = target as s_2
        // Uses the page before the view's current item and passes it with true to b, but only when
        // the pager in the target's e has w set; it reports the command as handled either way.
        val item = pager.currentItem - 1
        val innerPager = wrapper.e as ViewPager2
        if (innerPager.w) {
            innerPager.b(item, true)
        }
        return true
    }

    override fun onSubscribe(disposable: Cancelable) {
        DisposableSlots.setOnce(target as ForwardingObserver, disposable)
    }

    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val longValue = value as Long
        digest.update(keyBytes)
        // The shared buffer is locked and rewound on each call; without position(0), the second
        // putLong would start at index 8 and overflow the eight-byte buffer. The digest gets the
        // key bytes, then the long's eight big-endian bytes.
        synchronized(target as ByteBuffer) {
            (target as Buffer).position(0)
            digest.update((target as ByteBuffer).putLong(longValue).array())
        }
    }

    override fun d(menu: o_2, item: q_2) {
        val menuPopup = target as i_2
        val handler = menuPopup.f
        // Clears every pending callback on the handler before scheduling a new one.
        handler.removeCallbacksAndMessages(null)
        val menus = menuPopup.m
        val size = menus.size
        var index = 0
        // Searches by identity for the entry whose b is this menu and ends with -1 when none
        // matches, in which case nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (menus[index] as h_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo: h_2? = if (index < menus.size) menus[index] as h_2 else null
        // Posts with the menu as the token, 200 ms from now; j removes callbacks by that same
        // token. The following entry is passed, or null when the matched entry is the last.
        handler.postAtTime(g_2(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onApplyInsets(view: View, insets: RangeController): RangeController {
        return when (kind) {
            10 -> {
                (target as AppBarLayout).onWindowInsetChanged(insets)
            }
            else -> {
                // Applies the bottom, left and right insets as extra margins and ignores the top
                // inset. The insets are returned unchanged rather than consumed.
                val bar = target as BaseTransientBottomBar<*>
                bar.extraBottomMarginWindowInset = insets.bottomInset()
                bar.extraLeftMarginWindowInset = insets.leftInset()
                bar.extraRightMarginWindowInset = insets.rightInset()
                bar.updateMargins()
                insets
            }
        }
    }

    override suspend fun awaitState(): Any? {
        val state = (target as ImageController).state
        // Suspends until awaitFirst yields a value from a StateSource built over the controller's
        // state, and returns that value.
        return FlowStateKt.awaitFirst(StateSource(state, 0))
    }

    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            // Kind 6 reads straight from the AssetManager and passes itself as the fetcher
            // factory, so buildFetcher makes each fetcher. Other kinds resolve resources through
            // the registry's Uri-to-AssetFileDescriptor loader.
            6 -> AssetResourceLoader(0, target as AssetManager, this)
            else -> AssetResourceLoader(
                target as Resources,
                registry.build(Uri::class.java, AssetFileDescriptor::class.java)
            )
        }
    }

    override suspend fun animate(
        scope: AnimationScope,
        initialValue: Float,
        targetValue: Float,
        onFrame: Function1<*, *>
    ): AnimationResult {
        // Runs a fling from initialValue toward targetValue, with target as the decay spec; the
        // spec built from targetValue goes along with it.
        return FlingAnimations.animate(
            scope,
            initialValue,
            AnimationSpecs.create(0.0f, 28, targetValue),
            target as DecaySpec,
            onFrame
        )
    }

    override fun get(): Any? {
        return target
    }

    override fun isConnected(): Boolean {
        return (target as zabe).isConnected()
    }

    override fun j(menu: o_2, item: MenuItem) {
        (target as i_2).f.removeCallbacksAndMessages(menu)
    }

    override fun buildFetcher(assets: AssetManager, path: String): d_2<*> {
        return j_2(assets, path, 0)
    }

    override fun accept(value: Any?) {}

    fun buildSnapshot(): Snapshot? {
        // Calls g(true) and reads the stored entry under the store's lock, so no other holder of
        // that lock writes between the two steps. It returns null when no entry exists for the key
        // name.
        val messaging = target as com.google.firebase.messaging.k
        val store = messaging.e as SnapshotStore
        val entry = synchronized(store) {
            messaging.g(true)
            store.read((messaging.c as StoreKey).name)
        }
        if (entry != null) {
            return Snapshot(entry)
        }
        return null
    }

    fun createAdapter(): s_2 {
        return s_2(target as StreamSource)
    }

    fun readTaggedLong(): Long {
        val raw = (target as Parcel).readLong()
        // The low six bits hold a tag; tags from 16 up are incremented by one.
        val tag = 0x3fL and raw
        // For example, raw 0x150 has tag 16 and becomes 0x151, while a raw value with tag 5 is
        // returned unchanged.
        return if (tag >= 16L) raw and 0x3fL.inv() or (tag + 1L) else raw
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onComplete() {
        (target as ForwardingObserver).downstream.onComplete()
    }

    override fun onError(e: Throwable) {
        (target as ForwardingObserver).downstream.onError(e)
    }

    /**
     * Kind 2 reacts only to RefreshFailedException and ignores any other exception; every other
     * kind counts down its latch.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            2 -> {
                if (e is RefreshFailedException) {
                    val logger = TokenRefresher.LOGGER
                    logger.v("Failure to refresh token; scheduling refresh after failure")
                    val refresher = (target as TokenManager).refresher as TokenRefresher
                    val i = refresher.delaySeconds.toInt()
                    // The backoff doubles through 30, 60, 120, 240, 480 and 960 seconds and then
                    // holds at 960; any other value, such as an initial 0, starts again at 30. For
                    // example, 480 becomes 960, and 960 stays 960.
                    refresher.delaySeconds = when (i) {
                        30, 60, 120, 240, 480 -> 2L * refresher.delaySeconds
                        960 -> 960L
                        else -> 30L
                    }
                    // The next refresh time is the current wall-clock time plus the new delay, and
                    // the same delay, in milliseconds, is used for the handler post.
                    refresher.nextRefreshMillis =
                        refresher.delaySeconds * 1000L + DefaultClock.getInstance().currentTimeMillis()
                    logger.v(StringConcat.concat(refresher.nextRefreshMillis, "Scheduling refresh for "))
                    refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L)
                }
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Kind 3 only releases the latch; other kinds pass the result to the observer's
            // downstream.
            3 -> {
                (target as CountDownLatch).countDown()
            }
            else -> {
                (target as ForwardingObserver).downstream.onSuccess(result)
            }
        }
    }

    fun readPackedLong(): Long {
        val parcel = target as Parcel
        val readByte = parcel.readByte().toInt()
        // Type byte 1 or 2 selects the unit; anything else is unspecified.
        val unitType = when (readByte) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        if (UnitTypes.isEqual(unitType, 0L)) {
            return UnitValue.UNSPECIFIED
        }
        // The unit type and the float that follows it are handed to g0 to build the packed value.
        return com.bumptech.glide.f_2.g0(unitType, parcel.readFloat())
    }

    fun getStateValue(): LoadState {
        return (target as MutableStateFlow<*>).getValue() as LoadState
    }

    /**
     * Logs event name _ae under origin clx with the given bundle.
     */
    override fun onEvent(bundle: Bundle) {
        (target as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    /**
     * The size is packed as width in the high 32 bits and height in the low 32 bits. It shrinks by
     * left plus right and top plus bottom, then the origin moves by left and top. For example,
     * 100x50 with 10, 5, 10, 5 becomes 80x40, translated by (10, 5).
     */
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val drawTransform = target as DrawTransform
        val matrix = drawTransform.getTransform()
        val currentBounds = drawTransform.getSize()
        val m = Float.fromBits((currentBounds shr 32).toInt())
        val n = Float.fromBits((currentBounds and 0xFFFFFFFF).toInt())
        val newWidth = (m - (right + left))
        val newHeight = (n - (bottom + top))

        val newBounds = (newWidth.toRawBits().toLong() shl 32) or (newHeight.toRawBits().toLong() and 0xFFFFFFFF)
        // Runs before setSize and translate; a negative width or height, for example insets wider
        // than the size, reaches throwIllegalArgument.
        if (!(Float.fromBits((newBounds shr 32).toInt()) >= 0.0f &&
                Float.fromBits((newBounds and 0xFFFFFFFF).toInt()) >= 0.0f)
        ) {
            SizeChecks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        drawTransform.setSize(newBounds)
        matrix.translate(left, top)
    }

    fun scaleAt(canvasScale: Long, scaleFactor: Float) {
        // Rotates the transform by the given angle about the pivot packed in canvasScale, with x
        // in the high 32 bits and y in the low 32 bits, by moving to the pivot, rotating and
        // moving back.
        val matrix = (target as DrawTransform).getTransform()
        val pivotX = canvasScale shr 32
        val pivotY = canvasScale and 0xffffffff
        matrix.translate(Float.fromBits(pivotX.toInt()), Float.fromBits(pivotY.toInt()))
        matrix.rotate(scaleFactor)
        matrix.translate(-Float.fromBits(pivotX.toInt()), -Float.fromBits(pivotY.toInt()))
    }

    override fun then(result: Any?): Task<Void?> {
        val settings = result as AppSettings?
        val startup = target as StartupContext
        // When the settings are null, the cached reports are not sent, but a completed task is
        // still returned so the continuation chain goes on.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        // Both names refer to the same controller. It is prepared first, then its uploader sends
        // on the workers' executor, and finished is completed last.
        val outer = startup.controller as ReportController
        val inner = startup.controller as ReportController
        ReportController.prepare(outer)
        inner.uploader.send(inner.workers.executor, null)
        inner.finished.trySetResult(null)
        return Tasks.forResult(null)
    }

    fun translateAt(scaleX: Float, scaleY: Float, p2: Long) {
        // Scales about the point packed in p2 by moving to it, scaling by scaleX and scaleY, and
        // moving back.
        val matrix = (target as DrawTransform).getTransform()
        val o2x = p2 shr 32
        val o2y = p2 and 0xffffffff
        matrix.translate(Float.fromBits(o2x.toInt()), Float.fromBits(o2y.toInt()))
        matrix.scale(scaleX, scaleY)
        matrix.translate(-Float.fromBits(o2x.toInt()), -Float.fromBits(o2y.toInt()))
    }

    fun translate(scrollX: Float, scrollY: Float) {
        val drawTransform = target as DrawTransform
        val matrix = drawTransform.getTransform()
        matrix.translate(scrollX, scrollY)
    }

    /**
     * Compare-and-set loop that accepts newState from Idle or a failed state. While loading, it
     * accepts newState only if its level is higher; a completed state is kept. For example,
     * loading level 1 with new level 2 takes the new state, and with new level 1 keeps the current
     * one. Any other state type throws.
     */
    fun updateState(newState: LoadState) {
        val flow = target as MutableStateFlow<*>
        var value: Any?
        var update: Any?
        // Retry until the flow accepts the swap from the value that was read.
        do {
            value = flow.getValue() as LoadState
            update = value
            if (value is FailedState || value == Idle) {
                update = newState
            } else if (value is LoadingState) {
                update = if (newState.level > value.level) {
                    newState
                } else {
                    value
                }
            } else {
                if (value !is CompletedState) {
                    throw NoWhenBranchMatchedException()
                }
                update = value
            }
            // Null is replaced by FlowSymbols.NULL before the swap, so trySetState always receives
            // that symbol instead of null.
            val flow2 = FlowSymbols.NULL
            if (value == null) {
                value = flow2
            }
            if (update == null) {
                update = flow2
            }
        } while (!flow.trySetState(value, update))
    }

    fun sendRequest(headers: Headers, payload: ByteArray?) {
        TaskTracer.start()
        try {
            // The path is a slash plus the method's full name. With a payload it also marks
            // hasQueryPayload and appends a question mark and the encoded payload, so a method
            // named a.B/C gives /a.B/C?....
            var path = "/" + ((target as ClientStream).method.fullName as String)
            if (payload != null) {
                (target as ClientStream).hasQueryPayload = true
                path = path + "?" + Encodings.DEFAULT.encode(payload)
            }
            // The request is started under the stream state's lock so it does not interleave with
            // other users of that state.
            synchronized((target as ClientStream).state.lock) {
                StreamState.startRequest((target as ClientStream).state, headers, path)
            }
        } catch (e: Throwable) {
            // If tracer cleanup itself fails, that failure is attached as suppressed, and the
            // original exception is rethrown.
            try {
                TaskTracer.IMPL.javaClass
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        TaskTracer.IMPL.javaClass
    }

    companion object {
        /**
         * Volatile, so a holder stored by one thread is visible to all others.
         */
        @Volatile
        @JvmField
        var instance: DispatchHolder? = null
    }
}
