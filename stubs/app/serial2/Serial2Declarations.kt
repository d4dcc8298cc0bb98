// Compile-only declarations of library internals for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.serial2

/** kotlinx.serialization's SerialDescriptor. */
interface Descriptor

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
