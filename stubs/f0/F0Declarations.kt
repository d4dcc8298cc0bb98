// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package f0

/** Compose's interaction events (press, release, cancel, focus, unfocus, drag start, drag stop). */
class ScreenRequest

class ScreenCallback(@JvmField val a: Any?)

class ScreenAdd

class EmptySetHolder(@JvmField val a: Any?)

class PendingRunnableHolder

class ScreenRemove(@JvmField val a: Any?)

class CheckStateHolder(@JvmField val a: Any?)
