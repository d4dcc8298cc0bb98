/*
 * Ties a continuation to EmptyCoroutineContext: the constructor rejects a completion in any other
 * context, and getContext always reports the empty one.
 */
package coroutines;

import continuation.Continuation2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendContext extends SuspendContinuationBase {

    /**
     * Only completions running in {@link EmptyCoroutineContext} are accepted.
     */
    public RestrictedSuspendContext(Continuation2 completion) {
        super(completion);
        // A null completion passes, and the check compares identity with the singleton instance.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException(
                "Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
