// Compile-only declaration for app/elrorix/ui/ActivityCallbacks: Kotlin's ClassReference under its
// shrunk name. Java, as Kotlin sources may not declare names in the kotlin package. No body runs.
package kotlin.jvm.internal;

public abstract class i_2 {
    /** getQualifiedName */
    public abstract String b();
}
