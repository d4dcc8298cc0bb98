// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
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
