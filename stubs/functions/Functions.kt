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

/** A five-argument function (Compose's process-text menu action, app/processtext). */
interface FiveArgFunction {
    fun apply(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}

/** Compose's three-argument composable lambda (Function3). */
interface ComposeFunction3 {
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}

