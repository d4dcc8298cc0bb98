package app.ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.velberia.adblock.R;
import jp.velberia.adblock.vpn.model.PacketData;

/** Rows of the block log: each blocked domain with the time it was blocked; a tap goes to the screen. */
public final class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.BlockViewHolder> {
    public final ArrayList<PacketData> items = new ArrayList<>();
    public final ProgressListener listener;

    public BlockListAdapter(ProgressListener listener) {
        this.listener = listener;
    }

    /** Redraws every row from the items. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlockViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block, parent, false));
    }

    @Override
    public void onBindViewHolder(BlockViewHolder holder, int position) {
        PacketData data = items.get(position);
        holder.domainText.setText(data.getDomain());
        holder.timeText.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(data.getTimestamp())));
    }

    /** One row; a tap hands its domain to the screen. */
    public final class BlockViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView domainText;
        public final TextView timeText;

        public BlockViewHolder(View itemView) {
            super(itemView);
            domainText = itemView.findViewById(R.id.block_domain);
            timeText = itemView.findViewById(R.id.block_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onDomainClicked(items.get(getBindingAdapterPosition()).getDomain());
        }
    }
}
