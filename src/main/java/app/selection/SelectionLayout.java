package app.selection;

import app.collections.LongKeyMap;

import kotlin.jvm.functions.Function1;

/**
 * One selection's offsets, anchors, direction and ordering, plus a bounds lookup per selection.
 */
public interface SelectionLayout {
    /** The number of selectables. */
    int getLength();

    boolean isRtl();

    TextSelection getAnchor();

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

    /** The last selectable's info (app/selection/SelectionResolver). */
    ScreenHolder getEndAnchor();

    /** Runs the action for each selectable between the first and the last. */
    void forEachMiddleInfo(Function1<ScreenHolder, kotlin.Unit> action);
}
