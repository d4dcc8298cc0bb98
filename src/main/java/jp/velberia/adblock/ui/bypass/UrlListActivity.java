/*
 * Edits a URL list, black or white according to the "is_black" intent extra. onCreate sets up the
 * list and the add and delete buttons, then queues TaskRunnable 10 with this activity and a
 * ProgressDialog. Check boxes, enable toggles and delete requests come back through the
 * UrlItemListener callbacks and change adapter.items in place. onStop queues TaskRunnable 9 to
 * save the items, and calls d_2.p when they differ from savedUrls.
 */
package jp.velberia.adblock.ui.bypass;

import app.tasks.TaskRunnable;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickDispatcher;
import app.ui.listeners.UrlDeleteDispatcher;

import com.bumptech.glide.d_2;

import app.ui.lists.UrlItemListener;
import app.ui.lists.UrlListAdapter;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.vpn.model.UrlData;

import jp.velberia.adblock.R;

public class UrlListActivity extends BaseActivity implements UrlItemListener {
    public UrlListAdapter adapter;
    public TextView deleteButton;
    public boolean isBlack;
    /**
     * Tracks whether any item is checked, so the delete button is shown only while at least one
     * is.
     */
    public boolean hasCheckedItems;
    public final ArrayList savedUrls;

    public UrlListActivity() {
    	super();        
    	isBlack = false;
    	hasCheckedItems = false;
    	savedUrls = new ArrayList<>();
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_url_list);
        // A missing extra defaults to false, which gives the white-list title.
        isBlack = getIntent().getBooleanExtra("is_black", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle((isBlack)?R.string.filter_black_list_title:R.string.filter_white_list_title);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ActionClickDispatcher(this, 0));
        }
        RecyclerView list = findViewById(R.id.url_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        list.setLayoutManager(manager);
        adapter = new UrlListAdapter(this);
        list.setAdapter(adapter);
        findViewById(R.id.add).setOnClickListener(new ActionClickDispatcher(this, 1));
        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener(new ActionClickDispatcher(this, 2));
        ProgressDialog progressDialog = d_2.S(this);
        MainApplication.instance.executor.execute(new TaskRunnable(10, this, progressDialog));
    }

    @Override
    public final void onCheckedChanged(int position, boolean isChecked) {
    	((UrlData) adapter.items.get(position)).isChecked = isChecked;     
        // The first check shows the delete button. When an item is unchecked, the loop looks for
        // any other checked item: with two checked and one cleared it returns early and the button
        // stays; clearing the last one hides it.
        if (isChecked && !hasCheckedItems) {
        	hasCheckedItems = true;
        	deleteButton.setVisibility(View.VISIBLE);
        } else if (!isChecked) {
        	ArrayList items = adapter.items;
        	for (int i = 0; i != items.size(); i++) {
        		if (((UrlData)items.get(i)).isChecked) {
            		return;
            	}
        	}
        	hasCheckedItems = false;
        	deleteButton.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onDeleteRequested(int position) {
    	// The URL is read now and passed with the position, so the dispatcher has both even if the
    	// list changes before it runs.
    	final String url = ((UrlData) adapter.items.get(position)).url;
    	d_2.R(this, url, new UrlDeleteDispatcher(this, position, 0, url));
    }


    @Override  
    public final void onBackPressed() {
    	UrlListAdapter adapter = this.adapter;

    	// Leaving selection mode resets the flag, hides the delete button and unchecks every item;
    	// only outside selection mode does back close the screen.
    	if (adapter.selectionMode) {
    		adapter.selectionMode = false;
    		adapter.refresh();
    		hasCheckedItems = false;
        	deleteButton.setVisibility(View.GONE);
        	
    		ArrayList items = this.adapter.items;
    		for (int i = 0; i != items.size(); i++) {
    			((UrlData) items.get(i)).isChecked = false;
    		}
    	} else {
    		super.onBackPressed();
        }
    }
    @Override 
    public final boolean onCreateOptionsMenu(Menu menu) { 
        // Unlike BypassActivity, the select item is left visible here.
        getMenuInflater().inflate(R.menu.url_menu, menu); 
        return super.onCreateOptionsMenu(menu); 
    }
    
    @Override 
    public final boolean onOptionsItemSelected(MenuItem item) { 
        int itemId = item.getItemId();
        if (itemId == R.id.select) {        	
        	UrlListAdapter adapter = this.adapter;
        	adapter.selectionMode = true;
        	adapter.refresh();
        }
        return true; 
    } 

    @Override 
    public final void onStop() {
        super.onStop();
        ArrayList urls = adapter.items;
        MainApplication.instance.executor.execute(new TaskRunnable(9, this, urls));
        // Any difference leads to one d_2.p call: deleting one of 4 URLs gives 3 against 4 and
        // takes the else branch, while equal sizes with one changed enabled flag hits the return
        // inside the loop.
        if (urls.size() == savedUrls.size()) {
            for (int i = 0; i!= urls.size(); i++) {
            	if (!((UrlData) urls.get(i)).url.equals(((UrlData) savedUrls.get(i)).url) ||
            			((UrlData) urls.get(i)).enabled != ((UrlData) savedUrls.get(i)).enabled) {                        
                    d_2.p(this);
                    return;
                }
            }
        } else {            
        	d_2.p(this);
            return;
        }
    }

    @Override
	public final void onEnabledChanged(int position, boolean isEnabled) {
		((UrlData) adapter.items.get(position)).enabled = isEnabled;
   }    


    public static final int INITIAL_VALUE;    
    static {
        INITIAL_VALUE = 0;
    }
}
