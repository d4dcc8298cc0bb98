package jp.velberia.adblock.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui_elrorix.ElroRixPolicyActivity;
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;

/**
 * The launcher: shows the logo and sends the user on. Until the policy is accepted (block_sp
 * allow_policy) that is the policy screen; then, while the licence is not active, the guide; else
 * the main screen. Editions 1 and 2 use the View-based screens, edition 3 the ElroRix ones.
 */
public class LogoActivity extends BaseActivity {

    /** Logo mode the launcher starts with (read by the dialog that closes this screen). */
    public static final int DEFAULT_LOGO_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        startActivity(nextScreen());
        finish();
    }

    /** The screen the user goes on to from the launcher. */
    public Intent nextScreen() {
        boolean elrorix = c_2.a_3 == 3;
        if (!f_2.x(this)) {
            return elrorix ? new Intent(this, ElroRixPolicyActivity.class) : new Intent(this, PolicyActivity.class);
        }
        if (!f_2.D(this)) {
            return elrorix ? new Intent(this, ElroRixGuideActivity.class) : new Intent(this, GuideActivity.class);
        }
        return elrorix ? new Intent(this, ElroRixMainActivity.class) : new Intent(this, MainActivity.class);
    }
}
