package app.selection

/**
 * A selection between a start anchor and an end anchor.
 *
 * @param start the anchor where the selection starts.
 * @param end the anchor where the selection ends.
 * @param handlesCrossed whether the start and end handles are crossed.
 */
public data class TextSelection(val start: AnchorInfo, val end: AnchorInfo, val handlesCrossed: Boolean) {
    /**
     * The text says Selection rather than TextSelection, and lists all three fields in order.
     */
    override fun toString(): String =
        "Selection(start=" + start + ", end=" + end + ", handlesCrossed=" + handlesCrossed + ")"
}
