// Compile-only declaration for app/elrorix/ui/ActivityCallbacks: Kotlin's array iterator factory
// under its shrunk name. Java, as Kotlin sources may not declare names in the kotlin package. No body runs.
package kotlin.jvm.internal;

public abstract class q_2 {
    /** iterator(array) */
    public static Object a(Object[] array) {
        throw new UnsupportedOperationException();
    }
}
