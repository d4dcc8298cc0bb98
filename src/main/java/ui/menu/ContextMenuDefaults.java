/*
 * Abstract holder of static defaults for menu layout, typography and alignment. The menu code
 * reads some of them directly, such as ItemSpacingDp and MenuAlpha in the padding lambda.
 */
package ui.menu;

import typography.TextOverflowStyle;

import ui.core.AlignmentValue;
import ui.core.AlignmentsCompanion;

public abstract class ContextMenuDefaults {
    public static final float BorderWidth;
    public static final float ElevationDp;
    public static final float IconSize;
    public static final float ItemHeight;
    public static final int MenuMaxLines;
    public static final float MenuMaxWidth;
    public static final float MenuWidth;
    public static final float ItemPaddingDp;
    public static final float ItemSpacingDp;
    public static final float SectionPaddingDp;
    public static final float MenuAlpha;
    public static final AlignmentValue MenuAlignment;
    public static final long LabelFontSize;
    public static final TextOverflowStyle MenuTextStyle;
    public static final long LabelLineHeight;
    public static final long MenuMaxLineCount;

    static {
        MenuWidth = 112;
        MenuMaxWidth = 280;
        ItemHeight = 48;
        ElevationDp = 3;
        BorderWidth = 4;
        MenuAlignment = AlignmentsCompanion.START;
        MenuMaxLines = 5;
        IconSize = 12;
        ItemPaddingDp = 8;
        SectionPaddingDp = 24;
        MenuAlpha = 1;
        // Copies ItemPaddingDp, so it must stay after that assignment. Placed above it, the blank
        // final would be read before it is assigned and the class would not compile.
        ItemSpacingDp = ItemPaddingDp;
        // The long sizes hold packed Compose TextUnit values: getSp(14) and getSp(20) give 14 sp
        // and 20 sp.
        LabelFontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
        MenuTextStyle = TextOverflowStyle.NORMAL;
        LabelLineHeight = androidx.compose.ui.unit.TextUnitKt.getSp(20);
        MenuMaxLineCount = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, 0.1f);
    }
}
