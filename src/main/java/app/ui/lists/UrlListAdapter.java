package app.ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.velberia.adblock.R;
import jp.velberia.adblock.vpn.model.UrlData;

/**
 * Rows of a white or black URL list: the domain, its on/off switch and a delete button; in
 * selection mode a check box instead of the delete button. What the user does goes to the
 * listener, which changes the items.
 */
public final class UrlListAdapter extends RecyclerView.Adapter<UrlListAdapter.UrlViewHolder> {
    public final ArrayList<UrlData> items = new ArrayList<>();
    public final UrlItemListener listener;
    /** Rows show check boxes to pick several entries. */
    public boolean selectionMode;

    public UrlListAdapter(UrlItemListener listener) {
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
    public UrlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UrlViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_url, parent, false));
    }

    @Override
    public void onBindViewHolder(UrlViewHolder holder, int position) {
        UrlData data = items.get(position);
        holder.urlText.setText(data.url);
        // The listeners are taken off while the row shows its item, so that showing it reports
        // nothing.
        holder.check.setOnCheckedChangeListener(null);
        holder.enableSwitch.setOnCheckedChangeListener(null);
        holder.check.setChecked(data.isChecked);
        holder.enableSwitch.setChecked(data.enabled);
        holder.check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.deleteButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        holder.check.setOnCheckedChangeListener(holder);
        holder.enableSwitch.setOnCheckedChangeListener(holder);
    }

    /** One row; it reports to the adapter's listener with its current position. */
    public final class UrlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public final CheckBox check;
        public final TextView urlText;
        public final SwitchCompat enableSwitch;
        public final View deleteButton;

        public UrlViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.url_check);
            urlText = itemView.findViewById(R.id.url_text);
            enableSwitch = itemView.findViewById(R.id.url_switch);
            deleteButton = itemView.findViewById(R.id.url_delete);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onDeleteRequested(getBindingAdapterPosition());
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (button == check) {
                listener.onCheckedChanged(getBindingAdapterPosition(), isChecked);
            } else {
                listener.onEnabledChanged(getBindingAdapterPosition(), isChecked);
            }
        }
    }
}
