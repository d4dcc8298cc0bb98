/*
 * Pairs a handle color and a background color, each packed in a long, as an immutable value.
 * Equality compares each color through PackedColor.isSame, and the hash is the background hash
 * plus the handle hash times 31. toString renders both colors through the shared color helpers.
 */
package app.selection;

import app.graphics.PackedColor;
import app.helpers.MessageBuilder;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.handleColor = selectionHandleColor;
        this.backgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        if (!PackedColor.isSame(this.handleColor, selectionColors.handleColor)) {
            return false;
        }
        return PackedColor.isSame(this.backgroundColor, selectionColors.backgroundColor);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // appendColor writes the handle color followed by the separator label; the background
        // color's description and the closing parenthesis follow.
        MessageBuilder.appendColor(this.handleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) PackedColor.describe(this.backgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
