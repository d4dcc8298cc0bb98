/*
 * Routes a single call to one of many unrelated tasks, chosen by the integer actionId fixed at
 * construction. The tasks are placing a placeable with a layer block, signalling a channel,
 * draining a queue or completing a future when a job ends, forwarding touch events, clamping an
 * animated value, publishing inset and cutout rulers, and registering or releasing callbacks. It
 * also checks focus order, sets composition content and repositions a popup. The target and
 * argument captured at construction are only read, so one instance can be invoked many times. The
 * casts in each branch fix which types each id expects, and a mismatch throws ClassCastException.
 */
package app.graphics

import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.layout.b_2
import app.actors.OnCompleteCallback
import app.async.SendBlockingTask
import app.selection.IndexedCallback
import app.channels.ChannelFailure
import app.channels.MessageQueue
import app.channels.ProducerChannel
import app.coroutines.BlockingRunner
import app.coroutines.DeferredResult
import app.datastore.UpdateMessage
import app.ui.layout.DisposeAction
import app.foundation.OffsetModifierNode
import app.futures.FutureCompleter
import app.input.DispatchState
import app.input.TouchInteropFilter
import app.lambdas.ComposableBlock
import app.layout.InsetsProvider
import app.layout.InsetsRulerNode
import app.layout.InsetsRulers
import app.layout.InsetsValues
import measure.Placeable
import measure.PlacementScope
import app.layout.RectRulers
import app.modifier.LayerModifierNode
import app.modifier.ModifierChain
import app.motion.AnimatedValue
import app.node.LayoutTreeNode
import app.node.RulerScope
import app.platform.CompositionContent
import app.platform.ConfigurationCallbacks
import app.platform.DisposableRegistry
import app.platform.FrameDispatcher
import app.platform.FrameListener
import app.platform.FrameScheduler
import app.platform.LowMemoryCallbacks
import app.platform.RegistryOwner
import app.platform.ViewFinder
import app.platform.ViewIdMatcher
import app.platform.ViewTreeOwners
import app.platform.WrappedComposition
import app.popup.PopupDisposeHandle
import window.PopupLayout
import app.popup.PositionProvider
import app.ranges.FloatBounds
import app.runtime.ObservableValue
import app.saveable.SaveableRegistry
import app.snapshot.ObservedEntry
import app.units.PackedOffset
import com.bumptech.glide.c_2
import com.google.firebase.messaging.s_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext

