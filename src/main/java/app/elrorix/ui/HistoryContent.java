/*
 * Builds the browser history screen as nested content objects that share one activity. Id 0 wraps
 * id 2 in AppColors.AppTheme, and id 2 hands id 3 and a HistoryBarContent to d6_2.a. Id 3 switches
 * on the activity's isSearchActive state. While it is true, id 3 draws a text field through
 * v6_2.a, fed by remembered text state, remembered callbacks and id 4. Otherwise it hands
 * contentLambda9, id 1 and another HistoryBarContent to f1.t_2.b. Id 1 and the default branch each
 * remember a BrowserHistoryCallback, keyed on the activity, for f1.v_2.e.
 */
package app.elrorix.ui;

import components.ConverterFunction;
import app.selection.LambdaDispatcher;
import components.SearchCallback;
import app.selection.ValueSetterLambda;

import app.ui3.a8_2;
import app.ui3.a9_2;
import app.ui3.d6_2;
import app.ui3.f6_2;
import app.ui3.j6_2;
import app.ui3.v6_2;

import androidx.compose.runtime.MutableState;
import i1.v0_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

import u2.k2_2;
import u2.o1_2;

// Composable parts of the browser history screen; the id selects which part is drawn.
public final class HistoryContent implements Function2 {
    /**
     * 0 to 3 pick named branches. 4 and any other value, including negatives, take the default
     * branch that id 4 in the search field relies on.
     */
    public final int id;
    public final ElroRixBrowserHistoryActivity activity;

