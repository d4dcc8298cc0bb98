package app.color

import kotlin.jvm.internal.Lambda

import math.IntMath

/**
 * Mode 0 clamps the input before [ViewHelper.inputTransfer]; any other mode clamps the
 * result of [ViewHelper.outputTransfer].
 */
class ModelMapper(val owner: ViewHelper, val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> {
                val value = (p1 as Number).toDouble()
                // The input must be a Number, or a ClassCastException is thrown.
                owner.inputTransfer.transform(IntMath.clamp(value, owner.lowerBound, owner.upperBound))
            }
            else -> {
                val value = (p1 as Number).toDouble()
                // Clamping after the transform keeps the result within lowerBound..upperBound
                // whatever the transfer returns.
                IntMath.clamp(owner.outputTransfer.transform(value), owner.lowerBound, owner.upperBound)
            }
        }


}
