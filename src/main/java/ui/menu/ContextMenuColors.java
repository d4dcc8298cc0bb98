/*
 * Immutable holder of the five long colour values a context menu uses, with value equality. equals
 * compares each pair through ColorUtils.colorsEqual, hashCode mixes the same five fields, and
 * toString lists them in field order.
 */
package ui.menu;

import app.graphics.ColorUtils;

import colorspace.ColorSpaceInfo;
import colorspace.ColorSpaceRegistry;

import hashing.HashUtils;

import text.MessageBuilder;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        // Fields are compared in declaration order, and the chain stops at the first pair that
        // differs.
        return ColorUtils.colorsEqual(this.backgroundColor, contextMenuColors.backgroundColor) && ColorUtils.colorsEqual(this.textColor, contextMenuColors.textColor) && ColorUtils.colorsEqual(this.iconColor, contextMenuColors.iconColor) && ColorUtils.colorsEqual(this.disabledTextColor, contextMenuColors.disabledTextColor) && ColorUtils.colorsEqual(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    public final int hashCode() {
        int seed = ColorUtils.SEED;
        ColorSpaceInfo colorSpace = ColorSpaceRegistry.DEFAULT;
        // The backgroundColor hash is multiplied by 31. Then textColor, iconColor and
        // disabledTextColor are folded in, in that order, through HashUtils.combine with 31.
        // Finally the disabledIconColor hash is added without further mixing.
        return Long.hashCode(this.disabledIconColor) + HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call gets one colour and the label of the next field, so the labels chain in field
        // order. The last colour has no following label and is appended directly, followed by the
        // closing parenthesis.
        MessageBuilder.appendColor(this.backgroundColor, ", textColor=", sb);
        MessageBuilder.appendColor(this.textColor, ", iconColor=", sb);
        MessageBuilder.appendColor(this.iconColor, ", disabledTextColor=", sb);
        MessageBuilder.appendColor(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) ColorUtils.colorToString(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
