package app.ui.lists;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.velberia.adblock.R;
import jp.velberia.adblock.vpn.model.AppInfo;

/**
 * The pages of the app bypass screen: 0 the user's apps, 1 the system apps (both from appInfos),
 * 2 the white-listed URLs (page).
 */
public final class BypassPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<AppInfo> appInfos = new ArrayList<>();
    public final AppListAdapter userApps = new AppListAdapter(appInfos, false);
    public final AppListAdapter systemApps = new AppListAdapter(appInfos, true);
    public final UrlPage page = new UrlPage();

    /** The lists changed: every page shows them again. */
    public final void refresh() {
        userApps.refresh();
        systemApps.refresh();
        page.listAdapter.refresh();
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView list;
        if (viewType == 2) {
            view = inflater.inflate(R.layout.page_url_list, parent, false);
            list = view.findViewById(R.id.url_list);
            list.setAdapter(page.listAdapter);
            page.attach((Activity) parent.getContext(), view);
        } else {
            view = inflater.inflate(R.layout.page_app_list, parent, false);
            list = view.findViewById(R.id.app_list);
            list.setAdapter(viewType == 0 ? userApps : systemApps);
        }
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
