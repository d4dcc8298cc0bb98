// Compile-only declarations for the library internals left in the tree:
// RxJava 2's Function under the names that app/rx/operators and app/concat use. No job reaches them and no body
// does work.
package app.tasks2

/** RxJava's Function (a Single's mapper). */
interface SingleMapper {
    fun apply(o: Any?): Any?
}

/** RxJava's Function (an Observable's mapper). */
interface Mapper {
    fun apply(o: Any?): Any?
}