class ActionDispatcher(
    val actionId: Int,
    val target: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {

    /**
     * Most ids return Unit, but 6 returns a PackedOffset, 10 and 11 a DisposeAction, 12 a
     * DisposableRegistry, 16 a Boolean and 18 a PopupDisposeHandle. Any id outside 0 to 18 falls
     * to the final branch, which uses an OffsetModifierNode's layer block.
     */
    override fun invoke(p1: Any?): Any? = when (actionId) {
        0 -> {
            // Places the target at offset 0,0 with the modifier's layer block; case 1 differs only
            // in taking the block from a SimpleLayerModifier.
            PlacementScope.placeWithLayerDefault(
                p1 as PlacementScope,
                (target as Placeable),
                0,
                0,
                (argument as BlockLayerModifier).layerBlock,
                4
            )
            Unit
        }

        1 -> {
            PlacementScope.placeWithLayerDefault(
                p1 as PlacementScope,
                (target as Placeable),
                0,
                0,
                (argument as SimpleLayerModifier).layerBlock,
                4
            )
            Unit
        }

        2 -> {
            // Only an incoming name equal to the file's name sends a signal; a null name never
            // matches, because File.name is never null.
            if (
                (p1 as String?) == (target as File).name
            ) {
                val producer = argument as ProducerChannel
                // trySend returns a result at once instead of suspending, which is why the failure
                // check follows.
                val sendResult = producer.channel.trySend(Unit)
                if (sendResult is ChannelFailure) {
                    // fall back to a blocking send when the immediate send fails
                    BlockingRunner.runBlocking(
                        EmptyCoroutineContext,
                        SendBlockingTask(producer, Unit, null, 3)
                    )
                }
            }
            Unit
        }

        3 -> {
            // The callback hears of the termination first, and only then is the queue closed with
            // the same cause and drained.
            val error = p1 as Throwable?
            (target as OnCompleteCallback).invoke(error)
            val queue = (argument as s_2).d as MessageQueue
            queue.close(error, false)
            // fail every message still waiting in the queue
            do {
                // A ChannelFailure from tryReceive is mapped to null, which makes drained null and
                // ends the loop, so the loop runs once per queued message plus one final empty
                // pass.
                var pending: Any? = queue.tryReceive()
                if (pending is ChannelFailure) {
                    pending = null
                }
                val drained = if (pending != null) {
                    (pending as UpdateMessage).ack.completeExceptionally(
                        (error ?: CancellationException(
                            "DataStore scope was cancelled before updateData could complete"
                        ))
                    )
                    Unit
                } else {
                    null
                }
            } while (drained != null)
            Unit
        }

        4 -> {
            // Copies a job's outcome into a future: a CancellationException cancels it, any other
            // throwable becomes its exception, and null means success, with the value read through
            // getCompleted.
            val error = p1 as Throwable?
            val completer = target as FutureCompleter
            if (error != null) {
                if (error is CancellationException) {
                    // attemptedSetting is raised in every branch even when the delegate refuses
                    // the outcome. The tag and both futures are cleared only when the delegate
                    // accepts it, so an already completed future leaves the completer's references
                    // in place.
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.setException(error)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            } else {
                val result = (argument as DeferredResult).getCompleted()
                completer.attemptedSetting = true
                val future = completer.future
                if (future != null && future.delegate.set(result)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
            Unit
        }

        5 -> {
            val event = p1 as MotionEvent
            val filter = argument as TouchInteropFilter
            // actionMasked 0 is ACTION_DOWN, so only the start of a gesture sets the dispatch
            // state from the filter's Boolean reply. Later events are still forwarded, but their
            // replies are ignored.
            if (event.actionMasked == 0) {
                val dispatcher = target as s_2
                dispatcher.c =
                    if (filter.onTouchEvent.invoke(event) as Boolean) DispatchState.Dispatching
                    else DispatchState.NotDispatching
            } else {
                filter.onTouchEvent.invoke(event)
            }
            Unit
        }

        6 -> {
            // Clamps the animation's current value into the range. For example, with range 0..100
            // the value 150 becomes 100, while 42.7 stays and is truncated to 42 by toInt before
            // packing.
            var value = (target as AnimatedValue).state.value as Comparable<*>
            val range = argument as FloatBounds
            val start = range.start
            val end = range.end
            // An inverted range such as 5..1 is rejected before any clamping.
            if (!(start <= end)) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            // A bound replaces the value only when the value lies strictly beyond it; a value
            // equal to a bound passes both comparisons and is kept.
            if (FloatBounds.lessThanOrEquals(value, start) && !FloatBounds.lessThanOrEquals(start, value)) {
                value = start
            } else if (FloatBounds.lessThanOrEquals(end, value) && !FloatBounds.lessThanOrEquals(value, end)) {
                value = end
            }
            PackedOffset(c_2.c((value as Number).toFloat().toInt(), 0))
        }

        7 -> {
            val scope = p1 as RulerScope
            val node = target as InsetsRulerNode
            // With no active rulers nothing is provided, and the size read and all map lookups are
            // skipped.
            if (node.rulerState.activeRulers.count() > 0) {
                val packedSize = scope.coordinates().packedSize()
                val valuesByRulers = (argument as InsetsProvider).valuesByRulers
                // The packed size holds the width in the upper 32 bits and the height in the lower
                // 32; for example, 0x00000438_00000780 gives width 1080 and height 1920.
                val width = (packedSize shr 32).toInt()
                val height = (packedSize and 0xffffffffL).toInt()
                for (rulers in b_2.b) {
                    // The !! makes a rulers key missing from the provider's map throw instead of
                    // being skipped.
                    val values = valuesByRulers.get(rulers)!! as InsetsValues
                    val insetsRulers = rulers as InsetsRulers
                    b_2.a(
                        scope,
                        insetsRulers.currentRulers,
                        values.currentInsets,
                        width,
                        height
                    )
                    // Current and maximum insets are provided on every iteration, but source and
                    // target rulers only while isVisible is true.
                    if (values.isVisible.value as Boolean) {
                        b_2.a(
                            scope,
                            values.sourceRulers,
                            values.sourceInsets,
                            width,
                            height
                        )
                        b_2.a(
                            scope,
                            values.targetRulers,
                            values.targetInsets,
                            width,
                            height
                        )
                    }
                    b_2.a(
                        scope,
                        insetsRulers.maximumRulers,
                        values.maximumInsets,
                        width,
                        height
                    )
                }

                if (node.rulerState.cutoutRects.isNotEmpty()) {
                    val cutoutRects = node.rulerState.cutoutRects
                    val content = cutoutRects.content
                    val count = cutoutRects.size
                    // Cutout rects and cutoutRulers are paired by index, so cutoutRulers must hold
                    // a RectRulers for every index of cutoutRects.
                    for (index in 0 until count) {
                        val rectState = content[index] as ObservableValue
                        val cutoutRulers = node.rulerState.cutoutRulers.get(index) as RectRulers
                        val rect = rectState.value as Rect
                        scope.provide(cutoutRulers.leftRuler(), rect.left)
                        scope.provide(cutoutRulers.topRuler(), rect.top)
                        scope.provide(cutoutRulers.rightRuler(), rect.right)
                        scope.provide(cutoutRulers.bottomRuler(), rect.bottom)
                    }
                }
            }
            Unit
        }

        8 -> {
            val modifier = p1 as ModifierChain
            (target as LayoutTreeNode).setModifier(modifier.then(argument as ModifierChain))
            Unit
        }

        9 -> {
            (p1 as PlacementScope).placeWithLayer((target as Placeable), 0, 0, (argument as LayerModifierNode).layerBlock)
            Unit
        }

        10 -> {
            val context = target as Context
            val applicationContext = context.applicationContext
            val callbacks = (argument as ConfigurationCallbacks)
            // Registration goes through the application context whatever kind of Context was
            // captured, and the returned DisposeAction holds the original context and callbacks.
            applicationContext.registerComponentCallbacks(callbacks)
            DisposeAction(7, context, callbacks)
        }

        11 -> {
            val context = target as Context
            val applicationContext2 = context.applicationContext
            val callbacks = argument as LowMemoryCallbacks
            applicationContext2.registerComponentCallbacks(callbacks)
            DisposeAction(8, context, callbacks)
        }

        12 -> {
            DisposableRegistry((target as SaveableRegistry), IndexedCallback((argument as RegistryOwner), 15))
        }

        13 -> {
            val registry = target as DisposableRegistry
            // Under the lock the registry is marked disposed, and every entry still reachable
            // through its weak reference has its handle released; entries already collected are
            // skipped.
            synchronized(registry.lock) {
                registry.disposed = true
                val entries = registry.entries
                val content = entries.content
                val count = entries.size
                for (index in 0 until count) {
                    val entry = (content[index] as WeakReference<Any?>).get() as ObservedEntry?
                    if (entry != null) {
                        val handle = entry.handle
                        if (handle != null) {
                            entry.release(handle)
                            // Clearing the handle means a later pass over the same entry finds
                            // none and skips the release.
                            entry.handle = null
                        }
                    }
                }
                registry.entries.clear()
            }
            // The observer is reset after the lock is given up, so its handle is disposed without
            // holding the registry lock.
            val observer = (argument as RegistryOwner).stateObserver
            observer.pending.set(null)
            observer.handle.dispose()
            Unit
        }

        14 -> {
            val dispatcher = target as FrameDispatcher
            val callback = argument as FrameListener
            synchronized(dispatcher.lock) {
                // Removal happens under the dispatcher's lock, so it cannot interleave with other
                // code that holds the same lock while touching pendingFrameCallbacks.
                dispatcher.pendingFrameCallbacks.remove(callback)
            }
            Unit
        }

        15 -> {
            (target as FrameScheduler).choreographer.removeFrameCallback((argument as FrameListener))
            Unit
        }

        16 -> {
            var view = p1 as View
            val root = target as View
            // Looks for the view whose id is nextFocusForwardId, searching from the view itself
            // and then from each ancestor in turn, passing the child just searched as skipped.
            val idMatcher = ViewIdMatcher(view.nextFocusForwardId, 1)
            var skipped: View? = null
            var found: View?
            // search the view and then its ancestors, up to the root, for the next focus target
            while (true) {
                found = ViewFinder.findView(view, idMatcher, skipped)
                // The climb stops when a match is found, at the root, or at a parent that is not a
                // View; if the starting view is the root, only it is searched.
                if (found == null && view !== root) {
                    val parent = view.parent
                    if (parent is View) {
                        skipped = view
                        view = parent
                        continue
                    }
                }
                break
            }
            // The result is true only when the found view is the same instance as the captured
            // one; finding nothing yields false unless the captured view is null.
            found === argument as View?
        }

        17 -> {
            val owners = p1 as ViewTreeOwners
            val content = argument as Function2<*, *, *>
            val composition = target as WrappedComposition
            // A disposed composition ignores new owners entirely.
            if (!composition.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                composition.lastContent = content
                // On the first call the lifecycle is only recorded and observed, and the content
                // is stored in lastContent without being applied. On later calls the content is
                // applied at once if the lifecycle is at least CREATED.
                if (composition.addedLifecycle == null) {
                    composition.addedLifecycle = lifecycle
                    lifecycle.addObserver(composition)
                } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    val original = composition.original
                    val block = CompositionContent(
                        composition,
                        content,
                        1
                    )
                    original.setContent(ComposableBlock(1330788943, block, true))
                }
            }
            Unit
        }

        18 -> {
            val popup = target as PopupLayout
            // The provider is set before updatePosition so the position is computed from it, and a
            // fresh handle is returned on each call.
            popup.setPositionProvider(argument as PositionProvider)
            popup.updatePosition()
            PopupDisposeHandle()
        }

        else -> {
            (p1 as PlacementScope).placeWithLayer(
                (target as Placeable),
                0,
                0, (argument as OffsetModifierNode).layerState.layerBlock()
            )
            Unit
        }
    }
}
