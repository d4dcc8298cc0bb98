// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.serial2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.serialization's plugin-generated descriptor: its type parameters. */
abstract class PluginDescriptor {
    abstract val typeParameters: Any?
}

/** kotlinx.serialization's StructureKind. */
object DescriptorKinds {
    @JvmField
    val OBJECT: Any? = null
}
