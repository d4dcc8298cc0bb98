/*
 * Builds the download list screen as nested composable lambdas from one class, chosen by
 * caseIndex. Case 0 puts case 2 inside AppColors.BaseTheme. Case 2 hands case 3 and
 * DownloadListContent2(activity, 2) to d6_2.a. Case 3 reads isSearchActive to choose between a
 * search text field and a normal top bar. Case 1 and the default branch are icon buttons that run
 * DownloadListAction cases 2 and 1. The remembered values in case 3 share one text state, one
 * focus requester and one focus flag between the text field, its callbacks and the effect keyed by
 * the requester.
 */
package app.elrorix.ui;

import callbacks.ActivityStateLambda;
import callbacks.FocusManagerLambda;
import callbacks.IndexedLambda;
import callbacks.StateLambda;

import app.ui3.a8_2;
import app.ui3.a9_2;
import app.ui3.d6_2;
import app.ui3.f6_2;
import app.ui3.j6_2;
import app.ui3.v6_2;

import androidx.compose.runtime.MutableState;
import i1.v0_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

import u2.k2_2;
import u2.o1_2;

/**
 * Composable parts of the download list screen, chosen by the case index.
 */
public final class DownloadListContent implements Function2 {

    /**
     * 0 to 3 have their own branches. Any other value, such as the 4 used for the text field's
     * leading slot, reaches default.
     */
    public final int caseIndex;
    public final ElroRixDownloadListActivity activity;

