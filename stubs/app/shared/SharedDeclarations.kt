// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the cache type that app/shared/Shared holds, which the tree does not say more of; nothing reads Shared. No
// job reaches it.
package app.shared

/** A cache, by kind. */
class Cache(kind: Int)

/** A boxed value, by kind (app/graphics/ShaderBrush's shader cache). */
class ValueBox(kind: Int, flag: Boolean) {
    @JvmField var value: Any? = null
}
