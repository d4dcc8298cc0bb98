package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.data.PacketDataActivity;
import jp.velberia.adblock.vpn.model.PagerData;

/**
 * The history screen's pages, one per period (today, yesterday, week, month, last month): the
 * blocked count, the traffic and the time saved; each opens its graph (PacketDataActivity with
 * type 0, 1 or 2 and the page's period).
 */
public final class ColorModels extends RecyclerView.Adapter<ColorModels.PageHolder> {
    /** The totals per period (DaoManager.getPagerData); null until loaded. */
    public PagerData[] pagerData;

    /** Redraws every page from pagerData. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        if (pagerData != null) {
            Context context = holder.itemView.getContext();
            PagerData data = pagerData[position];
            holder.countText.setText(context.getString(R.string.unit_count_extend, data.getCountString()));
            holder.trafficText.setText(data.getSavedTrafficString(context));
            holder.timeText.setText(data.getSavedTimeString(context));
        }
    }

    /** One page; its three rows open the graph of their value. */
    public static final class PageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView countText;
        public final TextView trafficText;
        public final TextView timeText;

        public PageHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.block_count);
            trafficText = itemView.findViewById(R.id.saved_traffic);
            timeText = itemView.findViewById(R.id.saved_time);
            itemView.findViewById(R.id.count_layout).setOnClickListener(this);
            itemView.findViewById(R.id.traffic_layout).setOnClickListener(this);
            itemView.findViewById(R.id.time_layout).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int type = view.getId() == R.id.count_layout ? 0 : view.getId() == R.id.traffic_layout ? 1 : 2;
            Intent intent = new Intent(view.getContext(), PacketDataActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("period", getBindingAdapterPosition());
            view.getContext().startActivity(intent);
        }
    }
}
