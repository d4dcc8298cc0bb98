/*
 * A settings hub for filtering. It shows the stored white-list switch and sends each of four rows
 * to another screen or dialog. The switch starts from the "white_switch" value in the private
 * "block_sp" preferences, and its changes go to a CheckedChangeDispatcher. Each row tap starts its
 * target and then calls f_2.Z with a code of its own (19–22).
 */
package jp.velberia.adblock.ui.bypass;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.f_2;

import androidx.appcompat.app.ActionBar;

import app.ui.listeners.CheckedChangeDispatcher;
import app.ui.listeners.ViewClickDispatcher;

import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.support.SupportActivity;

import jp.velberia.adblock.R;

public class FilterActivity extends BaseActivity implements View.OnClickListener {
    
	@Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_filter);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.option_bypass);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 2));
        }
        
        SharedPreferences sp = getSharedPreferences("block_sp", Context.MODE_PRIVATE);
        // When the key has never been written, the switch starts off.
        boolean isWhiteList = sp.getBoolean("white_switch", false);
        SwitchCompat switchWhite = findViewById(R.id.white_switch);
        switchWhite.setChecked(isWhiteList);
        
        switchWhite.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
        View whiteListLayout = findViewById(R.id.white_list_layout);
        // All four rows share this activity as listener, and onClick tells them apart by view id.
        whiteListLayout.setOnClickListener(this);
        View blackListLayout = findViewById(R.id.black_list_layout);
        blackListLayout.setOnClickListener(this);
        View whiteListMailLayout = findViewById(R.id.white_list_mail_layout);
        whiteListMailLayout.setOnClickListener(this);
        View blockListLayout = findViewById(R.id.block_list_layout);
        blockListLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    	if (view.getId() == R.id.block_list_layout) {
    		startActivity(new Intent(this, BlockListActivity.class));
    		f_2.Z(this, 21, null);
    	} else if (view.getId() == R.id.white_list_layout) {
    		startActivity(new Intent(this, BypassActivity.class));
    		f_2.Z(this, 19, null);
    	} else if (view.getId() == R.id.black_list_layout) {
    		Intent intent = new Intent(this, UrlListActivity.class);
    		// UrlListActivity reads this extra with a default of false, so this extra alone
    		// switches it to the black-list title.
    		intent.putExtra("is_black", true);
    		startActivity(intent);
    		f_2.Z(this, 20, null);
    	} else if (view.getId() == R.id.white_list_mail_layout) {
    		// This row opens a dialog instead of a new screen, passing code 3 to
    		// showFeedbackDialog.
    		SupportActivity.showFeedbackDialog(this, 3);
    		f_2.Z(this, 22, null);
    	}
    }
    public static final int INITIAL_VALUE;
    static {
    	INITIAL_VALUE = 0;
    }

}
