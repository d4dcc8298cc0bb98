package jp.velberia.adblock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import jp.velberia.adblock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The View-based policy screen: accept goes through the guide, whose OK accepts the policy. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @After
    public void edition3() {
        c_2.a_3 = 3;
    }

    @Test
    public void acceptOpensTheGuideAndItsOkAcceptsThePolicy() {
        c_2.a_3 = 1;
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        policy.findViewById(R.id.allow).performClick();
        Intent guide = shadowOf(policy).getNextStartedActivity();
        assertEquals("jp.velberia.adblock.ui.guide.GuideActivity", guide.getComponent().getClassName());

        shadowOf(policy).receiveResult(guide, Activity.RESULT_OK, null);
        assertTrue(f_2.x(policy));
        assertEquals("jp.velberia.adblock.ui.main.MainActivity",
                shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());
    }

    @Test
    public void aPolicyLinkOpensItsPage() {
        c_2.a_3 = 1;
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        TextView text = policy.findViewById(R.id.policy_text);
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        Intent page = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.vendor.example/product/eula/", page.getDataString());
    }
}
