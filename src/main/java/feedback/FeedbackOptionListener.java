package feedback;

import android.widget.CompoundButton;

/** A kind of feedback in the feedback dialog: checking it stores its index in the shared cell. */
public final class FeedbackOptionListener implements CompoundButton.OnCheckedChangeListener {
    public final int[] cell;
    public final int index;

    public FeedbackOptionListener(int[] cell, int index) {
        this.cell = cell;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            cell[0] = index;
        }
    }
}
