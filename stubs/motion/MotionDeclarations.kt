// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose animation types under the names that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package motion

/** Compose's AnimationSpec. */
class AnimationSpec

/** A converter. */
class ConverterFunction

/** A content callback. */
class JsonCallback

/** Compose animation's AnimatedContent. */
object MotionContent {
    @JvmStatic
    fun render(spec: AnimationSpec?, converter: ConverterFunction?, p2: Any?, p3: Any?, content: JsonCallback?, composer: runtime.Composer?, changed: Int) {}
}
