/*
 * Bundles unrelated behaviours behind one class: polynomial arithmetic over a ModulusField,
 * edit-command batches for a text editor, attribute-map merging, protocol frame logging, retry and
 * hedging decisions for a call stream, reactive listener forwarding, word-boundary search, token
 * parsing and cached crash-report handling. Each instance carries an integer tag and two untyped
 * slots, primary and secondary, and each method casts them to the types it needs. A method called
 * on an instance built for another role therefore fails with a ClassCastException. The secondary
 * constructors fix the tag and fill both slots. Overrides shared by several roles branch on the
 * tag to choose their behaviour.
 */
package app.delegate

import okhttp3.internal.http2.ErrorCode
import androidx.compose.foundation.MutatePriority
import androidx.collection.SimpleArrayMap
import actionmode.ActionModeCallback
import actionmode.SupportActionMode
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import androidx.recyclerview.widget.l2_2
import appcompat.DelegateImpl
import appcompat.FadeListener
import appcompat.SupportCallback
import barcode.ModulusField
import bytes.ByteSequence
import bytes.DataBuffer
import errors.ErrorConsumer
import logging.Checks
import com.google.android.gms.common.api.internal.r0_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.datepicker.x_2
import com.google.api.client.json.webtoken.JsonWebSignature
import com.google.api.client.json.webtoken.JsonWebToken
import com.google.api.client.util.Base64
import com.google.firebase.messaging.s_2
import com.google.protobuf.u0_2
import consumers.ValueConsumer
import containers.GrowableArray
import containers.ScatterMultiMap
import containers.ValueList
import continuations.ChainedContinuation
import crash.CrashController
import detection.BoundingBox
import disposal.Disposables
import disposables.DisposableRef
import editing.EditCommand
import editing.EditorValue
import failures.CompositeError
import failures.Fatals
import framing.FrameWriter
import framing.SettingId
import futures.FutureHolder
import jsonapi.JsonCodecFactory
import jsoncodec.GsonCodecFactory
import jsoncodec.GsonCodecParser
import jsonstream.JsonTokenReader
import messages.MessagePayload
import observers.MaybeObserverRef
import observers.SingleObserverRef
import operators.PeekSingle
import pools.BitmapRecycler
import reactive.MaybeListener
import reactive.SingleListener
import retry.Attempt
import retry.CallCounter
import retry.CallStream
import retry.CallStreamListener
import retry.CallTracing
import retry.InsightLog
import retry.RetriableCall
import retry.RetryDecision
import retry.RpcProgress
import retry.StreamEventTask
import retry.StreamSignalTask
import retry.StreamUtil
import retry.TimeSource
import rpc.AttributeKey
import rpc.AttributeSet
import rpc.CallDeadline
import rpc.DecompressorSet
import rpc.ManagedTask
import rpc.MessageCompressor
import rpc.PolicyRegistry
import rpc.RpcMetadata
import rpc.RpcStatus
import runtime.FrameSettings
import runtime.ScopeKey
import runtime.SlotCursor
import scrolling.ScrollController
import scrolling.ScrollScopeImpl
import scrolling.ScrollableHandle
import storage.FileStore
import storage.ReportStore
import streams.ExceptionCapturingStream
import strings.ToStringHelpers
import app.spans.AnnotatedText
import textrange.RangePacking
import textrange.SelectionRange
import textsegments.TextSegments
import textsegments.WordBoundaryFinder
import traces.TraceBuilder
import tracing.TraceSource
import tracking.StateTracker
import viewcompat.InsetsHelper
import viewcompat.ViewAnimations
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.EnumMap
import java.util.Formatter
import java.util.IdentityHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Methods that read the tag compare it with fixed values. The polynomial constructor uses 20, the
 * bucket table 8, the traced stream listener built in start uses 11, and onSubscribe, onError and
 * onSuccess treat 15, 16 and 24 specially. Any other tag takes each override's else branch.
 */
