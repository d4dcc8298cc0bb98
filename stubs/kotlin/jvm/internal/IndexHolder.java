// Compile-only declaration for app/ui/layout/LambdaDispatcher: an int holder in Kotlin's internal
// package. Java, as Kotlin sources may not declare names in the kotlin package. No body runs.
package kotlin.jvm.internal;

public final class IndexHolder {
    public int element;

    public IndexHolder(int element) {
        this.element = element;
    }
}
