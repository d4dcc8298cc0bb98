/*
 * Declares a minimal untyped queue contract for adding, removing, checking and clearing objects.
 */
package app.util.functional;

// 对象队列接口，用于队列操作
public interface ObjectQueue {
    void clear();
    boolean isEmpty();
    boolean offer( Object obj ) ;
    Object poll();
}
