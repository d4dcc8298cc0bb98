/*
 * Implements thirty unrelated two-argument suspending blocks in one class, with caseIndex choosing
 * among them; they cover scrolling, gestures, image loading, session settings and channel
 * draining. A configured instance acts as a template: invoke calls create, which copies the case
 * index and captured values into a new instance (for some cases taking the call's first argument
 * as firstArg), and then drives that copy with invokeSuspend(Unit). invokeSuspend is a state
 * machine in which label records where to continue. Each suspending call is preceded by a label
 * update; when the callee returns COROUTINE_SUSPENDED the method returns it and is re-entered
 * later with the callee's result. Apart from label and caseIndex, firstArg and secondArg are the
 * only fields, so values needed after a suspension are written back into firstArg. A copy must be
 * started through invoke before it is resumed, and an unexpected label throws
 * IllegalStateException.
 */
package app.selection

import controller.flow.CollectorAdapter
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.textclassifier.TextClassifier
import animation.SliderState
import animation.TransitionSpec
import capture.ScrollCaptureController
import channels.ActionContext
import channels.ChannelQueue
import channels.EventChannel
import chipmapping.ChipMapper
import chips.ChipAction
import chips.ChipActionHandler
import chips.UserActionHolder
import chipsources.ChipSource
import com.bumptech.glide.c_2
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.messaging.s_2
import coroutines.SuspendLambda
import counters.CounterHolder
import density.DensityScale
import dispatch.MainDispatchers
import dispatch.ScopeContextHolder
import errors.UnexpectedBranchError
import flowops.Collector
import flowops.Processor
import flows.EventStream
import flows.ValueCollector
import focusstate.FocusChecker
import focusstate.FocusSource
import app.scroll.DensityGate
import gestures.DragHandler
import gestures.GestureDispatcher
import gestures.GestureEvent
import gestures.GestureThresholds
import app.scroll.ScrollableNodeHelper
import gestures.SessionNotifyTask
import gestures.TapGestures
import imageloading.PictureLoader
import imageloading.PictureLoaderApi
import imagepainter.ImageControllerHolder
import imagepainter.PainterDefaults
import imagepainter.PainterErrorState
import imagepainter.PainterSuccessState
import imagerequests.PictureError
import imagerequests.PictureRequest
import imagerequests.PictureResult
import imagerequests.PictureSuccess
import imagesize.Accuracy
import imagesize.ScaleMode
import app.ui3.DragState
import indication.PaddingSpec
import app.ui3.PaddingState
import interaction.ScreenCallback
import interaction.ScreenRepository
import interaction.ScreenRequest
import interaction.ViewAction
import interaction.ViewModelFactory
import interop.StatusBinder
import jobs.CoroutineBuilders
import jobs.CoroutineScopeHolder
import jobs.DispatcherRegistry
import jobs.TaskHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import layoutscale.ScaleDefaults
import lazylist.ListScrollState
import listeners.TargetCallback
import modifiers.ModifierNode
import org.json.JSONException
import org.json.JSONObject
import panels.EventSource
import panels.PanelState
import pointer.PointerScope
import priority.ReadyState
import sessions.ForegroundTask
import sessions.SessionInitiator
import sessions.SessionLifecycleNotifier
import sessions.SessionSnapshot
import sessions.SessionTrigger
import sessions.SessionsRepository
import sessionsettings.SettingsData
import sessionsettings.SettingsFetcher
import sessionsubscribers.SubscriberRegistry
import state.ListHolder
import state.ObservableState
import state.SignalChannel
import app.ui.relocation.StatusHolder
import storage.KeyboardState
import storage.StoreActor
import storage.StoreMessage
import storage.ValueBox
import storagemigration.StatusUpdater
import subscribers.SubscriberEntry
import java.util.concurrent.atomic.AtomicInteger

/**
 * Extends SuspendLambda with arity 2 and implements Function2, so an instance can be passed
 * wherever a two-argument suspending block is expected. The second Function2 parameter carries the
 * Continuation.
 */
