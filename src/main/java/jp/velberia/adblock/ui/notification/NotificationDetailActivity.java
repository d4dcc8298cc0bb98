/*
 * Shows one NotificationData received in the intent extra "notification". Its content goes into
 * the detail text, and a link row opens its url through ACTION_VIEW. The row is hidden and gets no
 * listener when the url is empty or null.
 */
package jp.velberia.adblock.ui.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.ViewClickDispatcher;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.ui.base.BaseActivity;

import app.notification.NotificationData;

import jp.velberia.adblock.R;

public class NotificationDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE;
    public NotificationData notification;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);

        // getParcelableExtra returns null when the extra is missing. Because notification.content
        // is read below without a check, callers must always put this extra.
        notification = getIntent().getParcelableExtra("notification");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.notification_detail);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 10));
        }

        TextView detail = findViewById(R.id.detail);
        detail.setText(notification.content);
        RelativeLayout link = findViewById(R.id.link);
        // TextUtils.isEmpty is true for both null and "". In that case the row is hidden and never
        // given this listener, so onClick only runs for a non-empty url.
        if (TextUtils.isEmpty(notification.url)) {
            link.setVisibility(View.GONE);
        } else {
            link.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.link) {
            // startActivity throws ActivityNotFoundException if no installed app can view the
            // parsed URI.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.url));
            startActivity(intent);
        }
    }
}
