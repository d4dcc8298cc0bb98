package jp.velberia.adblock.ui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import compat.ProgressListener;

import jp.velberia.adblock.ui.base.BaseActivity;

import app.support.AttrIds;
import app.support.IdRes;
import app.support.LayoutRes;
import app.support.StringRes;

import app.ui.listeners.ViewClickDispatcher;

public class AppInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_app_info);
        final Toolbar toolbar = findViewById(IdRes.toolbar);
        setupToolbar(toolbar);
        ProgressListener actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.setTitle(StringRes.support_app_info);
            actionBar.setDefaultDisplayOptions();
            actionBar.setHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 20));
        }

        ImageView imageView = findViewById(IdRes.logo);

        // 使用主题属性获取logo图标
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId holds the final drawable id rather than a reference,
        // so the logo follows whichever theme is active.
        getTheme().resolveAttribute(AttrIds.app_info_image, typedValue, true);
        imageView.setImageResource(typedValue.resourceId);

        TextView appVersion = findViewById(IdRes.version);
        // The version name and code are formatted into the app_info_version string.
        appVersion.setText(getString(StringRes.app_info_version, "1.12.6.elrorix", String.valueOf(194)));

        // Both policy views share this activity's onClick.
        findViewById(IdRes.policy_1).setOnClickListener(this);
        findViewById(IdRes.policy_2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.policy_1) {
            Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/adcleaner/eula/"));
            startActivity(openBrowser);
        } else if (v.getId() == IdRes.policy_2) {
            Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/protection/"));
            startActivity(openBrowser);
        }
    }
}
