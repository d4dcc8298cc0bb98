/*
 * Combines int index lookup and queue operations with Disposable, declaring nothing new.
 */
package app.util.functional;

import rx.Disposable;

public interface IntIndexedSource extends IntIndexer, Disposable {
}
