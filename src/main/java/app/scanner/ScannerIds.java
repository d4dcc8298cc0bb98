/*
 * Holds public static int ids for view, tag and option names in two blocks: the first is listed by
 * ascending value, and the second is appended after it with values that fall below and between the
 * first block's. The fields are not final, so they are not compile-time constants, cannot serve as
 * switch case labels, and an assignment anywhere changes them for every reader. The abstract class
 * cannot be instantiated directly and is only read through its static fields.
 */
package app.scanner;

public abstract class ScannerIds {
    /**
     * Values leave gaps (action_container 2131230780, then action_divider 2131230782), so an id
     * can never be derived by adding an offset to a neighbour; look each one up by its own field.
     */
    public static int action_container = 2131230780;
    public static int action_divider = 2131230782;
    public static int action_image = 2131230783;
    public static int action_text = 2131230789;
    public static int actions = 2131230790;
    public static int async = 2131230831;
    public static int blocking = 2131230876;
    public static int chronometer = 2131230940;
    public static int dialog_button = 2131231007;
    public static int fitXY = 2131231080;
    public static int forever = 2131231087;
    public static int fragment_container_view_tag = 2131231091;
    public static int icon = 2131231134;
    public static int icon_group = 2131231135;
    public static int info = 2131231148;
    public static int italic = 2131231155;
    public static int line1 = 2131231176;
    public static int line3 = 2131231177;
    public static int normal = 2131231317;
    public static int notification_background = 2131231322;
    public static int notification_main_column = 2131231326;
    public static int notification_main_column_container = 2131231327;
    public static int right_icon = 2131231420;
    public static int right_side = 2131231421;
    public static int special_effects_controller_view_tag = 2131231486;
    /**
     * The tag_ ids run from 2131231533 to 2131231547 but skip 2131231537 and 2131231543, so
     * stepping through that range by one would hit values not listed here.
     */
    public static int tag_accessibility_actions = 2131231533;
    public static int tag_accessibility_clickable_spans = 2131231534;
    public static int tag_accessibility_heading = 2131231535;
    public static int tag_accessibility_pane_title = 2131231536;
    public static int tag_on_apply_window_listener = 2131231538;
    public static int tag_on_receive_content_listener = 2131231539;
    public static int tag_on_receive_content_mime_types = 2131231540;
    public static int tag_screen_reader_focusable = 2131231541;
    public static int tag_state_description = 2131231542;
    public static int tag_transition_group = 2131231544;
    public static int tag_unhandled_key_event_manager = 2131231545;
    public static int tag_unhandled_key_listeners = 2131231546;
    public static int tag_window_insets_animation_callback = 2131231547;
    public static int text = 2131231548;
    public static int text2 = 2131231549;
    public static int time = 2131231572;
    public static int title = 2131231577;
    public static int view_tree_lifecycle_owner = 2131231632;
    public static int view_tree_saved_state_registry_owner = 2131231634;
    public static int view_tree_view_model_store_owner = 2131231635;
    public static int visible_removing_fragment_view_tag = 2131231637;
    /**
     * Counting zxing_barcode_scanner (2131231674, declared at the end of the file), the zxing_ ids
     * form one contiguous run from 2131231673 to 2131231685, with that entry sitting between
     * zxing_back_button and zxing_barcode_surface.
     */
    public static int zxing_back_button = 2131231673;
    public static int zxing_barcode_surface = 2131231675;
    public static int zxing_camera_closed = 2131231676;
    public static int zxing_camera_error = 2131231677;
    public static int zxing_decode = 2131231678;
    public static int zxing_decode_failed = 2131231679;
    public static int zxing_decode_succeeded = 2131231680;
    public static int zxing_possible_result_points = 2131231681;
    public static int zxing_preview_failed = 2131231682;
    public static int zxing_prewiew_size_ready = 2131231683;
    public static int zxing_status_view = 2131231684;
    public static int zxing_viewfinder_view = 2131231685;

    /**
     * The second block starts here; its accessibility ids take 2131230736 to 2131230768, all below
     * action_container, so the file as a whole is not sorted by value.
     */
    public static int accessibility_action_clickable_span      = 2131230736;
    /**
     * Custom action values follow the names sorted as text rather than as numbers: _0 is
     * 2131230737, _1 is 2131230738 and _10 is 2131230739, while _2 (2131230749) comes only after
     * _19 (2131230748). So 2131230737 + 2 lands on _10, and action n must be read from its field.
     */
    public static int accessibility_custom_action_0             = 2131230737;
    public static int accessibility_custom_action_1             = 2131230738;
    public static int accessibility_custom_action_10            = 2131230739;
    public static int accessibility_custom_action_11            = 2131230740;
    public static int accessibility_custom_action_12            = 2131230741;
    public static int accessibility_custom_action_13            = 2131230742;
    public static int accessibility_custom_action_14            = 2131230743;
    public static int accessibility_custom_action_15            = 2131230744;
    public static int accessibility_custom_action_16            = 2131230745;
    public static int accessibility_custom_action_17            = 2131230746;
    public static int accessibility_custom_action_18            = 2131230747;
    public static int accessibility_custom_action_19            = 2131230748;
    public static int accessibility_custom_action_2             = 2131230749;
    public static int accessibility_custom_action_20            = 2131230750;
    public static int accessibility_custom_action_21            = 2131230751;
    public static int accessibility_custom_action_22            = 2131230752;
    public static int accessibility_custom_action_23            = 2131230753;
    public static int accessibility_custom_action_24            = 2131230754;
    public static int accessibility_custom_action_25            = 2131230755;
    public static int accessibility_custom_action_26            = 2131230756;
    public static int accessibility_custom_action_27            = 2131230757;
    public static int accessibility_custom_action_28            = 2131230758;
    public static int accessibility_custom_action_29            = 2131230759;
    public static int accessibility_custom_action_3             = 2131230760;
    public static int accessibility_custom_action_30            = 2131230761;
    public static int accessibility_custom_action_31            = 2131230762;
    public static int accessibility_custom_action_4             = 2131230763;
    public static int accessibility_custom_action_5             = 2131230764;
    public static int accessibility_custom_action_6             = 2131230765;
    public static int accessibility_custom_action_7             = 2131230766;
    public static int accessibility_custom_action_8             = 2131230767;
    public static int accessibility_custom_action_9             = 2131230768;
    /**
     * centerCrop, fitCenter and fitXY are unrelated values (2131230929, 2131231076, 2131231080)
     * spread across both blocks.
     */
    public static int centerCrop                                = 2131230929;
    public static int fitCenter                                 = 2131231076;
    /**
     * This shares a name with ScannerLayoutIds.zxing_barcode_scanner but has a different value
     * (2131231674 versus 2131427544), so the class must match the kind of lookup.
     */
    public static int zxing_barcode_scanner                     = 2131231674;
}
