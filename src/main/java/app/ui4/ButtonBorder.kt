/*
 * Groups the Border for each button state (default, focused, pressed, disabled, and focused while
 * disabled) into one value that is compared and hashed field by field.
 */
package app.ui4

import app.hash.HashUtils

class ButtonBorder(
    @JvmField val border: Border,
    @JvmField val focusedBorder: Border,
    @JvmField val pressedBorder: Border,
    @JvmField val disabledBorder: Border,
    @JvmField val focusedDisabledBorder: Border
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ButtonBorder
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (border != other.border) return false
        if (focusedBorder != other.focusedBorder) return false
        if (pressedBorder != other.pressedBorder) return false
        if (disabledBorder != other.disabledBorder) return false
        if (focusedDisabledBorder != other.focusedDisabledBorder) return false
        return true
    }

    override fun hashCode(): Int {
        // The running result and each following border go through HashUtils.combineHash with 31,
        // and the last border's hash is added plainly; keep this chain in step with equals when
        // adding a state.
        var result = border.hashCode() * 31
        result = HashUtils.combineHash(focusedBorder, result, 31)
        result = HashUtils.combineHash(pressedBorder, result, 31)
        result = HashUtils.combineHash(disabledBorder, result, 31)
        return focusedDisabledBorder.hashCode() + result
    }

    override fun toString(): String =
        "ButtonBorder(border=" + border + ", focusedBorder=" + focusedBorder + ",pressedBorder=" +
            pressedBorder + ", disabledBorder=" + disabledBorder + ", focusedDisabledBorder=" +
            focusedDisabledBorder + ")"
}
