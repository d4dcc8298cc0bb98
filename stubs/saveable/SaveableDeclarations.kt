// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/serial2/SwitchLambda, app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package saveable

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A saved-state registry owner: its controller. */
abstract class RegistryOwner {
    abstract val controller: SaveController
}

/** SavedStateRegistryController: performSave(bundle). */
abstract class SaveController {
    abstract fun performSave(outBundle: android.os.Bundle)
}

/** Compose saveable's Saver: save(scope, value). */
abstract class EntrySaver {
    abstract fun save(scope: Any?, value: Any): Any?
}

/** Compose saveable's registry entry: its keys. */
class SaveableEntry(holder: Any?, restored: Map<*, *>?, registry: Any?) {
    @JvmField val keys: MutableSet<Any?> = HashSet()

    /** Its saver and value (app/serial2/SwitchLambda 10). */
    lateinit var saver: EntrySaver
    @JvmField var value: Any? = null
}
