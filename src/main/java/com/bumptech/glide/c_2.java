package com.bumptech.glide;

import android.util.Log;

/**
 * The app's edition, read across the app: 1 = standard, 2 = Plus, 3 = ElroRix (this build). A plain
 * non-final static, like the resource-id holders: a run may set 1 or 2 before the app starts to reach
 * the View-based screens.
 */
public class c_2 {

    public static int a_3 = 3;

    /** Firebase In-App Messaging's debug log (the library cases of the merged classes log through it). */
    public static void A(String message) {
        Log.d("FIAM.Headless", message);
    }

    /** Firebase In-App Messaging's info log. */
    public static void B(String message) {
        Log.i("FIAM.Headless", message);
    }

    /**
     * Kotlin's throwOnFailure (the first step of every decompiled invokeSuspend, 108 call sites):
     * rethrows the exception a resumed coroutine was given.
     */
    public static void O(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * Kotlin's Result.success in compiled form, which is the value itself
     * (app/selection/SuspendActionLambda resumes a continuation with it).
     */
    public static Object q(Object value) {
        return value;
    }

    /**
     * Kotlin's Boxing.boxInt (app/selection/SuspendLambdaImpl boxes Log's result with it).
     */
    public static Integer g(int value) {
        return Integer.valueOf(value);
    }

    /**
     * Compose's IntOffset packing (app/ui4/RoundedOffsetLambda): x in the high, y in the low 32
     * bits.
     */
    public static long c(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
