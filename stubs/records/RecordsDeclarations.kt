// Compile-only declarations of library internals for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package records

/** A record writer: KEY and write. */
abstract class RecordWriter {
    abstract fun write(record: Any?, value: String)

    companion object {
        @JvmField
        val KEY: String = "key"
    }
}
