package text;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link inside a text: drawn as a link (the theme's link colour, underlined) and a tap runs the
 * action. The screens pass their activity and a style number (the YouTube guide 1).
 */
public final class LinkSpan extends ClickableSpan {

    public final Context context;
    public final Runnable action;
    public final int style;

    public LinkSpan(Context context, Runnable action, int style) {
        this.context = context;
        this.action = action;
        this.style = style;
    }

    @Override
    public void onClick(View widget) {
        action.run();
    }
}
