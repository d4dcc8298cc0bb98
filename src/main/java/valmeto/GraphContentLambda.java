/*
 * Composable bodies for the graph screen, picked by caseIndex, where each case builds the next one
 * as a child with the same activity. Case 0 runs case 1 inside AppColors.provide, and case 1 calls
 * ScaffoldHost.render with case 2 and a ButtonContentLambda. Case 2 calls ButtonHost.button with
 * case 3 as titleContent and case 4 as actionContent. Case 3 shows a title chosen from
 * activity.graphType, and any other index shows DialogHost with a remembered ActivityCallbacks.
 * Every case first asks the composer whether to run and skips its group otherwise.
 */
package valmeto;

import app.elrorix.ui.ActivityCallbacks;

import app.ui3.ButtonHost;
import app.ui3.ComposeDefaults;
import app.ui3.DialogHost;
import app.ui3.ScaffoldHost;
import app.ui3.TextFieldHolder;

import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;

import resources.StatusUpdater;

import runtime.ComposeEmpty;
import runtime.Composer;

import text.TextOverflowStyle;

import ui.theme.AppColors;

import jp.velberia.adblock.R;

public final class GraphContentLambda implements Function2 {
    public final ElroRixGraphActivity activity;
    /**
     * Values 0 to 3 pick their own bodies, and any other value, such as the 4 made by case 2, runs
     * the default.
     */
    public final int caseIndex;

    public GraphContentLambda(ElroRixGraphActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every case returns Unit.a, whether it ran its body or skipped the group.
        switch (this.caseIndex) {
            case 0:
                int changed = ((Integer) obj2).intValue();
                int type = ElroRixGraphActivity.defaultType;
                // The second argument is false only when the low two bits of changed are 2, as for
                // changed 2 or 6. When shouldExecute returns false, the group is skipped and
                // nothing is emitted.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    AppColors.provide(true, ComposableLambdaFactory.create(1283143589, new GraphContentLambda(this.activity, 1), composer), composer, 54);
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                int type2 = ElroRixGraphActivity.defaultType;
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    composer2.skipCurrentGroup();
                } else {
                    ScaffoldHost.render(null, ComposableLambdaFactory.create(1557012321, new GraphContentLambda(this.activity, 2), composer2), null, null, null, 0, 0L, 0L, null, ComposableLambdaFactory.create(321031414, new ButtonContentLambda(this.activity, 0), composer2), composer2, 805306416, 509);
                }
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                int type3 = ElroRixGraphActivity.defaultType;
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    composer3.skipCurrentGroup();
                } else {
                    ComposableLambda titleContent = ComposableLambdaFactory.create(-978189019, new GraphContentLambda(this.activity, 3), composer3);
                    ComposableLambda actionContent = ComposableLambdaFactory.create(854193191, new GraphContentLambda(this.activity, 4), composer3);
                    float f = ComposeDefaults.defaultSize;
                    // The tint comes from the palette's primary color, and titleContent and
                    // actionContent are built fresh each time this case runs.
                    ButtonHost.button(titleContent, null, actionContent, null, 0.0f, null, ComposeDefaults.tint(AppColors.palette.primary, composer3), composer3, 390, 186);
                }
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                int type4 = ElroRixGraphActivity.defaultType;
                if (!composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    composer4.skipCurrentGroup();
                } else {
                    ElroRixGraphActivity elroRixGraphActivity = this.activity;
                    int graphType = elroRixGraphActivity.graphType;
                    int titleRes = 0;
                    // graphType 0 picks history_title_count_block, 1 picks history_title_traffic
                    // and 2 picks history_title_time. Any other value leaves titleRes at 0 and
                    // passes it to StatusUpdater.title as is.
                    if (graphType != 0) {
                        if (graphType == 1) {
                            titleRes = R.string.history_title_traffic;
                        } else if (graphType == 2) {
                            titleRes = R.string.history_title_time;
                        }
                    } else {
                        titleRes = R.string.history_title_count_block;
                    }
                    String strTitle = StatusUpdater.title(titleRes, composer4);
                    // The title is drawn in onPrimary with ellipsis overflow.
                    TextFieldHolder.textField(strTitle, null, AppColors.palette.onPrimary, 0L, TextOverflowStyle.Ellipsis, 0L, null, 0L, 0, false, 0, 0, null, composer4, 1572864, 0, 262074);
                }
                return Unit.a;
            default:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                int type5 = ElroRixGraphActivity.defaultType;
                if (!composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    composer5.skipCurrentGroup();
                } else {
                    // The ActivityCallbacks is rebuilt only when the composer reports a changed
                    // activity or nothing is remembered yet. Otherwise the same Function0 instance
                    // goes to DialogHost.show on every run.
                    boolean activityChanged = composer5.changed(this.activity);
                    Object remembered = composer5.rememberedValue();
                    if (activityChanged || remembered == ComposeEmpty.EMPTY) {
                        remembered = new ActivityCallbacks(this.activity, 5);
                        composer5.updateRememberedValue(remembered);
                    }
                    DialogHost.show(1572864, null, null, composer5, (Function0) remembered, GraphComposables.graphContent, null, false);
                }
                return Unit.a;
        }
    }
}
