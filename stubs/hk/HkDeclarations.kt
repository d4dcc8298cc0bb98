// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Kotlin's CoroutineSingletons (internal in the stdlib) under the shrunk package name the decompiled suspend
// lambdas use. No job reaches it; the app never compares against it at run time.
package hk

/** Kotlin's CoroutineSingletons: the suspension marker and the continuation states. */
enum class CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}

/** CoroutineSingletons under its shrunk name. */
typealias a_2 = CoroutineSingletons
