// Compile-only declarations of library internals for the library cases of the merged classes (app/weldetix), which the
// app never constructs.
package app.weldetix

/** kotlinx.serialization's ListLikeDescriptor. */
abstract class ListLikeType(receiver: descriptors.TypeDescriptor?) : descriptors.TypeDescriptor {
    open fun getClassName(): String? = null
}

/** kotlinx.serialization's PluginGeneratedSerialDescriptor. */
class ColorTokens {
    @JvmField var supertypeProvider: SupertypeProvider? = null
    @JvmField var lazyDescriptors: Any? = null
}

/** kotlinx.serialization's descriptor helpers. */
object TypeHelpers {
    @JvmField
    val EMPTY_SUPERTYPES: Array<adapters.TypeAdapter?> = arrayOf()

    @JvmStatic
    fun compact(list: java.util.ArrayList<*>?): Any? = null

    @JvmStatic
    fun combine(owner: ColorTokens?, descriptors: Array<descriptors.TypeDescriptor?>?): Any? = null
}
