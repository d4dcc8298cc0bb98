/*
 * Sets up the history screen: a toolbar with an up-navigation handler, and a ViewPager2 whose
 * pages come from a ColorModels adapter, linked to a TabLayout through TabLayoutMediator so tabs
 * and pages stay in step. The first page shown comes from the launching intent's "tab_index"
 * extra. A TaskRunnable is then queued on the application's shared executor with this activity and
 * a ProgressDialog, so its work runs off the main thread after the pager is ready.
 */
package jp.velberia.adblock.ui.data;

import app.tasks.TaskRunnable;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ColorModels;

import jp.velberia.adblock.R;

import app.ui.listeners.ViewClickDispatcher;

import app.listeners.MultiCallback;

import com.bumptech.glide.d_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;

public class HistoryActivity extends BaseActivity {

    /**
     * Same value as the fallback used when the intent carries no "tab_index" extra.
     */
    public static final int defaultTab = 0;

    /** Read by MultiCallback's tab-naming case (a class-initialisation marker of the shrunk code). */
    public static int marker;

    /**
     * Public so code outside onCreate can reach the adapter after it has been set on the pager.
     */
    public ColorModels pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.option_history);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 7));
        }

        TabLayout tab = findViewById(R.id.tab_layout);
        ViewPager2 pager = findViewById(R.id.data_pager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        pager.setOffscreenPageLimit(4);
        pager.setAdapter(pagerAdapter = new ColorModels());

        // Must run after the adapter is set, because TabLayoutMediator.attach fails on a pager
        // without an adapter.
        new TabLayoutMediator(tab, pager, new MultiCallback(0)).attach();
        pager.setCurrentItem(getIntent().getIntExtra("tab_index", 0));
        ProgressDialog pd = d_2.S(this);
        MainApplication.instance.executor.execute(new TaskRunnable(16, this, pd));
    }
}
