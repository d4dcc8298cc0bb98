package jp.velberia.adblock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.v0_2;

import app.crashlytics.CallbackDispatcher;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.guide.GuideActivity;

import policy.OpenPolicyRunnable;

/**
 * The policy screen of editions 1 and 2: the policy text with links to its two pages, an accept
 * button that goes through the guide and a close button. The policy counts as accepted when the
 * guide comes back with RESULT_OK (CallbackDispatcher kind 18).
 */
public class PolicyActivity extends BaseActivity implements View.OnClickListener {

    /** Opens the guide and receives its result. */
    public ActivityResultLauncher<Intent> guideLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        String eula = getString(R.string.policy_text_1);
        String protection = getString(R.string.policy_text_2);
        String text = getString(R.string.policy_detail, eula, protection);
        SpannableString spannable = new SpannableString(text);
        linkSpan(spannable, text.indexOf(eula), eula.length(), new OpenPolicyRunnable(this, 0));
        linkSpan(spannable, text.lastIndexOf(protection), protection.length(), new OpenPolicyRunnable(this, 1));
        TextView policyText = findViewById(R.id.policy_text);
        policyText.setText(spannable);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.allow).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);

        guideLauncher = registerForActivityResult(new v0_2(2), new CallbackDispatcher(this, 18));
    }

    /** Makes the part of the text at start, length long, a link that runs the given page opener. */
    private static void linkSpan(SpannableString spannable, int start, int length, Runnable open) {
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                open.run();
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.allow) {
            guideLauncher.launch(new Intent(this, GuideActivity.class));
        } else if (v.getId() == R.id.close) {
            finish();
        }
    }
}
