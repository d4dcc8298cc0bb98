package historytabs

/** The shape of the history screen's five period tabs. */
object HistoryTabs {
    /**
     * The radius in dp of one corner (0 top-start, 1 top-end, 2 bottom-end, 3 bottom-start) of tab
     * [index]: the first tab rounds its start corners and the last its end corners, as the row's
     * rounded border does.
     */
    fun tabCornerRadius(index: Int, corner: Int): Int = when {
        index == 0 && (corner == 0 || corner == 3) -> 24
        index == 4 && (corner == 1 || corner == 2) -> 24
        else -> 0
    }
}
