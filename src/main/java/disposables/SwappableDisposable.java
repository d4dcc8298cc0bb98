/*
 * Holds one Disposable in an AtomicReference and swaps it without locks. replace disposes whatever
 * it displaces, and once the holder is disposed through ObjectHelper, any new value is disposed
 * instead of stored.
 */
package disposables;

import java.util.concurrent.atomic.AtomicReference;

import rx.Disposable;

public final class SwappableDisposable extends AtomicReference<Disposable> implements Disposable
{
    private static final long serialVersionUID = -754898800686245608L;

    @Override
    public final void dispose()
    {
        ObjectHelper.dispose(this);
    }

    public final boolean isDisposed()
    {
        return ObjectHelper.isDisposed(get());
    }

    /**
     * A null d just clears the slot. The inner loop retries the swap while the value is unchanged;
     * if another thread changed it, the outer loop rereads it and checks again for DISPOSED.
     */
    public final void replace(Disposable d)
    {
        for (; ; )
        {
            Disposable current = get();
            if (current == ObjectHelper.DISPOSED)
            {
                if (d != null) {
                    d.dispose();
                }
                return;
            }
            do
            {
                if (compareAndSet(current, d))
                {
                    if (current != null)
                    {
                        current.dispose();
                    }
                    return;
                }
            }
            while (get() == current);
            // otherwise retry loop
        }
    }

}
