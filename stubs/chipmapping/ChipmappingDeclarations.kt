// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package chipmapping

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Material chips' mapping from a chip source to its action. */
object ChipMapper {
    @JvmStatic
    fun toAction(source: chipsources.ChipSource): chips.ChipAction = no()
}
