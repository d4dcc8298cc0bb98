package serialui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.support.ColorIds;
import jp.velberia.adblock.ui.serial.SerialCodeConfirmActivity;

/** A link in the serial confirm screen's note: a tap runs the action. */
public final class ActionLinkSpan extends ClickableSpan {
    public final SerialCodeConfirmActivity activity;
    public final Runnable action;
    public final int flag;

    public ActionLinkSpan(SerialCodeConfirmActivity activity, Runnable action, int flag) {
        this.activity = activity;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public void onClick(View widget) {
        action.run();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(activity.getColor(ColorIds.primary));
    }
}
