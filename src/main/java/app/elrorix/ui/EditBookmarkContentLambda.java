/*
 * Builds the edit-bookmark screen in Compose as a chain of Function2 lambdas over a composer and
 * changed flags, with caseIndex choosing the step. Case 0 wraps a case-1 lambda in AppTheme, and
 * case 1 passes a case-2 lambda and a ClientFactory to d6_2.a. Case 2 calls f1.t_2.b with title
 * contentLambda21, a case-3 lambda and the theme background. Case 3, reached through the default
 * branch, shows f1.v_2.e with a remembered BookmarkEditActions handler and contentLambda22.
 */
package app.elrorix.ui;

import app.ui3.a9_2;
import app.ui3.d6_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.theme.AppTheme;

public final class EditBookmarkContentLambda implements Function2 {
    public final int caseIndex;
    public final ElroRixEditBookmarkActivity activity;

    /**
     * The only constructor, and it keeps whatever caseIndex it is given; any value above 2 or
     * below 0 runs the default branch.
     */
    public EditBookmarkContentLambda(ElroRixEditBookmarkActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.s_2 composer2 = (i1.s_2) composer;
        int flags = ((Integer) changed).intValue();
        ElroRixEditBookmarkActivity activity = this.activity;
        switch (caseIndex) {
            case 0 -> {
                int defaultValue = ElroRixEditBookmarkActivity.defaultValue;
                // The body runs only when N accepts the low two flag bits, e.g. flags 3 gives N(1,
                // true) and flags 2 gives N(0, false); otherwise Q is called instead.
                if (composer2.N(flags & 1, (flags & 3) != 2)) {
                    q1.c_2 lambda = q1.d_2.e(
                        -439265277,
                        new EditBookmarkContentLambda(activity, 1),
                        composer2
                    );
                    AppTheme.AppTheme(true, lambda, composer2, 54);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                int defaultValue = ElroRixEditBookmarkActivity.defaultValue;
                if (composer2.N(flags & 1, (flags & 3) != 2)) {
                    q1.c_2 lambda2 = q1.d_2.e(
                        1105944519,
                        new EditBookmarkContentLambda(activity, 2),
                        composer2
                    );
                    q1.c_2 lambda3 = q1.d_2.e(
                        71773906,
                        new ClientFactory(activity, 3),
                        composer2
                    );
                    // lambda2 fills the second parameter and lambda3 the tenth; every other
                    // content slot is passed null or zero.
                    d6_2.a(null, lambda2, null, null, null, 0, 0L, 0L, null, lambda3, composer2, 805306416, 509);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                int defaultValue = ElroRixEditBookmarkActivity.defaultValue;
                if (composer2.N(flags & 1, (flags & 3) != 2)) {
                    q1.c_2 contentLambda = ComposableSingletons.contentLambda21;
                    q1.c_2 lambda4 = q1.d_2.e(
                        -582553663,
                        new EditBookmarkContentLambda(activity, 3),
                        composer2
                    );
                    float spacing = a9_2.a;
                    // The background colour is resolved through a9_2.a from
                    // AppTheme.colors.background against this composer each time the branch runs.
                    f1.t_2.b(contentLambda, null, lambda4, null, 0.0F, null, a9_2.a(AppTheme.colors.background, composer2), composer2, 390, 186);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
            // Handles case 3, the leaf of the chain, and any other unlisted caseIndex.
            default -> {
                int defaultValue = ElroRixEditBookmarkActivity.defaultValue;
                if (composer2.N(flags & 1, (flags & 3) != 2)) {
                    // Reuses the handler stored in the composer slot, creating and storing a new
                    // BookmarkEditActions with h0 only when h reports the activity changed or the
                    // slot holds the i1.n_2.a marker. This keeps the same handler across
                    // recompositions.
                    boolean changedB = composer2.h(activity);
                    Object rememberedValue = composer2.K();
                    if (changedB || rememberedValue == i1.n_2.a) {
                        rememberedValue = new BookmarkEditActions(activity, 2);
                        composer2.h0(rememberedValue);
                    }
                    // The remembered handler is cast to Function0 because K returns a plain
                    // Object.
                    f1.v_2.e(
                        1572864,
                        null,
                        null,
                        composer2,
                        (Function0) rememberedValue,
                        ComposableSingletons.contentLambda22,
                        null,
                        false
                    );
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
