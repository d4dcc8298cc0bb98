// Compile-only declarations of the internals of Kotlin for the library cases of the merged classes, which the app never
// constructs.
package hk

/** Kotlin's CoroutineSingletons: the suspension marker and the continuation states. */
enum class CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}

/** CoroutineSingletons under its shrunk name. */
typealias a_2 = CoroutineSingletons
