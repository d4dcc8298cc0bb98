// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package containers

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** androidx.collection's SimpleArrayMap (the served public type). */
typealias LookupMap = androidx.collection.SimpleArrayMap<Any?, Any?>

/** Compose runtime's growable int stack (initial capacity). */
class GrowableArray(capacity: Int)

/** Compose runtime's MultiValueMap. */
class ScatterMultiMap {
    fun remove(key: Any?): Any? = no()
}

/** androidx.collection's ObjectList (its backing array). */
abstract class ValueList {
    abstract val size: Int
    abstract val content: Array<Any?>
}
