package feedback;

import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.support.SupportActivity;

/** Sends the feedback that the feedback dialog (opened on the given kind) was filled with. */
public final class FeedbackSender {
    public final BaseActivity activity;
    public final int defaultChecked;

    public FeedbackSender(BaseActivity activity, int defaultChecked) {
        this.activity = activity;
        this.defaultChecked = defaultChecked;
    }

    /** Uploads the report when withLog is set (SupportActivity.sendFeedback's JSON way), else mails it. */
    public void send(int select, boolean withLog, String detail) {
        SupportActivity.sendFeedback(activity, select, withLog, detail);
    }
}
