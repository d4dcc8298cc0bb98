// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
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
