// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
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
