// Compile-only declarations of the internals of Compose and Material3 for the library cases of the merged classes
// (ui/menu, app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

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

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** The target of an offset binding. */
abstract class OffsetTarget

/** Material3's motion scheme tokens. */
enum class MotionToken { DefaultSpatial, FastSpatial, FastEffects }
