package guide;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span; type 0 runs the given task and draws the link underlined.
 */
public final class LinkSpan extends ClickableSpan {

    public final int type;

    public final Object target;

    public LinkSpan(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (type) {
            case 0:
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                break;
            // Other types keep the default link style, and clicks on them do nothing.
            default:
                super.updateDrawState(ds);
        }
    }

    @Override
    public void onClick(View widget) {
        switch (type) {
            // Type 0 expects target to be a Runnable (a TaskRunnable2); any other target makes a click
            // throw ClassCastException.
            case 0:
                ((Runnable) target).run();
                break;
            default:
                break;
        }
    }
}
