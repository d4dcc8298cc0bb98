/*
 * Shows the app information screen with a logo that depends on the theme, a version line and two
 * rows that open policy pages in a browser. onCreate sets up the views and registers this activity
 * as the click listener of both rows. onClick then picks the page by the clicked view's id.
 */
package jp.velberia.adblock.ui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.ui.base.BaseActivity;

import app.support.AttrIds;
import jp.velberia.adblock.R;

import app.ui.listeners.ViewClickDispatcher;

public class AppInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.support_app_info);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 20));
        }

        ImageView imageView = findViewById(R.id.logo);

        // 使用主题属性获取logo图标
        TypedValue typedValue = new TypedValue();
        // Passing true makes resolveAttribute follow references, so resourceId holds the drawable
        // that the current theme assigns to app_info_image. The logo therefore follows the theme
        // without any change here.
        getTheme().resolveAttribute(AttrIds.app_info_image, typedValue, true);
        imageView.setImageResource(typedValue.resourceId);

        TextView appVersion = findViewById(R.id.version);
        // Fills the two format arguments of app_info_version with a fixed name and the number 194
        // converted to text.
        appVersion.setText(getString(R.string.app_info_version, "1.12.6.elrorix", String.valueOf(194)));

        // Both rows share this activity as their listener, and onClick tells them apart by id.
        findViewById(R.id.policy_1).setOnClickListener(this);
        findViewById(R.id.policy_2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch starts an ACTION_VIEW intent for a fixed web address, so the system hands it
        // to an app that can show links. Clicks from any other id are ignored.
        if (v.getId() == R.id.policy_1) {
            Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/adcleaner/eula/"));
            startActivity(openBrowser);
        } else if (v.getId() == R.id.policy_2) {
            Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/protection/"));
            startActivity(openBrowser);
        }
    }
}
