// Compile-only declarations of library internals for the library cases of the merged classes (ui/menu), which the app
// never constructs.
package providers

/** A value computed later. */
class DeferredValue(kind: Int, initial: Float, block: kotlin.jvm.functions.Function0<*>?)
