/*
 * Recomposes one download row. When the composer invokes it, DownloadItem is called on the
 * captured activity with the captured data, the index and the mask z(changedBits | 1). The changed
 * value from the composer is only unboxed and then dropped, and Unit.INSTANCE is returned.
 */
package app.elrorix.ui;

import jp.velberia.adblock.ui.browser.model.DownloadData;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadListLambda2 implements Function2 {
    public final ElroRixDownloadListActivity activity;
    public final DownloadData data;
    public final int index;
    public final int changedBits;

    public DownloadListLambda2(ElroRixDownloadListActivity activity, DownloadData data, int index, int changedBits) {
        this.activity = activity;
        this.data = data;
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int defaultIndex;
        i1.s_2 composer2 = (i1.s_2) composer;
        ((Integer) changed).intValue();
        defaultIndex = ElroRixDownloadListActivity.defaultIndex;
        // changedBits 0 gives z(1) and 4 gives z(5): the low bit is always set before z.
        int mask = i1.b_2.z(changedBits | 1);
        activity.DownloadItem(data, index, composer2, mask);
        return Unit.INSTANCE;
    }
}
