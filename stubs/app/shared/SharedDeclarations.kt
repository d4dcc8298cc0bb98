// Compile-only declarations of library internals for the library cases of the merged classes (app/shared/Shared), which
// the app never constructs.
package app.shared

/** A cache, by kind. */
class Cache(kind: Int)

/** A boxed value, by kind (app/graphics/ShaderBrush's shader cache). */
class ValueBox(kind: Int, flag: Boolean) {
    @JvmField var value: Any? = null
}
