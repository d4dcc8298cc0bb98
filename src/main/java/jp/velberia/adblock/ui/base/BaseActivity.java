/*
 * Base activity that applies a theme and a UI language when created. Both choices come from values
 * read through c_2 and f_2. getLanguageOption turns the stored language choice into a concrete
 * option, resolving the follow-system case against the device's first locale.
 */
package jp.velberia.adblock.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import java.util.Locale;

import jp.velberia.adblock.R;

public abstract class BaseActivity extends AppCompatActivity {

    // 0 = follow system, 1 = English, 2 = Japanese, 3 = Traditional Chinese
    public final int getLanguageOption() {
        // A stored 0 is resolved from the first system locale, and any other stored value is
        // returned unchanged. For example, ja_JP gives 2, zh_TW gives 3, and zh_CN and fr_FR both
        // give 1.
        int option = f_2.F(this);
        if (option == 0) {
            Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            switch (locale.getLanguage()) {
                case "ja": {
                    option = 2;
                    break;
                }
                case "zh": {
                    if ("TW".equals(locale.getCountry())) {
                        option = 3;
                    } else {
                        option = 1;
                    }
                    break;
                }
                default: {
                    option = 1;
                    break;
                }
            }
        }
        return option;
    }

    /**
     * The subclasses call this before setContentView, so the theme and locale set here apply to
     * the views they inflate. When c_2.a_3 is 3, a fixed theme is used whatever f_2.U returns;
     * otherwise a nonzero f_2.U selects the dark style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set activity theme
		if (c_2.a_3 == 3) {
			setTheme(R.style.Theme_ElroRix);
		} else {
        	setTheme(f_2.U(this) != 0 ? R.style.Theme_AdBlockDark : R.style.Theme_AdBlock);
		}
        // set language
        Locale locale;
        // Stored values other than 0, 2 and 3 fall to English. Locale.setDefault changes the
        // process-wide default, and updateConfiguration updates this activity's resources, so
        // strings loaded by layouts inflated afterwards follow the chosen language.
        switch (f_2.F(this)) {
            case 0:
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                break;
            case 2:
                locale = new Locale("ja");
                break;
            case 3:
                locale = new Locale("zh", "TW");
                break;
            default:
                locale = new Locale("en");
                break;
        }
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
