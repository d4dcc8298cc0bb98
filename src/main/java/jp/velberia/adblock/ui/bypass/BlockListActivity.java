/*
 * Shows the block list in a RecyclerView backed by a BlockListAdapter. onCreate sets up the
 * toolbar and list, then queues a BlockListTask on MainApplication's shared executor. The task
 * gets this activity, which is its ProgressListener, and a ProgressDialog.
 */
package jp.velberia.adblock.ui.bypass;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BlockListTask;
import app.ui.listeners.ViewClickDispatcher;

import com.bumptech.glide.d_2;

import app.ui.lists.BlockListAdapter;
import app.ui.lists.ProgressListener;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;

import jp.velberia.adblock.R;

public class BlockListActivity extends BaseActivity implements ProgressListener {
    public static final int INITIAL_VALUE;
    public BlockListAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_block_list);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.filter_block_list_title);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The integer is passed through unchanged and differs per screen: 0 here, 1 in
            // BypassActivity, 2 in FilterActivity, 27 in DownloadListActivity.
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 0));
        }

        RecyclerView list = findViewById(R.id.block_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        adapter = new BlockListAdapter(this);
        list.setAdapter(adapter);
        ProgressDialog progressDialog = d_2.S(this);
        // The adapter is attached before the task is queued, and the task runs on the executor
        // rather than inside onCreate.
        MainApplication.instance.executor.execute(new BlockListTask(this, progressDialog, 0));
    }

    static {
        INITIAL_VALUE = 0;
    }
}
