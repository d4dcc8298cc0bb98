/*
 * Holds public static int colour ids for ayp_ entries; they are not final, so they can be
 * reassigned.
 */
package app.youtube;

public abstract class PlayerColorIds {
    public static int ayp_drop_shadow = 2131034160;
    public static int ayp_item_selected = 2131034161;
    public static int ayp_menu_icons = 2131034162;
    public static int ayp_menu_text = 2131034163;
    public static int ayp_red = 2131034164;
}
