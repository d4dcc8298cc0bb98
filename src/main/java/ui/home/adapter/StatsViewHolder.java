/*
 * Holds the six text views of one statistics page and opens HistoryActivity when the page's
 * R.id.back view is tapped, passing the page index as tab_index. DataPageAdapter fills and colours
 * the texts.
 */
package ui.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.data.HistoryActivity;

public final class StatsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView blockCountText, savedTrafficText, savedTimeText, theme1Text, theme2Text, theme3Text;
    public final View rootView;
    /**
     * The view type the holder was created for. DataPageAdapter makes it equal to the page
     * position, so it stays correct for the holder's whole lifetime.
     */
    public final int tabIndex;

    public StatsViewHolder(int index, View itemView) {

        super(itemView);

        this.rootView = itemView;
        this.tabIndex = index;

        // Only the back view gets the listener; taps elsewhere on the page do nothing.
        itemView.findViewById(R.id.back).setOnClickListener(this);

        blockCountText = itemView.findViewById(R.id.block_count);
        savedTrafficText = itemView.findViewById(R.id.saved_traffic);
        savedTimeText = itemView.findViewById(R.id.saved_time);

        theme1Text = itemView.findViewById(R.id.theme1);
        theme2Text = itemView.findViewById(R.id.theme2);
        theme3Text = itemView.findViewById(R.id.theme3);
    }

    @Override
    public final void onClick(View mView) {

        View itemView = rootView;

        Intent mIntent = new Intent(itemView.getContext(), HistoryActivity.class);
        mIntent.putExtra("tab_index", tabIndex);

        itemView.getContext().startActivity(mIntent);
        f_2.Z(itemView.getContext(), 12, null);
    }
}
