// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Kotlin's Continuation under the shrunk package name the decompiled suspend lambdas use.
package gk

/** Kotlin's Continuation. */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>

/** Kotlin's Continuation under its shrunk name. */
typealias c_2<T> = kotlin.coroutines.Continuation<T>
