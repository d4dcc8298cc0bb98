// Compile-only declarations of the internals of Kotlin for the library cases of the merged classes, which the app never
// constructs.
package gk

