/*
 * Lets the user choose the browser homepage from preset radio buttons or a custom URL. onCreate
 * wires the radio group, the custom button, OK and cancel to listener objects. It then checks the
 * button matching the browser_homepage value stored in the block_sp preferences. Saving is done by
 * the DialogClickListener on OK, which receives the custom button and the URL field.
 */
package jp.velberia.adblock.ui.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.ui.base.BaseActivity;

import jp.velberia.adblock.R;

import app.ui.handlers.DialogClickListener;

import browser.listeners.SettingClickListener;
import browser.listeners.SettingCheckedListener;

public class BrowserSettingActivity extends BaseActivity {

    public RadioGroup homepageGroup;
    public int selectedHomepage;

    public static final int DEFAULT_HOMEPAGE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.browser_edit_homepage_setting);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new SettingClickListener(this, 0));
        }
        homepageGroup = findViewById(R.id.homepage_group);
        EditText customUrl = findViewById(R.id.custom_url);
        RadioButton customButton = findViewById(R.id.homepage_custom);
        RadioButton originalButton = findViewById(R.id.homepage_start_original);
        RadioButton startHomeButton = findViewById(R.id.homepage_start_home);
        RadioButton yahooButton = findViewById(R.id.homepage_yahoo);
        RadioButton googleButton = findViewById(R.id.homepage_google);
        // 自定义URL控制
        customButton.setOnClickListener(new SettingClickListener(this, 1));
        // 单选按钮控制
        homepageGroup.setOnCheckedChangeListener(new SettingCheckedListener(this, customButton));

        // 确定按钮
        View okBtn = findViewById(R.id.setting_ok_button);
        okBtn.setOnClickListener(new DialogClickListener(this, customButton, customUrl, 2));

        // 取消按钮
        View cancelBtn = findViewById(R.id.setting_cancel_button);
        cancelBtn.setOnClickListener(new SettingClickListener(this, 2));

        // Restore the saved homepage preference
        SharedPreferences sharedPreferences = getSharedPreferences("block_sp", Context.MODE_PRIVATE);
        // The stored value is matched against the four preset strings. Anything else, including
        // the fallback returned when the key is missing, counts as a custom URL and is put into
        // the text field.
        String patern = sharedPreferences.getString("browser_homepage", "");
        switch (patern) {
            case "default":
                originalButton.setChecked(true);
                break;
            // A preset matches only on the exact string, including scheme and trailing slash; any
            // other spelling falls through to the custom branch.
            case "https://home.example/":
                startHomeButton.setChecked(true);
                break;
            case "https://www.yahoo.co.jp":
                yahooButton.setChecked(true);
                break;
            case "https://www.google.com/":
                googleButton.setChecked(true);
                break;
            default:
                customUrl.setText(patern);
                customButton.setChecked(true);
                break;
        }
        // This runs last, so a url extra replaces the text restored above. With no extra,
        // the restored text is kept.
        String url = getIntent().getStringExtra("url");
        // The url extra only changes the text. The checked button stays the one restored from
        // preferences.
        if (url != null) {
            customUrl.setText(url);
        }
    }
}
