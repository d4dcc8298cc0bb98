// Compile-only declaration for app/selection/BodyDispatchCoroutine: an int counter under the shrunk
// Kotlin name its library cases use. Java, as Kotlin sources may not declare names in the kotlin package. No body
// runs.
package kotlin.jvm.internal;

public class g0_2 {
    public g0_2(int value) {
        throw new UnsupportedOperationException();
    }
}
