/*
 * Holds public static int ids for layout names, read by field name and reassignable because they
 * are not final. Values ascend in field order with gaps.
 */
package app.scanner;

public abstract class ScannerLayoutIds {
    public static int custom_dialog = 2131427405;
    public static int notification_action = 2131427518;
    public static int notification_action_tombstone = 2131427519;
    public static int notification_template_custom_big = 2131427526;
    public static int notification_template_icon_group = 2131427527;
    public static int notification_template_part_chronometer = 2131427531;
    public static int notification_template_part_time = 2131427532;
    /**
     * Its value differs from ScannerIds.zxing_barcode_scanner even though the name is the same.
     */
    public static int zxing_barcode_scanner = 2131427544;
    public static int zxing_capture = 2131427545;
}
