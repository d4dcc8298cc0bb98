package guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the first guide page.
 */
public final class GuideStepOneHolder extends RecyclerView.ViewHolder {

    /**
     * Plain holder; the first page has no bound data or click handling.
     */
    public GuideStepOneHolder(View itemView) {
        super(itemView);
    }
}
