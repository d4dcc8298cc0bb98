/*
 * Builds the bookmark list screen in Compose as a chain of Function2 lambdas, each taking a
 * composer and a changed-flags integer, with caseIndex choosing the step. Case 0 wraps the tree in
 * AppTheme around a case-3 lambda, and case 3 calls d6_2.a with a case-4 lambda and a
 * ClientFactory. Case 4, handled by the default branch, calls f1.t_2.b with title contentLambda5,
 * a case-1 lambda and the theme background colour. Case 1 shows f1.v_2.e, whose action finishes
 * the activity, while case 2 stands apart and draws the activity's new-folder row.
 */
package app.elrorix.ui;

import app.ui3.a9_2;
import app.ui3.d6_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.theme.AppTheme;

public final class BookmarkListContentLambda implements Function2 {
    public final int caseIndex;
    public final ElroRixBookmarkListActivity activity;

    // Always builds the new-folder row lambda; the int argument is ignored.
    public BookmarkListContentLambda(ElroRixBookmarkListActivity activity, int unused) {
        this.caseIndex = 2;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.s_2 composer2 = (i1.s_2) composer;
        int flags = ((Integer) changed).intValue();
        ElroRixBookmarkListActivity activity = this.activity;
        switch (caseIndex) {
            case 0 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                // The body runs only when N accepts the low two flag bits: flags 3 gives N(1,
                // true) and flags 2 gives N(0, false). When N returns false, Q is called instead
                // of the body.
                if (composer2.N(flags & 1, (flags & 3) != 2)) {
                    // The three-argument constructor is needed here, because the two-int
                    // constructor would force caseIndex 2 and draw the new-folder row instead of
                    // the case-3 lambda.
                    q1.c_2 lambda = q1.d_2.e(
                        1637507035,
                        new BookmarkListContentLambda(activity, 3, (byte) 0),
                        composer2
                    );
                    AppTheme.AppTheme(true, lambda, composer2, 54);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                if (composer2.N(flags & 1, (flags & 3) != 2)) {
                    // Reuses the handler stored in the composer slot, creating and storing a new
                    // one with h0 only when h reports the activity changed or the slot still holds
                    // the i1.n_2.a marker. This keeps the click handler from being reallocated on
                    // every recomposition.
                    boolean changedB = composer2.h(activity);
                    Object rememberedValue = composer2.K();
                    if (changedB || rememberedValue == i1.n_2.a) {
                        rememberedValue = new BookmarkListActionLambda(activity, 1);
                        composer2.h0(rememberedValue);
                    }
                    f1.v_2
                        .e(
                            1572864,
                            null,
                            null,
                            composer2,
                            (Function0) rememberedValue,
                            ComposableSingletons.contentLambda6,
                            null,
                            false
                        );
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                // newFolderRow gets z(1) rather than anything derived from flags, so the incoming
                // changed value is not forwarded.
                int mask = i1.b_2.z(1);
                activity.newFolderRow(mask, composer2);
                return Unit.INSTANCE;
            }
            case 3 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                if (composer2.N(flags & 1, (flags & 3) != 2)) {
                    q1.c_2 lambda2 = q1.d_2.e(
                        -1112250465,
                        new BookmarkListContentLambda(activity, 4, (byte) 0),
                        composer2
                    );
                    q1.c_2 lambda3 = q1.d_2.e(-2146421078, new ClientFactory(activity, 1), composer2);
                    // lambda2 fills the second parameter and lambda3 the tenth; every other
                    // content slot is passed null or zero.
                    d6_2.a(null, lambda2, null, null, null, 0, 0L, 0L, null, lambda3, composer2, 805306416, 509);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            default -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                if (composer2.N(flags & 1, (flags & 3) != 2)) {
                    q1.c_2 title = ComposableSingletons.contentLambda5;
                    // Again the byte overload, so caseIndex 1 (the finish button) is kept.
                    q1.c_2 lambda4 = q1.d_2.e(1494218649, new BookmarkListContentLambda(activity, 1, (byte) 0), composer2);
                    float spacing = a9_2.a;
                    // The background colour is resolved through a9_2.a against this composer from
                    // AppTheme.colors.background each time the branch runs.
                    f1.t_2.b(title, null, lambda4, null, 0.0F, null, a9_2.a(AppTheme.colors.background, composer2), composer2, 390, 186);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The byte only separates this overload from the two-int one above; unlike that one, it keeps
     * the caseIndex passed in.
     */
    public BookmarkListContentLambda(ElroRixBookmarkListActivity activity, int caseIndex, byte marker) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