class TaggedDelegate(
    val tag: Int,
    var primary: Any?,
    var secondary: Any?
) : DecodeCallbacks, ScrollableHandle, WordBoundaryFinder, CallStreamListener, CallStream, MaybeListener,
    SuccessContinuation<Boolean, Void>, SingleListener, ActionModeCallback, TraceSource {

    /**
     * Both operands must share an equal field, or the method throws. The zero test only looks at
     * the leading coefficient, which the trimming constructor keeps non-zero except in the
     * single-element zero polynomial. A zero operand returns the other operand itself, without a
     * copy.
     */
    fun addPolys(other: TaggedDelegate): TaggedDelegate = run {
        val field = primary as ModulusField
        if (field != other.primary as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (isZeroPoly()) {
            other
        } else if (other.isZeroPoly()) {
            this
        } else {
            var largerCoefficients = secondary as IntArray
            var smallerCoefficients = other.secondary as IntArray
            // Swaps so that largerCoefficients is never the shorter array. Equal lengths also
            // swap, which leaves the sum unchanged.
            if (largerCoefficients.size <= smallerCoefficients.size) {
                val temp = largerCoefficients
                largerCoefficients = smallerCoefficients
                smallerCoefficients = temp
            }
            val sumDiff = IntArray(largerCoefficients.size)
            val lengthDiff = largerCoefficients.size - smallerCoefficients.size
            // Coefficients are stored highest degree first, so the shorter array lines up with the
            // tail of the longer one. For [3,1,4] plus [2,5], lengthDiff is 1: the 3 is copied,
            // then add(1,2) and add(4,5) fill the rest.
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)
            for (i in lengthDiff until largerCoefficients.size) {
                sumDiff[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i])
            }
            // Goes through the trimming constructor, so a sum whose high terms cancel to zero
            // loses those leading zeros.
            TaggedDelegate(field, sumDiff)
        }
    }

    /**
     * Applies every command in order to the buffer in secondary, then builds a new EditorValue and
     * stores it in primary. The next batch is therefore compared against this result. Any
     * exception from a command aborts the batch and is rethrown wrapped, with a dump of the whole
     * batch.
     */
    fun applyEditCommands(editingBuffer: List<*>): EditorValue = run {
        var failedCommand: EditCommand? = null
        try {
            for (i in 0 until editingBuffer.size) {
                val command = editingBuffer[i] as EditCommand
                // Set before applyTo, so when a command throws, failedCommand is the one that
                // threw. Commands before it have already changed the buffer.
                failedCommand = command
                command.applyTo(secondary as x_2)
            }
        } catch (ex: Exception) {
            val builder = StringBuilder()
            // The length, composition and selection in the message are read after the failure, so
            // they show the buffer as the failing command left it.
            val length = ((secondary as x_2).f as TextSegments).length()
            val composition = "${(secondary as x_2).c()}"
            val buffer = secondary as x_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length +
                        ", composition=" + composition +
                        ", selection=" + SelectionRange.describe(RangePacking.pack(buffer.b, buffer.c)) + "):"
            )
            builder.append('\n')
            // Marks the command that failed
            editingBuffer.joinTo(builder, transform = { command ->
                (if (command === failedCommand) " > " else "   ") + command
            })
            // Keeps the original exception as the cause. The message lists every command in the
            // batch, one per line.
            throw RuntimeException(builder.toString(), ex)
        }

        val finalText = ((secondary as x_2).f as TextSegments).toString()
        val finalTextGettable = AnnotatedText(finalText)
        val buffer = secondary as x_2
        val finalCursor = RangePacking.pack(buffer.b, buffer.c)
        val cursorRange = SelectionRange(finalCursor)
        var keptRange: SelectionRange? = null
        // The previous selection comes from the EditorValue that the last call stored in primary.
        if (!SelectionRange.isReversed((primary as EditorValue).selection)) {
            keptRange = cursorRange
        }
        // A reversed previous selection keeps its direction
        val selection = keptRange?.packedValue
            ?: RangePacking.pack(SelectionRange.max(finalCursor), SelectionRange.min(finalCursor))
        val finalComposition = (secondary as x_2).c()
        val value = EditorValue(finalTextGettable, selection, finalComposition)
        // Replaces the previous value, so the next call compares against this selection.
        primary = value
        value
    }

    /**
     * Merges attributes only when putAttribute has created a map in secondary. Entries from the
     * AttributeSet in primary are copied in only for keys the map lacks, so values put later win.
     * A key put as X replaces the old X. The map then becomes the new AttributeSet and secondary
     * is cleared, so a second call returns primary unchanged.
     */
    fun flattenIdentityMap() = run {
        if (secondary as IdentityHashMap<*, *>? != null) {
            (primary as AttributeSet).data.entries.forEach {
                if (!(secondary as IdentityHashMap<*, *>).containsKey(it.key)) {
                    (secondary as IdentityHashMap<AttributeKey, Any?>)[it.key as AttributeKey] = it.value
                }
            }
            primary = AttributeSet(secondary as IdentityHashMap<AttributeKey, Any?>)
            secondary = null
        }
        primary as AttributeSet
    }

    /**
     * Sets the task's cancelled flag before cancelling the future. cancel(false) does not
     * interrupt a run that has already started.
     */
    fun cancelFuture() {
        (primary as ManagedTask).cancelled = true
        (secondary as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Creates an empty file named by primary in the store's files directory. If the file already
     * exists, createNewFile returns false and nothing changes. An IOException is logged, not
     * rethrown.
     */
    fun createMarkerFile() {
        val name = (primary as String)

        try {
            File((secondary as FileStore).filesDir as File, name).createNewFile()
        } catch (ex: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", ex)
        }
    }

    /**
     * Input 0 returns the constant term, and input 1 returns the field sum of all coefficients.
     * Any other input uses Horner's rule, starting from the highest coefficient. For [2,3,4] at 5
     * the steps are 2, then 5·2+3=13, then 5·13+4=69, with every add and multiply done by the
     * field.
     */
    fun evaluatePoly(input: Int) = run {
        val gf = primary as ModulusField
        val coefficients = secondary as IntArray

        if (input == 0) {
            coefficientAt(0)
        } else if (input == 1) {
            var result = 0
            for (coefficient in coefficients) {
                result = gf.add(result, coefficient)
            }
            result
        } else {
            var result = coefficients[0]
            // For a single-coefficient polynomial the range 1..0 is empty, so the result is that
            // coefficient.
            for (coefficient in coefficients.slice(1..coefficients.lastIndex)) {
                result = gf.add(gf.multiply(input, result), coefficient)
            }
            result
        }
    }

    /**
     * Looks up the row's bucket, and if that is empty searches outward up to 4 rows on each side.
     * At each distance the lower row is checked first, so it wins a tie. Returns null when all
     * nine rows are empty. index2 must lie within the box's rows, or the first lookup is out of
     * range.
     */
    fun findNearestEntry(index2: Int) = run {
        val buckets = secondary as Array<l2_2?>
        val buck1 = buckets[toIndex(index2)]
        if (buck1 != null) {
            buck1
        } else {
            var after: l2_2? = null
            for (i in 1..4) {
                var before: l2_2? = null
                if (toIndex(index2) - i >= 0) {
                    before = buckets[toIndex(index2) - i]
                }
                if (before != null) {
                    return@run before
                }
                if (toIndex(index2) + i < buckets.size) {
                    after = buckets[toIndex(index2) + i]
                }
                if (after != null) {
                    return@run after
                }
            }
            null
        }
    }

    /**
     * Coefficients run highest degree first, so degree d sits at size-1-d. With three
     * coefficients, degree 0 is at index 2.
     */
    fun coefficientAt(degree: Int) = run { (secondary as IntArray)[(secondary as IntArray).size - 1 - degree] }

    fun degree() = run { (secondary as IntArray).size - 1 }

    /**
     * Turns an absolute row into a bucket index. With minY 10, row 13 maps to slot 3.
     */
    fun toIndex(index2: Int) = run { index2 - (primary as BoundingBox).minY }

    /**
     * Primary holds the Logger and secondary the Level, as the tag-21 constructor sets them.
     */
    fun isLogLoggable() = run { (primary as Logger).isLoggable(secondary as Level) }

    /**
     * Valid only for trimmed arrays, where a leading 0 means the whole polynomial is the
     * single-element zero.
     */
    fun isZeroPoly() = run { (secondary as IntArray)[0] == 0 }

    /**
     * Each frame logger first checks isLogLoggable, so no message is built and no buffer
     * abbreviated when the level is off.
     */
    fun logDataFrame(direction: Int, streamId: Int, buffer: DataBuffer, byteCount: Int, inFinished: Boolean) {
        if (isLogLoggable()) {
            (primary as Logger).log(secondary as Level,
                "${u0_2.B(direction)} DATA: streamId=$streamId endStream=$inFinished length=$byteCount bytes=${abbreviateBuffer(buffer)}"
            )
        }
    }

    /**
     * The debug bytes are copied into a fresh DataBuffer so abbreviateBuffer can read them the
     * same way as a data frame.
     */
    fun logGoAwayFrame(direction: Int, lastStreamId: Int, errorCode: ErrorCode, debugData: ByteSequence) {
        if (isLogLoggable()) {
            (primary as Logger).log(secondary as Level, u0_2.B(direction).toString() + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorCode + " length=" + debugData.size() + " bytes=" + abbreviateBuffer(DataBuffer().also { it.write(debugData) }))
        }
    }

    /**
     * The long payload is printed as a decimal number, and ack is always written as false.
     */
    fun logPingFrame(direction: Int, buffer: Long) {
        if (isLogLoggable()) {
            (primary as Logger).log(secondary as Level, "${u0_2.B(direction)} PING: ack=false bytes=$buffer")
        }
    }

    fun logResetStreamFrame(direction: Int, streamId: Int, errorCode: ErrorCode) {
        if (isLogLoggable()) {
            (primary as Logger).log(secondary as Level, "${u0_2.B(direction)} RST_STREAM: streamId=${streamId} errorCode=$errorCode")
        }
    }

    /**
     * Lists only the settings whose bit is set. EnumMap prints them in SettingId declaration
     * order, each with the value stored at its bit.
     */
    fun logSettingsFrame(direction: Int, settings: FrameSettings) {
        if (isLogLoggable()) {
            val builder = StringBuilder().append(u0_2.B(direction)).append(" SETTINGS: ack=false settings=")
            val seSettings = EnumMap<SettingId, Int>(SettingId::class.java)
            for (setting in SettingId.values()) {
                if (settings.isSet(setting.bit)) {
                    seSettings[setting] = settings.values[setting.bit]
                }
            }
            (primary as Logger).log(secondary as Level, builder.append(seSettings.toString()).toString())
        }
    }

    fun logWindowUpdateFrame(direction: Int, streamId: Int, windowSizeIncrement: Long) {
        if (isLogLoggable()) {
            (primary as Logger).log(secondary as Level, "${u0_2.B(direction)} WINDOW_UPDATE: streamId=$streamId windowSizeIncrement=$windowSizeIncrement")
        }
    }

	/**
	 * Scalar 0 returns the field's zero, and scalar 1 returns this same instance. Any other scalar
	 * multiplies each coefficient in the field, then trims leading zeros through the constructor.
	 */
	fun multiplyByScalar(scalar: Int) = run {
        val coefficients = secondary as IntArray
        val field = primary as ModulusField
        if (scalar == 0) {
            field.zero
        } else if (scalar == 1) {
            this
        } else {
            val products = IntArray(coefficients.size)
            for (i in coefficients.indices) {
                products[i] = field.multiply(coefficients[i], scalar)
            }
            TaggedDelegate(field, products)
        }
    }

    /**
     * Multiplies term by term, adding a[i]·b[j] into product[i+j], so the product has
     * aLength+bLength-1 coefficients. [1,2] times [3,4] gives [3, 4+6, 8], that is [3,10,8], with
     * the field's add and multiply.
     */
    fun multiplyPolys(other: TaggedDelegate) = run {
        val gf = (primary as ModulusField)
        if (gf != other.primary as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (isZeroPoly() || other.isZeroPoly()) {
            gf.zero
        } else {
            val aCoefficients = secondary as IntArray
            val aLength = aCoefficients.size
            val bCoefficients = other.secondary as IntArray
            val bLength = bCoefficients.size
            // The new array starts at zero, so each slot builds up through field addition.
            val product = IntArray(aLength + bLength - 1)
            for (i in 0 until aLength) {
                val aCoeff = aCoefficients[i]
                for (j in 0 until bLength) {
                    product[i + j] = gf.add(product[i + j], gf.multiply(aCoeff, bCoefficients[j]))
                }
            }
            TaggedDelegate(gf, product)
        }
    }

    /**
     * Tears down the action mode in a fixed order. It first tells the wrapped framework callback
     * the mode is destroyed, then drops any pending popup show. Next it fades out the mode view,
     * notifies the app callback, clears actionMode, requests insets and refreshes the back
     * callback.
     */
    fun finishActionMode(mode: SupportActionMode) {
        ((primary as s_2).b as ActionMode.Callback).onDestroyActionMode(
            (primary as s_2).g(mode)
        )
        if ((secondary as DelegateImpl).actionModePopup != null) {
            (secondary as DelegateImpl).window.decorView.removeCallbacks((secondary as DelegateImpl).showActionModePopup)
        }

        if ((secondary as DelegateImpl).actionModeView != null) {
            // Cancels a running fade before starting a new one, so the view and fadeAnimator field
            // track a single animator.
            if ((secondary as DelegateImpl).fadeAnimator != null) {
                (secondary as DelegateImpl).fadeAnimator.cancel()
            }

            val animator = ViewAnimations.animate(
                (secondary as DelegateImpl).actionModeView
            )
            animator.alpha(0.0f)
            (secondary as DelegateImpl).fadeAnimator = animator
            // The listener is this delegate with tag 2, attached after fadeAnimator is stored.
            animator.setListener(FadeListener(this, 2))
        }

        ((secondary as DelegateImpl).appCompatCallback as SupportCallback).onSupportActionModeFinished(
            (secondary as DelegateImpl).actionMode
        )
        (secondary as DelegateImpl).actionMode = null
        // Runs only after actionMode has been set to null. prepareActionMode makes the same insets
        // request before each prepare.
        InsetsHelper.requestInsets((secondary as DelegateImpl).subDecor)
        (secondary as DelegateImpl).refreshBackCallback()
    }

    /**
     * Requests insets, then hands the wrapped mode and a wrapped menu to the framework callback,
     * returning its answer.
     */
    fun prepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        InsetsHelper.requestInsets((secondary as DelegateImpl).subDecor)
        val wrapper = primary as s_2
        val callback = wrapper.b as ActionMode.Callback
        val wrappedMode = wrapper.g(mode)
        // Wrapped menus are cached per framework menu
        val menus = wrapper.e as SimpleArrayMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            // On a cache miss, builds the wrapper from the Context in wrapper.c and stores it.
            // Later prepares of the same menu get the same wrapper object.
            wrappedMenu = androidx.appcompat.view.menu.d0_2(
                wrapper.c as Context,
                menu as androidx.appcompat.view.menu.o_2
            )
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * The token must have exactly two dots splitting three Base64 parts. Each of the three checks
     * fails on any other layout. For "aaa.bbb.ccc", i is 3 and j is 7, the header decodes from
     * "aaa", the payload from "bbb" and the signature from "ccc".
     */
    @Throws(IOException::class)
    fun parseJwtToken(tokenString: String): s_2 {
        val factory = primary as JsonCodecFactory
        // Get the index of the first ".".
        val i = tokenString.indexOf('.')
        Checks.checkArgument(i != -1)
        val header = Base64.decodeBase64(tokenString.substring(0, i))

        val payloadStartIndex = i + 1
        // Get the index of the second ".".
        val j = tokenString.indexOf('.', payloadStartIndex)
        Checks.checkArgument(j != -1)

        val signatureStartIndex = j + 1
        // A third dot after the payload fails the check.
        Checks.checkArgument(tokenString.indexOf('.', signatureStartIndex) == -1)
        val content = Base64.decodeBase64(tokenString.substring(payloadStartIndex, j))
        val signature = Base64.decodeBase64(tokenString.substring(signatureStartIndex))

        // The signed content is the encoded text before the second dot, "aaa.bbb" in the example,
        // not the decoded bytes.
        val signedContentString = tokenString.substring(0, j)
        val signedContent = signedContentString.toByteArray(StandardCharsets.UTF_8)

        val gsonFactory = factory as GsonCodecFactory
        val parsedHeader = GsonCodecParser(
            gsonFactory,
            JsonTokenReader(InputStreamReader(ByteArrayInputStream(header), StandardCharsets.UTF_8))
        )
            .parseAndClose(JsonWebSignature.Header::class.java) as JsonWebSignature.Header
        // A header without an algorithm is rejected before the payload is parsed.
        Checks.checkArgument(parsedHeader.algorithm != null)
        // The payload is parsed into the class held in secondary, JsonWebToken.Payload for
        // instances made by the factory constructor.
        val payload = GsonCodecParser(
            gsonFactory,
            JsonTokenReader(InputStreamReader(ByteArrayInputStream(content), StandardCharsets.UTF_8))
        )
            .parseAndClose(secondary as Class<*>) as JsonWebToken.Payload
        return s_2(
            parsedHeader,
            payload,
            signature,
            signedContent
        )
    }

	/**
	 * Creates the map lazily with capacity 1. Keys compare by identity, so two distinct but equal
	 * keys are stored separately. The map stays separate until flattenIdentityMap merges it.
	 */
	fun putAttribute(key: AttributeKey, value: Any?) = run {
        if (secondary as IdentityHashMap<*, *>? == null) {
            secondary = IdentityHashMap<AttributeKey, Any?>(1)
        }
        (secondary as IdentityHashMap<AttributeKey, Any?>)[key] = value
    }

    /**
     * Negates every coefficient of other and adds the result. A zero other returns this instance
     * unchanged.
     */
    fun subtractPolys(other: TaggedDelegate) = run {
        if (primary as ModulusField != other.primary as ModulusField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (other.isZeroPoly()) {
            this
        } else {
            val otherGF = other.primary as ModulusField
            val otherCoefficients = other.secondary as IntArray
            val negativeOtherCoefficients = IntArray(otherCoefficients.size)
            // Coefficient 5 becomes 924, and the final % turns a zero coefficient into 0 rather
            // than 929.
            for (i in negativeOtherCoefficients.indices) {
                // Subtraction from zero modulo 929
                negativeOtherCoefficients[i] = (929 - otherCoefficients[i]) % 929
            }
            addPolys(TaggedDelegate(otherGF, negativeOtherCoefficients))
        }
    }

    /**
     * An entry holds either a single value or a ValueList. A missing key or an empty list leaves
     * the map as it is.
     */
    fun removeFirstValue(key: ScopeKey) {
        val map = secondary as ScatterMultiMap
        val removed = map.get(key)
        if (removed != null) {
            if (removed !is ValueList) {
                // A single value is the whole entry.
                map.remove(key)
            } else if (removed.size > 0) {
                // A null first slot fails with this message before anything is removed.
                if (removed.content[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                // Only the first value goes; the key goes with the last one.
                removed.removeAt(0)
                if (removed.size == 0) {
                    map.remove(key)
                }
            }
        }
    }

    /**
     * This and the other plain CallStream overrides pass the call unchanged to the stream in
     * primary. Only start adds behaviour.
     */
    override fun setCompressor(compressor: MessageCompressor) {
        (primary as CallStream).setCompressor(compressor)
    }

    /**
     * Tags 15 and 16 pass the disposable to Disposables.setOnce with the observer reference in
     * secondary. Every other tag forwards it to the listener in primary.
     */
    override fun onSubscribe(disposable: DisposableRef) {
        when (tag) {
            15 -> Disposables.setOnce(secondary as MaybeObserverRef, disposable)
            16 -> Disposables.setOnce(secondary as SingleObserverRef, disposable)
            24 -> (primary as SingleListener).onSubscribe(disposable)
            else -> (primary as SingleListener).onSubscribe(disposable)
        }
    }

    override fun isReady(): Boolean {
        return (primary as CallStream).isReady()
    }

    /**
     * When the stream recorded an exception during decoding, a decoded bitmap is put back into the
     * pool before the exception is rethrown. Without a recorded exception nothing happens.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapRecycler) {
        val exception = (secondary as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun request(count: Int) {
        (primary as CallStream).request(count)
    }

    /**
     * Tag 11 forwards. On an attempt's listener, headers must already have chosen a winner, or the
     * state check fails. A losing attempt drains the producer, closing every message until next
     * returns null. Only the winner's messages go to the listener executor.
     */
    override fun messagesAvailable(producer: MessageProducer) {
        when (tag) {
            11 -> (primary as CallStreamListener).messagesAvailable(producer)
            else -> {
                val state = (secondary as RetriableCall).state
                Checks.checkState("Headers should be received prior to messages.", state.winner != null)
                // Compares by identity, matching how commit and the state record the winning
                // attempt.
                if (state.winner !== primary as Attempt) {
                    // Messages of an attempt that did not win are discarded
                    while (true) {
                        val stream = producer.next() ?: return
                        StreamUtil.closeQuietly(stream)
                    }
                }
                (secondary as RetriableCall).listenerExecutor.execute(StreamEventTask(4, this, producer))
            }
        }
    }

    override fun flush() {
        (primary as CallStream).flush()
    }

    override fun cancel(status: RpcStatus) {
        (primary as CallStream).cancel(status)
    }

    /**
     * Tag 11 forwards. For an attempt, any retry (index above 0) replaces the previous-attempts
     * header with its index, so attempt 2 sends "2". The attempt is then committed, and only the
     * winner credits the throttle and passes the headers on. A loser's headers are dropped.
     */
    override fun headersRead(headers: RpcMetadata) {
        when (tag) {
            11 -> (primary as CallStreamListener).headersRead(headers)
            else -> {
                val attempt = primary as Attempt
                if (attempt.attemptIndex > 0) {
                    val key = RetriableCall.PREVIOUS_ATTEMPTS_KEY
                    headers.discardAll(key)
                    headers.put(key, "${attempt.attemptIndex}")
                }
                val call = secondary as RetriableCall
                val commitTask = call.commit(attempt)
                // commit may return no task. When it returns one, the task runs on the call
                // executor.
                if (commitTask != null) {
                    call.callExecutor.execute(commitTask)
                }
                if (call.state.winner === attempt) {
                    val throttle = call.throttle
                    if (throttle != null) {
                        // Credits the throttle, capped at its maximum
                        val tokens = throttle.tokenCount
                        // Adds tokenRatio and caps at maxTokens, retrying whenever another thread
                        // changed the count first. It stops without writing once the count already
                        // equals the maximum. With 9 tokens, ratio 1 and max 10, the count becomes
                        // 10.
                        do {
                            val current = tokens.get()
                            val max = throttle.maxTokens
                        } while (current != max && !tokens.compareAndSet(current, Math.min(throttle.tokenRatio + current, max)))
                    }
                    call.listenerExecutor.execute(StreamEventTask(2, this, headers))
                }
            }
        }
    }

    /**
     * Counts the start on counter c and reads the time source. The listener is wrapped in a tag-11
     * delegate whose primary is the listener and whose secondary is this delegate. closed can then
     * reach the counters through secondary.secondary.
     */
    override fun start(listener: CallStreamListener) {
        val counters = (secondary as CallTracing).counters
        (counters.c as CallCounter).increment()
        (counters.b as TimeSource).currentTimeNanos()
        val tracedListener = TaggedDelegate(11, this, listener, false)
        (primary as CallStream).start(tracedListener)
    }

    /**
     * Tag 11 counts the close as OK or failed on counters d and e, then forwards. For an attempt,
     * the close is recorded in the state first. The method then picks one of several outcomes: a
     * signal, a forced commit, a transparent retry, a hedge, or a scheduled retry. When none
     * applies, it commits and closes the listener if this attempt won.
     */
    override fun closed(status: RpcStatus, progress: RpcProgress, trailers: RpcMetadata) {
        when (tag) {
            11 -> {
                val counters = ((secondary as TaggedDelegate).secondary as CallTracing).counters
                if (status.isOk()) {
                    (counters.d as CallCounter).increment()
                } else {
                    (counters.e as CallCounter).increment()
                }
                (primary as CallStreamListener).closed(status, progress, trailers)
            }
            else -> {
                val call = secondary as RetriableCall
                val attempt = primary as Attempt
                var pushback: Int? = -1
                // Updates the state and the closed insight together under the call lock.
                synchronized(call.lock) {
                    call.state = call.state.closed(attempt)
                    call.closedInsight.entries.add("${status.code}")
                }
                // When the decrement lands exactly on Int.MIN_VALUE, only a StreamSignalTask is
                // queued and every retry path is skipped.
                if (call.pendingCount.decrementAndGet() == Int.MIN_VALUE) {
                    call.listenerExecutor.execute(StreamSignalTask(this, 0))
                } else if (attempt.limitExceeded) {
                    val commitTask = call.commit(attempt)
                    if (commitTask != null) {
                        call.callExecutor.execute(commitTask)
                    }
                    if (call.state.winner === attempt) {
                        call.closeListener(status, progress, trailers)
                    }
                } else if (progress == RpcProgress.MISCARRIED && call.transparentRetries.incrementAndGet() > 1000) {
                    val commitTask = call.commit(attempt)
                    if (commitTask != null) {
                        call.callExecutor.execute(commitTask)
                    }
                    if (call.state.winner === attempt) {
                        val tooManyRetries = RpcStatus.INTERNAL
                            .withDescription("Too many transparent retries. Might be a bug in gRPC")
                            .withCause(status.asRuntimeException())
                        call.closeListener(tooManyRetries, progress, trailers)
                    }
                } else {
                    // Retries and hedges are only considered while no attempt has won. Otherwise
                    // control falls through to the final commit.
                    if (call.state.winner == null) {
                        var hedgingAllowed = true
                        // && binds tighter than ||, so MISCARRIED always retries transparently.
                        // REFUSED does so only on the first close that flips
                        // noMoreTransparentRetry from false to true.
                        if (progress == RpcProgress.MISCARRIED ||
                            progress == RpcProgress.REFUSED && call.noMoreTransparentRetry.compareAndSet(false, true)
                        ) {
                            // Transparent retry with the same attempt index
                            val next = call.createAttempt(attempt.attemptIndex, true) ?: return
                            // Under hedging, the new attempt replaces the closed one in the state
                            // before it is started on the call executor.
                            if (call.hedging) {
                                synchronized(call.lock) {
                                    call.state = call.state.replaced(attempt, next)
                                }
                            }
                            call.callExecutor.execute(StreamEventTask(3, this, next))
                            return
                        }
                        // A dropped attempt stops hedging and falls through to commit, with no
                        // retry.
                        if (progress == RpcProgress.DROPPED) {
                            if (call.hedging) {
                                call.stopHedging()
                            }
                        } else {
                            // Any other progress ends transparent retries for the whole call.
                            call.noMoreTransparentRetry.set(true)
                            if (call.hedging) {
                                // Pushback starts at -1. A header that does not parse as an
                                // integer keeps -1, a missing header gives null, and otherwise the
                                // parsed value is used.
                                val pushbackValue = trailers.get(RetriableCall.PUSHBACK_KEY) as String?
                                if (pushbackValue != null) {
                                    try {
                                        pushback = Integer.valueOf(pushbackValue)
                                    } catch (e: NumberFormatException) {
                                    }
                                } else {
                                    pushback = null
                                }
                                val retryable = call.hedgingPolicy.nonFatalCodes.contains(status.code)
                                // A failure is recorded with the throttle only for a retryable
                                // code or a negative pushback. The call counts as throttled when
                                // recordFailure returns false.
                                val throttled = if (call.throttle != null && (retryable || pushback != null && pushback < 0)) {
                                    !call.throttle.recordFailure()
                                } else {
                                    false
                                }
                                // When the hedge may still go ahead and the status is not OK, a
                                // positive pushback is lowered to 0 before it is passed on.
                                if (retryable && !throttled && !status.isOk() && pushback != null && pushback > 0) {
                                    pushback = 0
                                }
                                if (!retryable || throttled) {
                                    hedgingAllowed = false
                                }
                                if (hedgingAllowed) {
                                    RetriableCall.pushbackHedging(call, pushback)
                                }
                                // The attempt leaves the hedge set under the lock. The method
                                // returns, leaving the call open, when another hedge may start or
                                // others are still running. Otherwise it falls through to commit.
                                synchronized(call.lock) {
                                    call.state = call.state.withoutHedge(attempt)
                                    if (hedgingAllowed) {
                                        if (call.canHedge(call.state) || !call.state.hedges.isEmpty()) {
                                            return
                                        }
                                    }
                                }
                            } else {
                                val policy = call.retryPolicy
                                var backoffNanos = 0L
                                val decision: RetryDecision
                                if (policy == null) {
                                    // Without a retry policy the decision is always no retry with
                                    // zero delay.
                                    decision = RetryDecision(0L, false)
                                } else {
                                    val retryable = policy.retryableCodes.contains(status.code)
                                    val pushbackValue = trailers.get(RetriableCall.PUSHBACK_KEY) as String?
                                    if (pushbackValue != null) {
                                        try {
                                            pushback = Integer.valueOf(pushbackValue)
                                        } catch (e: NumberFormatException) {
                                        }
                                    } else {
                                        pushback = null
                                    }
                                    val throttled = if (call.throttle != null && (retryable || pushback != null && pushback < 0)) {
                                        !call.throttle.recordFailure()
                                    } else {
                                        false
                                    }
                                    val shouldRetry: Boolean
                                    // Retries need attempts left. With maxAttempts 3, attempts 0
                                    // and 1 may retry but attempt 2 may not. Throttling also
                                    // blocks a retry.
                                    if (call.retryPolicy.maxAttempts > attempt.attemptIndex + 1 && !throttled) {
                                        if (pushback == null) {
                                            if (!retryable) {
                                                shouldRetry = false
                                            } else {
                                                val currentBackoff = call.nextBackoffNanos
                                                val random = RetriableCall.RANDOM
                                                // Bounded jitter scales the delay by a factor in
                                                // [0.4, 1.2), otherwise in [0, 1). With 1e9 ns
                                                // pending and a draw of 0.5 under bounded jitter,
                                                // the wait is 0.8e9 ns.
                                                backoffNanos = (currentBackoff * (if (RetriableCall.BOUNDED_JITTER) {
                                                    random.nextDouble() * 0.8 + 0.4
                                                } else {
                                                    random.nextDouble()
                                                })).toLong()
                                                val previousBackoff = call.nextBackoffNanos.toDouble()
                                                val retryPolicy = call.retryPolicy
                                                // Grows the next delay by the multiplier, capped at
                                                // the maximum. 1e9 ns with multiplier 2 and a 5e9
                                                // cap becomes 2e9.
                                                call.nextBackoffNanos = Math.min(
                                                    (previousBackoff * retryPolicy.backoffMultiplier).toLong(),
                                                    retryPolicy.maxBackoffNanos
                                                )
                                                shouldRetry = true
                                            }
                                        } else if (pushback < 0) {
                                            shouldRetry = false
                                        } else {
                                            // Server pushback in milliseconds replaces the
                                            // computed delay, so 200 becomes 200,000,000 ns, and
                                            // the backoff sequence restarts at its initial value.
                                            backoffNanos = TimeUnit.MILLISECONDS.toNanos(pushback.toLong())
                                            call.nextBackoffNanos = call.retryPolicy.initialBackoffNanos
                                            shouldRetry = true
                                        }
                                    } else {
                                        shouldRetry = false
                                    }
                                    decision = RetryDecision(backoffNanos, shouldRetry)
                                }
                                if (decision.shouldRetry) {
                                    // A null new attempt returns without committing or closing.
                                    val next = call.createAttempt(attempt.attemptIndex + 1, false) ?: return
                                    // The holder is stored in scheduledRetry under the lock before
                                    // the retry is scheduled. The future is attached to it
                                    // afterwards.
                                    val canceller = synchronized(call.lock) {
                                        val holder = FutureHolder(call.lock)
                                        call.scheduledRetry = holder
                                        holder
                                    }
                                    canceller.setFuture(
                                        call.scheduledExecutor.schedule(
                                            r0_2(this, canceller, next, 6),
                                            decision.backoffNanos,
                                            TimeUnit.NANOSECONDS
                                        )
                                    )
                                    return
                                }
                            }
                        }
                    }
                    // Every path that neither retried nor returned early ends here. The listener
                    // closes only when this attempt won.
                    val commitTask = call.commit(attempt)
                    if (commitTask != null) {
                        call.callExecutor.execute(commitTask)
                    }
                    if (call.state.winner === attempt) {
                        call.closeListener(status, progress, trailers)
                    }
                }
            }
        }
    }

    override fun halfClose() {
        (primary as CallStream).halfClose()
    }

    override fun setDecompressors(registry: DecompressorSet) {
        (primary as CallStream).setDecompressors(registry)
    }

    /**
     * Steps forward through boundaries until one is followed by a non-whitespace character.
     * Reaching -1 or the end of the text gives -1. With boundaries at 2 and 4 in "ab  cd", 2 is
     * skipped because it sits on a space, and 4 is returned.
     */
    override fun nextWordStart(offset: Int): Int {
        val text = primary as CharSequence
        var index = offset
        do {
            index = (secondary as TextSegments).nextBoundary(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    /**
     * Steps back until the character before the boundary is not whitespace. Reaching -1 or offset
     * 0 gives -1.
     */
    override fun previousWordEnd(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as TextSegments).previousBoundary(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * Sets the mark limit to the current buffer size while holding the stream's monitor.
     */
    override fun onObtainBounds() {
        val stream = primary as MarkableBufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    /**
     * Every tag forwards completion to the listener in primary.
     */
    override fun onComplete() {
        when (tag) {
            15 -> (primary as MaybeListener).onComplete()
            else -> (primary as MaybeListener).onComplete()
        }
    }

    /**
     * Tag 24 first passes the error to the consumer in secondary. If the consumer throws, a fatal
     * error is rethrown. Otherwise the two errors are combined, the original first, and passed
     * downstream.
     */
    override fun onError(e: Throwable) {
        when (tag) {
            15 -> (primary as MaybeListener).onError(e)
            16 -> (primary as MaybeListener).onError(e)
            24 -> {
                var error = e
                try {
                    ((secondary as PeekSingle).callback as ErrorConsumer).accept(e)
                } catch (e1: Throwable) {
                    Fatals.throwIfFatal(e1)
                    error = CompositeError(e, e1)
                }
                (primary as SingleListener).onError(error)
            }
            else -> (primary as SingleListener).onError(e)
        }
    }

    /**
     * Tags outside 15, 16 and 24 run the consumer in secondary before delivering the value. If the
     * consumer throws a non-fatal error, only onError reaches the observer, never both calls.
     */
    override fun onSuccess(value: Any?) {
        when (tag) {
            15 -> (primary as MaybeListener).onSuccess(value)
            16 -> (primary as MaybeListener).onSuccess(value)
            24 -> (primary as SingleListener).onSuccess(value)
            else -> {
                val observer = primary as SingleListener
                try {
                    ((secondary as PeekSingle).callback as ValueConsumer).accept(value)
                } catch (e: Throwable) {
                    Fatals.throwIfFatal(e)
                    observer.onError(e)
                    return
                }
                observer.onSuccess(value)
            }
        }
    }

    /**
     * Tag 11 forwards. An attempt signals the listener executor only while the whole call reports
     * ready.
     */
    override fun onReady() {
        when (tag) {
            11 -> (primary as CallStreamListener).onReady()
            else -> {
                val call = secondary as RetriableCall
                if (call.isReady()) {
                    call.listenerExecutor.execute(StreamSignalTask(this, 1))
                }
            }
        }
    }

    override fun setMaxMessageSize(size: Int) {
        (primary as CallStream).setMaxMessageSize(size)
    }

    override fun setDeadline(deadline: CallDeadline) {
        (primary as CallStream).setDeadline(deadline)
    }

    /**
     * Takes the trace from primary. Without a parent group, a negative parentIndex, it returns
     * that trace unchanged. Otherwise entries built for the parent group come first, followed by
     * the inner trace.
     */
    override fun trace(key: Int?): List<*> {
        val list = (primary as TraceSource).trace(null)
        val cursor = secondary as SlotCursor
        val parent = cursor.parentIndex
        if (parent < 0) {
            return list
        }
        return TraceBuilder.build(cursor, key, parent, cursor.groupKey(cursor.groups, parent)) + list
    }

    /**
     * Like previousWordEnd, but tests the character at the boundary and accepts boundary 0.
     */
    override fun previousWordStart(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as TextSegments).previousBoundary(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))
        return index
    }

    /**
     * A false result deletes the cached session files and every file in the three report
     * directories, marks unsent reports handled and returns a completed task. A true result
     * completes the data-collection task, then chains further work on the task in primary. A null
     * result fails the cast.
     */
    override fun then(task: Boolean?): Task<Void> {
        val boolTask = task as Boolean
        val controller = secondary as CrashController
        if (boolTask == false) {
            // 2 is Log.VERBOSE and 3 is Log.DEBUG, so each message is logged only when that level
            // is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val store = controller.fileStore
            val filter = CrashController.SESSION_FILE_FILTER
            for (file in FileStore.asList((store.filesDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }

            val b = (controller.reportSender.store as ReportStore).fileStore

            ReportStore.deleteFiles(FileStore.asList((b.reportsDir as File).listFiles()))
            ReportStore.deleteFiles(FileStore.asList((b.priorityReportsDir as File).listFiles()))
            ReportStore.deleteFiles(FileStore.asList((b.nativeReportsDir as File).listFiles()))
            controller.unsentReportsHandled.trySetResult(null)
            return Tasks.forResult(null)
        }

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val dataCollectionToken = boolTask

        val logger = controller.dataCollection
        if (!dataCollectionToken) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (logger.dataCollectionTask as TaskCompletionSource<Any?>).trySetResult(null)
        return (this.primary as Task<Any?>)
            .onSuccessTask(controller.executors.common, ChainedContinuation(this, 27)) as Task<Void>
    }

    /**
     * Tag 3 returns primary as is. Tag 8 prints one row per bucket, an empty row looking like "
     * 0:    |   ". Tags 11 and 12 name the delegate. Tag 20 writes the polynomial.
     */
    override fun toString(): String {
        return when (tag) {
            3 -> {
                primary as String
            }

            8 -> {
                val formatter = Formatter()
                formatter.use {
                    val entries = secondary as Array<l2_2?>
                    var row = 0
                    for (entry in entries) {
                        if (entry == null) {
                            formatter.format("%3d:    |   %n", row++)
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row++, entry.f, entry.e)
                        }
                    }
                    formatter.toString()
                }
            }
            11 -> {
                var seToStringHelper = ToStringHelpers.of(this)
                seToStringHelper.d(primary as CallStreamListener, "delegate")
                seToStringHelper.toString()
            }
            12 -> {
                var seToStringHelper = ToStringHelpers.of(this)
                seToStringHelper.d(primary as CallStream, "delegate")
                seToStringHelper.toString()
            }
            20 -> {
                // Writes terms from the highest degree down, skipping zeros and omitting a
                // coefficient of 1 except on the constant term. [2,0,1,5] becomes "2x^3 + x + 5".
                val result = StringBuilder(degree() * 8)
                for (degree in degree() downTo 0) {
                    var coefficient = coefficientAt(degree)
                    if (coefficient != 0) {
                        // A negative coefficient prints " - " and its magnitude, even on the first
                        // term.
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else {
                            if (result.isNotEmpty()) {
                                result.append(" + ")
                            }
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                }
                result.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Like nextWordStart, but tests the character before the boundary and accepts the end of the
     * text.
     */
    override fun nextWordEnd(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as TextSegments).nextBoundary(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * Runs the block inside the controller's scroll at the given priority. The block receives
     * primary, not the argument the controller passes in.
     */
    override suspend fun scroll(priority: MutatePriority, block: suspend (Any?) -> Unit) {
        (secondary as ScrollController).scroll(priority) { block(primary) }
    }

    override fun appendInsight(insight: InsightLog) {
        (primary as CallStream).appendInsight(insight)
    }

    override fun optimizeForDirectExecutor() {
        (primary as CallStream).optimizeForDirectExecutor()
    }

    override fun writeMessage(message: MessagePayload) {
        (primary as CallStream).writeMessage(message)
    }

    override fun enableFullStreamDecompression() {
        (primary as CallStream).enableFullStreamDecompression()
    }

    // Takes the two values in reverse order
    constructor(tag: Int, secondary: Any?, primary: Any?, swapped: Boolean) : this(tag, primary, secondary)

    /**
     * Tag 21 sets a FINE-level logger named after FrameWriter, tag 22 two empty multimaps, and tag
     * 23 a tracker with a growable array of initial size 16. Tag 28 leaves both slots null, and
     * any other tag gets two AtomicIntegers.
     */
    constructor(tag: Int) : this(tag, null, null) {
        when (tag) {
            21 -> {
                val level = Level.FINE
                val logger = Logger.getLogger(FrameWriter::class.java.name)
                Checks.checkNotNull(level, "level")
                secondary = level
                Checks.checkNotNull(logger, "logger")
                primary = logger
            }
            22 -> {
                primary = ScatterMultiMap()
                secondary = ScatterMultiMap()
            }
            23 -> {
                primary = StateTracker()
                secondary = GrowableArray(16)
            }
            28 -> {
            }
            else -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
        }
    }

    /**
     * An empty array throws. Leading zeros are dropped, so [0,0,3,1] becomes [3,1] and [0,0]
     * becomes [0]. A single [0] or an array that already starts non-zero is kept as the caller's
     * own array, not a copy, so later writes to that array change the polynomial.
     */
    constructor(field: ModulusField, coefficients: IntArray) : this(20, null, null) {
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        primary = field
        val length = coefficients.size
        var firstNonZero = 1
        // Leading zero coefficients are dropped
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                secondary = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength)
                secondary = trimmed
            }
        } else {
            secondary = coefficients
        }
    }

    /**
     * Copies the box and allocates one bucket per row from minY to maxY inclusive. minY 10 and
     * maxY 14 give five slots.
     */
    constructor(box: BoundingBox) : this(8, BoundingBox(box), arrayOfNulls<l2_2>(box.maxY - box.minY + 1))

    /**
     * Tag 2 holds a status that must not be null, plus any value.
     */
    constructor(status: RpcStatus, value: Any?) : this(2, null, null) {
        Checks.checkNotNull(status, "status")
        primary = status
        secondary = value
    }

    /**
     * Tag 9 holds the default registry and the policy name, and the check rejects null for either.
     */
    constructor(defaultPolicy: String) : this(9, null, null) {
        val registry = PolicyRegistry.getDefault()
        Checks.checkNotNull(registry, "registry")
        primary = registry
        Checks.checkNotNull(defaultPolicy, "defaultPolicy")
        secondary = defaultPolicy
    }

    /**
     * Tag 1 starts with no override map. putAttribute creates one on its first call.
     */
    constructor(attributes: AttributeSet) : this(1, attributes, null)

    /**
     * Tag 4 holds the task and its future, which cancelFuture acts on in that order.
     */
    constructor(task: ManagedTask, future: ScheduledFuture<*>) : this(4, task, null) {
        Checks.checkNotNull(future, "future")
        secondary = future
    }

    /**
     * Tag 5 keeps a scope built over the controller in primary, which scroll passes to the block.
     */
    constructor(controller: ScrollController) : this(5, ScrollScopeImpl(controller, 1), controller)

    /**
     * Tag 7 pairs the codec factory with the payload class that parseJwtToken parses into.
     */
    constructor(factory: JsonCodecFactory) : this(7, factory, JsonWebToken.Payload::class.java)

    companion object {
        // Returns hex for buffers of up to 64 bytes. Longer buffers show their first 64 bytes in
        // hex followed by "...".
        @JvmStatic
        fun abbreviateBuffer(buffer: DataBuffer): String {
            val size = buffer.size
            val maxSize = 64L

            val all = buffer.readAll()
            // Writes back everything it just read, so the caller's buffer keeps its contents after
            // logging.
            buffer.write(all)
            return if (size <= maxSize) {
                all.hex()
            } else {
                DataBuffer().also { it.write(all) }.read(Math.min(size, maxSize).toInt()).hex() + "..."
            }
        }
    }
}
