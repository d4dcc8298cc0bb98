/*
 * Two-argument callback whose variant picks one layer of the filter screen, each layer building
 * the next: variant 0 applies AppColors around variant 1, which calls d6_2.a with variant 2 and a
 * DispatchLambda, and variant 2 hands content11, a navigation holder built from variant 3 and a
 * primary-colour value to t_2.b. Variant 3 passes a remembered FilterCloseAction, which finishes
 * the activity, to v_2.e together with content12. Any other variant takes an index and a checked
 * flag instead and opens the support feedback screen with a matching message.
 */
package elrorix.filter.ui;

import app.elrorix.ui.DispatchLambda;

import app.ui3.a9_2;
import app.ui3.d6_2;
import app.ui3.t_2;
import app.ui3.v_2;

import jp.velberia.adblock.ui.support.SupportActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixFilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import jp.velberia.adblock.R;

import ui.theme.AppColors;

public final class FilterContentLambda implements Function2 {

    public final int variant;

    public final ElroRixFilterActivity activity;

    public FilterContentLambda(ElroRixFilterActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                i1.s_2 composer = (i1.s_2) obj;
                int changed = (Integer) obj2;
                int i = ElroRixFilterActivity.initTrigger;
                // Builds content only when composer.N returns true, otherwise calls composer.Q;
                // the second argument is false exactly when the low two bits of changed equal 2,
                // so changed 6 gives 6 & 3 = 2. Variants 1 to 3 repeat the same guard.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // Each q1.d_2.e call wraps a new FilterContentLambda for the next variant
                    // under its own fixed key.
                    AppColors.apply(true, q1.d_2.e(1481606461, new FilterContentLambda(this.activity, 1), composer), composer, 54);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                i1.s_2 composer = (i1.s_2) obj;
                int changed = (Integer) obj2;
                int i = ElroRixFilterActivity.initTrigger;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    d6_2.a(null, q1.d_2.e(-1322242311, new FilterContentLambda(this.activity, 2), composer), null, null, null, 0, 0L, 0L, null,
                            q1.d_2.e(632932878, new DispatchLambda(this.activity, 8), composer), composer, 805306416, 509);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                i1.s_2 composer = (i1.s_2) obj;
                int changed = (Integer) obj2;
                int i = ElroRixFilterActivity.initTrigger;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // content11 is the shared static holder, reused rather than created in each
                    // call.
                    q1.c_2 title = FilterComposables.content11;
                    q1.c_2 navigation = q1.d_2.e(-1205325633, new FilterContentLambda(this.activity, 3), composer);
                    float unused = a9_2.a;
                    t_2.b(title, null, navigation, null, 0.0F, null, a9_2.a(AppColors.colors.primary, composer), composer, 390, 186);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                i1.s_2 composer = (i1.s_2) obj;
                int changed = (Integer) obj2;
                int i = ElroRixFilterActivity.initTrigger;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    boolean activityChanged = composer.h(this.activity);
                    Object remembered = composer.K();
                    // Recreate the close action only when the activity changed or nothing is remembered yet
                    if (activityChanged || remembered == i1.n_2.a) {
                        remembered = new FilterCloseAction(this.activity, 1);
                        composer.h0(remembered);
                    }
                    v_2.e(1572864, null, null, composer, (Function0) remembered, FilterComposables.content12, null, false);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Index 0 to 3 select support_feedback_1 to support_feedback_4, and any other
                // index, negatives included, selects support_feedback_5; index and checked are
                // also passed on unchanged.
                int index = (Integer) obj;
                boolean checked = (Boolean) obj2;
                int i = ElroRixFilterActivity.initTrigger;
                SupportActivity.openFeedback(this.activity, index, checked,
                        this.activity.getString(index != 0
                        ? index != 1
                        ? index != 2 ? index != 3 ? R.string.support_feedback_5 : R.string.support_feedback_4
                        : R.string.support_feedback_3 : R.string.support_feedback_2 : R.string.support_feedback_1));
                return Unit.INSTANCE;
            }
        }
    }
}
