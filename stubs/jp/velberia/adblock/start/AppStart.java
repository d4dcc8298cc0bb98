package jp.velberia.adblock.start;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.bumptech.glide.c_2;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The start of the app as the host does it: the states a run asks for are written first (edition,
 * policy accepted, licence active: run settings, never done by the app), the launcher intent goes to
 * the launcher activity, every activity that one starts is followed to the screen the user lands on,
 * and that screen's visible texts are printed. A run may tap a text on a screen it lands on and
 * follow on from there. Each screen goes through Android's lifecycle: the one under a newly started
 * screen is paused and stopped; a finished one is paused, stopped and destroyed, and the one under it
 * restarted. The host itself (creating activities, seeing what they start) is {@link Host}.
 */
public final class AppStart {

    /** What only the host can do: run an activity and tell what it started. */
    public interface Host {
        /** Creates, starts and shows the activity the intent names. */
        Activity start(Intent intent);

        /** The next activity intent the app started, or null. */
        Intent nextStarted();

        /** Lets the main thread run what is due (layout, composition, posted work). */
        void idle();

        /** The windows showing (screens, dialogs, popups), bottom to top. */
        default List<View> windows() {
            return new ArrayList<>();
        }

        /** Hands the result of the closed screen to the screen that started it with that intent. */
        default void result(Activity caller, Intent request, Activity closed) {
        }

        /** Pauses the screen (onPause): another one comes over it, or it closes. */
        default void pause(Activity screen) {
        }

        /** Stops the paused screen (onStop): it no longer shows. */
        default void stop(Activity screen) {
        }

        /** Destroys the stopped screen (onDestroy): it has finished. */
        default void destroy(Activity screen) {
        }

        /** Shows the stopped screen again: onRestart, onStart, onResume. */
        default void restart(Activity screen) {
        }

        /**
         * Answers a page outside the app that the caller opened, as its user does there (Google's
         * sign-in page: an account picked, or cancelled), handing the caller the result; false leaves
         * the page open.
         */
        default boolean answer(Activity caller, Intent page) {
            return false;
        }

        /** The toasts shown since the last call. */
        default List<String> toasts() {
            return new ArrayList<>();
        }
    }

    /** The run's device's Android ID. */
    static final String DEVICE_ID = "5f3c9a1e7b2d4c68";

    /** The serial code of a run's active licence (as the serial input stores it). */
    static final String SERIAL = "RUN-0000-0001";

    private final Context app;
    private final Host host;
    private final PrintStream out;
    /** The screens the user went through, each with the intent that started it; the last one shows. */
    private final List<Activity> screens = new ArrayList<>();
    private final List<Intent> starts = new ArrayList<>();

    public AppStart(Context app, Host host, PrintStream out) {
        this.app = app;
        this.host = host;
        this.out = out;
    }

    /**
     * Writes the run's states: the edition (1 to 3), an accepted policy and an active licence (with its
     * serial code). The
     * device gets the Android ID that every phone has (Robolectric's has none), under Settings.Secure
     * and, as a phone forwards that key, Settings.System.
     */
    public void prepare(int edition, boolean policyAccepted, boolean licenceActive) {
        c_2.a_3 = edition;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("allow_policy", policyAccepted)
                .putBoolean("serial_active", licenceActive)
                .putString("serial", licenceActive ? SERIAL : null)
                .commit();
    }

    /** Sends the launcher intent and returns the screen the user lands on (null if it is not in the app). */
    public Activity launch() {
        return launch(false);
    }

    /** As {@link #launch()}; with {@code tv}, a TV's launcher intent (LEANBACK_LAUNCHER). */
    public Activity launch(boolean tv) {
        Intent launcher = tv
                ? app.getPackageManager().getLeanbackLaunchIntentForPackage(app.getPackageName())
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        out.println("launcher: " + launcher.getComponent().getClassName());
        return follow(shown(host.start(launcher), launcher));
    }

    private Activity shown(Activity screen, Intent intent) {
        screens.add(screen);
        starts.add(intent);
        return screen;
    }

    /**
     * Turns YouTube blocking on, as the user does in the block settings (the in-app YouTube player
     * needs it).
     */
    public void youtubeBlockingOn() {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("youtube_block", true).commit();
    }