class SuspendLambdaImpl : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Second captured value, fixed at construction. Depending on caseIndex it holds a function,
     * request, dispatcher, collector, queue or similar, and it is never reassigned after the
     * constructors run.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    var firstArg: Any?

    // Selects which of the merged lambda bodies runs
    @JvmField
    val caseIndex: Int

    /**
     * Builds the fresh instance that actually runs, copying caseIndex and the captured values so
     * the template can be invoked again. Cases 5, 6, 9, 14, 15, 16, 20, 22, 24 and 26 take
     * firstArg from this call's argument rather than from the template. For example, a case-16
     * template holding a ValueCollector, invoked with value v, yields a copy whose firstArg is v
     * and which then emits v.
     */
    override fun create(second: Any?, third: Continuation<*>): Continuation<Unit> {
        // The continuation is cast unchecked and may be null; it becomes the completion that
        // receives the final result of invokeSuspend.
        val completion = third as Continuation<Any?>?
        return when (caseIndex) {
            // The typed constructor used here stores the classifier and the function and fixes
            // caseIndex at 0 itself.
            0 -> SuspendLambdaImpl(firstArg as TextClassifier?, secondArg as Function2<*, *, *>, completion)
            // These cases keep both captured values from the template and ignore the call
            // argument.
            1, 2, 3, 4, 7, 8, 10, 11, 12, 13, 17, 18, 19, 21, 27, 28 ->
                SuspendLambdaImpl(firstArg, secondArg, completion, caseIndex)
            5, 6, 9, 14, 15, 16, 20, 22, 24, 26 -> {
                // The three-argument constructor clears firstArg, so the call argument has to be
                // assigned afterwards, before the instance is returned.
                val lambda = SuspendLambdaImpl(secondArg, completion, caseIndex)
                lambda.firstArg = second
                lambda
            }
            // The case-23 constructor takes the block first and the box second, so secondArg and
            // firstArg are passed in that order to land back in the same fields.
            23 -> SuspendLambdaImpl(secondArg as Function2<*, *, *>, firstArg as ValueBox, completion)
            // Case 25 keeps only the queue in secondArg; firstArg starts null and holds a handler
            // only while a receive is suspended. The branch below rebuilds every unlisted index as
            // 29, which runs the final default body.
            25 -> SuspendLambdaImpl(secondArg, completion, 25)
            else -> SuspendLambdaImpl(firstArg, secondArg, completion, 29)
        }
    }

    /**
     * Starts a run: a fresh instance from create is driven from label 0 with Unit as the resume
     * value, so the template itself never advances its label. The second argument must be a
     * Continuation, otherwise the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendLambdaImpl).invokeSuspend(Unit)

    /**
     * Resume point of the state machine. It is 0 before the first step and is set to 1 or 2 just
     * before each suspending call, so the next invokeSuspend enters the matching branch. Any value
     * a case does not expect makes that case throw IllegalStateException.
     */
    @JvmField
    var label = 0

    // ========= Construtores por caso =========
    constructor(
        block: Function2<*, *, *>,
        box: ValueBox,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Case 23 stores the block in secondArg and the ValueBox itself in firstArg, so the box's
        // value is read when the body runs, not when the lambda is built.
        caseIndex = 23
        secondArg = block
        firstArg = box
    }

    constructor(
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        // General constructor used by most cases; the caller supplies the case index.
        caseIndex = caseId
        firstArg = first
        secondArg = second
    }

    constructor(
        classifier: TextClassifier?,
        function: Function2<*, *, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseIndex = 0
        firstArg = classifier
        secondArg = function
    }

    constructor(
        second: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        // firstArg starts null here; create fills it from the call argument for the cases that use
        // this constructor.
        caseIndex = caseId
        secondArg = second
        firstArg = null
    }

    /**
     * Runs the body selected by caseIndex from the step recorded in label; result is the value
     * delivered by the last suspending call that resumed this coroutine. Returns
     * COROUTINE_SUSPENDED when a called function suspended, otherwise the case's final value,
     * which is Unit for most cases.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Case 0 passes a non-null TextClassifier to the captured function and returns
            // whatever that function returns.
            0 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val textClassifier = firstArg as TextClassifier?
                        return if (textClassifier != null) {
                            label = 1
                            (secondArg as Function2<TextClassifier, Continuation<*>, Any?>)
                                .invoke(textClassifier, this)
                        } else {
                            // With no classifier the function is never called, the result is null
                            // and label stays 0.
                            null
                        }
                    }

                    // The function suspended earlier; its eventual result is returned unchanged.
                    1 -> {
                        c_2.O(result)
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Case 1 converts the ChipSource to a ChipAction through ChipMapper and hands it to
            // the holder, which must implement ChipActionHandler for the cast to succeed.
            1 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val holder = firstArg as UserActionHolder
                        val chipAction: ChipAction = ChipMapper.toAction(secondArg as ChipSource)
                        // Label is set before the call so that a suspended handle resumes in
                        // branch 1, which then falls through to return Unit; a handle that
                        // completes at once reaches the same return directly.
                        label = 1
                        if ((holder as ChipActionHandler).handle(chipAction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 2 scrolls the capture controller's scroller back to offset zero, then marks
            // capturing as finished and runs the captured Runnable.
            2 -> {
                // Read before the label switch so both the first pass and the resumed pass can
                // reach the controller after the animation.
                val controller = firstArg as ScrollCaptureController
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val scroller = controller.scroller
                        label = 1
                        // Animating by the negated offset returns the scroller to zero: an offset
                        // of 120 gives animateBy(-120).
                        if (scroller.animateBy(0.0f - scroller.offset, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        // Whether the animation completes at once or after resuming, control
                        // continues below, where isCapturing is set to false before the Runnable
                        // runs, so it is already false by the time the Runnable is called.
                        c_2.O(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                (controller.status.isCapturing as ObservableState).setValue(false)
                (secondArg as Runnable).run()
                return Unit
            }

            // Cases 3 and 4 differ only in the submit overload used: a ScreenRequest here, a
            // ScreenCallback in case 4.
            3 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val repository = firstArg as ScreenRepository
                        val request = secondArg as ScreenRequest
                        label = 1
                        if (repository.submit(request, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            4 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val repository = firstArg as ScreenRepository
                        val callback = secondArg as ScreenCallback
                        label = 1
                        if (repository.submit(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 5 launches a helper task in the scope, then waits for one element from the
            // channel and returns it as a nullable GestureEvent. The helper is cancelled on every
            // exit: a throw from receive, a throw on resume, and the normal return through
            // finally.
            5 -> {
                val launch: TaskHandle
                var received: Any? = null
                when (label) {
                    0 -> {
                        c_2.O(result)
                        // The launch result is kept so the helper can be cancelled once the single
                        // receive has finished.
                        launch = CoroutineBuilders.launch(
                            firstArg as CoroutineScopeHolder,
                            null,
                            LaunchBlock(2, null),
                            3
                        )
                        try {
                            val channel = secondArg as EventChannel
                            // The scope is not needed after the launch, so firstArg is reused to
                            // hold the task handle across the suspended receive.
                            firstArg = launch
                            label = 1
                            received = channel.receive(this)
                            if (received === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (th: Throwable) {
                            launch.cancel(null)
                            throw th
                        }
                    }

                    1 -> {
                        // Resumed after the receive: the task handle comes back from firstArg, and
                        // result is the received element.
                        launch = firstArg as TaskHandle
                        try {
                            c_2.O(result)
                            received = result
                        } catch (th: Throwable) {
                            launch.cancel(null)
                            throw th
                        }
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The finally block cancels the helper after the element is cast, so the helper is
                // cancelled on the normal path too.
                try {
                    return received as GestureEvent?
                } finally {
                    launch.cancel(null)
                }
            }

            // Case 6 loops while the scope is active: it receives one event, converts the two
            // gesture thresholds to pixels and dispatches the event. However the loop ends,
            // activeJob is reset to null.
            6 -> {
                val dispatcher = secondArg as GestureDispatcher
                val scope: CoroutineScopeHolder
                var received: Any? = null
                // hasEvent becomes true only when resuming from the receive (label 1), so the loop
                // skips receiving again and dispatches the delivered event first.
                var hasEvent = false
                when (label) {
                    0 -> {
                        c_2.O(result)
                        scope = firstArg as CoroutineScopeHolder
                    }

                    1 -> {
                        scope = firstArg as CoroutineScopeHolder
                        try {
                            c_2.O(result)
                        } catch (th: Throwable) {
                            dispatcher.activeJob = null
                            throw th
                        }
                        received = result
                        hasEvent = true
                    }

                    // Resuming after a dispatch (label 2): hasEvent stays false, so the loop
                    // checks the scope again and receives the next event.
                    2 -> {
                        scope = firstArg as CoroutineScopeHolder
                        try {
                            c_2.O(result)
                        } catch (th: Throwable) {
                            dispatcher.activeJob = null
                            throw th
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    while (true) {
                        if (!hasEvent) {
                            // An inactive scope ends the loop normally; activeJob is cleared below
                            // and Unit is returned.
                            if (!CoroutineBuilders.isActive(scope.context())) {
                                break
                            }
                            val events = dispatcher.events as ChannelQueue
                            firstArg = scope
                            label = 1
                            received = events.receive(this)
                            if (received === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        hasEvent = false
                        val event = received as GestureEvent?
                        val primaryPx = (dispatcher.density as DensityScale).toPixels(GestureThresholds.primary)
                        val secondaryPx = (dispatcher.density as DensityScale).toPixels(GestureThresholds.secondary)
                        val scrollState = dispatcher.scrollState as ScrollableNodeHelper
                        firstArg = scope
                        label = 2
                        if (GestureDispatcher.dispatch(
                                dispatcher,
                                scrollState,
                                event,
                                primaryPx,
                                secondaryPx,
                                this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (th: Throwable) {
                    // A failure from receive or dispatch also clears activeJob before it
                    // propagates.
                    dispatcher.activeJob = null
                    throw th
                }
                dispatcher.activeJob = null
                return Unit
            }

            // Case 7 scrolls the helper at UserInput priority, passing the captured block as the
            // scroll body.
            7 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        label = 1
                        if ((firstArg as ScrollableNodeHelper).scroll(
                                ReadyState.UserInput,
                                secondArg as Function2<*, *, *>,
                                this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> c_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 8 waits for the captured task to finish and only then settles the DensityGate.
            8 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        label = 1
                        if ((firstArg as TaskHandle).join(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    // Branch 2 means settle was the last call and has completed, so nothing
                    // remains but returning Unit.
                    2 -> {
                        c_2.O(result)
                        return Unit
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                val gate = secondArg as DensityGate
                label = 2
                if (gate.settle(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 9 collects the update stream of the source's interactions with an EventHandler
            // built from the source and the scope passed to invoke; the case finishes only when
            // that collection returns.
            9 -> {
                val eventSource = secondArg as EventSource
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val scope = firstArg as CoroutineScopeHolder
                        val stream = eventSource.interactions.updates()
                        val eventHandler = EventHandler(3, eventSource, scope)
                        label = 1
                        if (stream.collect(eventHandler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 10 animates the panel's slider to 0 using the captured TransitionSpec.
            10 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val slider = (firstArg as PanelState).slider as SliderState
                        val spec = secondArg as TransitionSpec
                        label = 1
                        if (SliderState.animateTo(
                                slider,
                                0.0f,
                                spec,
                                null,
                                this,
                                12
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 11 returns the loader's execute result directly, so either the PictureResult or
            // COROUTINE_SUSPENDED goes straight to the caller; case 20 runs this case through
            // withContext.
            11 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val pictureLoader = firstArg as PictureLoader
                        val pictureRequest = secondArg as PictureRequest
                        label = 1
                        return PictureLoader.execute(pictureLoader, pictureRequest, 1, this)
                    }

                    1 -> {
                        c_2.O(result)
                        return result
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Case 12 starts listening to app lifecycle only if a registered subscriber has data
            // collection enabled and the resolved session setting is on; the settings are
            // refreshed between those two checks.
            12 -> {
                val repository = firstArg as SessionsRepository
                val settings = repository.settings
                // Resuming at label 2 means the refresh has already run, so the subscriber scan
                // and the refresh are skipped.
                var needsRefresh = true
                var subscribers: Any? = null
                when (label) {
                    0 -> {
                        c_2.O(result)
                        label = 1
                        subscribers = SubscriberRegistry.instance.registeredSubscribers(this)
                        if (subscribers === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                        subscribers = result
                    }

                    2 -> {
                        c_2.O(result)
                        needsRefresh = false
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                if (needsRefresh) {
                    // The registry result is read as a Map, and only its values are scanned.
                    val values: Iterable<*> = (subscribers as Map<*, *>).values
                    // An empty collection exits early; otherwise the loop below scans the values.
                    if (values is Collection<*> && values.isEmpty()) {
                        c_2.g(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                        return Unit
                    }
                    val iterator = values.iterator()
                    // The loop stops at the first entry with data collection enabled and goes on
                    // to refresh; running out of entries logs and returns. With entries A
                    // (disabled) and B (enabled), A is skipped and B ends the scan.
                    do {
                        if (!iterator.hasNext()) {
                            c_2.g(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                            return Unit
                        }
                    } while (!(iterator.next() as SubscriberEntry).subscriber.isDataCollectionEnabled())
                    label = 2
                    if (settings.refresh(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                // A local override takes precedence over remote settings, and if both are null the
                // feature counts as enabled. For a local null and a remote false, enabled becomes
                // false and only the log line runs.
                var enabled = true
                val localEnabled = settings.localOverrides.sessionEnabled()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.remoteSettings.sessionEnabled()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    c_2.g(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
                } else {
                    val app = repository.app
                    val listener = com.google.android.datatransport.runtime.scheduling.persistence.g_2(27)
                    // The listener is added only after checkNotDeleted passes and the non-null
                    // check succeeds.
                    app.checkNotDeleted()
                    Preconditions.checkNotNull(listener)
                    app.lifecycleListeners.add(listener)
                }
                return Unit
            }

            // Case 13 updates the data store when the app comes to the foreground. Any Exception
            // from the update, thrown directly or on resume, is kept in failure instead of
            // propagating.
            13 -> {
                val snapshot = secondArg as SessionSnapshot
                val initiator = firstArg as SessionInitiator
                // failure is a local, so a resume at label 2 starts with it null, and the body
                // ends with Unit.
                var failure: Exception? = null
                when (label) {
                    0 -> {
                        c_2.O(result)
                        try {
                            val store = initiator.dataStore
                            val task = ForegroundTask(initiator, null, 1)
                            label = 1
                            if (store.update(task, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }

                    1 -> {
                        try {
                            c_2.O(result)
                        } catch (e: Exception) {
                            failure = e
                        }
                    }

                    2 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                if (failure != null) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                    // A new session is built only when shouldRegenerate accepts the snapshot. Its
                    // details replace currentSession, a notification task is launched on the
                    // notifier's context without being awaited, and initiate is called with the
                    // FALLBACK trigger.
                    if (initiator.shouldRegenerate(snapshot)) {
                        val details = initiator.generator.generate(snapshot.session)
                        initiator.currentSession = SessionSnapshot.copyOf(snapshot, details, null, null, 4)
                        val notifier = initiator.lifecycleNotifier as SessionLifecycleNotifier
                        CoroutineBuilders.launch(
                            CoroutineBuilders.scopeOf(notifier.context),
                            null,
                            SessionNotifyTask(notifier, details, null),
                            3
                        )
                        val sessionId = details.sessionId
                        label = 2
                        if (SessionInitiator.initiate(
                                initiator,
                                sessionId,
                                SessionTrigger.FALLBACK,
                                this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            // Cases 14 and 15 each forward to a single suspending call: the collector collects
            // into the ActionContext, or the processor processes into the ValueCollector.
            14 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val context = firstArg as ActionContext
                        val collector = secondArg as Collector
                        label = 1
                        if (collector.collectTo(context, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            15 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val valueCollector = firstArg as ValueCollector
                        val processor = secondArg as Processor
                        label = 1
                        if (processor.process(valueCollector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 16 emits the value received by invoke, held in firstArg, to the captured
            // ValueCollector.
            16 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val value = firstArg
                        val valueCollector = secondArg as ValueCollector
                        label = 1
                        if (valueCollector.emit(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 17 collects the factory's updates through a CollectorAdapter wrapping the
            // StatusHolder.
            17 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val stream = (firstArg as ViewModelFactory).updates()
                        val statusHolder = secondArg as StatusHolder
                        val collectorAdapter = CollectorAdapter(statusHolder, 2)
                        label = 1
                        if (stream.collect(collectorAdapter, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 18 copies the four padding values into the state before calling refresh, so
            // refresh runs with the new values.
            18 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val paddingState = firstArg as PaddingState
                        val paddingSpec = secondArg as PaddingSpec
                        val left = paddingSpec.left
                        val top = paddingSpec.top
                        val right = paddingSpec.right
                        val bottom = paddingSpec.bottom
                        label = 1
                        paddingState.left = left
                        paddingState.top = top
                        paddingState.right = right
                        paddingState.bottom = bottom
                        if (paddingState.refresh(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 19 lets the padding state handle a ViewAction.
            19 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val paddingState = firstArg as PaddingState
                        val viewAction = secondArg as ViewAction
                        label = 1
                        if (paddingState.handle(viewAction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 20 loads the image with a rewritten request and maps the outcome to a painter
            // success or error state.
            20 -> {
                var imageControllerHolder = secondArg as ImageControllerHolder
                val loadResult: Any?
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val imageRequest = firstArg as PictureRequest
                        val loaderApi = imageControllerHolder.loaderState.getValue() as PictureLoaderApi
                        val builder = PictureRequest.newBuilder(imageRequest)
                        // The builder's target becomes a CounterHolder wrapping this holder, and
                        // the cached lifecycle, resolver and scale are cleared.
                        builder.target = CounterHolder(imageControllerHolder, 15)
                        builder.cachedLifecycle = null
                        builder.cachedResolver = null
                        builder.cachedScale = null
                        val defined = imageRequest.defined
                        // A size resolver is installed only when the original request did not
                        // define one.
                        if (defined.sizeResolver == null) {
                            builder.sizeResolver = TargetCallback(imageControllerHolder, 17)
                            builder.cachedLifecycle = null
                            builder.cachedResolver = null
                            builder.cachedScale = null
                        }
                        // When no scale was defined, FIT is used if the content scale equals
                        // either ScaleDefaults value, and FILL for any other content scale.
                        if (defined.scale == null) {
                            val scale = imageControllerHolder.contentScale
                            val defaultSize = PainterDefaults.defaultSize
                            builder.scale =
                                if (scale != ScaleDefaults.primary && scale != ScaleDefaults.secondary) ScaleMode.FILL
                                else ScaleMode.FIT
                        }
                        // EXACT precision is kept; any other precision becomes INEXACT.
                        if (defined.precision != Accuracy.EXACT) {
                            builder.precision = Accuracy.INEXACT
                        }
                        val newRequest = builder.build()
                        // The holder replaces the request in firstArg so it is still reachable
                        // after the suspended load.
                        firstArg = imageControllerHolder
                        label = 1
                        val pictureLoader = loaderApi as PictureLoader
                        val defaultDispatcher = DispatcherRegistry.shared
                        // The load runs as a case-11 instance on the immediate main dispatcher,
                        // and its result is the PictureResult handled below.
                        loadResult = CoroutineBuilders.withContext(
                            MainDispatchers.instance.immediate,
                            SuspendLambdaImpl(pictureLoader, newRequest, null, 11),
                            this
                        )
                        if (loadResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        imageControllerHolder = firstArg as ImageControllerHolder
                        c_2.O(result)
                        loadResult = result
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                val pictureResult = loadResult as PictureResult
                // A success always yields a painter; an error yields one only when it carries a
                // drawable; any other result type throws UnexpectedBranchError.
                if (pictureResult is PictureSuccess) {
                    val painter = imageControllerHolder.toPainter(pictureResult.drawable)
                    return PainterSuccessState(painter, pictureResult)
                }
                if (pictureResult !is PictureError) {
                    throw UnexpectedBranchError(0)
                }
                val drawable: Drawable? = pictureResult.drawable
                val painter = if (drawable != null) imageControllerHolder.toPainter(drawable) else null
                return PainterErrorState(painter, pictureResult)
            }

            // Case 21 locks the drag state against user input while focused, then releases the
            // lock if it is held but focus is gone.
            21 -> {
                val focusSource = firstArg as FocusSource
                val dragState = secondArg as DragState
                when (label) {
                    0 -> {
                        c_2.O(result)
                        if ((focusSource as FocusChecker).isFocused()) {
                            label = 1
                            if (dragState.lock(ReadyState.PreventUserInput, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                // Focus is checked again after the lock call, so focus lost while suspended
                // releases the lock. If the node was unfocused from the start and the state was
                // already locked, this also unlocks it.
                if (dragState.isLocked() && !(focusSource as FocusChecker).isFocused()) {
                    dragState.unlock()
                }
                return Unit
            }

            // Case 22 hands the list and the keyboard state to StatusUpdater.runAll.
            22 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val keyboardState = firstArg as KeyboardState
                        val list = secondArg as List<*>
                        label = 1
                        if (StatusUpdater.runAll(list, keyboardState, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 23 calls the block with the box's current value and returns the block's own
            // result, which may be COROUTINE_SUSPENDED.
            23 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val block = secondArg as Function2<Any?, Any?, Any?>
                        val value = (firstArg as ValueBox).value
                        label = 1
                        return block.invoke(value, this)
                    }

                    1 -> {
                        c_2.O(result)
                        return result
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Case 24 passes the message received by invoke to the captured actor's handleMessage.
            24 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val message = firstArg as StoreMessage
                        val actor = secondArg as StoreActor
                        label = 1
                        if (StoreActor.handleMessage(actor, message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 25 drains elements from the queue's channel into its handler until the shared
            // AtomicInteger counter drops to zero, checking for cancellation before each receive.
            25 -> {
                val queue = secondArg as s_2
                when (label) {
                    0 -> {
                        c_2.O(result)
                        // The counter must be positive on entry; zero or below fails with "Check
                        // failed.".
                        if (((queue.e as CounterHolder).counter as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }

                    1 -> {
                        // Resumed from a suspended receive: the handler was parked in firstArg,
                        // and result is the element.
                        val handler = firstArg as SuspendLambdaImpl
                        c_2.O(result)
                        // The handler is already in a local and label 2 does not read firstArg, so
                        // the reference is dropped here.
                        firstArg = null
                        label = 2
                        if (handler.invoke(result, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // Each handled element decrements the counter once, and reaching exactly
                        // zero ends the drain. With the counter at 2, the first element leaves 1
                        // and the loop continues; the second leaves 0 and the case returns.
                        if (((queue.e as CounterHolder).counter as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }

                    // Resumed after a suspended handler call; the decrement for that element
                    // happens here rather than in the loop condition.
                    2 -> {
                        c_2.O(result)
                        if (((queue.e as CounterHolder).counter as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                do {
                    // Throws if the queue's context has been cancelled, so a cancelled scope stops
                    // the drain before the next receive.
                    CoroutineBuilders.ensureActive((queue.b as ScopeContextHolder).context())
                    val handler = queue.c as SuspendLambdaImpl
                    val channel = queue.d as ChannelQueue
                    // The handler is parked in firstArg in case receive suspends.
                    firstArg = handler
                    label = 1
                    val element = channel.receive(this)
                    if (element === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    firstArg = null
                    label = 2
                    // The handler's invoke goes through create, so each element runs in a fresh
                    // copy of the handler lambda.
                    if (handler.invoke(element, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } while (((queue.e as CounterHolder).counter as AtomicInteger).decrementAndGet() != 0)
                return Unit
            }

            // Case 26 turns the fetched JSON into SettingsData and stores it in the fetcher's
            // cache.
            26 -> {
                val settingsFetcher = secondArg as SettingsFetcher
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val jSONObject = firstArg as JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: " + jSONObject)
                        var sessionsEnabled: Boolean? = null
                        var samplingRate: Double? = null
                        var sessionTimeout: Int? = null
                        var cacheDuration: Int? = null
                        // Without an app_quality object, every field except the cache duration
                        // stays null.
                        if (jSONObject.has("app_quality")) {
                            val jSONObject2 = jSONObject.get("app_quality") as JSONObject
                            // Keys are read in order. On a JSONException the error is logged, and
                            // values read before it are kept.
                            try {
                                if (jSONObject2.has("sessions_enabled")) {
                                    sessionsEnabled = jSONObject2.get("sessions_enabled") as Boolean?
                                }
                                if (jSONObject2.has("sampling_rate")) {
                                    samplingRate = jSONObject2.get("sampling_rate") as Double?
                                }
                                if (jSONObject2.has("session_timeout_seconds")) {
                                    sessionTimeout = jSONObject2.get("session_timeout_seconds") as Int?
                                }
                                if (jSONObject2.has("cache_duration")) {
                                    cacheDuration = jSONObject2.get("cache_duration") as Int?
                                }
                            } catch (parseError: JSONException) {
                                c_2.g(
                                    Log.e(
                                        "FirebaseSessions",
                                        "Error parsing the configs remotely fetched: ",
                                        parseError
                                    )
                                )
                            }
                        }
                        // A missing cache_duration falls back to the fetcher's default, and the
                        // fetch time comes from the fetcher's clock.
                        val cacheDurationSeconds = cacheDuration ?: SettingsFetcher.defaultCacheDuration
                        val fetchedAt = settingsFetcher.clock.now().timestamp
                        val settingsData = SettingsData(
                            sessionsEnabled,
                            samplingRate,
                            sessionTimeout,
                            cacheDurationSeconds,
                            fetchedAt
                        )
                        label = 1
                        if (settingsFetcher.cache.update(settingsData, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 27 collects the stream into a SignalChannel built around the ListHolder.
            27 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val stream = firstArg as EventStream
                        val listHolder = secondArg as ListHolder
                        val signalChannel = SignalChannel(listHolder, 1)
                        label = 1
                        if (stream.collect(signalChannel, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            // Case 28 runs tap detection in the pointer scope with a DownloadItemHolder built from
            // the list scroll state.
            28 -> {
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val pointerScope = firstArg as PointerScope
                        val listScrollState = secondArg as ListScrollState
                        val downloadItemHolder = DownloadItemHolder(listScrollState, null, 3)
                        label = 1
                        if (TapGestures.detect(pointerScope, downloadItemHolder, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }

            else -> {
                // The default body, reached for 29 and any other unlisted index, binds the drag
                // handler to the modifier node through StatusBinder.
                when (label) {
                    0 -> {
                        c_2.O(result)
                        val modifierNode = firstArg as ModifierNode
                        val dragHandler = secondArg as DragHandler
                        label = 1
                        if (StatusBinder.bind(modifierNode, dragHandler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        c_2.O(result)
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
