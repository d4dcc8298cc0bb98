/*
 * Action that selects page pageIndex on the activity's period and redraws the chart. It then
 * launches a SuspendTaskLambda on job in scope. A LoadCompletionHandler registered on the launch
 * sets loadingState to false once job is no longer active. The two cases differ only in the
 * variant index, 0 or 1, passed to both lambdas.
 */
package valmeto;

import app.ui3.SheetState;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScopeHolder;

import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableStateHolder;

public final class GraphRefreshAction implements Function0 {
    public final int caseIndex;
    public final ElroRixGraphActivity activity;
    public final SheetState job;
    public final MutableStateHolder loadingState;
    public final int pageIndex;
    public final CoroutineScopeHolder scope;

    public GraphRefreshAction(ElroRixGraphActivity elroRixGraphActivity, int i, CoroutineScopeHolder coroutineScopeHolder, SheetState sheetState, MutableStateHolder mutableStateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = elroRixGraphActivity;
        this.pageIndex = i;
        this.scope = coroutineScopeHolder;
        this.job = sheetState;
        this.loadingState = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                int type = ElroRixGraphActivity.defaultType;
                this.activity.period.select(this.pageIndex);
                this.activity.updateChart();
                // updateChart runs on the calling thread before the launch. The handler is
                // registered on what launch returns and holds the same job and loadingState as the
                // task.
                CoroutineBuilders.launch(this.scope, null, new SuspendTaskLambda(this.job, null, 0), 3).invokeOnCompletion(new LoadCompletionHandler(this.job, this.loadingState, 0));
                return Unit.a;
            default:
                int type2 = ElroRixGraphActivity.defaultType;
                this.activity.period.select(this.pageIndex);
                this.activity.updateChart();
                CoroutineBuilders.launch(this.scope, null, new SuspendTaskLambda(this.job, null, 1), 3).invokeOnCompletion(new LoadCompletionHandler(this.job, this.loadingState, 1));
                return Unit.a;
        }
    }
}
