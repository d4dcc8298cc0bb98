// Compile-only declarations of the internals of Kotlin for the library cases of the merged classes, which the app never
// constructs.
package gk

/** Kotlin's Continuation. */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>

/** Kotlin's Continuation under its shrunk name. */
typealias c_2<T> = kotlin.coroutines.Continuation<T>
