// Compile-only declaration for app/elrorix/ui/ActivityCallbacks: Kotlin's Reflection under its
// shrunk name. Java, as Kotlin sources may not declare names in the kotlin package. No body runs.
package kotlin.jvm.internal;

public abstract class j0_2 {
    /** getOrCreateKotlinClass */
    public static Object a(Class<?> javaClass) {
        throw new UnsupportedOperationException();
    }
}
