// Compile-only declarations for the library internals left in the tree:
// RxJava 2's AtomicThrowable and ExceptionHelper under the shrunk names that app/rx/operators uses. No job
// reaches them and no body does work.
package nh

/** RxJava's AtomicThrowable. */
class b_2

/** RxJava's ExceptionHelper: a adds an error, b terminates. */
object d_2 {
    @JvmStatic
    fun a(errors: b_2?, t: Throwable?): Boolean = false

    @JvmStatic
    fun b(errors: b_2?): Throwable? = null
}
