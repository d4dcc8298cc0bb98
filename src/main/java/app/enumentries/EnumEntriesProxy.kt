/*
 * Written in place of EnumEntriesList when serializing. It keeps only the enum class, taken from
 * the array's component type, and readResolve rebuilds from that class's current constants.
 */
package app.enumentries

import com.bumptech.glide.d_2
import java.io.Serializable

class EnumEntriesProxy<T : Enum<T>>(entries: Array<out T>) : Serializable {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val enumClass: Class<T> =
        entries.javaClass.componentType!! as Class<T>

    companion object {
        private const val serialVersionUID: Long = 0L
    }

    private fun readResolve(): Any {
        val enumConstants: Array<T> = enumClass.enumConstants
        return d_2.y(enumConstants)
    }
}
