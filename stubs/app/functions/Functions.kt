// Compile-only declarations for the library internals left in the tree:
// library function types under the names that the library copies in the tree (app/util, ...) use. No job
// reaches them and no body does work.
package app.functions

/** RxJava's Predicate. */
interface Predicate {
    fun test(o: Any?): Boolean
}

/** RxJava's Function. */
interface Function {
    fun apply(o: Any?): Any?
}

/** Compose's three-argument composable lambda (Function3). */
interface ComposeFunction3 {
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}