    public HistoryContent(ElroRixBrowserHistoryActivity elroRixBrowserHistoryActivity, int i) {
        this.id = i;
        this.activity = elroRixBrowserHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i1.s_2 composer = (i1.s_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Every remembered object below is rebuilt when composer.K() returns this marker or, where
        // a key is checked, when that key reports a change. The new object is stored through
        // composer.h0.
        v0_2 composerEmptyMarker = i1.n_2.a;
        ElroRixBrowserHistoryActivity elroRixBrowserHistoryActivity = this.activity;
        switch (this.id) {
            case 0:
                int i = ElroRixBrowserHistoryActivity.defaultIndex;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                } else {
                    AppColors.AppTheme(true, q1.d_2.e(-2016684181, new HistoryContent(elroRixBrowserHistoryActivity, 2), composer), composer, 54);
                }
                return Unit.INSTANCE;
            case 1:
                int i2 = ElroRixBrowserHistoryActivity.defaultIndex;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                } else {
                    // A new activity reference gets a new BrowserHistoryCallback with id 5.
                    boolean changed = composer.h(elroRixBrowserHistoryActivity);
                    Object rememberedValue = composer.K();
                    if (changed || rememberedValue == composerEmptyMarker) {
                        rememberedValue = new BrowserHistoryCallback(elroRixBrowserHistoryActivity, 5);
                        composer.h0(rememberedValue);
                    }
                    // Callback 5 goes with contentLambda10, which wraps BrowserMenuContent 9.
                    f1.v_2.e(1572864, null, null, composer, (Function0) rememberedValue, ComposableSingletons.contentLambda10, null, false);
                }
                return Unit.INSTANCE;
            case 2:
                int i3 = ElroRixBrowserHistoryActivity.defaultIndex;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                } else {
                    d6_2.a(null, q1.d_2.e(-1269539537, new HistoryContent(elroRixBrowserHistoryActivity, 3), composer), null, null, null, 0, 0L, 0L, null, q1.d_2.e(919318202, new HistoryBarContent(elroRixBrowserHistoryActivity, 2), composer), composer, 805306416, 509);
                }
                return Unit.INSTANCE;
            case 3:
                int i4 = ElroRixBrowserHistoryActivity.defaultIndex;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                } else if (((Boolean) elroRixBrowserHistoryActivity.isSearchActive.getValue()).booleanValue()) {
                    // Each branch opens with composer.W under its own key and closes with
                    // composer.p(false). Any new exit inside either branch must keep that pairing.
                    composer.W(629807852);
                    Object rememberedValue2 = composer.K();
                    if (rememberedValue2 == composerEmptyMarker) {
                        // Created once with TRUE and never rekeyed. In this class it only reaches
                        // DelayedDismissCoroutine.
                        rememberedValue2 = i1.b_2.s(Boolean.TRUE);
                        composer.h0(rememberedValue2);
                    }
                    MutableState mutableStateHolder = (MutableState) rememberedValue2;
                    Object rememberedValue3 = composer.K();
                    if (rememberedValue3 == composerEmptyMarker) {
                        // One z1.p_2 instance is kept across passes. The same instance goes into
                        // the modifier and is the key given to i1.b_2.f.
                        rememberedValue3 = new z1.p_2();
                        composer.h0(rememberedValue3);
                    }
                    z1.p_2 pagerHost = (z1.p_2) rememberedValue3;
                    k2_2 callbackHolder = (k2_2) composer.j(o1_2.p);
                    Object rememberedValue4 = composer.K();
                    if (rememberedValue4 == composerEmptyMarker) {
                        // The search text starts empty. str reads its current value, and
                        // ValueSetterLambda writes into it.
                        rememberedValue4 = i1.b_2.s("");
                        composer.h0(rememberedValue4);
                    }
                    MutableState mutableStateHolder2 = (MutableState) rememberedValue4;
                    z1.j_2 pagerScrollState = (z1.j_2) composer.j(o1_2.i);
                    String str = (String) mutableStateHolder2.getValue();
                    j6_2 defaults = j6_2.a;
                    f1.v0_2 colorPalette = AppColors.palette;
                    long j = colorPalette.a;
                    long j2 = colorPalette.b;
                    // palette.b fills the first three arguments here. palette.a then goes to
                    // j6_2.b together with the result m, so both palette colors feed the text
                    // style.
                    a8_2 m = j6_2.c(j2, j2, j2, 0L, 0L, 0L, composer, 0, 8388596);
                    f6_2 textStyle = j6_2.b(j, b2.u_2.f, m, composer, 48, 0);
                    z1.p_2 pagerHost2 = pagerHost;
                    u1.s_2 modifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.c(u1.p_2.a, 1.0F), pagerHost);
                    Object rememberedValue5 = composer.K();
                    if (rememberedValue5 == composerEmptyMarker) {
                        // No key is checked, so it is built once and always writes to the same
                        // text state.
                        rememberedValue5 = new ValueSetterLambda(mutableStateHolder2, 1);
                        composer.h0(rememberedValue5);
                    }
                    Function1 function1 = (Function1) rememberedValue5;
                    // The | evaluates both composer.h calls, unlike ||, so both keys are checked
                    // on every pass. The SearchCallback is rebuilt if either the o1_2.i local or
                    // the activity changed.
                    boolean changed2 = composer.h(pagerScrollState) | composer.h(elroRixBrowserHistoryActivity);
                    Object rememberedValue6 = composer.K();
                    if (changed2 || rememberedValue6 == composerEmptyMarker) {
                        rememberedValue6 = new SearchCallback(4, pagerScrollState, elroRixBrowserHistoryActivity);
                        composer.h0(rememberedValue6);
                    }
                    Function1 function12 = (Function1) rememberedValue6;
                    Object rememberedValue7 = composer.K();
                    if (rememberedValue7 == composerEmptyMarker) {
                        rememberedValue7 = new ConverterFunction(4);
                        composer.h0(rememberedValue7);
                    }
                    Function1 function13 = (Function1) rememberedValue7;
                    // Id 4 lands in this class's default branch, which pairs
                    // BrowserHistoryCallback 3 with contentLambda7.
                    q1.c_2 rememberComposableLambda = q1.d_2.e(-1512270302, new HistoryContent(elroRixBrowserHistoryActivity, 4), composer);
                    q1.c_2 rememberComposableLambda2 = q1.d_2.e(164753025, new LambdaDispatcher(2, elroRixBrowserHistoryActivity, mutableStateHolder2), composer);
                    q1.c_2 rememberComposableLambda3 = q1.d_2.e(-801127107, new HistoryBarContent(elroRixBrowserHistoryActivity, 0), composer);
                    v6_2.a(str, function1, function12, function13, modifier, false, rememberComposableLambda, rememberComposableLambda2, null, textStyle, 0.0F, 0.0F, null, rememberComposableLambda3, composer, 905997360);
                    // Keyed with composer.f on the o1_2.p local rather than with composer.h.
                    boolean changedInstance = composer.f(callbackHolder);
                    Object rememberedValue8 = composer.K();
                    if (changedInstance || rememberedValue8 == composerEmptyMarker) {
                        DelayedDismissCoroutine delayedDismissCoroutine = new DelayedDismissCoroutine(pagerHost2, callbackHolder, mutableStateHolder, null, 0);
                        composer.h0(delayedDismissCoroutine);
                        rememberedValue8 = delayedDismissCoroutine;
                    }
                    // The z1.p_2 instance is remembered once, so this call gets the same key
                    // object on every pass.
                    i1.b_2.f(composer, pagerHost2, (Function2) rememberedValue8);
                    composer.p(false);
                } else {
                    composer.W(633051134);
                    float defaultDimension = a9_2.a;
                    // Non-search branch: contentLambda9 wraps BrowserMenuContent 8, and id 1 of
                    // this class and of HistoryBarContent fill the other content slots.
                    f1.t_2.b(ComposableSingletons.contentLambda9, null, q1.d_2.e(508477645, new HistoryContent(elroRixBrowserHistoryActivity, 1), composer), q1.d_2.e(658341444, new HistoryBarContent(elroRixBrowserHistoryActivity, 1), composer), 0.0F, null, a9_2.a(AppColors.palette.a, composer), composer, 3462, 178);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            default:
                int i5 = ElroRixBrowserHistoryActivity.defaultIndex;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                } else {
                    boolean changed3 = composer.h(elroRixBrowserHistoryActivity);
                    Object rememberedValue9 = composer.K();
                    if (changed3 || rememberedValue9 == composerEmptyMarker) {
                        rememberedValue9 = new BrowserHistoryCallback(elroRixBrowserHistoryActivity, 3);
                        composer.h0(rememberedValue9);
                    }
                    // Callback 3 goes with contentLambda7, which wraps BrowserMenuContent 6.
                    f1.v_2.e(1572864, null, null, composer, (Function0) rememberedValue9, ComposableSingletons.contentLambda7, null, false);
                }
                return Unit.INSTANCE;
        }
    }
}
