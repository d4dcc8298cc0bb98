/*
 * Sets up a debug screen with a toolbar and the two switches debug_tcp_switch and
 * debug_log_switch. Each switch starts from a state read through f_2 and reports its changes to
 * its own DebugSwitchListener, told apart by the index 0 or 1.
 */
package jp.velberia.adblock.ui.debug;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.ViewClickDispatcher;

import com.bumptech.glide.f_2;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.ui.base.BaseActivity;

import jp.velberia.adblock.R;

import switches.DebugSwitchListener;

public class DebugActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.debug_menu);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The navigation listener is set only inside the null check, so without a support
            // action bar the toolbar's navigation icon gets no click handler here.
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 8));
        }
        SwitchCompat mTcpDebugSwitch = findViewById(R.id.debug_tcp_switch);
        // The checked state is set before the listener is attached, so loading the stored value
        // does not reach DebugSwitchListener; swapping the two lines would report it as a change.
        mTcpDebugSwitch.setChecked(f_2.C(this));
        mTcpDebugSwitch.setOnCheckedChangeListener(new DebugSwitchListener(this, 0));
        SwitchCompat mLogDebugSwitch = findViewById(R.id.debug_log_switch);
        mLogDebugSwitch.setChecked(f_2.B(this));
        // The same activity is passed to both listeners, and only the index (0 for the TCP switch,
        // 1 here) separates them.
        mLogDebugSwitch.setOnCheckedChangeListener(new DebugSwitchListener(this, 1));
    }
}
