/*
 * Draws one menu entry through the composer and returns Unit.INSTANCE on every path. The menu kind
 * and the entry position are fixed at construction. For ids 0 to 3, value picks one of three
 * string resources. For id 4, value is itself the string resource. For any other id, value goes
 * through z2.d_2.a to x6.d0_2.a. Every branch first calls composer.N on the low bits of the
 * integer argument, and calls composer.Q and draws nothing when N returns false.
 */
package app.elrorix.ui;

import androidx.activity.ComponentActivity;

import app.ui3.o8_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import jp.velberia.adblock.R;

// Menu labels and icons drawn from an index or a resource id; the id selects which one.
public final class BookmarkMenuContent implements Function2 {
    /**
     * Picks the branch in invoke. 0 and 1 give the same edit, move and delete labels. 2 gives the
     * new-tab, private-tab and copy labels, and 3 gives edit, share and delete. 4 reads value
     * directly, and any other number, negatives included, takes the z2.d_2.a path.
     */
    public final int id;
    /**
     * For ids 0 to 3, an index where 0, 1 and 2 pick a label and any other number leaves resource
     * id 0. For every other id it is passed on as an id itself.
     */
    public final int value;

    /**
     * The argument order is swapped against the fields: new BookmarkMenuContent(2, 3) has value 2
     * and id 3, so it draws the delete label.
     */
    public BookmarkMenuContent(int i, int i2) {
        this.id = i2;
        this.value = i;
    }

    /**
     * Expects the composer first and a boxed Integer second; other types fail with
     * ClassCastException at the casts. An argument of 3 gives N(1, true), while 2 gives N(0,
     * false).
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        i1.s_2 composer = (i1.s_2) obj;
        int intValue = ((Integer) obj2).intValue();
        int i2 = this.value;
        switch (this.id) {
            case 0:
                int i3 = ElroRixBookmarkListActivity.ROOT_FOLDER_ID;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                    return Unit.INSTANCE;
                }
                // Example: value 1 fails i2 != 1 and lands on the move label. Value 5 falls
                // through the ternary and leaves i at 0, which is passed to z2.f_2.b unchanged.
                if (i2 == 0) {
                    i = R.string.browser_bookmark_edit;
                } else if (i2 != 1) {
                    i = i2 != 2 ? 0 : R.string.browser_bookmark_delete;
                } else {
                    i = R.string.browser_bookmark_move;
                }
                o8_2.b(z2.f_2.b(i, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            case 1:
                int i4 = ElroRixBookmarkListActivity.ROOT_FOLDER_ID;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                    return Unit.INSTANCE;
                }
                if (i2 == 0) {
                    i = R.string.browser_bookmark_edit;
                } else if (i2 != 1) {
                    i = i2 != 2 ? 0 : R.string.browser_bookmark_delete;
                } else {
                    i = R.string.browser_bookmark_move;
                }
                o8_2.b(z2.f_2.b(i, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            case 2:
                int i5 = ElroRixBrowserHistoryActivity.defaultIndex;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                    return Unit.INSTANCE;
                }
                if (i2 == 0) {
                    i = R.string.browser_history_menu_new_tab;
                } else if (i2 != 1) {
                    i = i2 != 2 ? 0 : R.string.browser_history_menu_copy;
                } else {
                    i = R.string.browser_history_menu_new_private_tab;
                }
                o8_2.b(z2.f_2.b(i, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            case 3:
                int i6 = ElroRixDownloadListActivity.defaultIndex;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                    return Unit.INSTANCE;
                }
                // Same shape as the bookmark branches, except that index 1 gives the share label
                // instead of move.
                if (i2 == 0) {
                    i = R.string.browser_bookmark_edit;
                } else if (i2 != 1) {
                    i = i2 != 2 ? 0 : R.string.browser_bookmark_delete;
                } else {
                    i = R.string.browser_menu_share;
                }
                o8_2.b(z2.f_2.b(i, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            case 4:
                int i7 = ElroRixWhiteListActivity.initialCount;
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                    return Unit.INSTANCE;
                }
                // Value is not mapped here. It goes straight to z2.f_2.b, and the fourth argument
                // and trailing literals differ from cases 0 to 3.
                o8_2.b(z2.f_2.b(i2, composer), null, 0L, com.bumptech.glide.f_2.R(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                return Unit.INSTANCE;
            default:
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                    return Unit.INSTANCE;
                }
                // The only branch that uses z2.d_2.a and x6.d0_2.a instead of the text call.
                x6.d0_2.a(z2.d_2.a(i2, composer), null, 0L, composer, 48);
                return Unit.INSTANCE;
        }
    }

    // The activity is not kept.
    public BookmarkMenuContent(ComponentActivity activity, int i, int i2) {
        // Same swapped order as the two-argument constructor: i is the value and i2 the id.
        this.id = i2;
        this.value = i;
    }
}
