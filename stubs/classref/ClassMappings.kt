// Compile-only declarations for the library internals left in the tree:
// Kotlin's KClass.java under the name that viewmodel/ViewModelFactory uses.
// No job reaches them; the app never constructs them and no body does work.
package classref

import kotlin.reflect.KClass

/** Kotlin's JvmClassMapping. */
object ClassMappings {
    @JvmStatic
    fun <T : Any> resolve(kClass: KClass<T>): Class<T> = throw UnsupportedOperationException()
}
