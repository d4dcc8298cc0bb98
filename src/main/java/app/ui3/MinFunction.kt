/*
 * Holds the Int min function as a value for (Int, Int) -> Int parameters.
 */
package app.ui3

import kotlin.math.min

internal val MinFunction: (Int, Int) -> Int = ::min
