// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that controller/flow/{ControllerModifierNode,CollectorAdapter} use.
// No body does work; a typealias points a name at the served library's public type.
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
