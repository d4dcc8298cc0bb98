package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The app's settings store: every value lives in the preference file "block_sp". Getters and setters
 * of one value share its key.
 */
public class f_2 {

    private static final String SP = "block_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE);
    }

    /** Theme: 0 light, 1 dark. */
    public static int U(Context context) {
        return sp(context).getInt("theme", 0);
    }

    /** Language: 0 system, 1 English, 2 Japanese, 3 Traditional Chinese. */
    public static int F(Context context) {
        return sp(context).getInt("lang", 0);
    }

    /** Main-menu design, 0 (default) to 7. */
    public static int G(Context context) {
        return sp(context).getInt("menu_type", 0);
    }

    public static void n0(Context context, int menuType) {
        sp(context).edit().putInt("menu_type", menuType).apply();
    }

    /** YouTube ad blocking and the player are on. */
    public static boolean V(Context context) {
        return sp(context).getBoolean("youtube_block", false);
    }

    /** Blocking of the companion apps' ads is on. */
    public static boolean E(Context context) {
        return sp(context).getBoolean("kms_ad_enable", false);
    }

    /** Shows the hint toast when a phishing site is blocked. */
    public static boolean O(Context context) {
        return sp(context).getBoolean("show_fishing_toast", true);
    }

    /** YouTube keeps playing in the background. */
    public static boolean y(Context context) {
        return sp(context).getBoolean("background_play", false);
    }

    /** The status notification (ControlService) is on. */
    public static boolean P(Context context) {
        return sp(context).getBoolean("show_notification", true);
    }

    public static void s0(Context context, boolean on) {
        sp(context).edit().putBoolean("show_notification", on).apply();
    }

    /** Parental control is on. */
    public static boolean I(Context context) {
        return sp(context).getBoolean("parent_control", false);
    }

    public static void o0(Context context, boolean on) {
        sp(context).edit().putBoolean("parent_control", on).apply();
    }

    /** Debug switch: detailed log. */
    public static boolean B(Context context) {
        return sp(context).getBoolean("debug_log", false);
    }

    /** Debug switch: the VPN takes all IPv4 traffic (TCP mode). */
    public static boolean C(Context context) {
        return sp(context).getBoolean("debug_tcp", false);
    }

    /** Filter update interval: 0 to 3 (24, 36, 48, 72 hours). */
    public static int K(Context context) {
        return sp(context).getInt("update_period", 0);
    }

    /** The stored serial code, or "". */
    public static String M(Context context) {
        return sp(context).getString("serial", "");
    }

    /**
     * Stores the serial code. The licence stays as the last activation's answer left it ({@link #q0}):
     * after an answer 1 the serial input stores the activated code; a serial restored from a backup is
     * stored before its activation is answered, while the app is unlicensed (the guide).
     */
    public static void p0(Context context, String serial) {
        sp(context).edit().putString("serial", serial).apply();
    }

    /** Carrier of the serial: 0 normal, 1 SoftBank. */
    public static int A(Context context) {
        return sp(context).getInt("oem", 0);
    }

    public static void k0(Context context, int oem) {
        sp(context).edit().putInt("oem", oem).apply();
    }

    /** Result of the last activation: 1 is OK, other values are error codes. */
    public static int N(Context context) {
        return sp(context).getInt("serial_status", 1);
    }

    /**
     * Stores the activation's answer (FilterUpdater.activate, each answer): an answer 1 activates the
     * licence ({@link #D}), any other answer leaves the app unlicensed.
     */
    public static void q0(Context context, int status) {
        sp(context).edit().putInt("serial_status", status).putBoolean("serial_active", status == 1).apply();
    }

    /** The licence: the last activation on this device was answered 1 ({@link #q0}), not reset since ({@link #a0}). */
    public static boolean D(Context context) {
        return sp(context).getBoolean("serial_active", false);
    }

    /** Forgets the activation after a serial reset. */
    public static void a0(Context context) {
        sp(context).edit().putBoolean("serial_active", false).putString("serial", "").apply();
    }

    /** The user has accepted the policy. */
    public static boolean x(Context context) {
        return sp(context).getBoolean("allow_policy", false);
    }

    /** A new notice waits (the bell). */
    public static void j0(Context context, boolean on) {
        sp(context).edit().putBoolean("bell_new", on).apply();
    }

    /** The phishing list server failed while no screen could tell the user. */
    public static void l0(Context context, boolean on) {
        sp(context).edit().putBoolean("fishing_server_error", on).apply();
    }

    /** TV: the token has been sent. */
    public static void t0(Context context, boolean sent) {
        sp(context).edit().putBoolean("tv_sent_token", sent).apply();
    }

    /** TV: the token to send, or "". */
    public static void u0(Context context, String token) {
        sp(context).edit().putString("tv_token", token).apply();
    }

    /**
     * Usage event (code 1 to 40, with an optional value). The analytics service is not part of this
     * build, so the event goes to the log.
     */
    public static void Z(Context context, int code, String param) {
        Log.d("Analytics", "event " + code + (param == null ? "" : " " + param));
    }

    /**
     * RxJava's global error hook (RxJavaPlugins.onError), called by the RxJava copies in the tree
     * (app/concat, app/rx/operators, app/scheduler): an error no observer can take goes to the
     * thread's uncaught-exception handler.
     */
    public static void f0(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    /**
     * Firebase's Lazy, called by the Firebase copy in the tree (app/holders/SharedServices): a
     * provider of what the callable gives.
     */
    public static state.CheckState k(java.util.concurrent.Callable provider) {
        return () -> {
            try {
                return provider.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
    }

    /**
     * Lifecycle's default ViewModel creation, called by the lifecycle copy in the tree
     * (viewmodel/ViewModelFactory): a new instance by the class's no-argument constructor.
     */
    public static <T> T s(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
