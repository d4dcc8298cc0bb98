/*
 * Shows a text guide with a clickable link: onCreate sets up the toolbar, configures and then
 * hides the page indicator and pager, and turns the link inside the detail text into a clickable
 * span.
 */
package jp.velberia.adblock.ui.youtube;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.f_2;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.view.DotView;

import app.ui.listeners.ViewClickDispatcher;

import app.support.ColorIds;
import jp.velberia.adblock.R;

import app.tasks2.TaskRunnable;

import text.LinkSpan;

/**
 * 動画の説明を表示するアクティビティ。
 */
public class YoutubeGuideActivity extends BaseActivity {

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_guide);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.support_youtube);
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 22));
        }

        TextView detailTextView = findViewById(R.id.detail);
        TextView detail1 = findViewById(R.id.detail1);
        TextView detail2 = findViewById(R.id.detail2);
        ViewPager2 viewPager2 = findViewById(R.id.view_pager);
        DotView dotView = findViewById(R.id.dot_view);
        // Four dots with the first selected; the colors below depend on whether f_2.U returns
        // non-zero.
        dotView.setCount(4);
        dotView.setPosition(0);

        boolean isNight = f_2.U(this) != 0;
        int unselectedColor = isNight ? ColorIds.gray_5 : ColorIds.gray_4;
        int selectedColor = isNight ? ColorIds.white : ColorIds.gray_2;
        dotView.selectedColor = selectedColor;
        dotView.unselectedColor = unselectedColor;
        // Only the color fields were changed above, so the paint is set to the unselected color
        // directly and invalidate forces a redraw.
        dotView.paint.setColor(dotView.getContext().getResources().getColor(dotView.unselectedColor));
        dotView.invalidate();

        // Only the toolbar and the detail text stay visible; the pager and dots are configured but
        // hidden.
        detail1.setVisibility(View.GONE);
        viewPager2.setVisibility(View.GONE);
        dotView.setVisibility(View.GONE);
        detail2.setVisibility(View.GONE);

        String url = getString(R.string.youtube_guide_link);
        // The link string is the format argument, so it appears inside the detail text.
        String text = getString(R.string.youtube_guide_detail, url);

        SpannableString linkText = new SpannableString(text);
        // The span covers exactly the link's characters: a 20-character link found at index 30
        // spans 30 to 50. If the formatted text did not contain the link, indexOf would give -1
        // and setSpan would throw.
        int urlIndex = text.indexOf(url);
        linkText.setSpan(new LinkSpan(this, new TaskRunnable(this, 14), 1), urlIndex, urlIndex + url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        detailTextView.setText(linkText);
        // Without LinkMovementMethod the span is drawn but taps never reach it.
        detailTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
