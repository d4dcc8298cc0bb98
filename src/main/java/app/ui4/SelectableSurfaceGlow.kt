/*
 * Holds the Glow for six surface states (plain, focused, pressed, selected, focused-selected and
 * pressed-selected) as one value that is compared and hashed field by field.
 */
package app.ui4

class SelectableSurfaceGlow(
    @JvmField val glow: Glow,
    @JvmField val focusedGlow: Glow,
    @JvmField val pressedGlow: Glow,
    @JvmField val selectedGlow: Glow,
    @JvmField val focusedSelectedGlow: Glow,
    @JvmField val pressedSelectedGlow: Glow
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SelectableSurfaceGlow
        // Returns false at the first differing glow, in declaration order.
        if (glow != other.glow) return false
        if (focusedGlow != other.focusedGlow) return false
        if (pressedGlow != other.pressedGlow) return false
        if (selectedGlow != other.selectedGlow) return false
        if (focusedSelectedGlow != other.focusedSelectedGlow) return false
        if (pressedSelectedGlow != other.pressedSelectedGlow) return false
        return true
    }

    override fun hashCode(): Int {
        // This is a 31-based polynomial hash in Int arithmetic, so large values wrap; with every
        // glow hashing to 1, the steps give 31, 992, 30783, 954304, 29583455 and then 29583456.
        var result = glow.hashCode() * 31
        result = (focusedGlow.hashCode() + result) * 31
        result = (pressedGlow.hashCode() + result) * 31
        result = (selectedGlow.hashCode() + result) * 31
        result = (focusedSelectedGlow.hashCode() + result) * 31
        return pressedSelectedGlow.hashCode() + result
    }

    override fun toString(): String =
        "SelectableSurfaceGlow(glow=" + glow + ", focusedGlow=" + focusedGlow + ",pressedGlow=" +
            pressedGlow + ", selectedGlow=" + selectedGlow + ",focusedSelectedGlow=" +
            focusedSelectedGlow + ", pressedSelectedGlow=" + pressedSelectedGlow + ")"
}
