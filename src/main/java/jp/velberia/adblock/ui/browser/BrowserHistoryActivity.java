/*
 * Lists the browsing history, fetched once from DaoManager, with section headers drawn by
 * SectionHeaderDecoration and a search box that filters rows through the adapter. When the history
 * is empty, only a message is shown: no adapter is created and the delete button gets no listener.
 * Because of that, the query callbacks must allow for a null adapter.
 */
package jp.velberia.adblock.ui.browser;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crashlytics.CallbackDispatcher;

import androidx.appcompat.app.ActionBar;
import app.compat.widget.ColorTokens;

import java.util.List;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.base.BaseActivity;

import jp.velberia.adblock.R;

import browser.listeners.HistoryClickListener;

import app.browser.list.SectionHeaderDecoration;
import app.browser.list.BrowserHistoryAdapter;

public class BrowserHistoryActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    public static final int DEFAULT_FOLDER_ID = 0;
    /**
     * Raw List holding whatever fetchAllBrowserHistoryData returns; it is copied into both adapter
     * lists.
     */
    public List histories;
    public BrowserHistoryAdapter adapter;
    public TextView emptyView;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_history);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.browser_menu_history);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new HistoryClickListener(this, 0));
        }

        // Built before the emptiness check but attached only when there are rows.
        final SectionHeaderDecoration headerDecoration = new SectionHeaderDecoration(this, new CallbackDispatcher(this, 27));

        histories = DaoManager.instance.fetchAllBrowserHistoryData();

        emptyView = findViewById(R.id.none_history_text);
        recyclerView = findViewById(R.id.history_recyclerview);
        if (histories.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // set list
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(headerDecoration);
            adapter = new BrowserHistoryAdapter(this, new ColorTokens(this));
            // Both adapter lists receive the full history, so the list starts unfiltered.
            adapter.visibleItems.clear();
            adapter.visibleItems.addAll(histories);
            adapter.allItems.addAll(histories);
            recyclerView.setAdapter(adapter);
            View deleteBtn = findViewById(R.id.delete_history);
            // The delete listener is wired only here, so with an empty history the button does
            // nothing.
            deleteBtn.setOnClickListener(new HistoryClickListener(this, 1));
        }
        final SearchView searchView = findViewById(R.id.search);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // no adapter exists when the history is empty
        if (adapter != null) {
            adapter.filter(newText);
        }
        return true;
    }

    /**
     * Submitting applies the same filter as typing. Returning true marks the query as handled, so
     * SearchView does not run its default submit action.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (adapter != null) {
            adapter.filter(query);
        }
        return true;
    }
}
