/*
 * RecyclerView holder for a date header row; it caches the TextView with id date, which
 * VideoListAdapter fills with a formatted calendar day.
 */
package youtube;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;

    public DateViewHolder(View view) {
        super(view);
        this.dateView = (TextView) view.findViewById(R.id.date);
    }
}
