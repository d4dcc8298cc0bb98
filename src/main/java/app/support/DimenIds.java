/*
 * Six named public static int values, not final, rising in declaration order, in an abstract class
 * with no methods.
 */
package app.support;

public abstract class DimenIds {
    public static int corner_line_width = 2131099750;
    public static int delete_menu_width = 2131099754;
    public static int line_width = 2131099820;
    public static int material_design_unit = 2131100452;
    public static int scan_line_width = 2131100689;
    public static int zoom_distance = 2131100702;
}
