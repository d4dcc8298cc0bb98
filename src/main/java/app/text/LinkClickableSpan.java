package app.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link in a dialog's text, drawn in the given colour; a tap runs the action. */
public final class LinkClickableSpan extends ClickableSpan {
    public final Runnable action;
    public final int color;

    public LinkClickableSpan(Runnable action, int color) {
        this.action = action;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        action.run();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(color);
    }
}
