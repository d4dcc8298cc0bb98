package jp.velberia.adblock.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import compat.ProgressListener;

import app.ui.listeners.ViewClickDispatcher;
import app.tasks2.TaskRunnable;

import jp.velberia.adblock.ui.base.BaseActivity;

import app.support.ColorIds;
import app.support.IdRes;
import app.support.LayoutRes;
import app.support.StringRes;

/**
 * Every theme, language and menu radio button reports to this one listener, which tells them apart
 * by view id.
 */
public class SettingsNormalActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the theme and language radio buttons as well as the labels, since RadioButton is a
     * TextView, so applyThemeColors recolors all of them.
     */
    public TextView[] themeTexts;
    public View backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_settings_normal);

        final Toolbar toolbar = findViewById(IdRes.toolbar);
        setupToolbar(toolbar);
        ProgressListener actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.setTitle(StringRes.settings_normal);
            actionBar.setDefaultDisplayOptions();
            actionBar.setHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 18));
        }

        backButton = findViewById(IdRes.back);
        themeTexts = new TextView[] {
                findViewById(IdRes.theme_text_1),
                findViewById(IdRes.theme_text_2),
                findViewById(IdRes.theme_text_3),
                findViewById(IdRes.light),
                findViewById(IdRes.dark),
                findViewById(IdRes.lang_default),
                findViewById(IdRes.english),
                findViewById(IdRes.japanese),
                findViewById(IdRes.chinese),
                findViewById(IdRes.menu_simple),
                findViewById(IdRes.menu_default),
                findViewById(IdRes.menu_valentine),
                findViewById(IdRes.menu_spring),
                findViewById(IdRes.menu_summer),
                findViewById(IdRes.menu_autumn),
                findViewById(IdRes.menu_winter),
                findViewById(IdRes.menu_christmas)
        };

        RadioButton light = findViewById(IdRes.light);
        RadioButton dark = findViewById(IdRes.dark);
        // Listeners are attached before the stored choices are checked below, so each setChecked
        // call there runs onCheckedChanged and writes the same value back. setLanguage's early
        // return keeps the language restore from posting its delayed task.
        light.setOnCheckedChangeListener(this);
        dark.setOnCheckedChangeListener(this);

        RadioButton langDefault = findViewById(IdRes.lang_default);
        RadioButton lanEnglish = findViewById(IdRes.english);
        RadioButton langJapanese = findViewById(IdRes.japanese);
        RadioButton langChinese = findViewById(IdRes.chinese);
        langDefault.setOnCheckedChangeListener(this);
        lanEnglish.setOnCheckedChangeListener(this);
        langJapanese.setOnCheckedChangeListener(this);
        langChinese.setOnCheckedChangeListener(this);

        RadioButton menuDefault = findViewById(IdRes.menu_default);
        RadioButton menuSimple = findViewById(IdRes.menu_simple);

        RadioButton menuValentine = findViewById(IdRes.menu_valentine);
        RadioButton menuSpring = findViewById(IdRes.menu_spring);
        RadioButton menuSummer = findViewById(IdRes.menu_summer);
        RadioButton menuAutumn = findViewById(IdRes.menu_autumn);
        RadioButton menuWinter = findViewById(IdRes.menu_winter);
        RadioButton menuChristmas = findViewById(IdRes.menu_christmas);
        menuDefault.setOnCheckedChangeListener(this);
        menuSimple.setOnCheckedChangeListener(this);
        menuValentine.setOnCheckedChangeListener(this);
        menuSpring.setOnCheckedChangeListener(this);
        menuSummer.setOnCheckedChangeListener(this);
        menuAutumn.setOnCheckedChangeListener(this);
        menuWinter.setOnCheckedChangeListener(this);
        menuChristmas.setOnCheckedChangeListener(this);

        // Stored menu values 0 to 7 map to the buttons in this order. Any other value leaves no
        // menu button checked and causes no write.
        switch (f_2.G(this)) {
            case 0:
                menuDefault.setChecked(true);
                break;
            case 1:
                menuSimple.setChecked(true);
                break;
            case 2:
                menuValentine.setChecked(true);
                break;
            case 3:
                menuSpring.setChecked(true);
                break;
            case 4:
                menuSummer.setChecked(true);
                break;
            case 5:
                menuAutumn.setChecked(true);
                break;
            case 6:
                menuWinter.setChecked(true);
                break;
            case 7:
                menuChristmas.setChecked(true);
                break;
        }

        // Only 0 (light) and 1 (dark) are recognised. Other values leave both unchecked.
        switch (f_2.U(this)) {
            case 0:
                light.setChecked(true);
                break;
            case 1:
                dark.setChecked(true);
                break;
        }

        // 0 is the default language, then English, Japanese and Chinese. This order must match the
        // arguments passed to setLanguage in onCheckedChanged.
        switch (f_2.F(this)) {
            case 0:
                langDefault.setChecked(true);
                break;
            case 1:
                lanEnglish.setChecked(true);
                break;
            case 2:
                langJapanese.setChecked(true);
                break;
            case 3:
                langChinese.setChecked(true);
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Hide the theme setting while the system is in night mode
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            findViewById(IdRes.theme_text_1).setVisibility(View.GONE);
            findViewById(IdRes.setting1).setVisibility(View.GONE);
            findViewById(IdRes.line1).setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches so the section comes back when the activity
            // starts again outside night mode.
            findViewById(IdRes.theme_text_1).setVisibility(View.VISIBLE);
            findViewById(IdRes.setting1).setVisibility(View.VISIBLE);
            findViewById(IdRes.line1).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change of selection also fires for the button being unchecked. Only the newly checked
        // button acts, so each change is handled once.
        if (!isChecked) return;

        if (buttonView.getId() == IdRes.menu_default) {
            // The index is saved before the broadcast so receivers see the new menu type.
            f_2.n0(this, 0);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "DEFAULT");
        } else if (buttonView.getId() == IdRes.menu_simple) {
            f_2.n0(this, 1);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "SIMPLE");
        } else if (buttonView.getId() == IdRes.menu_valentine) {
            f_2.n0(this, 2);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "VALENTINE");
        } else if (buttonView.getId() == IdRes.menu_spring) {
            f_2.n0(this, 3);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "SPRING");
        } else if (buttonView.getId() == IdRes.menu_summer) {
            f_2.n0(this, 4);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "SUMMER");
        } else if (buttonView.getId() == IdRes.menu_autumn) {
            f_2.n0(this, 5);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "AUTUMN");
        } else if (buttonView.getId() == IdRes.menu_winter) {
            f_2.n0(this, 6);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "WINTER");
        } else if (buttonView.getId() == IdRes.menu_christmas) {
            f_2.n0(this, 7);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "CHRISTMAS");
        } else if (buttonView.getId() == IdRes.light) {
            SharedPreferences sp = getSharedPreferences("block_sp", MODE_PRIVATE);
            // apply() updates the in-memory preferences at once, so receivers of the broadcast in
            // this process already see the new theme before the disk write finishes.
            sp.edit().putInt("theme", 0).apply();
            sendBroadcast(new Intent("jp.velberia.adblock.change_theme"));
            // This screen recolors itself directly as well as broadcasting.
            applyThemeColors(0);
            f_2.Z(this, 34, "THEME_LIGHT");
        } else if (buttonView.getId() == IdRes.dark) {
            SharedPreferences sp = getSharedPreferences("block_sp", MODE_PRIVATE);
            sp.edit().putInt("theme", 1).apply();
            sendBroadcast(new Intent("jp.velberia.adblock.change_theme"));
            applyThemeColors(1);
            f_2.Z(this, 34, "THEME_DARK");
        } else if (buttonView.getId() == IdRes.lang_default) {
            setLanguage(0);
        } else if (buttonView.getId() == IdRes.english) {
            setLanguage(1);
        } else if (buttonView.getId() == IdRes.japanese) {
            setLanguage(2);
        } else if (buttonView.getId() == IdRes.chinese) {
            setLanguage(3);
        }
    }

    /**
     * Accepts 0 (light) or 1 (dark). Any other value leaves the colors unchanged. This must run
     * after onCreate has filled backButton and themeTexts.
     */
    public final void applyThemeColors(int theme) {
        switch (theme) {
            case 0:
                backButton.setBackgroundColor(getColor(ColorIds.white));
                for (TextView tv : themeTexts) {
                    tv.setTextColor(getColor(ColorIds.black_1));
                }
                break;
            case 1:
                backButton.setBackgroundColor(getColor(ColorIds.black_2));
                for (TextView tv : themeTexts) {
                    tv.setTextColor(getColor(ColorIds.white));
                }
                break;
        }
    }

    public final void setLanguage(int state) {
        // Picking the language already stored does nothing, which also keeps the restore in
        // onCreate from rewriting the preference.
        if (state == f_2.F(this)) return;

        SharedPreferences sp = getSharedPreferences("block_sp", MODE_PRIVATE);
        sp.edit().putInt("lang", state).apply();
        d_2.S(this);
        // The follow-up task runs on the main thread 2000 ms later. Another language change within
        // that window posts a second task.
        new Handler(getMainLooper())
                .postDelayed(new TaskRunnable(this, 12), 2000L);
    }
}
