package jp.velberia.adblock.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.bumptech.glide.c_2;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The start of the app as the host does it: the states a run asks for are written first (edition,
 * policy accepted, licence active: run settings, never done by the app), the launcher intent goes to
 * the launcher activity, every activity that one starts is followed to the screen the user lands on,
 * and that screen's visible texts are printed. A run may tap a text on a screen it lands on and
 * follow on from there. The host itself (creating activities, seeing what they start) is {@link Host}.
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
    }

    /** The run's device's Android ID. */
    static final String DEVICE_ID = "5f3c9a1e7b2d4c68";

    private final Context app;
    private final Host host;
    private final PrintStream out;

    public AppStart(Context app, Host host, PrintStream out) {
        this.app = app;
        this.host = host;
        this.out = out;
    }

    /**
     * Writes the run's states: the edition (1 to 3), an accepted policy and an active licence. The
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
                .commit();
    }

    /** Sends the launcher intent and returns the screen the user lands on (null if it is not in the app). */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        out.println("launcher: " + launcher.getComponent().getClassName());
        return follow(host.start(launcher));
    }

    /** The tap text that swipes the screen's pager on to its next page, as a user's finger does. */
    public static final String SWIPE = "swipe";

    /**
     * Taps the clickable element showing the text (or, for {@link #SWIPE}, swipes a Compose pager on)
     * and returns the screen the user lands on.
     */
    public Activity tap(Activity screen, String text) {
        out.println("tap: " + text);
        View root = screen.getWindow().getDecorView();
        if (SWIPE.equals(text) ? !swipeCompose(root) : !tapView(root, text) && !tapCompose(root, text)) {
            throw new IllegalArgumentException("nothing to tap shows \"" + text + "\"");
        }
        host.idle();
        return follow(screen);
    }

    /** Follows the activities started from the given one; prints and returns the last. */
    private Activity follow(Activity activity) {
        host.idle();
        Intent next;
        while ((next = host.nextStarted()) != null) {
            ComponentName component = next.getComponent();
            if (component == null) {
                out.println("opens outside the app: " + next.getAction() + " " + next.getDataString());
                break;
            }
            out.println("starts: " + component.getClassName());
            try {
                Class.forName(component.getClassName());
            } catch (ClassNotFoundException e) {
                out.println("lands on " + component.getClassName() + ", which is not in the build");
                return null;
            }
            activity = host.start(next);
            host.idle();
        }
        out.println("screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity)) {
            out.println("  " + text);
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
        return view.isClickable() && showsView(view, text) && view.performClick();
    }

    private static boolean showsView(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static boolean swipeCompose(View view) {
        if (view instanceof ViewRootForTest) {
            return pageRight(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (swipeCompose(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Pages the first pager found on to its next page. */
    private static boolean pageRight(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> page =
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getPageRight());
        if (page != null && page.getAction() != null) {
            return page.getAction().invoke();
        }
        for (SemanticsNode child : node.getChildren()) {
            if (pageRight(child)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the innermost clickable node whose subtree shows the text. */
    private static boolean tapNode(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            if (tapNode(child, text)) {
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
