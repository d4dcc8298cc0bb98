/*
 * Maps view id names to integer resource ids for use from code, one public static int per name,
 * with the referenced id named in the trailing comment. The fields are plain statics rather than
 * final, so each read goes to the field at run time and a reassignment would be seen by every
 * caller. Field order follows neither the numeric values nor alphabetical order. Callers must
 * therefore address an id by its field name, never by position or by arithmetic on neighbouring
 * values.
 */
package app.resource.ids;

// 视图 ID 的资源索引
public abstract class ViewIds {
    /**
     * Values in this group are not monotonic: info is 2131231148 and time is 2131231572, yet left,
     * declared later, is 2131231167, so no range check over this block holds.
     */
    public static int icon = 2131231134;                                // @+id/icon
    public static int info = 2131231148;                                // @+id/info
    public static int time = 2131231572;                                // @+id/time
    public static int title = 2131231577;                               // @+id/title
    public static int swipe_content = 2131231525;                       // @+id/swipe_content
    public static int normal = 2131231317;                              // @+id/normal
    public static int progress_bar = 2131231398;                        // @+id/progress_bar
    public static int tv_load_more_message = 2131231605;                // @+id/tv_load_more_message
    public static int right_side = 2131231421;                          // @+id/right_side
    public static int none = 2131231315;                                // @+id/none
    public static int right_icon = 2131231420;                          // @+id/right_icon
    public static int left = 2131231167;                                // @+id/left
    public static int italic = 2131231155;                              // @+id/italic

    /**
     * These three are consecutive values from 2131231544 to 2131231546, but they are listed out of
     * numeric order, with the transition group id the lowest.
     */
    public static int tag_unhandled_key_event_manager = 2131231545;     // @+id/tag_unhandled_key_event_manager
    public static int tag_unhandled_key_listeners = 2131231546;         // @+id/tag_unhandled_key_listeners
    public static int tag_transition_group = 2131231544;                // @+id/tag_transition_group

    public static int item_touch_helper_previous_elevation = 2131231156; // @+id/item_touch_helper_previous_elevation

    public static int forever = 2131231087;                             // @+id/forever
    public static int blocking = 2131230876;                            // @+id/blocking
    public static int async = 2131230831;                               // @+id/async

    /**
     * swipe_left and swipe_right are adjacent values, 2131231526 and 2131231527, and swipe_content
     * at 2131231525 directly precedes them even though it is declared in the first group.
     */
    public static int swipe_left = 2131231526;                          // @+id/swipe_left
    public static int swipe_right = 2131231527;                         // @+id/swipe_right

    public static int start = 2131231504;                               // @+id/start
    public static int end = 2131231042;                                 // @+id/end
    public static int top = 2131231586;                                 // @+id/top
    public static int bottom = 2131230884;                              // @+id/bottom

    public static int icon_group = 2131231135;                          // @+id/icon_group
    public static int action_container = 2131230780;                    // @+id/action_container
    public static int action_text = 2131230789;                         // @+id/action_text
    /**
     * line1 and line3 are adjacent values, 2131231176 and 2131231177, with no line2 between them;
     * text and text2, at 2131231548 and 2131231549, are likewise adjacent.
     */
    public static int line1 = 2131231176;                               // @+id/line1
    public static int line3 = 2131231177;                               // @+id/line3
    public static int text = 2131231548;                                // @+id/text
    public static int text2 = 2131231549;                               // @+id/text2
    public static int chronometer = 2131230940;                         // @+id/chronometer
    public static int right = 2131231418;                               // @+id/right
    public static int action_divider = 2131230782;                      // @+id/action_divider
    public static int action_image = 2131230783;                        // @+id/action_image
    public static int actions = 2131230790;                             // @+id/actions
    public static int notification_main_column = 2131231326;            // @+id/notification_main_column
    public static int notification_main_column_container = 2131231327;  // @+id/notification_main_column_container
    public static int notification_background = 2131231322;             // @+id/notification_background

}
