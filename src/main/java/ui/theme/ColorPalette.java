/*
 * Holds colour constants as long values, each produced once when the class loads by passing a
 * fixed integer to l0_2.e.
 */
package ui.theme;

import app.graphics.l0_2;

/**
 * It has only static fields and is abstract, so it cannot be instantiated directly.
 */
public abstract class ColorPalette {
    /**
     * The slot names say nothing about where a colour is used. Every reader shares the same
     * constant, so check each place a slot is read before changing its value.
     */
    public static final long colorSlot1 = l0_2.e(4278670551L);
    public static final long colorSlot2 = l0_2.e(4291553023L);
    public static final long colorSlot3 = l0_2.e(4289971711L);
    public static final long colorSlot4 = l0_2.e(4278209394L);
    public static final long colorSlot5 = l0_2.e(4278215829L);
    public static final long colorSlot6 = l0_2.e(4287679999L);
    public static final long colorSlot7 = l0_2.e(4293010975L);
    public static final long colorSlot8 = l0_2.e(4279045649L);
    public static final long colorSlot9 = l0_2.e(4278200951L);
    public static final long colorSlot10 = l0_2.e(4280097067L);
    public static final long colorSlot11 = l0_2.e(4279966495L);
    public static final long colorSlot12 = l0_2.e(4282730063L);
    public static final long colorSlot13 = l0_2.e(4286142720L);
    public static final long colorSlot14 = l0_2.e(4294688000L);
    public static final long colorSlot15 = l0_2.e(4291282634L);
    public static final long colorSlot16 = l0_2.e(4293190374L);
    public static final long colorSlot17 = l0_2.e(4291151568L);
    public static final long colorSlot18 = l0_2.e(4291478736L);
    public static final long colorSlot19 = l0_2.e(4294957538L);

    /** The list dividers' colour (AppColors.divider, 0xFFE0E0E0). */
    public static final long divider = l0_2.e(4292927712L);
}