    /**
     * Another app shares the text (a link) with this app: the system opens the activity whose
     * manifest entry takes shared text, and the screen the user lands on is returned.
     */
    public Activity share(String text) {
        out.println("share: " + text);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        send.setClassName(app, app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        return follow(host.start(send));
    }

    /** Taps the clickable element showing the text and returns the screen the user lands on. */
    public Activity tap(Activity screen, String text) {
        if (text.equals("type") || text.startsWith("type ")) {
            return type(screen, text.substring(Math.min(5, text.length())));
        }
        if (text.startsWith("notification ")) {
            return notification(screen, text.substring(13));
        }
        out.println("tap: " + text);
        List<View> windows = windows(screen);
        boolean tapped = tap(windows, text);
        // Not in sight: the user scrolls the lists down to it.
        for (int i = 0; i < 30 && !tapped && scroll(windows.get(windows.size() - 1)); i++) {
            host.idle();
            tapped = tap(windows, text);
        }
        if (!tapped) {
            throw new IllegalArgumentException("nothing to tap shows \"" + text + "\"");
        }
        host.idle();
        return follow(screen);
    }

    /**
     * Taps the control showing the text (or its description) in the app's shown notification, as the
     * user does in the notification shade, and returns the screen the user lands on.
     */
    public Activity notification(Activity screen, String text) {
        out.println("tap in the notification: " + text);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (shown.getNotification().contentView != null
                    && tapControl(shown.getNotification().contentView.apply(app, new FrameLayout(app)), text)) {
                host.idle();
                return follow(screen);
            }
        }
        throw new IllegalArgumentException("no notification shows \"" + text + "\"");
    }

    /** Taps the clickable view in the notification's layout (never on the screen) that shows the text. */
    private static boolean tapControl(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapControl(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        boolean shows = view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription());
        return view.isClickable() && shows && view.performClick();
    }

