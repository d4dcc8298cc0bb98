/*
 * Picks one of two stored floats from a Boolean, as a one-argument function.
 */
package app.ui4

import kotlin.jvm.internal.Lambda

class BooleanFloatSelector(@JvmField val trueValue: Float, @JvmField val falseValue: Float) :
    Lambda<Float>(1), (Boolean) -> Float {
    override fun invoke(value: Boolean): Float = if (value) trueValue else falseValue
}
