/*
 * Groups Disposable resources so they can be disposed together, in one of two stores chosen by
 * kind: 0 keeps them in a LinkedList, any other value in an open-addressing hash set of type m_2.
 * add, remove and dispose check the volatile disposed flag before locking on this and again inside
 * the lock. dispose detaches the store under the lock and disposes the held resources outside it.
 * After disposal, add disposes its argument at once, and remove and delete find nothing.
 */
package disposables;

import androidx.datastore.preferences.protobuf.m_2;

import composite.CompositeException;
import composite.Exceptions;

import errors.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Disposable;

import runnables.PendingRunnableHolder;

import app.util.Preconditions2;

public final class CompositeDisposable implements Disposable
{
    public final int kind;
    /**
     * Once true it is never reset; read without the lock as a fast path, then rechecked inside it.
     */
    public volatile boolean disposed;
    // a LinkedList for kind 0, an open-addressing set otherwise
    public Object resources;

    public CompositeDisposable(final int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void dispose()
    {
        switch (kind)
        {
            case 0:
            {
                // Checked before locking so repeat calls are cheap, and again inside the lock so
                // only one caller takes the resources.
                if (disposed)
                    return;
                List pending;
                List errors;

                synchronized (this)
                {
                    if (disposed)
                        return;
                    disposed = true;
                    pending = (LinkedList) resources;
                    errors = null;
                    // With the field cleared and disposed set, later add calls never reach this
                    // list, so it can be walked without the lock.
                    resources = null;
                }

                if (pending != null)
                {
                    for (Disposable disposable : (List<Disposable>) pending)
                    {
                        // Failures are collected instead of thrown at once, so every remaining
                        // resource still gets disposed.
                        try
                        {
                            disposable.dispose();
                        }
                        catch (Throwable ex)
                        {
                            Exceptions.throwIfFatal(ex);

                            if (errors == null)
                            {
                                errors = new ArrayList<>();
                            }
                            errors.add(ex);
                        }
                    }

                    // One error is rethrown through ExceptionHelper.wrapOrThrow; two or more are
                    // bundled in a CompositeException.
                    if (errors != null)
                    {
                        if (errors.size() == 1)
                        {
                            throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                        }

                        throw new CompositeException(errors);
                    }
                }
                break;
            }

            default:
            {
                if (disposed)
                    return;
                m_2 set;
                List errors;

                synchronized (this)
                {
                    if (disposed)
                        return;
                    disposed = true;
                    set = (m_2) resources;
                    errors = null;
                    resources = null;
                }

                if (set != null)
                {
                    // The set's backing array is scanned slot by slot; the instanceof test skips
                    // empty null slots.
                    for (Object entry : (Object[]) set.e)
                    {
                        if (entry instanceof Disposable)
                        {
                            try
                            {
                                ((Disposable) entry).dispose();
                            }
                            catch (Throwable ex)
                            {
                                Exceptions.throwIfFatal(ex);

                                if (errors == null)
                                {
                                    errors = new ArrayList<>();
                                }
                                errors.add(ex);
                            }
                        }
                    }

                    if (errors != null)
                    {
                        if (errors.size() == 1)
                        {
                            throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                        }

                        throw new CompositeException(errors);
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns true when the resource is stored. If the composite is disposed, including a race
     * decided inside the lock, the argument is disposed right away and false returned, so a late
     * arrival is not left undisposed. The list keeps duplicates.
     */
    public final boolean add(Disposable disposable)
    {
        switch (kind)
        {
            case 0:
            {
                if (!disposed)
                {
                    synchronized (this)
                    {
                        if (!disposed)
                        {
                            LinkedList stack = (LinkedList) resources;

                            if (stack == null)
                            {
                                stack = new LinkedList<>();
                                resources = stack;
                            }
                            stack.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            }

            default:
            {
                if (!disposed)
                {
                    synchronized (this)
                    {
                        if (!disposed)
                        {
                            m_2 tails = (m_2) resources;

                            if (tails == null)
                            {
                                tails = new m_2(5);
                                // power-of-two table of 16 slots with a 0.75 load factor
                                int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                                tails.b = capacity - 1;
                                tails.d = (int) (0.75F * capacity);
                                tails.e = new Object[capacity];
                                resources = tails;
                            }
                            tails.a(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            }
        }
    }


    /**
     * Disposes the resource only when remove actually found and took it out; a missing resource,
     * or any after the composite is disposed, is left untouched and false is returned.
     */
    public final boolean delete(Disposable disposable)
    {
        switch (kind)
        {
            case 0:
            {
                if (remove(disposable))
                {
                    disposable.dispose();
                    return true;
                }
                return false;
            }



            default:
            {
                if (remove(disposable))
                {
                    disposable.dispose();
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Takes a resource out without disposing it. Kind 0 removes the first equal list entry. Both
     * kinds return false once disposed or when the resource is absent.
     */
    public final boolean remove(Disposable disposable)
    {
        switch (kind)
        {
            case 0:
            {
                if (!disposed)
                {
                    synchronized (this) {
                        if (!disposed) {
                            LinkedList head = (LinkedList) resources;
                            if (head != null && head.remove(disposable)) {
                                return true;
                            }
                        }
                    }
                }

                return false;
            }



            default:
            {
                Preconditions2.checkNotNull(disposable, "Disposable item is null");
                if (!disposed)
                {
                    synchronized (this)
                    {
                        if (!disposed)
                        {
                            m_2 nodes = (m_2) resources;
                            if (nodes != null)
                            {
                                Object nodess = nodes.e;
                                Object[] temp = ((Object[]) nodess);
                                int tailers = nodes.b;

                                // spread the hash, then probe linearly
                                int hash = disposable.hashCode() * -1640531527;
                                // With mask 15, the upper 16 bits of the product are xored into
                                // the lower ones and only the low 4 bits kept, giving a start slot
                                // from 0 to 15.
                                int breh = (hash ^ hash >>> 16) & tailers;
                                nodess = temp[breh];

                                if (nodess != null) {
                                    if (nodess.equals(disposable)) {
                                        nodes.T(temp, breh, tailers);
                                        return true;
                                    }

                                    // Linear probing steps to the next slot, wrapping through the
                                    // mask, until the entry turns up or an empty slot ends the
                                    // search with false; a match hands its slot and the mask to T.
                                    while (true) {
                                        breh = breh + 1 & tailers;
                                        Object candidate = temp[breh];
                                        if (candidate == null) {
                                            break;
                                        }

                                        if (candidate.equals(disposable)) {
                                            nodes.T(temp, breh, tailers);
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }
    }
}
