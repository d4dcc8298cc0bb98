// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package textspans

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's ShaderBrushSpan: its size state and brush. */
abstract class ShaderSpan {
    abstract val sizeState: androidx.compose.runtime.State<SpanSize>
    abstract val brush: SpanBrush
}

/** Compose's Size, packed. */
abstract class SpanSize {
    abstract val packedValue: Long
    abstract fun isEmpty(): Boolean
}

/** Compose's ShaderBrush. */
abstract class SpanBrush {
    abstract val shader: android.graphics.Shader?
}
