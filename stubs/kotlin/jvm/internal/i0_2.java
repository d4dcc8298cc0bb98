// Compile-only declaration for app/scroll/SyncStepCoroutine (issue 23): Kotlin's Ref.ObjectRef under its
// shrunk name. Java, as Kotlin sources may not declare names in the kotlin package. No body runs.
package kotlin.jvm.internal;

public abstract class i0_2 {
    /** element */
    public Object a;
}
