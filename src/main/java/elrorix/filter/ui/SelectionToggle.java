/*
 * Callback that writes the incoming Boolean into the Compose state and copies the state's current
 * value into appInfo.isSelected, keeping the selection flag and the UI in step. Its two variants
 * run identical code, both reading ElroRixWhiteListActivity.initTrigger, and both return Unit.
 */
package elrorix.filter.ui;

import androidx.compose.runtime.MutableState;

import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity;
import jp.velberia.adblock.vpn.model.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionToggle implements Function1 {

    public final int variant;

    public final AppInfo appInfo;

    public final MutableState state;

    public SelectionToggle(AppInfo appInfo, MutableState state, int variant) {
        this.variant = variant;
        this.appInfo = appInfo;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Boolean it = (Boolean) obj;
                int i = ElroRixWhiteListActivity.initTrigger;
                this.state.setValue(it);
                // The value is read back through state, so isSelected reflects what the state
                // holds after the set.
                this.appInfo.isSelected = (Boolean) this.state.getValue();
                return Unit.INSTANCE;
            default:
                Boolean it2 = (Boolean) obj;
                int i2 = ElroRixWhiteListActivity.initTrigger;
                this.state.setValue(it2);
                this.appInfo.isSelected = (Boolean) this.state.getValue();
                return Unit.INSTANCE;
        }
    }
}
