/*
 * Callback that stores the incoming Boolean in the Compose state, then copies the state's current
 * value into urlData.enabled so the entry and the UI agree. Both variants run the same update and
 * return Unit; they differ only in which activity's initTrigger they read, variant 0 the
 * black-list one and any other value the white-list one.
 */
package elrorix.filter.ui;

import androidx.compose.runtime.MutableState;

import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity;
import jp.velberia.adblock.vpn.model.UrlData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnabledToggle implements Function1 {

    public final int variant;

    public final UrlData urlData;

    public final MutableState state;

    public EnabledToggle(UrlData urlData, MutableState state, int variant) {
        this.variant = variant;
        this.urlData = urlData;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Boolean it = (Boolean) obj;
                int i = ElroRixBlackListActivity.initTrigger;
                this.state.setValue(it);
                // The value is read back through state rather than taken from the argument, so
                // enabled holds whatever the state now reports.
                this.urlData.enabled = (Boolean) this.state.getValue();
                return Unit.INSTANCE;
            default:
                Boolean it2 = (Boolean) obj;
                int i2 = ElroRixWhiteListActivity.initTrigger;
                this.state.setValue(it2);
                this.urlData.enabled = (Boolean) this.state.getValue();
                return Unit.INSTANCE;
        }
    }
}
