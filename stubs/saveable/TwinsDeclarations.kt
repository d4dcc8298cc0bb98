// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package saveable

/** Compose saveable's registry entry: its keys. */
class SaveableEntry(holder: Any?, restored: Map<*, *>?, registry: Any?) {
    @JvmField val keys: MutableSet<Any?> = HashSet()

    /** Its saver and value (app/serial2/SwitchLambda 10). */
    lateinit var saver: EntrySaver
    @JvmField var value: Any? = null
}