    /** Taps the text in the windows: a dialog over the screen first, the topmost one before the others. */
    private static boolean tap(List<View> windows, String text) {
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (tapView(windows.get(i), text) || tapCompose(windows.get(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls each shown list or scroll view down by half its height; whether any moved. */
    private static boolean scroll(View view) {
        if (!view.isShown()) {
            return false;
        }
        boolean moved = false;
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, Math.max(1, view.getHeight() / 2));
            moved = true;
        }
        if (view instanceof ViewRootForTest) {
            moved |= scroll(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                moved |= scroll(group.getChildAt(i));
            }
        }
        return moved;
    }

    /** Scrolls each Compose list down by half its height, each pager on by a page; whether any moved. */
    private static boolean scroll(SemanticsNode node) {
        boolean moved = false;
        AccessibilityAction<Function2<Float, Float, Boolean>> scrollBy =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy());
        ScrollAxisRange down = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
        ScrollAxisRange across = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange());
        if (scrollBy != null && scrollBy.getAction() != null) {
            if (down != null && down.getValue().invoke() < down.getMaxValue().invoke()) {
                moved = scrollBy.getAction().invoke(0f, Math.max(1f, node.getBoundsInRoot().getHeight() / 2f));
            } else if (across != null && across.getValue().invoke() < across.getMaxValue().invoke()) {
                moved = scrollBy.getAction().invoke(Math.max(1f, node.getBoundsInRoot().getWidth()), 0f);
            }
        }
        // A pager whose range is not told (the guide's) is swiped on to its next page.
        AccessibilityAction<Function0<Boolean>> page =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getPageRight());
        if (!moved && page != null && page.getAction() != null) {
            moved = page.getAction().invoke();
        }
        for (SemanticsNode child : node.getChildren()) {
            moved |= scroll(child);
        }
        return moved;
    }

    /**
     * Types the text into the text field of the topmost window of the screen (a dialog's, else the
     * screen's first), in place of what it held, and returns the screen the user lands on.
     */
    public Activity type(Activity screen, String text) {
        out.println("type: " + text);
        List<View> windows = windows(screen);
        boolean typed = false;
        for (int i = windows.size() - 1; i >= 0 && !typed; i--) {
            typed = typeView(windows.get(i), text);
        }
        if (!typed) {
            throw new IllegalArgumentException("no text field to type \"" + text + "\" into");
        }
        host.idle();
        return follow(screen);
    }

    /** The screen's window and the windows over it that belong to it (dialogs, popups), bottom to top. */
    private List<View> windows(Activity screen) {
        List<View> windows = new ArrayList<>();
        View decor = screen.getWindow().getDecorView();
        windows.add(decor);
        for (View window : host.windows()) {
            Context context = window.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (window != decor && context == screen && window.isShown()) {
                windows.add(window);
            }
        }
        return windows;
    }

    /** Follows the activities started from the given one; prints and returns the last. */
    private Activity follow(Activity activity) {
        host.idle();
        Intent next;
        while (true) {
            if ((next = host.nextStarted()) != null) {
                ComponentName component = next.getComponent();
                if (component == null) {
                    out.println("opens outside the app: " + next.getAction() + " " + next.getDataString());
                    // What it hands over (a chooser's: its intent's).
                    Intent sent = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                    Bundle extras = sent == null ? null : sent.getExtras();
                    for (String key : extras == null ? new ArrayList<String>() : new ArrayList<>(extras.keySet())) {
                        Object value = extras.get(key);
                        out.println("  " + key + ": " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
                    }
                    if (host.answer(activity, next)) {
                        host.idle();
                        continue;
                    }
                    break;
                }
                out.println("starts: " + component.getClassName());
                try {
                    Class.forName(component.getClassName());
                } catch (ClassNotFoundException e) {
                    out.println("lands on " + component.getClassName() + ", which is not in the build");
                    return null;
                }
                // The screen under the new one is paused, then stopped once the new one shows.
                Activity under = activity;
                host.pause(under);
                activity = shown(host.start(next), next);
                host.stop(under);
                if (under.isFinishing()) {
                    // It finished itself while another came over it (the launcher screen).
                    host.destroy(under);
                    int index = screens.indexOf(under);
                    if (index >= 0) {
                        screens.remove(index);
                        starts.remove(index);
                    }
                }
            } else if (activity.isFinishing()) {
                // A closed screen hands its result to the one under it, which shows again; then it
                // is stopped and destroyed.
                int index = screens.indexOf(activity);
                out.println("closes: " + activity.getClass().getName());
                host.pause(activity);
                Activity closed = activity;
                activity = index > 0 ? screens.get(index - 1) : null;
                if (activity != null) {
                    host.result(activity, starts.get(index), closed);
                    host.restart(activity);
                }
                host.stop(closed);
                host.destroy(closed);
                if (index >= 0) {
                    screens.remove(index);
                    starts.remove(index);
                }
                if (activity == null) {
                    out.println("no screen of the app is left");
                    return null;
                }
            } else {
                break;
            }
            host.idle();
        }
        out.println("screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity)) {
            out.println("  " + text);
        }
        for (String toast : host.toasts()) {
            out.println("toast: " + toast);
        }
        List<View> windows = windows(activity);
        for (View window : windows.subList(1, windows.size())) {
            out.println("over it:");
            List<String> texts = new ArrayList<>();
            collect(window, texts);
            for (String text : texts) {
                out.println("  " + text);
            }
        }
        return activity;
    }

    /** The texts a user sees on the screen: visible text views and Compose text. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
            // An empty text field shows what it asks for.
            texts.add("[" + ((EditText) view).getHint() + ": ]");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getContentDescription() != null) {
            // An icon or picture shows its description.
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString part : text) {
                texts.add(part.getText());
            }
        }
        // What a text field holds.
        AnnotatedString typed = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (typed != null && typed.length() > 0) {
            texts.add(typed.getText());
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }

    /** Clicks the innermost clickable view that shows the text (a card or row with its label). */
    private static boolean tapView(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapView(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        if (view.isClickable() && showsView(view, text)) {
            // Tapped, whether or not a click listener took it (a radio button's goes to its group).
            view.performClick();
            return true;
        }
        return false;
    }

    private static boolean showsView(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // An icon shows its description.
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsView(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types into the first shown text field (a view, else a Compose one) of the window. */
    private static boolean typeView(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            return true;
        }
        if (view instanceof ViewRootForTest) {
            return typeNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (typeView(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean typeNode(SemanticsNode node, String text) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
        if (setText != null && setText.getAction() != null) {
            setText.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (typeNode(child, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean tapCompose(View view, String text) {
        if (view instanceof ViewRootForTest) {
            return tapNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapCompose(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the innermost clickable node whose subtree shows the text. */
    private static boolean tapNode(SemanticsNode node, String text) {
        // The last child is drawn on top: a finger hits it first.
        List<SemanticsNode> children = node.getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            if (tapNode(children.get(i), text)) {
                return true;
            }
        }
        AccessibilityAction<Function0<Boolean>> click =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        if (click != null && click.getAction() != null && shows(node, text)) {
            click.getAction().invoke();
            return true;
        }
        return false;
    }

    private static boolean shows(SemanticsNode node, String text) {
        List<AnnotatedString> parts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (parts != null) {
            for (AnnotatedString part : parts) {
                if (text.equals(part.getText())) {
                    return true;
                }
            }
        }
        // An icon shows its content description.
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null && descriptions.contains(text)) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (shows(child, text)) {
                return true;
            }
        }
        return false;
    }
}
