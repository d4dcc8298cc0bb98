/*
 * Adds an int-to-int lookup on top of the object queue operations.
 */
package app.util.functional;

public interface IntIndexer extends ObjectQueue {
    int lookup(int index);
}
