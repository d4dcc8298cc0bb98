/*
 * Wraps four one-argument suspendable actions on a TextLayoutState. They clear its active flag,
 * start it, apply its current active flag, or stop it. invoke uses create to build a fresh step of
 * the same kind, bound to the given continuation, and runs it at once. Each step finishes without
 * suspending and returns Unit.
 */
package app.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendActionStep extends coroutines.SuspendBlock implements Function1 {
    // Selects which step runs on the owner.
    public final int kind;
    public final TextLayoutState owner;

    public SuspendActionStep(TextLayoutState text_layout_state, continuations.Continuation2 continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.owner = text_layout_state;
    }

    @Override // coroutines.SuspendBlock
    public final continuations.Continuation2 create(continuations.Continuation2 continuation) {
        // Each kind maps to a new step with the same kind and owner; any kind above 2 becomes kind
        // 3.
        int i = this.kind;
        TextLayoutState state = this.owner;
        switch (i) {
            case 0:
                return new SuspendActionStep(state, continuation, 0);
            case 1:
                return new SuspendActionStep(state, continuation, 1);
            case 2:
                return new SuspendActionStep(state, continuation, 2);
            default:
                return new SuspendActionStep(state, continuation, 3);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Every kind takes the same route: a new step bound to the caller's continuation
                // is created and started with Unit.
                return ((SuspendActionStep) create((continuations.Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendActionStep) create((continuations.Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendActionStep) create((continuations.Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendActionStep) create((continuations.Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // coroutines.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        TextLayoutState owner = this.owner;
        int i = this.kind;
        suspension.SuspendState singletons = suspension.SuspendState.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                // Each case hands the resume value to the same helper before it touches the owner.
                com.bumptech.glide.c_2.O(obj);
                owner.active = false;
                return Unit.INSTANCE;
            case 1:
                com.bumptech.glide.c_2.O(obj);
                owner.start();
                return Unit.INSTANCE;
            case 2:
                com.bumptech.glide.c_2.O(obj);
                // Apply receives the owner's own active flag, so a kind 0 step that ran earlier
                // makes this call apply false.
                owner.apply(owner.active);
                return Unit.INSTANCE;
            default:
                com.bumptech.glide.c_2.O(obj);
                owner.stop();
                return Unit.INSTANCE;
        }
    }
}
