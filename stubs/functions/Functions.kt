// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package functions

/** RxJava's Consumer. */
interface Consumer {
    fun accept(o: Any?)
}

/** RxJava's Action. */
interface Action {
    fun run()
}

/** RxJava's Function. */
interface Function {
    fun apply(o: Any?): Any?
}
