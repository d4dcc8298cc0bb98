/*
 * Shows the general settings screen, where radio buttons pick the menu style, light or dark colors
 * and the app language. onCreate makes this activity the listener of every radio button before
 * checking the ones that match the values returned by f_2, so onCheckedChanged also runs for those
 * initial selections. onCheckedChanged stores each newly checked choice, broadcasts menu and theme
 * changes and recolors the screen through applyThemeColors. Language choices go through
 * setLanguage, which acts only when the value differs from the current one. onStart shows or hides
 * the theme row according to the system night mode.
 */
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

import androidx.appcompat.app.ActionBar;

import app.ui.listeners.ViewClickDispatcher;
import app.tasks2.TaskRunnable;

import jp.velberia.adblock.ui.base.BaseActivity;

import app.support.ColorIds;
import jp.velberia.adblock.R;

public class SettingsNormalActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Views recolored by applyThemeColors, mixing headings with the radio buttons themselves,
     * since a RadioButton is a TextView. It is filled in onCreate before any button is checked;
     * this order matters because checking a theme button calls applyThemeColors, which iterates
     * this array.
     */
    public TextView[] themeTexts;
    /**
     * Background view that applyThemeColors tints white or dark.
     */
    public View backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_normal);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.settings_normal);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 18));
        }

        backButton = findViewById(R.id.back);
        themeTexts = new TextView[] {
                findViewById(R.id.theme_text_1),
                findViewById(R.id.theme_text_2),
                findViewById(R.id.theme_text_3),
                findViewById(R.id.light),
                findViewById(R.id.dark),
                findViewById(R.id.lang_default),
                findViewById(R.id.english),
                findViewById(R.id.japanese),
                findViewById(R.id.chinese),
                findViewById(R.id.menu_simple),
                findViewById(R.id.menu_default),
                findViewById(R.id.menu_valentine),
                findViewById(R.id.menu_spring),
                findViewById(R.id.menu_summer),
                findViewById(R.id.menu_autumn),
                findViewById(R.id.menu_winter),
                findViewById(R.id.menu_christmas)
        };

        // Listeners are attached before the setChecked calls below, so restoring a saved choice
        // fires onCheckedChanged. For the theme, this is what applies the saved colors when the
        // screen opens.
        RadioButton light = findViewById(R.id.light);
        RadioButton dark = findViewById(R.id.dark);
        light.setOnCheckedChangeListener(this);
        dark.setOnCheckedChangeListener(this);

        RadioButton langDefault = findViewById(R.id.lang_default);
        RadioButton lanEnglish = findViewById(R.id.english);
        RadioButton langJapanese = findViewById(R.id.japanese);
        RadioButton langChinese = findViewById(R.id.chinese);
        langDefault.setOnCheckedChangeListener(this);
        lanEnglish.setOnCheckedChangeListener(this);
        langJapanese.setOnCheckedChangeListener(this);
        langChinese.setOnCheckedChangeListener(this);

        RadioButton menuDefault = findViewById(R.id.menu_default);
        RadioButton menuSimple = findViewById(R.id.menu_simple);

        RadioButton menuValentine = findViewById(R.id.menu_valentine);
        RadioButton menuSpring = findViewById(R.id.menu_spring);
        RadioButton menuSummer = findViewById(R.id.menu_summer);
        RadioButton menuAutumn = findViewById(R.id.menu_autumn);
        RadioButton menuWinter = findViewById(R.id.menu_winter);
        RadioButton menuChristmas = findViewById(R.id.menu_christmas);
        menuDefault.setOnCheckedChangeListener(this);
        menuSimple.setOnCheckedChangeListener(this);
        menuValentine.setOnCheckedChangeListener(this);
        menuSpring.setOnCheckedChangeListener(this);
        menuSummer.setOnCheckedChangeListener(this);
        menuAutumn.setOnCheckedChangeListener(this);
        menuWinter.setOnCheckedChangeListener(this);
        menuChristmas.setOnCheckedChangeListener(this);

        // The indexes here must match the values passed to f_2.n0 in onCheckedChanged; for
        // example, menu_valentine is 2 in both places. Restoring a button re-runs its branch, so
        // the same value is stored and the menu broadcast is sent again. A value outside 0 to 7
        // leaves every menu button unchecked, and no callback fires.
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

        // With 0, the light button is checked, and onCheckedChanged then writes theme 0 to
        // block_sp, broadcasts the theme change and calls applyThemeColors(0). A value other than
        // 0 or 1 leaves both buttons unchecked and keeps the layout's own colors.
        switch (f_2.U(this)) {
            case 0:
                light.setChecked(true);
                break;
            case 1:
                dark.setChecked(true);
                break;
        }

        // Checking the saved language calls setLanguage with the same value that was read, for
        // example 2 for Japanese, and setLanguage returns at once because that equals f_2.F(this).
        // Without that check, every opening of the screen would store the language again, call
        // d_2.S and post the delayed task.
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
            findViewById(R.id.theme_text_1).setVisibility(View.GONE);
            findViewById(R.id.setting1).setVisibility(View.GONE);
            findViewById(R.id.line1).setVisibility(View.GONE);
        } else {
            // Both branches set visibility explicitly because onStart runs on every return to the
            // screen, so rows hidden in night mode come back once it is off.
            findViewById(R.id.theme_text_1).setVisibility(View.VISIBLE);
            findViewById(R.id.setting1).setVisibility(View.VISIBLE);
            findViewById(R.id.line1).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a button becoming checked acts. Calls reporting a button losing its check do
        // nothing, so each switch between options is handled once, by the newly checked button.
        if (!isChecked) return;

        // Menu values 0 to 7 passed to f_2.n0 mirror the switch in onCreate. Each branch then
        // sends the menu_type broadcast and calls f_2.Z with 35 and a label naming the style.
        if (buttonView.getId() == R.id.menu_default) {
            f_2.n0(this, 0);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "DEFAULT");
        } else if (buttonView.getId() == R.id.menu_simple) {
            f_2.n0(this, 1);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "SIMPLE");
        } else if (buttonView.getId() == R.id.menu_valentine) {
            f_2.n0(this, 2);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "VALENTINE");
        } else if (buttonView.getId() == R.id.menu_spring) {
            f_2.n0(this, 3);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "SPRING");
        } else if (buttonView.getId() == R.id.menu_summer) {
            f_2.n0(this, 4);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "SUMMER");
        } else if (buttonView.getId() == R.id.menu_autumn) {
            f_2.n0(this, 5);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "AUTUMN");
        } else if (buttonView.getId() == R.id.menu_winter) {
            f_2.n0(this, 6);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "WINTER");
        } else if (buttonView.getId() == R.id.menu_christmas) {
            f_2.n0(this, 7);
            sendBroadcast(new Intent("jp.velberia.adblock.menu_type"));
            f_2.Z(this, 35, "CHRISTMAS");
        } else if (buttonView.getId() == R.id.light) {
            // Unlike the menu and language choices, the theme is written here directly into the
            // block_sp preferences under "theme". apply updates the in-memory preferences at once
            // and writes to disk in the background, before the broadcast goes out.
            SharedPreferences sp = getSharedPreferences("block_sp", MODE_PRIVATE);
            sp.edit().putInt("theme", 0).apply();
            sendBroadcast(new Intent("jp.velberia.adblock.change_theme"));
            // Recolors this screen at once, independent of whatever receives the broadcast.
            applyThemeColors(0);
            f_2.Z(this, 34, "THEME_LIGHT");
        } else if (buttonView.getId() == R.id.dark) {
            SharedPreferences sp = getSharedPreferences("block_sp", MODE_PRIVATE);
            sp.edit().putInt("theme", 1).apply();
            sendBroadcast(new Intent("jp.velberia.adblock.change_theme"));
            applyThemeColors(1);
            f_2.Z(this, 34, "THEME_DARK");
        } else if (buttonView.getId() == R.id.lang_default) {
            setLanguage(0);
        } else if (buttonView.getId() == R.id.english) {
            setLanguage(1);
        } else if (buttonView.getId() == R.id.japanese) {
            setLanguage(2);
        } else if (buttonView.getId() == R.id.chinese) {
            setLanguage(3);
        }
    }

    /**
     * Sets the back view's background and the text color of every entry in themeTexts. A theme of
     * 0 gives a white background with black_1 text, and 1 gives black_2 with white text; any other
     * value changes nothing. onCreate must already have filled backButton and themeTexts.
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

    /**
     * Stores a new language index under "lang" in block_sp and calls d_2.S. Then, 2000 ms later on
     * the main thread, it runs TaskRunnable with this activity and 12. Because of the early
     * return, a repeated check of the current language does nothing, including the check made
     * while restoring state in onCreate.
     */
    public final void setLanguage(int state) {
        if (state == f_2.F(this)) return;

        SharedPreferences sp = getSharedPreferences("block_sp", MODE_PRIVATE);
        sp.edit().putInt("lang", state).apply();
        d_2.S(this);
        new Handler(getMainLooper())
                .postDelayed(new TaskRunnable(this, 12), 2000L);
    }
}