    public DownloadListContent(ElroRixDownloadListActivity elroRixDownloadListActivity, int i) {
        this.caseIndex = i;
        this.activity = elroRixDownloadListActivity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        // Sentinel that every stored value read by K is compared with. Equality means nothing has
        // been stored yet for that slot.
        v0_2 empty = i1.n_2.a;
        ElroRixDownloadListActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    // 2 or 6 in the changed value gives a false second argument, while 0, 1 or 3
                    // gives true. Otherwise Q is called instead.
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        AppColors.BaseTheme(true, q1.d_2.e(403750583, new DownloadListContent(activity, 2), composer), composer, 54);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        boolean changedActivity = composer.h(activity);
                        Object remembered = composer.K();
                        // Rebuilt when h reports the activity or nothing was stored. The action is
                        // case 2 of DownloadListAction, which finishes the activity.
                        if (changedActivity || remembered == empty) {
                            remembered = new DownloadListAction(activity, 2);
                            composer.h0(remembered);
                        }
                        f1.v_2.e(1572864, null, null, composer, (Function0) remembered, ElroRixComposables.downloadListBackIcon, null, false);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        // Case 3 goes in the second argument, and DownloadListContent2(activity,
                        // 2) goes in the last lambda slot before the composer.
                        d6_2.a(null, q1.d_2.e(1948960379, new DownloadListContent(activity, 3), composer), null, null, null, 0, 0L, 0L, null,
                                q1.d_2.e(914789766, new DownloadListContent2(activity, 2), composer), composer, 805306416, 509);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        // isSearchActive is switched to true by DownloadListAction default and
                        // back to false by its case 1, so this check flips the bar between the two
                        // branches.
                        if ((Boolean) activity.isSearchActive.getValue()) {
                            // Search mode: text field in the top bar
                            composer.W(2110897998);
                            Object remembered = composer.K();
                            if (remembered == empty) {
                                // The flag starts as TRUE and is handed to the effect below along
                                // with the requester and the keyboard controller.
                                remembered = i1.b_2.s(Boolean.TRUE);
                                composer.h0(remembered);
                            }
                            MutableState requestFocusState = (MutableState) remembered;
                            Object rememberedRequester = composer.K();
                            if (rememberedRequester == empty) {
                                rememberedRequester = new z1.p_2();
                                composer.h0(rememberedRequester);
                            }
                            z1.p_2 focusRequester = (z1.p_2) rememberedRequester;
                            k2_2 keyboardController = (k2_2) composer.j(o1_2.p);
                            Object rememberedText = composer.K();
                            if (rememberedText == empty) {
                                // The search text starts empty on the first build. Later builds
                                // reuse the stored state, so typed text survives recomposition.
                                rememberedText = i1.b_2.s("");
                                composer.h0(rememberedText);
                            }
                            MutableState searchText = (MutableState) rememberedText;
                            z1.j_2 focusManager = (z1.j_2) composer.j(o1_2.i);
                            String value = (String) searchText.getValue();
                            j6_2 textFieldDefaults = j6_2.a;
                            f1.v0_2 colorScheme = AppColors.colorScheme;
                            long baseColor = colorScheme.a;
                            long accentColor = colorScheme.b;
                            // The same accent colour, colorScheme.b, fills the first three colour
                            // slots. The base colour, colorScheme.a, goes into the text field
                            // colours below.
                            a8_2 selectionColors = j6_2.c(accentColor, accentColor, accentColor, 0L, 0L, 0L, composer, 0, 8388596);
                            f6_2 textFieldColors = j6_2.b(baseColor, b2.u_2.f, selectionColors, composer, 48, 0);
                            // The focus requester is attached to the modifier, so the effect
                            // further down works on this same field.
                            u1.s_2 modifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.c(u1.p_2.a,
                                    1.0F), focusRequester);
                            Object rememberedValueChange = composer.K();
                            if (rememberedValueChange == empty) {
                                // Built only on the first pass because it depends only on
                                // searchText, which is itself stored once.
                                rememberedValueChange = new StateLambda(searchText, 2);
                                composer.h0(rememberedValueChange);
                            }
                            Function1 onValueChange = (Function1) rememberedValueChange;
                            // Both checks are ORed, so a change reported for either the focus
                            // manager or the activity rebuilds the focus callback with the current
                            // pair.
                            boolean changed = composer.h(focusManager) | composer.h(activity);
                            Object rememberedFocusCallback = composer.K();
                            if (changed || rememberedFocusCallback == empty) {
                                rememberedFocusCallback = new FocusManagerLambda(5, focusManager, activity);
                                composer.h0(rememberedFocusCallback);
                            }
                            Function1 focusCallback = (Function1) rememberedFocusCallback;
                            Object rememberedCallback = composer.K();
                            if (rememberedCallback == empty) {
                                rememberedCallback = new IndexedLambda(5);
                                composer.h0(rememberedCallback);
                            }
                            // The text field receives the current text and three callbacks. Case 4
                            // of this class fills one slot, ActivityStateLambda(3, activity,
                            // searchText) fills another, and DownloadListContent2(activity, 0)
                            // fills the last lambda slot before the composer.
                            v6_2.a(value, onValueChange, focusCallback, (Function1) rememberedCallback, modifier, false,
                                    q1.d_2.e(-1883016978, new DownloadListContent(activity, 4), composer),
                                    q1.d_2.e(-1749430067, new ActivityStateLambda(3, activity, searchText), composer), null, textFieldColors, 0.0F, 0.0F, null,
                                    q1.d_2.e(490235273, new DownloadListContent2(activity, 0), composer), composer, 905997360);
                            boolean keyboardChanged = composer.f(keyboardController);
                            Object rememberedEffect = composer.K();
                            z1.p_2 effectKey;
                            // Either way the effect key ends up as focusRequester. The assignment
                            // inside the constructor call below sets it on the rebuild path.
                            if (!keyboardChanged && rememberedEffect != empty) {
                                effectKey = focusRequester;
                            } else {
                                // A new effect is stored when f reports the keyboard controller or
                                // nothing was stored yet.
                                DelayedDismissCoroutine effect = new DelayedDismissCoroutine(effectKey = focusRequester, keyboardController, requestFocusState, null, 1);
                                composer.h0(effect);
                                rememberedEffect = effect;
                            }
                            // The effect is passed to i1.b_2.f with focusRequester as its key.
                            i1.b_2.f(composer, effectKey, (Function2) rememberedEffect);
                            composer.p(false);
                        } else {
                            // Normal mode: title, navigation icon and actions
                            composer.W(2114414917);
                            q1.c_2 title = ElroRixComposables.downloadListTitle;
                            // The navigation icon is case 1, and the actions slot is
                            // DownloadListContent2(activity, 1).
                            q1.c_2 navigationIcon = q1.d_2.e(-390878951, new DownloadListContent(activity, 1), composer);
                            q1.c_2 actions = q1.d_2.e(-1584285168, new DownloadListContent2(activity, 1), composer);
                            float appBarDefault = a9_2.a;
                            // The bar colour comes from AppColors.colorScheme.a through a9_2.a,
                            // the same source as the text field's base colour.
                            f1.t_2.b(title, null, navigationIcon, actions, 0.0F, null, a9_2.a(AppColors.colorScheme.a, composer), composer, 3462, 178);
                            composer.p(false);
                        }
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        boolean changedActivity = composer.h(activity);
                        Object remembered = composer.K();
                        if (changedActivity || remembered == empty) {
                            // Case 1 of DownloadListAction clears the search flag and
                            // filteredList, so this close icon ends search mode.
                            remembered = new DownloadListAction(activity, 1);
                            composer.h0(remembered);
                        }
                        f1.v_2.e(1572864, null, null, composer, (Function0) remembered, ElroRixComposables.closeSearchIcon, null, false);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
