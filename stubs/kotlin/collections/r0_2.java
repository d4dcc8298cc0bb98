// Compile-only declaration for app/selection/BodyDispatchCoroutine: Kotlin's emptyMap under its shrunk
// name. Java, as Kotlin sources may not declare names in the kotlin package. No body runs.
package kotlin.collections;

public abstract class r0_2 {
    /** emptyMap */
    public static java.util.Map<Object, Object> c() {
        throw new UnsupportedOperationException();
    }
}
