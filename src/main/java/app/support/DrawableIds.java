/*
 * Named public static int values read by field name. The class is abstract, has no methods and
 * declares no final fields, so any code can reassign a value. Values rise strictly from ad_block
 * to youtube_back in declaration order, and runs of related names usually take consecutive values,
 * so a neighbour's value can be derived from one known entry. widget_small also exists in AttrIds
 * with a different value.
 */
package app.support;

public abstract class DrawableIds {
    /**
     * From ad_block at 2131165329 the values run without a gap through arrow_down at 2131165358,
     * 30 entries.
     */
    public static int ad_block = 2131165329;
    public static int add = 2131165330;
    /**
     * The 26 elrorix_ entries occupy 2131165331 to 2131165356, so elrorix_guide_2, eight entries
     * on, is 2131165331 + 8 = 2131165339.
     */
    public static int elrorix_arrow = 2131165331;
    public static int elrorix_arrow_left_on = 2131165332;
    public static int elrorix_arrow_right_on = 2131165333;
    public static int elrorix_bg_circle = 2131165334;
    public static int elrorix_browser_thumbnail = 2131165335;
    public static int elrorix_delete = 2131165336;
    public static int elrorix_drawer = 2131165337;
    public static int elrorix_guide_1 = 2131165338;
    public static int elrorix_guide_2 = 2131165339;
    public static int elrorix_guide_check = 2131165340;
    public static int elrorix_history = 2131165341;
    public static int elrorix_like = 2131165342;
    public static int elrorix_like_on = 2131165343;
    public static int elrorix_notification_off = 2131165344;
    public static int elrorix_notification_on = 2131165345;
    public static int elrorix_shortcut_browser = 2131165346;
    public static int elrorix_shortcut_faq = 2131165347;
    public static int elrorix_shortcut_mediaplayer = 2131165348;
    public static int elrorix_shortcut_update = 2131165349;
    public static int elrorix_small = 2131165350;
    public static int elrorix_small_icon = 2131165351;
    public static int elrorix_widget_off = 2131165352;
    public static int elrorix_widget_on = 2131165353;
    public static int elrorix_youtube_guide_2 = 2131165354;
    public static int elrorix_youtube_guide_3 = 2131165355;
    public static int elrorix_youtube_guide_4 = 2131165356;
    public static int alert_outline = 2131165357;
    public static int arrow_down = 2131165358;
    /**
     * Twelve values are skipped after arrow_down. bg_browser_link restarts at 2131165371, and the
     * run holds through browser_private_zh at 2131165387, 17 entries.
     */
    public static int bg_browser_link = 2131165371;
    public static int bg_browser_menu = 2131165372;
    public static int bg_browser_tab = 2131165373;
    public static int bg_browser_tab_title = 2131165374;
    public static int bg_circle = 2131165375;
    public static int bg_serial_confirm_button = 2131165376;
    public static int bg_serial_confirm_layout = 2131165377;
    public static int bg_url_edittext = 2131165378;
    public static int bg_url_edittext_elrorix = 2131165379;
    public static int bg_web_icon = 2131165380;
    public static int block_history = 2131165381;
    public static int bottom_menu_color = 2131165382;
    public static int bottom_text_color = 2131165383;
    /**
     * The browser_ entries come as en and zh pairs, normal then private, 2131165384 to 2131165387.
     */
    public static int browser_normal_en = 2131165384;
    public static int browser_normal_zh = 2131165385;
    public static int browser_private_en = 2131165386;
    public static int browser_private_zh = 2131165387;
    /**
     * camera_plus_outline and close are consecutive (2131165397, 2131165398), and delete then
     * jumps to 2131165419.
     */
    public static int camera_plus_outline = 2131165397;
    public static int close = 2131165398;
    public static int delete = 2131165419;
    public static int fade_elrorix = 2131165425;
    public static int fade_primary = 2131165426;
    public static int folder_add = 2131165427;
    public static int guide_pager_back = 2131165430;
    public static int home_icon = 2131165431;
    /**
     * ic_check, ic_check_1 and ic_check_2 take 2131165439 to 2131165441.
     */
    public static int ic_check = 2131165439;
    public static int ic_check_1 = 2131165440;
    public static int ic_check_2 = 2131165441;
    /**
     * The loading frames start at 08 and are consecutive through 28, 21 entries, so frame n is
     * 2131165447 + (n - 8). For n = 12 that gives 2131165451, the value of ic_loading_12.
     */
    public static int ic_loading_08 = 2131165447;
    public static int ic_loading_09 = 2131165448;
    public static int ic_loading_10 = 2131165449;
    public static int ic_loading_11 = 2131165450;
    public static int ic_loading_12 = 2131165451;
    public static int ic_loading_13 = 2131165452;
    public static int ic_loading_14 = 2131165453;
    public static int ic_loading_15 = 2131165454;
    public static int ic_loading_16 = 2131165455;
    public static int ic_loading_17 = 2131165456;
    public static int ic_loading_18 = 2131165457;
    public static int ic_loading_19 = 2131165458;
    public static int ic_loading_20 = 2131165459;
    public static int ic_loading_21 = 2131165460;
    public static int ic_loading_22 = 2131165461;
    public static int ic_loading_23 = 2131165462;
    public static int ic_loading_24 = 2131165463;
    public static int ic_loading_25 = 2131165464;
    public static int ic_loading_26 = 2131165465;
    public static int ic_loading_27 = 2131165466;
    public static int ic_loading_28 = 2131165467;
    /**
     * ic_logo_1 (2131165468) directly follows ic_loading_28 (2131165467).
     */
    public static int ic_logo_1 = 2131165468;
    public static int ic_nav_tab = 2131165477;
    public static int ic_policy = 2131165481;
    public static int ic_small = 2131165483;
    public static int icon_file = 2131165484;
    public static int icon_folder = 2131165485;
    public static int icon_history = 2131165486;
    public static int icon_home = 2131165487;
    public static int icon_player = 2131165488;
    public static int icon_setting = 2131165489;
    public static int icon_support = 2131165490;
    public static int icons_mail_outline = 2131165491;
    public static int logo_rectangle = 2131165493;
    public static int logo_square = 2131165494;
    /**
     * notification_new_selector restarts at 2131165563 after logo_square at 2131165494, a jump of
     * 69.
     */
    public static int notification_new_selector = 2131165563;
    public static int notification_off = 2131165564;
    public static int notification_on = 2131165565;
    public static int pencil = 2131165571;
    public static int progressbar = 2131165572;
    public static int safe_browser = 2131165574;
    public static int save_parquet = 2131165575;
    public static int save_time = 2131165576;
    /**
     * Every _dark entry in this class is its base name's value plus one. selector_option_back is
     * 2131165577 and selector_option_back_dark is 2131165578, and each widget_ pair below keeps
     * the same rule.
     */
    public static int selector_option_back = 2131165577;
    public static int selector_option_back_dark = 2131165578;
    public static int serial_detail_back = 2131165579;
    public static int shape_cursor = 2131165580;
    public static int step_arrows = 2131165581;
    public static int tracking_block = 2131165585;
    /**
     * The tv_ entries run without a gap from tv_back at 2131165586 to tv_tab_setting at
     * 2131165599, 14 entries.
     */
    public static int tv_back = 2131165586;
    public static int tv_banner = 2131165587;
    public static int tv_banner_plus = 2131165588;
    public static int tv_cleaning_off = 2131165589;
    public static int tv_cleaning_on = 2131165590;
    public static int tv_error = 2131165591;
    public static int tv_icon = 2131165592;
    public static int tv_icon_plus = 2131165593;
    public static int tv_logo = 2131165594;
    public static int tv_logo_plus = 2131165595;
    public static int tv_reset = 2131165596;
    public static int tv_tab_apps = 2131165597;
    public static int tv_tab_home = 2131165598;
    public static int tv_tab_setting = 2131165599;
    /**
     * widget_elrorix_icon through widget_switch_on_dark are consecutive, 2131165600 to 2131165632,
     * 33 entries, so each entry is its predecessor plus one.
     */
    public static int widget_elrorix_icon = 2131165600;
    public static int widget_elrorix_off = 2131165601;
    public static int widget_elrorix_off_dark = 2131165602;
    public static int widget_elrorix_on = 2131165603;
    public static int widget_elrorix_on_dark = 2131165604;
    /**
     * The thumbnail entries are consecutive. widget_elrorix_thumbnail_1 and _2 are 2131165605 and
     * 2131165606, and widget_plus_thumbnail_1 to _3 run from 2131165622 to 2131165624.
     */
    public static int widget_elrorix_thumbnail_1 = 2131165605;
    public static int widget_elrorix_thumbnail_2 = 2131165606;
    public static int widget_back = 2131165607;
    public static int widget_back_new = 2131165608;
    public static int widget_big = 2131165609;
    public static int widget_browser = 2131165610;
    public static int widget_browser_dark = 2131165611;
    public static int widget_browser_movie = 2131165612;
    public static int widget_browser_movie_dark = 2131165613;
    public static int widget_large = 2131165614;
    public static int widget_new = 2131165615;
    public static int widget_off = 2131165616;
    public static int widget_off_dark = 2131165617;
    public static int widget_on = 2131165618;
    public static int widget_on_dark = 2131165619;
    public static int widget_player = 2131165620;
    public static int widget_player_dark = 2131165621;
    public static int widget_plus_thumbnail_1 = 2131165622;
    public static int widget_plus_thumbnail_2 = 2131165623;
    public static int widget_plus_thumbnail_3 = 2131165624;
    /**
     * This widget_small is 2131165625 while AttrIds.widget_small is 2130904497. A static import of
     * both makes the bare name ambiguous, so name the class.
     */
    public static int widget_small = 2131165625;
    public static int widget_small_dark = 2131165626;
    public static int widget_small_off = 2131165627;
    public static int widget_small_on = 2131165628;
    public static int widget_switch_off = 2131165629;
    public static int widget_switch_off_dark = 2131165630;
    public static int widget_switch_on = 2131165631;
    public static int widget_switch_on_dark = 2131165632;
    /**
     * youtube and youtube_back, 2131165633 and 2131165634, end the class and directly follow
     * widget_switch_on_dark.
     */
    public static int youtube = 2131165633;
    public static int youtube_back = 2131165634;
}
