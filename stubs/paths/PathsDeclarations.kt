// Compile-only declarations of the internals of Okio for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package paths

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Okio's File.toOkioPath(). */
object PathConversions {
    @JvmStatic
    fun fromFile(file: java.io.File): Any? = no()
}
