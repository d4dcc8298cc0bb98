/*
 * Runs seven suspendable tasks picked by kind, each bound to a target of a kind-specific type. The
 * tasks build a search result, update drag state, maintain a disk cache, return settings, navigate
 * to the main screen, fill a state holder from a generated grid, or show a dialog window. invoke
 * creates a fresh runner with the same kind and target, bound to the caller's continuation, and
 * runs its body at once with Unit. The first argument only fixes a cast and is not kept. Every
 * body checks the resume value for failure before its work, and none of them suspends.
 */
package app.selection;

import app.ui3.DragState;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendTaskRunner extends coroutines.SuspendBlock implements Function2 {
    // Selects which task runs on the target.
    public final int kind;
    public final Object target;

    public SuspendTaskRunner(Object obj, continuations.Continuation2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override // coroutines.SuspendBlock
    public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                // create ignores its first argument and reuses this runner's target; an unknown
                // kind is treated as 6.
                return new SuspendTaskRunner((SearchDelegate) this.target, continuation, 0);
            case 1:
                return new SuspendTaskRunner((DragState) this.target, continuation, 1);
            case 2:
                return new SuspendTaskRunner((cache.DiskCache) this.target, continuation, 2);
            case 3:
                return new SuspendTaskRunner((settings.SettingsData) this.target, continuation, 3);
            case 4:
                return new SuspendTaskRunner((nav.NavigationController) this.target, continuation, 4);
            case 5:
                return new SuspendTaskRunner((state.MutableStateHolder) this.target, continuation, 5);
            default:
                return new SuspendTaskRunner((window.DialogWindow) this.target, continuation, 6);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj_1) {
        switch (this.kind) {
            case 0:
                return ((SuspendTaskRunner) create((concurrent.CoroutineScopeHolder) obj, (continuations.Continuation2) obj_1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTaskRunner) create((concurrent.CoroutineScopeHolder) obj, (continuations.Continuation2) obj_1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTaskRunner) create((concurrent.CoroutineScopeHolder) obj, (continuations.Continuation2) obj_1)).invokeSuspend(Unit.INSTANCE);
            case 3:
                // Kind 3 is cast to settings rather than a scope holder, but the body still
                // returns the stored target.
                return ((SuspendTaskRunner) create((settings.SettingsData) obj, (continuations.Continuation2) obj_1)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTaskRunner) create((concurrent.CoroutineScopeHolder) obj, (continuations.Continuation2) obj_1)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTaskRunner) create((concurrent.CoroutineScopeHolder) obj, (continuations.Continuation2) obj_1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTaskRunner) create((concurrent.CoroutineScopeHolder) obj, (continuations.Continuation2) obj_1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // coroutines.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Object target = this.target;
        suspension.SuspendState singletons = suspension.SuspendState.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                SearchDelegate search_delegate = (SearchDelegate) target;
                // The built result is stored on the delegate and also returned as the coroutine's
                // value.
                return search_delegate.result = ResultBuilder.build(search_delegate.source, search_delegate.options);
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                DragState selection_state = (DragState) target;
                selection_state.update();
                return Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                cache.DiskCache diskCache = (cache.DiskCache) target;
                // The whole maintenance pass runs under the cache's monitor, so it cannot
                // interleave with other code synchronized on the same cache. A cache that is
                // uninitialized or closed is left untouched.
                synchronized (diskCache) {
                    if (!diskCache.initialized) {
                        return Unit.INSTANCE;
                    }
                    if (diskCache.closed) {
                        return Unit.INSTANCE;
                    }
                    // The unreachable throws keep the checked IOException handlers valid.
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        diskCache.trim();
                    } catch (IOException e) {
                        // A failed trim only sets a flag instead of propagating, and the journal
                        // step still runs afterwards.
                        diskCache.trimFailed = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The journal is rebuilt only once the count reaches 2000 or more; at 1999
                        // nothing happens.
                        if (diskCache.operationCount >= 2000) {
                            diskCache.rebuildJournal();
                        }
                    } catch (IOException e) {
                        // After a failed rebuild the flag is set and the writer is replaced by a
                        // buffer over a discarding sink, so later journal writes go nowhere.
                        diskCache.rebuildFailed = true;
                        diskCache.writer = sink.Sinks.buffer(new sink.DiscardingSink());
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                return (settings.SettingsData) target;
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                ((nav.NavigationController) target).navigate("main_screen", new app.coroutine.ValueMapper(7));
                return Unit.INSTANCE;
            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    if (false) {
                        throw (com.google.zxing.WriterException) null;
                    }
                    // A 320 by 320 grid is produced and its converted form is set on the state
                    // holder. A WriterException is printed and leaves the holder unchanged.
                    com.google.zxing.common.BitMatrix grid = com.bumptech.glide.d_2.x(320, 320, "https://www.vendor.example/app/faq/");
                    ((state.MutableStateHolder) target).setValue(com.bumptech.glide.d_2.v(grid));
                } catch (com.google.zxing.WriterException e_2) {
                    e_2.printStackTrace();
                }
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                ((window.DialogWindow) target).show();
                return Unit.INSTANCE;
        }
    }
}
