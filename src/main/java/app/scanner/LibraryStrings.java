/*
 * Holds public static int ids for string entries, read by field name. Because the fields are not
 * final they are not compile-time constants, so they cannot serve as switch case labels, and an
 * assignment anywhere changes them for every reader; the abstract class cannot be instantiated
 * directly.
 */
package app.scanner;

public abstract class LibraryStrings {
    /**
     * Values ascend in field order but leave gaps (app_version 2131820599, then 2131820741), so no
     * id can be derived from a neighbour's value.
     */
    public static int app_version = 2131820599;
    public static int define_zxingandroidembedded = 2131820741;
    public static int library_zxingandroidembedded_author = 2131820838;
    public static int library_zxingandroidembedded_authorWebsite = 2131820839;
    public static int library_zxingandroidembedded_isOpenSource = 2131820840;
    public static int library_zxingandroidembedded_libraryDescription = 2131820841;
    public static int library_zxingandroidembedded_libraryName = 2131820842;
    public static int library_zxingandroidembedded_libraryVersion = 2131820843;
    public static int library_zxingandroidembedded_libraryWebsite = 2131820844;
    public static int library_zxingandroidembedded_licenseId = 2131820845;
    public static int library_zxingandroidembedded_repositoryLink = 2131820846;
    public static int status_bar_notification_info_overflow = 2131821220;
    public static int zxing_app_name = 2131821374;
    public static int zxing_button_ok = 2131821375;
    public static int zxing_msg_camera_framework_bug = 2131821376;
    public static int zxing_msg_default_status = 2131821377;
}
