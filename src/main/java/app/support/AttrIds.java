/*
 * A holder of named public static int values with no methods, read by field name. The class is
 * abstract, so it is not instantiated, and the fields are not final, so a read sees whatever value
 * is current. Values rise in declaration order.
 */
package app.support;

public abstract class AttrIds {
    public static int elrorix_background = 2130903084;
    public static int elrorix_on_surface = 2130903085;
    public static int elrorix_primary = 2130903086;
    public static int elrorix_surface = 2130903087;
    public static int app_info_image = 2130903103;
    public static int app_info_image_plus = 2130903104;
    public static int arrow_image = 2130903110;
    public static int bottom_back = 2130903181;
    public static int detail_color = 2130903468;
    public static int hint_color = 2130903681;
    public static int ic_select = 2130903690;
    public static int icon = 2130903691;
    public static int open_image = 2130904040;
    public static int pager_back = 2130904053;
    public static int start_image = 2130904215;
    public static int text_color = 2130904365;
    public static int ui_back = 2130904463;
    public static int ui_back_1 = 2130904464;
    public static int url_color = 2130904467;
    public static int widget_large_2 = 2130904494;
    public static int widget_large_3 = 2130904495;
    public static int widget_large_4 = 2130904496;
    /**
     * This widget_small (2130904497) is a different value from DrawableIds.widget_small
     * (2131165625), so qualify the name by its class.
     */
    public static int widget_small = 2130904497;
}
