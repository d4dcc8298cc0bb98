/*
 * Named public static int values with no methods, read by field name; the class is abstract and
 * the fields are not final. Values rise strictly in declaration order, and names sharing a prefix
 * mostly take consecutive values.
 */
package app.support;

public abstract class ColorIds {
    /**
     * elrorix_black1 through elrorix_yellow1 run without a gap from 2131034139 to 2131034157, 19
     * entries.
     */
    public static int elrorix_black1 = 2131034139;
    public static int elrorix_black2 = 2131034140;
    public static int elrorix_black3 = 2131034141;
    public static int elrorix_black4 = 2131034142;
    public static int elrorix_black5 = 2131034143;
    public static int elrorix_blue1 = 2131034144;
    public static int elrorix_blue2 = 2131034145;
    public static int elrorix_blue3 = 2131034146;
    public static int elrorix_blue4 = 2131034147;
    public static int elrorix_blue5 = 2131034148;
    public static int elrorix_blue6 = 2131034149;
    public static int elrorix_brown1 = 2131034150;
    public static int elrorix_gray1 = 2131034151;
    public static int elrorix_gray2 = 2131034152;
    public static int elrorix_gray3 = 2131034153;
    public static int elrorix_gray4 = 2131034154;
    public static int elrorix_pink1 = 2131034155;
    public static int elrorix_red1 = 2131034156;
    public static int elrorix_yellow1 = 2131034157;
    /**
     * A gap follows. black starts at 2131034169, and black through bottom_nav_color are
     * consecutive up to 2131034179, 11 entries.
     */
    public static int black = 2131034169;
    public static int black_1 = 2131034170;
    public static int black_2 = 2131034171;
    public static int black_3 = 2131034172;
    public static int black_4 = 2131034173;
    public static int black_5 = 2131034174;
    public static int black_6 = 2131034175;
    public static int black_7 = 2131034176;
    public static int blue1 = 2131034177;
    public static int blue2 = 2131034178;
    public static int bottom_nav_color = 2131034179;
    public static int browser_link = 2131034190;
    public static int browser_tab = 2131034191;
    /**
     * Suffixes sort as text, not as numbers: gray_10 and gray_11 (2131034259, 2131034260) sit
     * between gray_1 (2131034258) and gray_2 (2131034261).
     */
    public static int gray = 2131034257;
    public static int gray_1 = 2131034258;
    public static int gray_10 = 2131034259;
    public static int gray_11 = 2131034260;
    public static int gray_2 = 2131034261;
    public static int gray_3 = 2131034262;
    public static int gray_4 = 2131034263;
    public static int gray_5 = 2131034264;
    public static int gray_6 = 2131034265;
    public static int gray_7 = 2131034266;
    public static int gray_8 = 2131034267;
    public static int gray_9 = 2131034268;
    public static int hyper_link = 2131034271;
    public static int line = 2131034272;
    /**
     * The values jump here, from line at 2131034272 to nav_gray at 2131035098.
     */
    public static int nav_gray = 2131035098;
    public static int pink1 = 2131035102;
    public static int primary = 2131035103;
    /**
     * primaryDark directly follows primary, 2131035103 then 2131035104.
     */
    public static int primaryDark = 2131035104;
    public static int red = 2131035113;
    public static int red1 = 2131035114;
    public static int teal_200 = 2131035127;
    public static int teal_700 = 2131035128;
    /**
     * transparent through transparent_4 are consecutive, 2131035131 to 2131035135.
     */
    public static int transparent = 2131035131;
    public static int transparent_1 = 2131035132;
    public static int transparent_2 = 2131035133;
    public static int transparent_3 = 2131035134;
    public static int transparent_4 = 2131035135;
    public static int white = 2131035138;
}
