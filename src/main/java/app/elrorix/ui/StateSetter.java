/*
 * Runs one small action on a single held MutableState, with the action fixed by the id given at
 * construction. Most ids write TRUE or FALSE and return Unit.INSTANCE, and ids 10 and 12 flip the
 * stored Boolean. Ids 14, 17 to 22 and the default read the state and return a value built from
 * it.
 */
package app.elrorix.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Merged no-argument callbacks over one held state; the id selects which one runs.
public final class StateSetter implements Function0 {
    /**
     * Ids 0, 2, 4, 6, 9 and 15 write TRUE. Ids 1, 3, 5, 7, 8, 11, 13 and 16 write FALSE. Any id
     * above 22 or below 0 takes the default non-null read.
     */
    public final int id;
    /**
     * Each read casts the value by id: Boolean for 10, 12 and 20, Function1 for 17, Function0 for
     * 18, List for 19, and r2.y_2 for 14, 21, 22 and the default. A value of another type fails
     * with ClassCastException. Ids that only write need no particular prior value.
     */
    public final MutableState state;

    /**
     * The state comes first and the id second, the reverse of the field order.
     */
    public StateSetter(MutableState mutableStateHolder, int i) {
        this.id = i;
        this.state = mutableStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                int i = ElroRixBookmarkListActivity.ROOT_FOLDER_ID;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                int i2 = ElroRixBookmarkListActivity.ROOT_FOLDER_ID;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                int i3 = ElroRixBookmarkListActivity.ROOT_FOLDER_ID;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                int i4 = ElroRixBookmarkListActivity.ROOT_FOLDER_ID;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                int i5 = ElroRixBrowserHistoryActivity.defaultIndex;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                int i6 = ElroRixBrowserHistoryActivity.defaultIndex;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                int i7 = ElroRixDownloadListActivity.defaultIndex;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                int i8 = ElroRixDownloadListActivity.defaultIndex;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                int i9 = ElroRixGraphActivity.defaultType;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                int i10 = ElroRixGraphActivity.defaultType;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                int i11 = ElroRixBlackListActivity.defaultValue;
                // Flips the stored Boolean, so false becomes true. A null value throws
                // NullPointerException on unboxing.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                int i12 = ElroRixBlackListActivity.defaultValue;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                int i13 = ElroRixWhiteListActivity.initialCount;
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                int i14 = ElroRixWhiteListActivity.initialCount;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // Returns the stored value without a null check, so null passes through, unlike
                // ids 21, 22 and the default.
                return (r2.y_2) this.state.getValue();
            case 15:
                int i15 = ElroRixMainActivity.DEFAULT_CODE;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                int i16 = ElroRixMainActivity.DEFAULT_CODE;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                // Builds a new j0.g_2 around the stored Function1 on every call.
                return new j0.g_2((Function1) this.state.getValue());
            case 18:
                // Calls the stored Function0 each time and casts its result to k0.u_2.
                return (k0.u_2) ((Function0) this.state.getValue()).invoke();
            case 19:
                MutableState mutableStateHolder = this.state;
                // The only id that checks the state reference itself: a null state yields null
                // instead of throwing.
                return mutableStateHolder != null ? (List) mutableStateHolder.getValue() : null;
            case 20:
                Boolean bool = (Boolean) this.state.getValue();
                // Unboxing throws NullPointerException when the stored value is null. Otherwise
                // the same boxed Boolean is returned.
                bool.booleanValue();
                return bool;
            case 21:
                r2.y_2 layoutCoordinates = (r2.y_2) this.state.getValue();
                if (layoutCoordinates != null) {
                    return layoutCoordinates;
                }
                // On a null value, the message goes to g0.a_2.d and a new dk.i_2(0) is thrown. Ids
                // 21, 22 and the default share this shape.
                g0.a_2.d("Required value was null.");
                throw new dk.i_2(0);
            case 22:
                r2.y_2 layoutCoordinates2 = (r2.y_2) this.state.getValue();
                if (layoutCoordinates2 != null) {
                    return layoutCoordinates2;
                }
                g0.a_2.d("Required value was null.");
                throw new dk.i_2(0);
            default:
                r2.y_2 layoutCoordinates3 = (r2.y_2) this.state.getValue();
                if (layoutCoordinates3 != null) {
                    return layoutCoordinates3;
                }
                g0.a_2.d("Required value was null.");
                throw new dk.i_2(0);
        }
    }
}
