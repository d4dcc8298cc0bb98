/*
 * Calls l0.x_2.g on source with a value picked by variant, ignoring the scope argument: 0 for
 * variant 0, source.k() minus one for variant 2.
 */
package app.elrorix.guide

// Moves the state to the first, next or previous position.
class CounterSuspendLambda(
    val source: l0.b_2,
    val variant: Int,
) : suspend (al.d0_2) -> Unit {
    override suspend fun invoke(scope: al.d0_2) {
        when (variant) {
            0 -> {
                l0.x_2.g(source, 0)
            }

            1 -> {
                l0.x_2.g(source, source.k() + 1)
            }

            2 -> {
                l0.x_2.g(source, source.k() - 1)
            }

            else -> {
                // Any other variant repeats variant 1's plus one.
                l0.x_2.g(source, source.k() + 1)
            }
        }
    }
}
