/*
 * Bundles the Border for each of eight list-item states (default, focus, press, selection,
 * disablement and their combinations) into one immutable value. equals, hashCode and toString all
 * walk the fields in the same declaration order, so a new state must be added to all three to keep
 * equal objects hashing alike and printing completely.
 */
package app.ui4

import app.hash.HashUtils

class ListItemBorder(
    @JvmField val border: Border,
    @JvmField val focusedBorder: Border,
    @JvmField val pressedBorder: Border,
    @JvmField val selectedBorder: Border,
    @JvmField val disabledBorder: Border,
    @JvmField val focusedSelectedBorder: Border,
    @JvmField val focusedDisabledBorder: Border,
    @JvmField val pressedSelectedBorder: Border
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so subclasses never compare equal.
        if (other == null || javaClass != other.javaClass) return false
        other as ListItemBorder
        // Field checks return false at the first differing border, in declaration order.
        if (border != other.border) return false
        if (focusedBorder != other.focusedBorder) return false
        if (pressedBorder != other.pressedBorder) return false
        if (selectedBorder != other.selectedBorder) return false
        if (disabledBorder != other.disabledBorder) return false
        if (focusedSelectedBorder != other.focusedSelectedBorder) return false
        if (focusedDisabledBorder != other.focusedDisabledBorder) return false
        if (pressedSelectedBorder != other.pressedSelectedBorder) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds with the default border's hash times 31, folds in six borders through
        // HashUtils.combineHash, then adds the last border's hash directly.
        var result = border.hashCode() * 31
        result = HashUtils.combineHash(focusedBorder, result, 31)
        result = HashUtils.combineHash(pressedBorder, result, 31)
        result = HashUtils.combineHash(selectedBorder, result, 31)
        result = HashUtils.combineHash(disabledBorder, result, 31)
        result = HashUtils.combineHash(focusedSelectedBorder, result, 31)
        result = HashUtils.combineHash(focusedDisabledBorder, result, 31)
        return pressedSelectedBorder.hashCode() + result
    }

    override fun toString(): String =
        "ListItemBorder(border=" + border + ", focusedBorder=" + focusedBorder + ", pressedBorder=" +
            pressedBorder + ", selectedBorder=" + selectedBorder + ", disabledBorder=" + disabledBorder +
            ", focusedSelectedBorder=" + focusedSelectedBorder + ", focusedDisabledBorder=" +
            focusedDisabledBorder + ", pressedSelectedBorder=" + pressedSelectedBorder + ")"
}
