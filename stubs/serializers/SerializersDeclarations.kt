// Compile-only declarations of library internals for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package serializers

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.serialization's descriptor helpers. */
object DescriptorSupport {
    @JvmStatic
    fun compute(descriptor: Any?, typeParameters: Any?): Any? = no()

    /** buildSerialDescriptor(serialName, kind, typeParameters, builder). */
    @JvmStatic
    fun build(serialName: String, kind: Any?, typeParameters: Array<*>, builder: Any?): Any? = no()
}

/** kotlinx.serialization's ObjectSerializer. */
abstract class SingletonSerializer
