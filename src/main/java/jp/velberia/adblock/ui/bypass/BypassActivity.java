/*
 * Manages bypass settings on two tabbed pages, an app list held in the pager adapter's appInfos
 * and a URL list in page.listAdapter. onCreate wires the tabs to the ViewPager2 and queues a
 * BypassLoadTask. The options-menu "select" item and the back key move the URL page into and out
 * of selection mode. onDestroy queues a save of both lists, then compares them with savedUrls and
 * savedSelections to decide whether d_2.p is called.
 */
package jp.velberia.adblock.ui.bypass;

import app.tasks.TaskRunnable;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.listeners.BypassLoadTask;
import app.ui.listeners.MultiCallbackDispatcher;
import app.ui.listeners.ViewClickDispatcher;

import com.bumptech.glide.d_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.lists.BypassPagerAdapter;
import app.ui.lists.UrlListAdapter;

import app.graphics.BitmapConfigCompat;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.vpn.model.AppInfo;
import jp.velberia.adblock.vpn.model.UrlData;

import jp.velberia.adblock.R;

public class BypassActivity extends BaseActivity {
    public ViewPager2 viewPager;
    public BypassPagerAdapter pagerAdapter;
    public MenuItem selectMenuItem;
    public final ArrayList savedUrls = new ArrayList<>();
    /**
     * Baselines that onDestroy compares index by index: URLs by url text and enabled flag, apps by
     * isSelected.
     */
    public final ArrayList savedSelections = new ArrayList<>();
    public final MultiCallbackDispatcher pageChangeCallback = new MultiCallbackDispatcher(this);
    
    
    @Override 
    public final boolean onCreateOptionsMenu(Menu menu) { 	
        getMenuInflater().inflate(R.menu.url_menu, menu);
        // The first menu item is kept in a field and starts hidden.
        selectMenuItem = menu.getItem(0);
        selectMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu); 
    }

    @Override 
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_bypass);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	actionBar.setTitle(R.string.filter_white_app_title);
        	actionBar.setDisplayShowHomeEnabled(true);
           	actionBar.setDisplayHomeAsUpEnabled(true);
        	toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this,1)); 
        }	
        TabLayout tabs = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.list_pager);
        // A limit of 2 keeps pages up to two positions away alive, so swiping does not rebuild
        // either page.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new BypassPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // TabLayoutMediator.attach needs the ViewPager2 to have an adapter already, so this must
        // follow setAdapter.
        new TabLayoutMediator(tabs, viewPager, new BitmapConfigCompat(28)).attach();
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        MainApplication.instance.executor.execute(new BypassLoadTask(this, d_2.S(this), 0));
    }

    @Override 
    public final void onDestroy() {
        super.onDestroy();
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        BypassPagerAdapter adapter = pagerAdapter;
        ArrayList apps = adapter.appInfos;
        ArrayList urls = adapter.page.listAdapter.items;
        // The save is queued with the live lists before the comparison, so it runs whatever the
        // comparison finds.
        MainApplication.instance.executor.execute(new TaskRunnable(8, apps, urls));
        
        // d_2.p is skipped only on an exact match. For example, 3 URLs that all match plus 5 apps
        // with one isSelected changed reaches the inner return at 349. A difference in either list
        // size falls through to the final call.
        if (urls.size() == savedUrls.size()) {
            for (int i = 0; i!= urls.size(); i++) {
            	if (!((UrlData)urls.get(i)).url.equals(((UrlData) savedUrls.get(i)).url) || ((UrlData) urls.get(i)).enabled!=((UrlData) savedUrls.get(i)).enabled) {
            		d_2.p(this);
                    return;
            	}
            }
            
            if (apps.size() == savedSelections.size()) {
            	for (int i = 0; i!= apps.size(); i++) {
            		if (((AppInfo) apps.get(i)).isSelected!=(Boolean)savedSelections.get(i)) {
            			d_2.p(this);
                        return;
            		}
            	}
            	return;
            }
        }
        d_2.p(this);
    }
    @Override 
    public final boolean onOptionsItemSelected(MenuItem item) { 
    	int itemId = item.getItemId();
    	if (itemId == R.id.select) {
    		BypassPagerAdapter adapter = pagerAdapter;
    		UrlListAdapter listAdapter = adapter.page.listAdapter;
            listAdapter.selectionMode = true;
    		listAdapter.refresh();
    		// Both entering and leaving selection mode hide the bottom bar.
    		adapter.page.barVisible = false;
    		adapter.page.bottomBar.setVisibility(View.GONE);
    	} 
    	return true; 
    }

    @Override  
    public final void onBackPressed() {
    	BypassPagerAdapter adapter = pagerAdapter;

    	UrlListAdapter listAdapter = adapter.page.listAdapter;
    	if (listAdapter.selectionMode) {
    		listAdapter.selectionMode = false;
    		listAdapter.refresh();
    		adapter.page.barVisible = false;
    		adapter.page.bottomBar.setVisibility(View.GONE);
    		ArrayList urlListItem = pagerAdapter.page.listAdapter.items;
    		// Clears every check mark so the next selection mode starts with nothing selected.
    		for (int i = 0; i != urlListItem.size(); i++) {
    			((UrlData)urlListItem.get(i)).isChecked = false;
    		}
    	} else {
    		super.onBackPressed();
        }
    }


    public static final int INITIAL_VALUE;
    static {
    	INITIAL_VALUE = 0;
    }

}
