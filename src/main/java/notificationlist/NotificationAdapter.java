package notificationlist;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.g_2;

import java.util.ArrayList;

import app.notification.NotificationData;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.notification.NotificationDetailActivity;

/**
 * The notices (DaoManager's list, newest first): text, date and the unread mark of a notice not yet
 * read (enabled). A tap opens the notice and marks it read.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NoticeHolder> {
    public final NotificationListener listener;
    public final ArrayList<NotificationData> items = new ArrayList<>();

    public NotificationAdapter(NotificationListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
        NotificationData notice = items.get(position);
        holder.text.setText(notice.content);
        holder.time.setText(DateFormat.format("yyyy/MM/dd", notice.timestamp * 1000));
        holder.mark.setVisibility(notice.enabled ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> open(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Opens the notice; an unread one is marked read in the database, then its row redrawn. */
    public void open(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Activity activity = (Activity) listener;
        NotificationData notice = items.get(position);
        if (notice.enabled) {
            MainApplication.instance.executor.execute(() -> {
                DaoManager.instance.updateNotificationRead(notice);
                activity.runOnUiThread(new g_2(position, 2, activity));
            });
        }
        activity.startActivity(new Intent(activity, NotificationDetailActivity.class).putExtra("notification", notice));
    }

    public static final class NoticeHolder extends RecyclerView.ViewHolder {
        public final View mark;
        public final TextView text;
        public final TextView time;

        public NoticeHolder(View view) {
            super(view);
            mark = view.findViewById(R.id.notice_mark);
            text = view.findViewById(R.id.notice_text);
            time = view.findViewById(R.id.notice_time);
        }
    }
}
