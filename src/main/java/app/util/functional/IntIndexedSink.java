/*
 * Combines int index lookup and queue operations with Subscription, declaring nothing new.
 */
package app.util.functional;

import flow.Subscription;

public interface IntIndexedSink extends IntIndexer, Subscription {
}
