/*
 * Dispatches one of many two-argument bodies by the index i, so a single class serves as many
 * small lambdas. Most indices take a composer plus a boxed int of change flags. Unless the flags
 * let the body be skipped, those indices show either a string resource as text or a menu icon
 * tinted with the scheme's content color. The other indices read a counter from a
 * SearchController, pass a Boolean through, merge coroutine contexts, read a scroll state value,
 * or return zero for two floats. Each argument must have the type its case casts to, or a
 * ClassCastException results.
 */
package app.selection;

import app.buttons.ResetButtonBuilder;
import app.executors.MenuIcons;
import app.fonts.TextOverflowStyle;
import app.resources.StatusUpdater;
import app.runtime.ComposeContext;
import app.scroll.ScrollHolder;
import jp.velberia.adblock.R;
import app.ui3.DebugTextHolder;
import app.ui3.TextFieldHolder;
import ui.theme.AppColors;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BrowserMenuContent implements Function2 {
    // Selects which of the lambda bodies runs.
    public final int i;

    /**
     * No range check happens here; any index outside 0 to 28, negatives included, reaches the
     * default branch when invoke runs.
     */
    public BrowserMenuContent(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // What first and second mean depends on the case: for the compose bodies first is the
        // composer and second the change flags, and for the rest both are plain values cast as
        // shown.
        switch (this.i) {
            case 0:
                // Ignores the first argument and returns the SearchController's next-id value as
                // is, without unboxing or changing it.
                return ((SearchController) second).nextId.get();
            // Emphasized label from browser_add_folder. It passes the content color, the
            // EMPHASIZED overflow style and the values 1572864 and 262074, the pattern every
            // styled text case below repeats.
            case 1:
                ComposeContext it = (ComposeContext) first;
                // The first argument is the low bit of the flags, and the second is true unless
                // the two low bits equal 2. Flags 2 give (0, false), flags 3 give (1, true), and
                // flags 6 give (0, false) because 6 & 3 is 2. The same test guards every composer
                // case below.
                if (it.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.browser_add_folder, it), null, AppColors.scheme.contentColor, 0L, TextOverflowStyle.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, it, 1572864, 0, 262074);
                } else {
                    // When shouldExecute returns false the body is not run, and the composer is
                    // told to skip to the end of the current group; every composer case ends this
                    // way and returns Unit.
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary menu icon tinted with the content color, with 48 as its last argument, like
            // every icon case here.
            case 2:
                ComposeContext it2 = (ComposeContext) first;
                if (it2.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it2, 48);
                } else {
                    it2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Plain text from browser_folder_name: color 0L, no overflow style, 0 where styled
            // cases pass 1572864, and 262142 as the last value, as in every unstyled text case.
            case 3:
                ComposeContext it3 = (ComposeContext) first;
                if (it3.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.browser_folder_name, it3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it3, 0, 0, 262142);
                } else {
                    it3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Styled label from browser_menu_bookmark; case 23 shows the same string in the same
            // way.
            case 4:
                ComposeContext it4 = (ComposeContext) first;
                if (it4.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.browser_menu_bookmark, it4), null, AppColors.scheme.contentColor, 0L, TextOverflowStyle.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, it4, 1572864, 0, 262074);
                } else {
                    it4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary menu icon, identical to case 2.
            case 5:
                ComposeContext it5 = (ComposeContext) first;
                if (it5.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it5, 48);
                } else {
                    it5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The same primary icon body as cases 2 and 5, kept under its own index.
            case 6:
                ComposeContext it6 = (ComposeContext) first;
                if (it6.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it6, 48);
                } else {
                    it6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Uses the icon from ResetButtonBuilder instead of the primary menu icon and is
            // otherwise drawn like the other icons.
            case 7:
                ComposeContext it7 = (ComposeContext) first;
                if (it7.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(ResetButtonBuilder.icon(), null, AppColors.scheme.contentColor, it7, 48);
                } else {
                    it7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Styled label from browser_menu_history.
            case 8:
                ComposeContext it8 = (ComposeContext) first;
                if (it8.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.browser_menu_history, it8), null, AppColors.scheme.contentColor, 0L, TextOverflowStyle.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, it8, 1572864, 0, 262074);
                } else {
                    it8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary menu icon, the same body as case 2.
            case 9:
                ComposeContext it9 = (ComposeContext) first;
                if (it9.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it9, 48);
                } else {
                    it9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // ResetButtonBuilder icon, the same body as case 7.
            case 10:
                ComposeContext it10 = (ComposeContext) first;
                if (it10.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(ResetButtonBuilder.icon(), null, AppColors.scheme.contentColor, it10, 48);
                } else {
                    it10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Styled label from browser_edit_homepage_setting.
            case 11:
                ComposeContext it11 = (ComposeContext) first;
                if (it11.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.browser_edit_homepage_setting, it11), null, AppColors.scheme.contentColor, 0L, TextOverflowStyle.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, it11, 1572864, 0, 262074);
                } else {
                    it11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary menu icon, the same body as case 2.
            case 12:
                ComposeContext it12 = (ComposeContext) first;
                if (it12.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it12, 48);
                } else {
                    it12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Unstyled text from browser_edit_homepage_hint, with the default color and style as
            // in case 3.
            case 13:
                ComposeContext it13 = (ComposeContext) first;
                if (it13.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.browser_edit_homepage_hint, it13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it13, 0, 0, 262142);
                } else {
                    it13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary menu icon, the same body as case 2.
            case 14:
                ComposeContext it14 = (ComposeContext) first;
                if (it14.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it14, 48);
                } else {
                    it14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // ResetButtonBuilder icon, the same body as case 7.
            case 15:
                ComposeContext it15 = (ComposeContext) first;
                if (it15.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(ResetButtonBuilder.icon(), null, AppColors.scheme.contentColor, it15, 48);
                } else {
                    it15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Styled label from browser_menu_download.
            case 16:
                ComposeContext it16 = (ComposeContext) first;
                if (it16.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.browser_menu_download, it16), null, AppColors.scheme.contentColor, 0L, TextOverflowStyle.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, it16, 1572864, 0, 262074);
                } else {
                    it16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary menu icon, the same body as case 2.
            case 17:
                ComposeContext it17 = (ComposeContext) first;
                if (it17.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it17, 48);
                } else {
                    it17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // ResetButtonBuilder icon, the same body as case 7.
            case 18:
                ComposeContext it18 = (ComposeContext) first;
                if (it18.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(ResetButtonBuilder.icon(), null, AppColors.scheme.contentColor, it18, 48);
                } else {
                    it18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Styled label from bookmark_setting.
            case 19:
                ComposeContext it19 = (ComposeContext) first;
                if (it19.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.bookmark_setting, it19), null, AppColors.scheme.contentColor, 0L, TextOverflowStyle.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, it19, 1572864, 0, 262074);
                } else {
                    it19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary menu icon, the same body as case 2.
            case 20:
                ComposeContext it20 = (ComposeContext) first;
                if (it20.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it20, 48);
                } else {
                    it20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Unstyled text from bookmark_name.
            case 21:
                ComposeContext it21 = (ComposeContext) first;
                if (it21.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.bookmark_name, it21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it21, 0, 0, 262142);
                } else {
                    it21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Unstyled text from bookmark_url, formatted like bookmark_name in case 21.
            case 22:
                ComposeContext it22 = (ComposeContext) first;
                if (it22.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.bookmark_url, it22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, it22, 0, 0, 262142);
                } else {
                    it22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same output as case 4: the styled browser_menu_bookmark label.
            case 23:
                ComposeContext it23 = (ComposeContext) first;
                if (it23.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    TextFieldHolder.showText(StatusUpdater.getString(R.string.browser_menu_bookmark, it23), null, AppColors.scheme.contentColor, 0L, TextOverflowStyle.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, it23, 1572864, 0, 262074);
                } else {
                    it23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Primary menu icon, the same body as case 2.
            case 24:
                ComposeContext it24 = (ComposeContext) first;
                if (it24.shouldExecute(((Number) second).intValue() & 1, (((Number) second).intValue() & 3) != 2)) {
                    DebugTextHolder.showIcon(MenuIcons.primaryIcon(), null, AppColors.scheme.contentColor, it24, 48);
                } else {
                    it24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Returns the Boolean first argument unchanged. A null first argument throws when
            // unboxed, and the second argument must be a CoroutineContext.Element or the cast
            // throws.
            case 25:
                ((Boolean) first).booleanValue();
                CoroutineContext.Element it25 = (CoroutineContext.Element) second;
                return (Boolean) first;
            // Kotlin's CoroutineContext.plus returns a context with the elements of both, where
            // the element passed in replaces any existing element with the same key.
            case 26:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            // The same context combination as case 26.
            case 27:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            // Reads the current value of the second argument's scroll state; the first argument is
            // not used.
            case 28:
                return ((ScrollHolder) second).state.getValue();
            // Any other index: both arguments must be Float, and the result is 0.0f whatever their
            // values.
            default:
                float f = ((Float) first).floatValue();
                float f2 = ((Float) second).floatValue();
                return 0.0f;
        }
    }
}
