/*
 * Holds public static int ids for colour entries, read by field name and not final, so they are
 * reassignable and unusable as switch case labels. Values ascend in field order with gaps between
 * them.
 */
package app.scanner;

public abstract class ScannerColorIds {
    public static int androidx_core_ripple_material_light = 2131034158;
    public static int androidx_core_secondary_text_default_material_light = 2131034159;
    public static int notification_action_color_filter = 2131035099;
    public static int notification_icon_bg_color = 2131035100;
    public static int ripple_material_light = 2131035116;
    public static int secondary_text_default_material_light = 2131035118;
    /**
     * zxing_custom_* and plain zxing_* names are distinct ids (zxing_custom_result_view 2131035144
     * versus zxing_result_view 2131035148), so swapping the prefix selects a different entry.
     */
    public static int zxing_custom_possible_result_points = 2131035143;
    public static int zxing_custom_result_view = 2131035144;
    public static int zxing_custom_viewfinder_laser = 2131035145;
    public static int zxing_custom_viewfinder_mask = 2131035146;
    public static int zxing_possible_result_points = 2131035147;
    public static int zxing_result_view = 2131035148;
    public static int zxing_status_text = 2131035149;
    public static int zxing_transparent = 2131035150;
    public static int zxing_viewfinder_laser = 2131035151;
    public static int zxing_viewfinder_mask = 2131035152;
}
