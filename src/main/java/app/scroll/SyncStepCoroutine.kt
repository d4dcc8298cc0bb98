/*
 * A shared coroutine state machine for five suspend blocks, chosen by mode. Mode 0 awaits gestures
 * on a NavigationHost. Mode 1 runs SharedPrefsMigrator operations in order, threading one value
 * through shouldMigrate and migrate. Mode 2 applies the display scale and runs a recompose loop,
 * then removes a lifecycle observer. Mode 3 drains a channel, launching one EventLambda per round.
 * Mode 4 claims a MutationGuard and runs a block under its lock. The capture fields also hold
 * locals across suspensions, so their meaning depends on both mode and label, and create must
 * rebuild an instance from the fields that are never overwritten.
 */
package app.scroll

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.LifecycleOwner
import channels.ChannelCursor
import channels.ReceiveFailure
import channels.ReceivePort
import channels.SuspendAction
import collectors.ScaleUpdateLambda
import coroutines.SuspendLambda
import errors.MutationCancelledException
import handlers.EventLambda
import intrinsics.CoroutineSingletons
import app.ui3.ItemResult
import java.util.concurrent.CancellationException
import jobs.CoroutineBuilders
import jobs.JobKey
import jobs.TaskJob
import jobs.TaskScope
import locks.SuspendLock
import locks.SuspendLockImpl
import app.prefs.migration.MigrationParams
import app.prefs.migration.SharedPrefsMigrator
import mutation.EventSink
import mutation.Mutation
import mutation.MutationGuard
import navigation.NavigationHost
import platform.DisplayScales
import platform.ScaleHolder
import platform.ViewLifecycleObserver
import recompose.FrameClocks
import recompose.MutableValue
import recompose.RecomposeLoop
import recompose.RecomposeRunner
import app.functions.ComposeFunction3
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Several suspend blocks share this class; mode picks which one runs and how the captures are read.
class SyncStepCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Holds the value passed to create in modes 0, 2 and 3, where it is read as a TaskScope.
     * Across suspensions it is reused: for the scope in mode 3, the scale job in mode 2, the
     * threaded value in mode 1, and the block or the guard in mode 4.
     */
    var receiver: Any? = null
    /**
     * 0 starts a fresh run. Modes 0, 2 and 3 have one resume point (1), while modes 1 and 4 have
     * two (1 and 2). Any other value throws IllegalStateException on resume.
     */
    var label: Int = 0
    /**
     * Set once: 3, 1 or 4 by the typed constructors, or taken as given by the general constructor.
     */
    val mode: Int
    /**
     * The meaning depends on mode. It holds ComposeFunction3 in mode 0, RecomposeRunner in mode 2
     * and SuspendAction in mode 3. Mode 1 overwrites it with the current operation and mode 4 with
     * the guard while waiting for the lock.
     */
    var secondCapture: Any? = null
    /**
     * Mode 0 reads the gesture block from here. Modes 1 and 4 first receive create's value here
     * (the initial migration value, or the TaskScope), then overwrite it with the results list or
     * the Mutation.
     */
    var thirdCapture: Any? = null
    /**
     * fourthCapture and fifthCapture are never reassigned. This is why modes 1, 3 and 4 can
     * rebuild from them in create even after their other fields have been reused as spill slots.
     * firstCapture, in contrast, is rewritten by modes 1, 3 and 4.
     */
    val fourthCapture: Any?
    val fifthCapture: Any?
    var firstCapture: Any? = null

    /**
     * Mode 3 constructor. receiver stays null until create stores the scope, and firstCapture
     * stays null until the channel iterator is spilled into it.
     */
    constructor(
        channel: SuspendAction,
        sink: EventSink,
        firstValue: MutableValue,
        secondValue: MutableValue,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 3
        secondCapture = channel
        thirdCapture = sink
        fourthCapture = firstValue
        fifthCapture = secondValue
    }

    /**
     * Each branch builds a fresh instance bound to completion and stores value where that mode's
     * invokeSuspend reads it: receiver for modes 0, 2 and 3, and thirdCapture for mode 1 and the
     * fallback branch. The fallback branch handles every mode above 3 and always produces a mode 4
     * instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (mode) {
            0 -> {
                val coroutine = SyncStepCoroutine(
                    firstCapture, secondCapture, thirdCapture,
                    fourthCapture, fifthCapture, continuation, 0,
                )
                coroutine.receiver = value
                return coroutine
            }
            1 -> {
                // The lists are passed by reference. Every instance created from one template
                // therefore iterates the same operations and appends to the same results
                // ArrayList.
                val coroutine = SyncStepCoroutine(
                    fourthCapture as List<*>, fifthCapture as ArrayList<Any?>, continuation,
                )
                coroutine.thirdCapture = value
                return coroutine
            }
            2 -> {
                val coroutine = SyncStepCoroutine(
                    firstCapture, secondCapture, thirdCapture,
                    fourthCapture, fifthCapture, continuation, 2,
                )
                coroutine.receiver = value
                return coroutine
            }
            3 -> {
                val coroutine = SyncStepCoroutine(
                    secondCapture as SuspendAction, thirdCapture as EventSink,
                    fourthCapture as MutableValue, fifthCapture as MutableValue, continuation,
                )
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                val coroutine = SyncStepCoroutine(
                    fourthCapture as MutationGuard, fifthCapture as SuspendLambda as Function1<*, *>, continuation,
                )
                coroutine.thirdCapture = value
                return coroutine
            }
        }
    }

    /**
     * Every mode does the same thing: it creates a copy bound to p2 and runs it with Unit. The
     * return is either the block's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (mode) {
            0 -> (create(p1, completion) as SyncStepCoroutine).invokeSuspend(Unit)
            1 -> (create(p1, completion) as SyncStepCoroutine).invokeSuspend(Unit)
            2 -> (create(p1, completion) as SyncStepCoroutine).invokeSuspend(Unit)
            3 -> (create(p1, completion) as SyncStepCoroutine).invokeSuspend(Unit)
            else -> (create(p1, completion) as SyncStepCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 requires firstCapture to be a NavigationHost. That host also builds the
                // DensityGate passed to the gesture callbacks.
                val fragment = firstCapture as NavigationHost
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.c_2.O(result)
                } else {
                    com.bumptech.glide.c_2.O(result)
                    // The scope is the value given to create. GestureCallbacksLambda receives it
                    // together with the other captured callbacks and the density gate.
                    val scope = receiver as TaskScope
                    val densityGate = DensityGate(fragment)
                    val clear = secondCapture as ComposeFunction3
                    val block = thirdCapture as Function1<*, *>
                    val onStateChanged = fourthCapture as Function1<*, *>
                    val onViewCreated = fifthCapture as Function1<*, *>
                    val gestureLambda = GestureCallbacksLambda(
                        scope, clear, block, onStateChanged, onViewCreated, densityGate, null,
                    )
                    // label is set before the call, so if awaitGestures suspends, the resume
                    // enters the state-1 branch and simply returns Unit.
                    label = 1
                    if (GestureLoops.awaitGestures(fragment, gestureLambda, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                // These locals are rebuilt from the capture fields on every resume, because the
                // frame does not survive a suspension.
                val migrationResults: MutableList<Any?>
                val iterator: Iterator<*>
                var fragment: Any?
                var operation: SharedPrefsMigrator
                var shouldMigrate: Any?
                if (state == 1) {
                    fragment = receiver
                    operation = secondCapture as SharedPrefsMigrator
                    iterator = firstCapture as Iterator<*>
                    migrationResults = thirdCapture as MutableList<Any?>
                    com.bumptech.glide.c_2.O(result)
                    shouldMigrate = result
                } else {
                    // First run. thirdCapture holds the starting value that create stored, and
                    // iteration begins over the operations captured in fourthCapture.
                    if (state == 0) {
                        com.bumptech.glide.c_2.O(result)
                        fragment = thirdCapture
                        val operations = fourthCapture as List<*>
                        migrationResults = fifthCapture as ArrayList<Any?>
                        iterator = operations.iterator()
                    } else {
                        // Resumed from migrate. Its result becomes the running value, and the loop
                        // advances to the next operation.
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = firstCapture as Iterator<*>
                        migrationResults = thirdCapture as MutableList<Any?>
                        com.bumptech.glide.c_2.O(result)
                        fragment = result
                    }
                    // If the operations list is empty, or the last operation has been handled, the
                    // current value is returned unchanged and shouldMigrate is never called.
                    if (!iterator.hasNext()) {
                        return fragment
                    }
                    operation = iterator.next() as SharedPrefsMigrator
                    // These fields are spilled before the call so that a suspension at label 1 can
                    // restore the exact operation and value.
                    thirdCapture = migrationResults
                    firstCapture = iterator
                    secondCapture = operation
                    receiver = fragment
                    label = 1
                    // shouldMigrate is given the current value. It returns either the Boolean
                    // directly or COROUTINE_SUSPENDED.
                    shouldMigrate = operation::shouldMigrate.startCoroutineUninterceptedOrReturn(fragment, this)
                    if (shouldMigrate === suspended) {
                        return suspended
                    }
                }
                // Each pass decides one operation and fetches the next. For example, with three
                // operations where only the second answers true, one ItemResult is added and the
                // value is replaced only by the second operation's migrate result.
                while (true) {
                    if (shouldMigrate as Boolean) {
                        // The ItemResult is appended before migrate runs, so the entry already
                        // exists if migrate throws.
                        migrationResults.add(ItemResult(operation, null, 1))
                        thirdCapture = migrationResults
                        firstCapture = iterator
                        // The operation and the value are cleared before migrate, because resuming
                        // at label 2 needs only the iterator and the results list. The new value
                        // arrives as result.
                        secondCapture = null
                        receiver = null
                        label = 2
                        val migrateBlock = operation.migrate
                        val sharedPrefs = operation.sharedPreferences.value as SharedPreferences
                        val keysToMigrate = operation.keySet
                        // The migrate result replaces the running value passed to later
                        // operations. If it suspends, the state-2 branch picks it up.
                        fragment = migrateBlock.migrate(MigrationParams(sharedPrefs, keysToMigrate), fragment, this)
                        if (fragment === suspended) {
                            return suspended
                        }
                    }
                    // After the last operation, the most recent value is the coroutine's result.
                    if (!iterator.hasNext()) {
                        break
                    }
                    operation = iterator.next() as SharedPrefsMigrator
                    thirdCapture = migrationResults
                    firstCapture = iterator
                    secondCapture = operation
                    receiver = fragment
                    label = 1
                    shouldMigrate = operation::shouldMigrate.startCoroutineUninterceptedOrReturn(fragment, this)
                    if (shouldMigrate === suspended) {
                        return suspended
                    }
                }
                return fragment
            }
            2 -> {
                // The observer is removed from the owner's lifecycle on every exit: normal
                // completion, a failure during setup, or a failed resume.
                val observer = fourthCapture as ViewLifecycleObserver
                val owner = thirdCapture as LifecycleOwner
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                var scaleJob: TaskJob?
                if (state == 0) {
                    com.bumptech.glide.c_2.O(result)
                    val scope = receiver as TaskScope
                    scaleJob = null
                    val outcome = try {
                        // firstCapture is an ObjectRef. When its element is null, no scale is
                        // applied and no update job is launched.
                        val holder = (firstCapture as kotlin.jvm.internal.Ref.ObjectRef<*>).element as ScaleHolder?
                        if (holder != null) {
                            val scaleFlow = DisplayScales.scaleFlow((fifthCapture as View).context.applicationContext)
                            // The flow's current scale is applied immediately. The launched
                            // ScaleUpdateLambda then handles later values.
                            val scale = (scaleFlow.value as Number).toFloat()
                            holder.scaleTarget.setScale(scale)
                            scaleJob = CoroutineBuilders.launch(scope, null, ScaleUpdateLambda(scaleFlow, holder, null, 7), 3)
                        } else {
                            scaleJob = null
                        }
                        val runner = secondCapture as RecomposeRunner
                        // The scale job is spilled into receiver so that the state-1 branch can
                        // cancel it after the recompose work finishes.
                        receiver = scaleJob
                        label = 1
                        val recomposeLoop = RecomposeLoop(runner, null)
                        val frameClock = FrameClocks.frameClockOf(context)
                        // RecomposeLambda runs in the runner's effectContext. A non-suspended
                        // return is normalised to Unit.
                        var applied = CoroutineBuilders.withContext(
                            runner.effectContext, RecomposeLambda(runner, recomposeLoop, frameClock, null), this,
                        )
                        if (applied !== suspended) {
                            applied = Unit
                        }
                        if (applied !== suspended) Unit else applied
                    } catch (e: Throwable) {
                        // On a setup failure, the scale job (if any) is cancelled and the observer
                        // removed before rethrowing.
                        if (scaleJob != null) {
                            scaleJob.cancel(null)
                        }
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The job comes back from receiver. A failed result triggers the same cleanup
                    // before it propagates.
                    scaleJob = receiver as TaskJob?
                    try {
                        com.bumptech.glide.c_2.O(result)
                    } catch (e: Throwable) {
                        if (scaleJob != null) {
                            scaleJob.cancel(null)
                        }
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                }
                // On normal completion, the scale job is cancelled before the observer is removed
                // and Unit is returned.
                if (scaleJob != null) {
                    scaleJob.cancel(null)
                }
                owner.lifecycle.removeObserver(observer)
                return Unit
            }
            3 -> {
                // The same SuspendAction provides both the suspending iterator and the
                // non-suspending tryReceive.
                val iterable: ReceivePort = secondCapture as SuspendAction
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val iterator: ChannelCursor
                val scope: TaskScope
                var hasNext: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed from hasNext. result is its Boolean, and the iterator and scope come
                    // back from the spill fields.
                    iterator = firstCapture as ChannelCursor
                    scope = receiver as TaskScope
                    com.bumptech.glide.c_2.O(result)
                    hasNext = result
                } else {
                    com.bumptech.glide.c_2.O(result)
                    scope = receiver as TaskScope
                    // The iterator is created once per run and kept in firstCapture, so each
                    // resume continues the same iteration.
                    iterator = iterable.iterator()
                    receiver = scope
                    firstCapture = iterator
                    label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // The loop keeps going while hasNext answers without suspending. When hasNext is
                // false, the run ends with Unit.
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.next()
                    // Prefer the newest queued element over the one just received.
                    var next = iterable.tryReceive()
                    // A ReceiveFailure means nothing else was queued, so the element from next is
                    // used. At most one extra element is taken per round. With A, B and C queued,
                    // the first round launches for B (A is dropped) and the next round receives C.
                    if (next is ReceiveFailure) {
                        next = null
                    }
                    val latest = next ?: received
                    val sink = thirdCapture as EventSink
                    val firstValue = fourthCapture as MutableValue
                    val secondValue = fifthCapture as MutableValue
                    // Each chosen element is handled in its own coroutine launched in the scope,
                    // so this loop does not wait for handling to finish before receiving again.
                    CoroutineBuilders.launch(scope, null, EventLambda(latest, sink, firstValue, secondValue, null, 10), 3)
                    receiver = scope
                    firstCapture = iterator
                    label = 1
                    // When hasNext suspends, the loop exits and COROUTINE_SUSPENDED is returned.
                    // The resume re-enters through the state-1 branch.
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            else -> {
                // guard comes from fourthCapture on a fresh run. After a suspension it is restored
                // from receiver or secondCapture instead.
                var guard = fourthCapture as MutationGuard
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                lateinit var lock: SuspendLock
                val mutation: Mutation
                var outcome: Any? = null
                var failure: Throwable? = null
                // Resumed after the block. Its result or its exception is recorded so the mutation
                // can be released either way.
                if (state == 2) {
                    guard = receiver as MutationGuard
                    lock = firstCapture as SuspendLock
                    mutation = thirdCapture as Mutation
                    try {
                        com.bumptech.glide.c_2.O(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    var block: Any? = null
                    // The scope's context must contain a job, or the !! throws. The Mutation wraps
                    // that job so a later claimer can cancel this one.
                    if (state == 0) {
                        com.bumptech.glide.c_2.O(result)
                        val scope = thirdCapture as TaskScope
                        val element = scope.currentContext()[JobKey.INSTANCE]!!
                        val job = element as TaskJob
                        mutation = Mutation(job)
                        val current = guard.current
                        // The claim swaps this mutation into guard.current with compareAndSet. If
                        // the swap fails and current has changed, the outer loop reads the new
                        // holder and tries again.
                        claim@ while (true) {
                            val previous = current.get() as Mutation?
                            if (previous != null) {
                                // Only the default priority is used here, so this never throws.
                                val priority = MutatePriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                if (current.compareAndSet(previous, mutation)) {
                                    if (previous != null) {
                                        // The displaced mutation's job is cancelled only after the
                                        // swap succeeds, so there is always one current holder.
                                        previous.job.cancel(MutationCancelledException("Mutation interrupted", 1))
                                    }
                                    // The fields are spilled before locking, because a suspended
                                    // lock resumes at label 1 with the guard, block, lock and
                                    // mutation restored.
                                    val mutex = guard.lock
                                    block = fifthCapture as SuspendLambda
                                    thirdCapture = mutation
                                    firstCapture = mutex
                                    receiver = block
                                    secondCapture = guard
                                    label = 1
                                    if (mutex.lock(this) === suspended) {
                                        return suspended
                                    }
                                    lock = mutex
                                    break@claim
                                }
                            } while (current.get() === previous)
                        }
                    } else {
                        // Resumed once the lock is held. From here both paths invoke the block.
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        guard = secondCapture as MutationGuard
                        block = receiver as Function1<*, *>
                        lock = firstCapture as SuspendLock
                        mutation = thirdCapture as Mutation
                        com.bumptech.glide.c_2.O(result)
                    }
                    // The mutation, lock and guard are spilled so that a block that suspends
                    // resumes at label 2. An exception from the block is caught so the release
                    // below still runs.
                    try {
                        thirdCapture = mutation
                        firstCapture = lock
                        receiver = guard
                        secondCapture = null
                        label = 2
                        outcome = (block as Function1<Any?, Any?>).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // COROUTINE_SUSPENDED is passed upward only when the block did not throw.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // On failure, the mutation is released and the original exception is rethrown. The
                // catch unlocks the lock for that rethrow as well.
                if (failure != null) {
                    try {
                        val current = guard.current
                        // The loop stops once compareAndSet clears this mutation, or once another
                        // mutation has already replaced it. A newer claimer is therefore never
                        // cleared.
                        while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        (lock as SuspendLockImpl).unlock(null)
                        throw e
                    }
                }
                // On success, the same release runs, and the lock is unlocked if that release
                // throws.
                try {
                    val current = guard.current
                    while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                    }
                } catch (e: Throwable) {
                    (lock as SuspendLockImpl).unlock(null)
                    throw e
                }
                (lock as SuspendLockImpl).unlock(null)
                // The block's result is returned only after the mutation is cleared and the lock
                // released.
                return outcome
            }
        }
    }

    /**
     * General constructor used by create for modes 0 and 2. The arguments fill firstCapture
     * through fifthCapture in order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>?,
        mode: Int,
    ) : super(2, completion) {
        this.mode = mode
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
        fifthCapture = fifth
    }

    /**
     * Mode 1 constructor. receiver, firstCapture, secondCapture and thirdCapture start null, and
     * thirdCapture is filled by create.
     */
    constructor(
        operations: List<*>,
        migrationResults: ArrayList<Any?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 1
        fourthCapture = operations
        fifthCapture = migrationResults
    }

    /**
     * Mode 4 constructor. The block must be a SuspendLambda, or the cast throws.
     */
    constructor(
        guard: MutationGuard,
        function: Function1<*, *>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 4
        fourthCapture = guard
        fifthCapture = function as SuspendLambda
    }
}
