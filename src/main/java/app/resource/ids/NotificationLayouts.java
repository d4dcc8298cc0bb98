/*
 * Holds integer handles for layout resources, one public static field per layout: two list-row
 * layouts followed by six notification template parts. The fields are not final, so they are not
 * compile-time constants and cannot serve as case labels in a switch.
 */
package app.resource.ids;

// 布局的资源索引
public abstract class NotificationLayouts {
    public static int x_recycler_view_item = 2131427541;                      // @layout/x_recycler_view_item
    public static int x_recycler_view_load_more = 2131427542;                 // @layout/x_recycler_view_load_more

    public static int notification_action = 2131427518;                       // @layout/notification_action
    public static int notification_action_tombstone = 2131427519;             // @layout/notification_action_tombstone
    public static int notification_template_custom_big = 2131427526;          // @layout/notification_template_custom_big
    public static int notification_template_icon_group = 2131427527;          // @layout/notification_template_icon_group
    public static int notification_template_part_chronometer = 2131427531;    // @layout/notification_template_part_chronometer
    public static int notification_template_part_time = 2131427532;           // @layout/notification_template_part_time

}
