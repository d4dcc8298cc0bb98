/*
 * Runs about twenty small suspend bodies as one class, with `bodyIndex` choosing the body and
 * `receiver` holding the object that body works on, such as a node, a state holder or a
 * repository. A caller builds an instance through one of the constructors, then calls `invoke`;
 * `invoke` clones it through `create` with a fresh completion and runs `invokeSuspend` on the
 * clone. Each body follows the same resume protocol: `label` 0 is the first entry, and `label` 1,
 * or 2 in some bodies, marks the point to continue after a suspension. Any other `label` value
 * throws. Body 13 is the exception: it never suspends and uses `label` to carry a list index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.selection

import kotlinx.coroutines.channels.BufferOverflow
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.Animatable
import animation.AnimationFunctions
import animation.AnimationRunner
import animation.AnimationState
import app.elrorix.ui.ActivityCallbacks
import app.collection.MutableItemList
import app.datastore.StoredPreferences
import app.list.ListState
import app.material.AnimationCallback
import app.material.InteractionTracker
import app.settings.PreferencesRepository
import app.snapshot.SignalFlow
import app.state.AnimatedValueHolder
import app.transition.TransitionController
import app.ui.AnimationLaunchEffect
import app.ui.LaunchEffectCollector
import app.ui3.IndicationNode
import app.ui3.OffsetAnimationState
import app.ui3.SuspendAction
import channelflow.TransformLatestFlow
import channels.Channel
import concurrency.CoroutineFunctions
import concurrency.CoroutineScope
import concurrency.DispatcherHolder
import concurrency.ScopeBlock
import controller.flow.CollectorAdapter
import controller.flow.ControllerModifierNode
import controller.flow.SuspendLambdaAdapter
import kotlin.coroutines.jvm.internal.SuspendLambda
import flow.FlowStateKt
import flow.FlowTerminal
import foundation.BringIntoViewNode
import foundation.InteractionCollector
import foundation.InteractionCounterNode
import foundation.LongPressNode
import foundation.MagnifierImpl
import foundation.MagnifierNode
import node.NodeLocals
import platform.CompositionLocals
import platform.ViewConfiguration
import pointer.PointerInputNode
import relocation.BringIntoView
import runtime.ComposeHelper
import runtime.FrameCallbackAdapter
import runtime.HistoryState
import runtime.LoaderState
import scheduling.IoScheduler
import app.scroll.GestureDetector2
import scroll.MapLatestTransform
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Several suspend lambdas share this class; bodyIndex selects which body runs.
@Suppress("EXPOSED_SUPER_CLASS")
class BodyDispatchCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in both `create` and `invokeSuspend`, so the two `when` blocks must list
     * the same indexes. It is fixed at construction and copied into every clone.
     */
    @JvmField val bodyIndex: Int
    /**
     * The per-body subject, cast back to its expected type in each branch; a mismatch fails with a
     * ClassCastException at the cast. Body 5 also writes it before suspending, so a resume sees
     * the same scope.
     */
    @JvmField var receiver: Any? = null
    /**
     * Resume point: 0 on first entry, and set to 1 or 2 just before each suspending call so the
     * next `invokeSuspend` continues after that call. For body 13 it holds the target item index
     * instead.
     */
    @JvmField var label: Int = 0

    /**
     * Used for body 5, which needs no subject up front; `receiver` stays null until `create` fills
     * it from the value passed to `invoke`.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        bodyIndex = 5
    }

    /**
     * Body 13 constructor: stores the list state as the subject and keeps `index` in `label`,
     * since body 13 has no resume state of its own to track.
     */
    constructor(listState: ListState, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        bodyIndex = 13
        receiver = listState
        label = index
    }

    /**
     * General constructor for bodies that need only a subject object. `bodyIndex` is taken as
     * given, so it must match the type of `receiver` that the matching branch casts to.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, bodyIndex: Int) : super(2, completion) {
        this.bodyIndex = bodyIndex
        this.receiver = receiver
    }

    /**
     * Body 0 wraps a one-argument suspend block, which is stored as a SuspendLambda and invoked
     * with this coroutine as its continuation.
     */
    constructor(block: Function1<*, *>, completion: Continuation<Any?>?) : super(2, completion) {
        bodyIndex = 0
        receiver = block as SuspendLambda
    }

    /**
     * Makes a fresh instance with the same body and subject, bound to `completion`, so each
     * `invoke` runs on its own state starting at `label` 0. Only body 5 takes its subject from
     * `value`; body 13 also copies `label` so the index survives cloning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (bodyIndex) {
        0 -> BodyDispatchCoroutine(receiver as SuspendLambda as Function1<*, *>, completion as Continuation<Any?>)
        1 -> BodyDispatchCoroutine(receiver as LongPressNode, completion as Continuation<Any?>, 1)
        2 -> BodyDispatchCoroutine(receiver as InteractionCounterNode, completion as Continuation<Any?>, 2)
        3 -> BodyDispatchCoroutine(receiver as BringIntoViewNode, completion as Continuation<Any?>, 3)
        4 -> BodyDispatchCoroutine(receiver as MagnifierNode, completion as Continuation<Any?>, 4)
        5 -> {
            // The two-argument constructor leaves `receiver` null, so the scope passed as `value`
            // is set here.
            BodyDispatchCoroutine(2, completion as Continuation<Any?>).apply { receiver = value }
        }
        6 -> BodyDispatchCoroutine(receiver as GestureDetector2, completion as Continuation<Any?>, 6)
        7 -> BodyDispatchCoroutine(receiver as ControllerModifierNode, completion as Continuation<Any?>, 7)
        8 -> BodyDispatchCoroutine(receiver as OffsetAnimationState, completion as Continuation<Any?>, 8)
        9 -> BodyDispatchCoroutine(receiver as Animatable, completion as Continuation<Any?>, 9)
        10 -> BodyDispatchCoroutine(receiver as IndicationNode, completion as Continuation<Any?>, 10)
        11 -> BodyDispatchCoroutine(receiver as SuspendAction, completion as Continuation<Any?>, 11)
        12 -> BodyDispatchCoroutine(receiver as AnimationLaunchEffect, completion as Continuation<Any?>, 12)
        // Passes `label` through as the index, for example index 7 stays 7 in the clone.
        13 -> BodyDispatchCoroutine(receiver as ListState, label, completion as Continuation<Any?>)
        14 -> BodyDispatchCoroutine(receiver as AnimatedValueHolder, completion as Continuation<Any?>, 14)
        15 -> BodyDispatchCoroutine(receiver as SignalFlow, completion as Continuation<Any?>, 15)
        16 -> BodyDispatchCoroutine(receiver as PointerInputNode, completion as Continuation<Any?>, 16)
        17 -> BodyDispatchCoroutine(receiver as TransitionController, completion as Continuation<Any?>, 17)
        18 -> BodyDispatchCoroutine(receiver as InteractionTracker, completion as Continuation<Any?>, 18)
        19 -> BodyDispatchCoroutine(receiver as LoaderState, completion as Continuation<Any?>, 19)
        20 -> BodyDispatchCoroutine(receiver as PreferencesRepository, completion as Continuation<Any?>, 20)
        else -> BodyDispatchCoroutine(receiver as AnimationRunner, completion as Continuation<Any?>, 21)
    } as Continuation<Unit>

    /**
     * Entry point for the two-argument function form: `p1` is the value, used only by body 5, and
     * `p2` must be a Continuation. The body runs at once on a clone, with a successful Unit as its
     * first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val res = (create(p1, p2 as Continuation<*>) as BodyDispatchCoroutine).invokeSuspend(Result.success(Unit))
        // For body 4 the caller always sees COROUTINE_SUSPENDED, whatever the clone returned;
        // every other body passes its result through unchanged.
        return if (bodyIndex == 4) COROUTINE_SUSPENDED else res
    }

    /**
     * Every branch calls `result.getOrThrow()` before going on, so a failure delivered on resume
     * is rethrown inside the body rather than ignored.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? { return when (bodyIndex) {
        0 -> {
            val suspended = COROUTINE_SUSPENDED
            // Label 0 means a first run; label 1 means the wrapped block already suspended and has
            // now finished, so only its result needs checking.
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST") val action = receiver as SuspendLambda as Function1<Any?, Any?>
                // Set before the call so a later resume lands in the label 1 branch instead of
                // invoking the block a second time.
                label = 1
                if (action.invoke(this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        1 -> {
            val c = receiver as LongPressNode
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // The wait length comes from the view configuration of the composition local read
                // at this node, so it follows whatever configuration is provided where the node is
                // attached.
                val timeout = (NodeLocals.currentValueOf(c, CompositionLocals.localViewConfiguration) as ViewConfiguration).longPressTimeoutMillis()
                label = 1
                // If the delay suspends, this returns at once; the callback below then runs only
                // on the label 1 resume, after the full timeout.
                if (CoroutineFunctions.delay(timeout, this) === suspended) {
                    return suspended
                }
            }
            // Read after the wait rather than before it, so a callback set or cleared during the
            // timeout is the one that applies. A null callback simply ends the body.
            val onLongClick = c.onLongClick
            if (onLongClick != null) {
                onLongClick.invoke()
            }
            Unit
        }
        2 -> {
            val c = receiver as InteractionCounterNode
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // Three counters start at zero and are handed to the collector, which keeps them
                // for the whole collection.
                val firstCounter = kotlin.jvm.internal.g0_2(0)
                val secondCounter = kotlin.jvm.internal.g0_2(0)
                val thirdCounter = kotlin.jvm.internal.g0_2(0)
                val interactions = c.interactionSource.interactions()
                val collector = InteractionCollector(firstCounter, secondCounter, thirdCounter, c, 0)
                label = 1
                // Collection normally runs until the coroutine is cancelled, so this body ends
                // only if the interaction flow completes.
                if (interactions.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        3 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val c = receiver as BringIntoViewNode
                label = 1
                // The null argument is passed straight to `bringIntoView`; the body finishes once
                // that call returns or resumes.
                if (BringIntoView.bringIntoView(c, null, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        4 -> {
            val c = receiver as MagnifierNode
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            // Label 1 resumes after a channel receive, label 2 after a frame.
            run resumed@{
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        result.getOrThrow()
                        // A resume after a receive skips the content update and goes straight to
                        // the loop, which waits for the next frame when a magnifier exists.
                        return@resumed
                    }
                    if (currentLabel != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    // After a frame, the content is refreshed only if a magnifier is still
                    // attached at that moment.
                    val magnifier = c.magnifier
                    if (magnifier != null) {
                        (magnifier as MagnifierImpl).updateContent()
                    }
                } else {
                    result.getOrThrow()
                }
                // If there is no request channel, nothing is received and control falls into the
                // loop.
                val requests = c.updateRequests
                if (requests != null) {
                    label = 1
                    if (requests.receive(this) === suspended) {
                        return suspended
                    }
                }
            }
            // The loop alternates between a frame wait and a request receive. It exits only
            // through a `break` when one of those calls suspends, and the next resume re-enters
            // through the label checks above.
            while (true) {
                if (c.magnifier != null) {
                    val callback = ConverterFunction(10)
                    label = 2
                    if (ComposeHelper.monotonicFrameClock(context).withFrameNanos(FrameCallbackAdapter(0, callback), this) === suspended) {
                        // A `break` here, or after a receive, leaves the loop, and the body then
                        // returns COROUTINE_SUSPENDED.
                        break
                    }
                    val magnifier = c.magnifier
                    if (magnifier != null) {
                        (magnifier as MagnifierImpl).updateContent()
                    }
                }
                val requests = c.updateRequests
                if (requests != null) {
                    label = 1
                    if (requests.receive(this) === suspended) {
                        break
                    }
                }
            }
            // Every path out of the loop ends here, so this body always reports suspension to its
            // caller.
            suspended
        }
        5 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            val c: CoroutineScope
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume, the scope is read back from `receiver`, where it was saved before the
                // frame wait.
                c = receiver as CoroutineScope
                result.getOrThrow()
            } else {
                result.getOrThrow()
                c = receiver as CoroutineScope
            }
            // Waits one frame per pass until the scope's context is no longer active. If the scope
            // is inactive on entry, the body ends at once with Unit.
            while (CoroutineFunctions.isActive(c.coroutineContext())) {
                val callback = ConverterFunction(21)
                // Saved before suspending so a resume that arrives later still has the scope.
                receiver = c
                label = 1
                if (ComposeHelper.monotonicFrameClock(context).withFrameNanos(callback, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        6 -> {
            var outcome: Any? = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome = result.getOrThrow()
            } else {
                result.getOrThrow()
                // The detector's events are cast to Channel and handed to the scoped block, which
                // runs inside a new coroutine scope.
                val events = (receiver as GestureDetector2).events as Channel
                label = 1
                val scoped = CoroutineFunctions.coroutineScope(SuspendLambdaImpl(events, null, 5), this)
                // The scope's result replaces COROUTINE_SUSPENDED only when it differs, so this
                // branch returns either the suspension marker or the block's own value.
                if (scoped !== outcome) {
                    outcome = scoped
                }
            }
            // Unlike most bodies, this one returns the resumed or immediate value itself rather
            // than Unit.
            outcome
        }
        7 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val c = receiver as ControllerModifierNode
                label = 1
                val t = c.controllerState
                val transform = SuspendLambdaAdapter(3, null)
                val concurrency = FlowStateKt.defaultConcurrency
                // Builds a transform-latest flow over the controller state, with buffer argument
                // -2 and BufferOverflow.SUSPEND, and collects it into an adapter bound to this
                // node.
                val collected = TransformLatestFlow(transform, t, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                    .collect(CollectorAdapter(c, 0), this)
                // Any non-suspended result is turned into Unit, so only the suspension marker
                // makes this body return early.
                if ((if (collected !== suspended) Unit else collected) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        8 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // Animates the state's offset Animatable toward 0; the trailing 14 is passed
                // through to `animateTo` unchanged.
                val offset = (receiver as OffsetAnimationState).offset
                val target = 0.0f
                label = 1
                if (Animatable.animateTo(offset, target, null, null, this, 14) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        9 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val c = receiver as Animatable
                val target = 0.0f
                label = 1
                // Same animation as body 8, but on the receiver Animatable itself rather than on a
                // field of a holder.
                if (Animatable.animateTo(c, target, null, null, this, 14) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        10 -> {
            val c = receiver as IndicationNode
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // The zero-initialised value is shared with the handler and lives for the whole
                // collection.
                val g = kotlin.jvm.internal.g0_2(0)
                val interactions = c.interactionSource.interactions()
                // The handler takes the literal 5 as its first argument, together with the shared
                // value and the node.
                val handler = EventHandler(5, g, c)
                label = 1
                if (interactions.collect(handler, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        11 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val c = receiver as SuspendAction
                label = 1
                // Runs the action with this coroutine as its continuation; the body ends with Unit
                // once the action completes.
                if (c.invoke(this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        12 -> {
            val t = receiver as AnimationLaunchEffect
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // Builds a snapshot flow from the effect, maps each value through a
                // transform-latest flow, and collects the results into a collector bound to the
                // same effect.
                val tt = ComposeHelper.snapshotFlow(ActivityCallbacks(t, 17))
                val a = SuspendLambdaImpl(t, null, 20)
                val concurrency = FlowStateKt.defaultConcurrency
                val mapping = MapLatestTransform(a, null)
                // Mapping uses latest semantics, so a new snapshot value replaces work still
                // running for an older one.
                val latest = TransformLatestFlow(mapping, tt, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                val collector = LaunchEffectCollector(t, 0)
                label = 1
                if (latest.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        13 -> {
            // No label check here: this body has no suspension point and runs straight through on
            // one call.
            result.getOrThrow()
            val listState = receiver as ListState
            // The index comes from `label`, set by the list-state constructor and copied by
            // `create`.
            val index = label
            val position = listState.scrollPosition
            // Prefetch state is touched only when the target differs from the current position.
            // For example, with current index 5 and offset 0, a target of 5 skips this block,
            // while a target of 6 or a nonzero offset runs it.
            if ((position.index as HistoryState).intValue() != index
                || (position.scrollOffset as HistoryState).intValue() != 0
            ) {
                val prefetch = listState.prefetchState
                prefetch.c()
                prefetch.b = null
            }
            // The request always uses scroll offset 0, and `lastKey` is cleared next, even when
            // the position was already at the target.
            position.requestPosition(index, 0)
            position.lastKey = null
            val remeasurement = listState.remeasurement
            // A remeasure is forced only when one is attached; otherwise the new position waits
            // for the next normal measure.
            if (remeasurement != null) {
                remeasurement.forceRemeasure()
            }
            Unit
        }
        14 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val c = (receiver as AnimatedValueHolder).state as AnimationState
                val target = 0.0f
                // The holder's state animates to 0 with a spring spec built from these literal
                // arguments; the `true` flag and the callback go to `animate` unchanged.
                val spec = AnimationFunctions.spring(0.0f, 400.0f, 0.5f, 1)
                label = 1
                if (AnimationFunctions.animate(c, target, spec, true, AnimationCallback(21), this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        15 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val b = receiver as SignalFlow
                val value = 0
                label = 1
                // Emits 0 into the receiver flow; if emission suspends, the body finishes on the
                // label 1 resume.
                if (SignalFlow.emit(b, value, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        16 -> {
            val c = receiver as PointerInputNode
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                // Both 1 and 2 are accepted as resume labels, though this branch only ever sets 2
                // before it suspends.
                if (currentLabel != 1 && currentLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val f: PointerInputEventHandler = c.pointerInputHandler
                label = 2
                // The handler is read from the node when the body starts, so a handler swapped in
                // later does not affect this run.
                if (f.invoke(c, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        17 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val c = receiver as TransitionController
                label = 1
                // The transition controller runs inside a new coroutine scope; a non-suspended
                // result is turned into Unit.
                val scoped = CoroutineFunctions.coroutineScope(ScopeBlock(c, null, 9), this)
                if ((if (scoped !== suspended) Unit else scoped) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        18 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val c = receiver as InteractionTracker
                label = 1
                val items = MutableItemList()
                // A new empty item list is created on each run and handed to the handler, so no
                // entries carry over between collections.
                val collected = c.interactionSource.interactions().collect(EventHandler(7, items, c), this)
                if ((if (collected !== suspended) Unit else collected) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        19 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val defaultDispatcher = DispatcherHolder.defaultDispatcher
                val v = IoScheduler.instance
                // The background task runs on the IO scheduler through `withContext`, and this
                // body resumes with Unit once the task finishes.
                val task = BackgroundTask(receiver as LoaderState, null, 5)
                label = 1
                if (CoroutineFunctions.withContext(v, task, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
        20 -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            val loe: Any?
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                loe = result.getOrThrow()
            } else {
                result.getOrThrow()
                val a = (receiver as PreferencesRepository).holder.dataStore.data()
                label = 1
                // Takes the first stored value or null. On suspension, the value arrives later as
                // `result` in the label 1 branch.
                loe = FlowTerminal.firstOrNull(a, this)
                if (loe === suspended) {
                    return suspended
                }
            }
            // A null preference value, or a null map from it, falls through to the fallback below;
            // otherwise the map itself is returned.
            val loes = loe as StoredPreferences?
            if (loes != null) {
                val map = loes.asMap()
                if (map != null) {
                    return map
                }
            }
            // Fallback result when no preferences map was available.
            kotlin.collections.r0_2.c()
        }
        else -> {
            val suspended = COROUTINE_SUSPENDED
            val currentLabel = label
            if (currentLabel != 0) {
                if (currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val c = receiver as AnimationRunner
                label = 1
                // Runs the animation through the runner's static helper; the body ends with Unit
                // once it returns or resumes.
                if (AnimationRunner.run(c, this) === suspended) {
                    return suspended
                }
            }
            Unit
        }
    }
    }
}
