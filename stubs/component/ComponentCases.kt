// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package component

/** A library component starter. */
class ComponentFactory {
    companion object {
        @JvmStatic
        fun execute(f: ComponentFactory): Unit = throw UnsupportedOperationException()
    }
}

/** A one-shot runnable holder. */
interface RunnableHolder {
    var runnable: Runnable?
}

/** A library component (app/selection/TaggedValue). */
abstract class Component
