package guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the second guide page.
 */
public final class GuideStepTwoHolder extends RecyclerView.ViewHolder {

    /**
     * Plain holder; the second page has no bound data or click handling.
     */
    public GuideStepTwoHolder(View itemView) {
        super(itemView);
    }
}
