/*
 * Builds the add-folder screen as a chain of nested composable lambdas, all from this one class,
 * where caseIndex picks the part to emit. Case 0 puts case 2 inside AppColors.BaseTheme. Case 2
 * hands case 3, which falls to the default branch, and a DispatchLambda to d6_2.a. The default
 * branch builds a top bar whose navigation icon is case 1, and case 1 emits an icon button wired
 * to AddFolderActions(activity, 0). Each branch returns Unit.INSTANCE.
 */
package app.elrorix.ui;

import app.ui3.a9_2;
import app.ui3.d6_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixAddFolderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

/**
 * Composable parts of the add folder screen, chosen by the case index.
 */
public final class AddFolderContent implements Function2 {

    /**
     * Selects the branch of invoke: 0, 1 and 2 have their own branches, and any other value, such
     * as the 3 created in case 2, reaches default.
     */
    public final int caseIndex;
    /**
     * Passed unchanged to every nested lambda and action this class creates, so the whole chain
     * refers to the same activity.
     */
    public final ElroRixAddFolderActivity activity;

    public AddFolderContent(ElroRixAddFolderActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        ElroRixAddFolderActivity activity = this.activity;
        // Stays false, so the conditional expressions in case 0 and default give the same boolean
        // as the plain comparison used in cases 1 and 2.
        boolean fallback = false;
        switch (caseIndex) {
            case 0:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int initialValue = ElroRixAddFolderActivity.initialValue;
                    // N gets the low bit of the changed value and whether its two low bits differ
                    // from 2. For example, 2 or 6 gives false, while 0, 1 or 3 gives true.
                    // Otherwise Q is called and nothing is built.
                    if (composer.N(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // The theme content is case 2 of this class, which continues the chain.
                        AppColors.BaseTheme(true, q1.d_2.e(-189374195, new AddFolderContent(activity, 2), composer), composer, 54);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int initialValue = ElroRixAddFolderActivity.initialValue;
                    if (composer.N(1 & intValue, (intValue & 3) != 2)) {
                        boolean changedActivity = composer.h(activity);
                        Object remembered = composer.K();
                        // A new AddFolderActions is built and stored with h0 only when h reports
                        // the activity or the value read by K equals the sentinel i1.n_2.a.
                        // Otherwise the stored instance is passed on.
                        if (changedActivity || remembered == i1.n_2.a) {
                            remembered = new AddFolderActions(activity, 0);
                            composer.h0(remembered);
                        }
                        // Icon button using addFolderBackIcon, whose click runs AddFolderActions
                        // case 0.
                        f1.v_2.e(1572864, null, null, composer, (Function0) remembered, ElroRixComposables.addFolderBackIcon, null, false);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int initialValue = ElroRixAddFolderActivity.initialValue;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        // Case 3 goes in the second argument, and DispatchLambda(activity, 0) goes
                        // in the last lambda slot before the composer.
                        d6_2.a(null, q1.d_2.e(-808285231, new AddFolderContent(activity, 3), composer), null, null, null, 0, 0L, 0L, null,
                                q1.d_2.e(-1160954084, new DispatchLambda(activity, 0), composer), composer, 805306416, 509);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    i1.s_2 composer = (i1.s_2) composerObject;
                    int intValue = (Integer) changedObject;
                    int initialValue = ElroRixAddFolderActivity.initialValue;
                    if (composer.N(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        q1.c_2 title = ElroRixComposables.addFolderTitle;
                        // The navigation icon is case 1, so the chain runs default, then 1.
                        q1.c_2 navigationIcon = q1.d_2.e(-1154474165, new AddFolderContent(activity, 1), composer);
                        float appBarDefault = a9_2.a;
                        // The bar colour is derived from AppColors.colorScheme.a through a9_2.a.
                        f1.t_2.b(title, null, navigationIcon, null, 0.0F, null, a9_2.a(AppColors.colorScheme.a, composer), composer, 390, 186);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
