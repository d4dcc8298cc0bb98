// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// the kotlinx.serialization internals that app/weldetix names and that are not in the tree. No job reaches
// them; the app never constructs them and no body does work.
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
