package app.ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.velberia.adblock.R;
import jp.velberia.adblock.vpn.model.AppInfo;

/**
 * Rows of the installed apps, either the user's or the system's: icon, name and a check box that
 * takes the app out of ad blocking (AppInfo.isSelected).
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public final ArrayList<AppInfo> apps;
    public final boolean systemApps;
    /** The apps of this page, as the last refresh found them. */
    public final ArrayList<AppInfo> shown = new ArrayList<>();

    public AppListAdapter(ArrayList<AppInfo> apps, boolean systemApps) {
        this.apps = apps;
        this.systemApps = systemApps;
    }

    /** Takes this page's apps from the list again and redraws. */
    public final void refresh() {
        shown.clear();
        for (AppInfo info : apps) {
            if (info.isSystemApp == systemApps) {
                shown.add(info);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo info = shown.get(position);
        holder.icon.setImageDrawable(info.appIcon);
        holder.name.setText(info.appName);
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(info.isSelected);
        holder.check.setOnCheckedChangeListener(holder);
    }

    /** One row; its check box marks the app. */
    public final class AppViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        public final ImageView icon;
        public final TextView name;
        public final CheckBox check;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
            check = itemView.findViewById(R.id.app_check);
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            shown.get(getBindingAdapterPosition()).isSelected = isChecked;
        }
    }
}
