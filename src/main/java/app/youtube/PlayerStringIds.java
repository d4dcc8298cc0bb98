/*
 * Holds public static int ids for ayp_ strings; the values are contiguous in field order from
 * 2131820602 to 2131820608.
 */
package app.youtube;

public abstract class PlayerStringIds {
    public static int ayp_custom_action_left = 2131820602;
    public static int ayp_custom_action_right = 2131820603;
    public static int ayp_full_screen_button = 2131820604;
    public static int ayp_live = 2131820605;
    public static int ayp_null_time = 2131820606;
    public static int ayp_open_video_in_youtube = 2131820607;
    public static int ayp_play_button = 2131820608;
}
