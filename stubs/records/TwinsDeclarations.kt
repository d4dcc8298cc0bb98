// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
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
