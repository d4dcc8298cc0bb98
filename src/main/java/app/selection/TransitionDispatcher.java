/*
 * Dispatches one transition listener callback, picked by kind. Static helpers read the four sides
 * of an Insets, cast an object to TextClassifier, and return the SRC_OVER blend mode.
 */
package app.selection;

import android.graphics.BlendMode;
import android.graphics.Insets;
import android.view.textclassifier.TextClassifier;

public final class TransitionDispatcher implements androidx.transition.y_2 {
    // Selects which listener callback is dispatched.
    public final int kind;

    public TransitionDispatcher(int kind) {
        this.kind = kind;
    }

    public static int leftOf(Insets insets) {
        return insets.left;
    }

    public static TextClassifier asTextClassifier(Object o) {
        return (TextClassifier) o;
    }

    public static int topOf(Insets insets) {
        return insets.top;
    }

    public static BlendMode srcOverBlendMode() {
        return BlendMode.SRC_OVER;
    }

    public static int rightOf(Insets insets) {
        return insets.right;
    }

    public static int bottomOf(Insets insets) {
        return insets.bottom;
    }

    @Override // androidx.transition.y_2
    public void a(androidx.transition.x_2 listener, androidx.transition.z_2 transition, boolean reverse) {
        // Kinds 7 to 9 pass the transition to the listener, and kind 10 calls it with no argument.
        // Every other kind falls through to f.
        switch (this.kind) {
            case 7:
                listener.c(transition);
                return;
            case 8:
                listener.d(transition);
                return;
            case 9:
                listener.e(transition);
                return;
            case 10:
                listener.a();
                return;
            default:
                listener.f();
                return;
        }
    }
}
