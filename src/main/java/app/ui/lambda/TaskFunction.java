/*
 * Packs one of eight no-argument actions behind a mode number and four untyped slots, which each
 * branch of invoke casts to its own types. Branches either write state (sheet or controller
 * fields, a selection flag, an animation range), start work on a scope through g0_2.w, or, for
 * mode 4, build and return a new d7_2 instead of Unit. The typed constructors fix the mode and put
 * each argument in the slot its branch reads; the general constructor accepts any mode, and slot
 * values of the wrong type fail with ClassCastException only when invoke runs.
 */
package app.ui.lambda;

import app.selection.g2_2;
import app.selection.j3_2;

import al.d0_2;
import al.g0_2;

import app.ui3.d7_2;
import app.ui3.e7_2;
import app.ui3.z1_2;

import g1.c0_2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment;
import jp.velberia.adblock.ui_tv.TVMainActivity;
import jp.velberia.adblock.vpn.model.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tvactions.TvActivityTask;

import video.YoutubeVideo;

import youtube.elrorix.lambda.FragmentTask;

import z.a1_2;
import z.e0_2;
import z.h1_2;

public final class TaskFunction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskFunction(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Mode 3 places the controller, density and the two specs in the first four slots in parameter
     * order.
     */
    public TaskFunction(z1_2 controller, q3.c_2 density, a1_2 firstSpec, a1_2 secondSpec, a1_2 unusedSpec) {
        this.mode = 3;
        this.first = controller;
        this.second = density;
        this.third = firstSpec;
        this.fourth = secondSpec;
    }

    /**
     * Mode 2 stores onComplete in second and the scope in third, out of parameter order, matching
     * the slots that case 2 casts.
     */
    public TaskFunction(d7_2 sheetState, d0_2 scope, z.c_2 sliderState, Function0 onComplete) {
        this.mode = 2;
        this.first = sheetState;
        this.third = scope;
        this.fourth = sliderState;
        this.second = onComplete;
    }

    /**
     * The first two parameters are swapped into the slots, and case 4 reads them back swapped
     * again, so d7_2 receives them in the order they were passed here.
     */
    public TaskFunction(Function0 first, Function0 second, e7_2 third, Function1 initialValue) {
        this.mode = 4;
        this.second = first;
        this.first = second;
        this.third = third;
        this.fourth = initialValue;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Both states are read when invoke runs, so first receives their current values
                // rather than those at construction, and second is called only after first
                // returns.
                MutableIntState index = (MutableIntState) this.third;
                State checked = (androidx.compose.runtime.MutableState) this.fourth;
                ((Function2) this.first).invoke(index.getIntValue(), (Boolean) checked.getValue());
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                d7_2 sheetState = (d7_2) this.first;
                // Mode 1 is reachable only through the general constructor; the three specs
                // replace d, e and b on the sheet state.
                sheetState.d = (a1_2) this.second;
                sheetState.e = (a1_2) this.third;
                sheetState.b = (a1_2) this.fourth;
                return Unit.INSTANCE;
            }
            case 2: {
                d7_2 sheetState = (d7_2) this.first;
                d0_2 scope = (d0_2) this.third;
                z.c_2 animation = (z.c_2) this.fourth;
                Function0 onComplete = (Function0) this.second;
                // Any value other than Expanded, or an Expanded sheet without a PartiallyExpanded
                // anchor, falls through to the single task at the end of this case.
                if ((e7_2) sheetState.c.c.getValue() == e7_2.Expanded) {
                    c0_2 anchors = sheetState.c.e();
                    e7_2 partial = e7_2.PartiallyExpanded;
                    // An expanded sheet that can stop half way only collapses to that position
                    if (anchors.a.containsKey(partial)) {
                        // Two tasks start on the scope, one with the animation state and one with
                        // the sheet state; onComplete is not attached on this path.
                        g0_2.w(scope, null, new j3_2(animation, null, 9), 3);
                        g0_2.w(scope, null, new bj.g_2(sheetState, null, 2), 3);
                        return Unit.INSTANCE;
                    }
                }
                // Only this path registers onComplete, wrapped in g2_2, through invokeOnCompletion
                // on the object g0_2.w returns.
                g0_2.w(scope, null, new bj.g_2(sheetState, null, 3), 3).invokeOnCompletion(new g2_2(onComplete, 3));
                return Unit.INSTANCE;
            }
            case 3: {
                z1_2 controller = (z1_2) this.first;
                controller.c.setValue((q3.c_2) this.second);
                controller.d = (a1_2) this.third;
                controller.e = (a1_2) this.fourth;
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 secondProvider = (Function0) this.second;
                Function0 firstProvider = (Function0) this.first;
                e7_2 sheetValue = (e7_2) this.third;
                Function1 initialValue = (Function1) this.fourth;
                return new d7_2(secondProvider, firstProvider, sheetValue, initialValue);
            }
            case 5: {
                ElroRixYoutubeListFragment fragment = (ElroRixYoutubeListFragment) this.first;
                YoutubeVideo video = (YoutubeVideo) this.second;
                d0_2 scope = (d0_2) this.third;
                b1.r target = (b1.r) this.fourth;
                // The fragment task goes to the application-wide executor before the scope task
                // for target is started.
                MainApplication.instance.executor.execute(new FragmentTask(1, fragment, video));
                g0_2.w(scope, null, new j3_2(target, null, 15), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                AppInfo appInfo = (AppInfo) this.first;
                TVMainActivity activity = (TVMainActivity) this.second;
                d0_2 scope = (d0_2) this.third;
                androidx.compose.runtime.MutableState selected = (androidx.compose.runtime.MutableState) this.fourth;
                // The flag is flipped first and then read back, so appInfo.isSelected gets the new
                // value: a false flag becomes true and both end up true.
                selected.setValue(!((Boolean) selected.getValue()).booleanValue());
                appInfo.isSelected = (Boolean) selected.getValue();
                g0_2.w(scope, null, new TvActivityTask(activity, null, 2), 3);
                return Unit.INSTANCE;
            }
            default: {
                Float startValue = (Float) this.first;
                e0_2 animationState = (e0_2) this.second;
                Float endValue = (Float) this.third;
                z.d0_2 spec = (z.d0_2) this.fourth;
                // Restart the animation only when the range has changed
                if (!startValue.equals(animationState.a) || !endValue.equals(animationState.b)) {
                    animationState.a = startValue;
                    animationState.b = endValue;
                    // A new h1_2 is built from spec and the new bounds, then m.b is set to TRUE, e
                    // cleared and f set; an unchanged range, such as 0 to 1 again, skips all six
                    // writes.
                    animationState.d = new h1_2(spec, z.d_2.j, startValue, endValue, null);
                    animationState.m.b.setValue(Boolean.TRUE);
                    animationState.e = false;
                    animationState.f = true;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
