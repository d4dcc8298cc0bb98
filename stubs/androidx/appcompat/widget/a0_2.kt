// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package androidx.appcompat.widget

/** AppCompat's edit text, as the content-commit case casts it. */
abstract class a0_2

/** AppCompat's toolbar style (coroutines/ToolbarStyles). */
class n3(a: Any?, b: Any?, c: Any?)

/** Guava's expandedCapacity, under the shrunk name app/selection/TaggedValue uses. */
object a_2 {
    @JvmStatic
    fun f(oldCapacity: Int, minCapacity: Int): Int = TODO()
}
