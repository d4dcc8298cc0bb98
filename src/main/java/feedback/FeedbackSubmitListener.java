package feedback;

import android.content.DialogInterface;
import android.widget.RadioButton;

/**
 * The feedback dialog's send button: the checked kind, its text as the feedback detail, and
 * whether the device details go straight to the feedback server (else a mail is written).
 */
public final class FeedbackSubmitListener implements DialogInterface.OnClickListener {
    public final FeedbackSender sender;
    public final int[] checked;
    public final boolean[] useLog;
    public final RadioButton[] buttons;

    public FeedbackSubmitListener(FeedbackSender sender, int[] checked, boolean[] useLog, RadioButton[] buttons) {
        this.sender = sender;
        this.checked = checked;
        this.useLog = useLog;
        this.buttons = buttons;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int select = checked[0];
        sender.send(select, useLog[0], buttons[select].getText().toString());
    }
}
