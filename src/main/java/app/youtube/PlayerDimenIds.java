/*
 * Holds public static int dimension ids for ayp_ entries, reassignable since not final.
 */
package app.youtube;

public abstract class PlayerDimenIds {
    public static int ayp_12sp = 2131099730;
    public static int ayp_8dp = 2131099731;
    public static int ayp_menu_dialog_container_margin = 2131099732;
    public static int ayp_menu_item_padding = 2131099733;
    public static int ayp_menu_item_text_size = 2131099734;
}
