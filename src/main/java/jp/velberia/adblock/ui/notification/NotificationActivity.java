/*
 * Shows a list of notifications under a toolbar with a back arrow. It holds an empty-state layout
 * and a RecyclerView backed by a NotificationAdapter that receives this activity as its
 * NotificationListener. Once the views are ready, it queues a TaskRunnable with index 1 on the
 * application's shared executor.
 */
package jp.velberia.adblock.ui.notification;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks2.TaskRunnable;
import app.ui.listeners.ViewClickDispatcher;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;

import notificationlist.NotificationAdapter;
import notificationlist.NotificationListener;

import jp.velberia.adblock.R;

public class NotificationActivity extends BaseActivity implements NotificationListener {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned in onCreate together with the list and adapter; all three are public and filled in
     * before the task is queued.
     */
    public LinearLayout emptyLayout;
    public RecyclerView notificationList;
    public NotificationAdapter notificationAdapter;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.notification_header);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 9));
        }

        emptyLayout = findViewById(R.id.empty_layout);
        notificationList = findViewById(R.id.notification_list);
        notificationList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity, which implements NotificationListener, so item events
        // come back here.
        notificationAdapter = new NotificationAdapter(this);
        notificationList.setAdapter(notificationAdapter);

        // Queued last so that the layout, list and adapter fields are all assigned before the task
        // runs on the executor's thread.
        MainApplication.instance.executor.execute(new TaskRunnable(this, 1));
    }
}
