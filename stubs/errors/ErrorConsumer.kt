// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package errors

/** RxJava's error consumer. */
interface ErrorConsumer {
    fun accept(o: Any?)
}

/** RxJava's ExceptionHelper. */
object ExceptionHelper {
    @JvmStatic
    fun wrapOrThrow(t: Throwable?): RuntimeException = RuntimeException(t)
}

/** Compose's throwIllegalStateException and its kin (app/selection/TaggedValue). */
object Failures {
    @JvmStatic
    fun throwIllegalState(message: String): Unit = TODO()

    @JvmStatic
    fun throwIndexOutOfBounds(message: String): Unit = TODO()

    @JvmStatic
    fun throwIllegalArgument(message: String): Unit = TODO()
}
