/*
 * Resolves a SelectionLayout into a TextSelection using a strategy picked by kind. Kind 0 reads
 * both handle offsets from the anchors. Kinds 1 and 2 delegate to TextOffsetCalculator with a line
 * or caret provider. Any other value extends the previous selection: it moves one end, keeps the
 * previous selection when that end did not move, and widens a collapsed single-selectable result
 * by one TextSearch step.
 */
package app.selection

import app.coroutine.TextSearch

class SelectionResolver(val kind: Int) {
    fun resolve(layout: SelectionLayout): TextSelection {
        return when (kind) {
            0 -> resolveLinear(layout)
            // Kinds 1 and 2 differ only in the provider: linePosition here, caretPosition in
            // resolveBoxSelect.
            1 -> TextOffsetCalculator.calculate(layout, PositionProviders.linePosition)
            2 -> resolveBoxSelect(layout)
            else -> resolveMainSelection(layout)
        }
    }

    private fun resolveLinear(layout: SelectionLayout): TextSelection {
        val startInfo = layout.startAnchor.anchorForOffset(layout.startAnchor.startHandleOffset)
        val endInfo = layout.focusAnchor.anchorForOffset(layout.focusAnchor.endHandleOffset)
        // Crossing comes from the host state alone, so COLLAPSED gives false here even when start
        // lies after end, unlike resolveMainSelection.
        val handlesCrossed = layout.selectionHost == CheckState.CROSSED
        return TextSelection(start = startInfo, end = endInfo, handlesCrossed = handlesCrossed)
    }

    private fun resolveBoxSelect(layout: SelectionLayout): TextSelection {
        return TextOffsetCalculator.calculate(layout, PositionProviders.caretPosition)
    }

    private fun resolveMainSelection(layout: SelectionLayout): TextSelection {
        // With no previous selection this falls back to the kind 1 calculation.
        val currentSelection = layout.anchor ?: return TextOffsetCalculator.calculate(layout, PositionProviders.linePosition)
        val currentStart = currentSelection.start
        val currentEnd = currentSelection.end

        val previousAnchor: AnchorInfo
        val newAnchor: AnchorInfo
        val startInfo: AnchorInfo
        val endInfo: AnchorInfo
        // With isRtl the start is recomputed and the end kept; otherwise the end is recomputed and
        // the start kept. previousAnchor is the end being replaced, compared below to detect
        // movement.
        if (layout.isRtl) {
            previousAnchor = currentStart
            newAnchor = TextOffsetCalculator.findAnchor(layout, layout.startAnchor, currentStart)
            startInfo = newAnchor
            endInfo = currentEnd
        } else {
            previousAnchor = currentEnd
            newAnchor = TextOffsetCalculator.findAnchor(layout, layout.focusAnchor, currentEnd)
            startInfo = currentStart
            endInfo = newAnchor
        }

        if (newAnchor == previousAnchor) {
            return currentSelection
        }

        // Example: host COLLAPSED, start offset 7, end offset 3 gives crossed; host CROSSED gives
        // crossed whatever the offsets.
        val handlesCrossed = layout.selectionHost == CheckState.CROSSED ||
                (layout.selectionHost == CheckState.COLLAPSED && startInfo.offset > endInfo.offset)

        var newSelection = TextSelection(
            start = startInfo,
            end = endInfo,
            handlesCrossed = handlesCrossed
        )

        // Collapsed: both ends meet, or they span only empty selectables.
        val s = newSelection.start
        val e = newSelection.end
        // Across different selectables the selection counts as collapsed only when the later end
        // sits at offset 0, the other end sits at the length of its own selectable's text, and every middle
        // selectable has empty text.
        val atBoundary = if (s.selectableId != e.selectableId) {
            // Not crossed: s must sit at the end of the start anchor's text and e at 0. Crossed
            // swaps the roles and takes the length from the focus anchor. Example: s at 5 in a
            // 5-character text, e at 0 in the next selectable, only empty texts between:
            // collapsed.
            if ((if (newSelection.handlesCrossed) s else e).offset == 0 &&
                (if (newSelection.handlesCrossed) layout.focusAnchor else layout.startAnchor).textLayoutResult.layoutInput.text.text.length == (if (newSelection.handlesCrossed) e else s).offset
            ) {
                var allEmpty = true
                layout.forEachMiddleInfo { info ->
                    if (info.textLayoutResult.layoutInput.text.text.isNotEmpty()) {
                        allEmpty = false
                    }
                }
                allEmpty
            } else {
                false
            }
        } else {
            s.offset == e.offset
        }

        if (!atBoundary) {
            return newSelection
        }

        val currentText = layout.textLayout.textLayoutResult.layoutInput.text.text
        // Collapsed selections are widened only within one selectable, when a previous
        // selection exists and the text is non-empty; otherwise they are returned collapsed.
        if (layout.length <= 1 && layout.anchor != null && currentText.isNotEmpty()) {
            val textLayout = layout.textLayout
            val text = textLayout.textLayoutResult.layoutInput.text.text
            val v1 = textLayout.startHandleOffset
            val v2 = text.length

            if (v1 == 0) {
                // At offset 0 the selection can only grow forward to findNext(0). In RTL the start
                // moves past the fixed end, so handles are crossed; otherwise the end moves and
                // they are not.
                val nextOffset = TextSearch.findNext(0, text)
                newSelection = if (layout.isRtl) {
                    newSelection.copy(
                        start = TextOffsetCalculator.withOffset(newSelection.start, textLayout, nextOffset),
                        handlesCrossed = true
                    )
                } else {
                    newSelection.copy(
                        end = TextOffsetCalculator.withOffset(newSelection.end, textLayout, nextOffset),
                        handlesCrossed = false
                    )
                }
                return newSelection
            } else if (v1 != v2) {
                val crossed = layout.anchor?.handlesCrossed == true
                // Mid-text, isRtl equal to the previous crossed flag steps forward with findNext;
                // otherwise it steps backward with findPrevious. For example, not RTL and
                // previously not crossed moves the end forward. The old crossed flag is kept.
                val offset = if (layout.isRtl == crossed) {
                    TextSearch.findNext(v1, text)
                } else {
                    TextSearch.findPrevious(v1, text)
                }

                newSelection = if (layout.isRtl) {
                    newSelection.copy(
                        start = TextOffsetCalculator.withOffset(newSelection.start, textLayout, offset),
                        handlesCrossed = crossed
                    )
                } else {
                    newSelection.copy(
                        end = TextOffsetCalculator.withOffset(newSelection.end, textLayout, offset),
                        handlesCrossed = crossed
                    )
                }
                return newSelection
            } else {
                // At the text end only backward growth is possible. Without RTL the end drops
                // before the start, so crossed; with RTL the start drops before the end, so not
                // crossed.
                val previousOffset = TextSearch.findPrevious(v2, text)
                newSelection = if (layout.isRtl) {
                    newSelection.copy(
                        start = TextOffsetCalculator.withOffset(newSelection.start, textLayout, previousOffset),
                        handlesCrossed = false
                    )
                } else {
                    newSelection.copy(
                        end = TextOffsetCalculator.withOffset(newSelection.end, textLayout, previousOffset),
                        handlesCrossed = true
                    )
                }
                return newSelection
            }
        }

        return newSelection
    }
}
