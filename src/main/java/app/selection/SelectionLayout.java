package app.selection;

import app.collections.LongKeyMap;

import kotlin.jvm.functions.Function1;

/**
 * One selection's offsets, anchors, direction and ordering, plus a bounds lookup per selection.
 */
public interface SelectionLayout {
    int getLength();

    boolean isRtl();

    ScreenHolder getAnchor();

    CheckState getSelectionHost();

    boolean isSameSelection(SelectionLayout other);

    ScreenHolder getFocusAnchor();

    int getStartOffset();

    ScreenHolder getStartAnchor();

    SpanOrder getOrder();

    void setOnChange(Function1 action);

    ScreenHolder getTextLayout();

    int getEndOffset();

    LongKeyMap getBounds(TextSelection selection);
}
