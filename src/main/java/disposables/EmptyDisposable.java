/*
 * Two shared constants that act both as a disposable with nothing to release and as a queue that
 * is always empty: dispose and clear do nothing, isEmpty is true, poll yields null and offer
 * throws. lookup returns 2 for every mode.
 */
package disposables;

import app.util.functional.IntIndexedSource;

public enum EmptyDisposable implements IntIndexedSource
{
    INSTANCE,
    NEVER;

    @Override
    public final void dispose()
    {
        // deliberately no op
    }

    @Override
    public final void clear()
    {
        // deliberately no op
    }

    @Override
    public final boolean isEmpty()
    {
        return true;
    }

    @Override
    public final int lookup(int mode)
    {
        return 2;
    }

    @Override
    public final boolean offer(Object value)
    {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll()
    {
        // fine, act like an empty queue
        return null;
    }
}
