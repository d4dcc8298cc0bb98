/*
 * Packs six two-argument callbacks into one class: kind selects the call made on receiver, and
 * changed feeds the int argument of that call. Kinds 0 to 3 call a rendering method on one of four
 * activities, kind 4 passes receiver as a Function2 to g1.k0_2.b, and any other kind passes
 * receiver to p0.c_2.b. Every case returns Unit.INSTANCE.
 */
package app.elrorix.ui;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContentLambda implements Function2 {
    public final int changed;
    public final Object receiver;
    public final int kind;

    /**
     * Always sets kind 5, so invoke takes the default branch; the second int becomes changed and
     * the first is not stored.
     */
    public ActivityContentLambda(u1.s_2 composeTarget, int i, int i2) {
        this.kind = 5;
        this.receiver = composeTarget;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        Object obj3 = this.receiver;
        switch (this.kind) {
            case 0:
                i1.s_2 composer = (i1.s_2) obj;
                ((Integer) obj2).intValue();
                int i2 = ElroRixBrowserHistoryActivity.defaultIndex;
                ((ElroRixBrowserHistoryActivity) obj3).showHistoryList(i1.b_2.z(i | 1), composer);
                return Unit.INSTANCE;
            case 1:
                i1.s_2 composer2 = (i1.s_2) obj;
                ((Integer) obj2).intValue();
                int i3 = ElroRixDownloadListActivity.defaultIndex;
                ((ElroRixDownloadListActivity) obj3).DownloadListContent(i1.b_2.z(i | 1), composer2);
                return Unit.INSTANCE;
            case 2:
                i1.s_2 composer3 = (i1.s_2) obj;
                ((Integer) obj2).intValue();
                int i4 = ElroRixBlackListActivity.defaultIndex;
                ((ElroRixBlackListActivity) obj3).renderDialog(i1.b_2.z(i | 1), composer3);
                return Unit.INSTANCE;
            case 3:
                i1.s_2 composer4 = (i1.s_2) obj;
                ((Integer) obj2).intValue();
                int i5 = ElroRixWhiteListActivity.defaultIndex;
                ((ElroRixWhiteListActivity) obj3).renderDialog(i1.b_2.z(i | 1), composer4);
                return Unit.INSTANCE;
            case 4:
                i1.s_2 composer5 = (i1.s_2) obj;
                ((Integer) obj2).getClass();
                g1.k0_2.b((Function2) obj3, composer5, i1.b_2.z(i | 1));
                return Unit.INSTANCE;
            default:
                i1.s_2 composer6 = (i1.s_2) obj;
                ((Integer) obj2).getClass();
                // Unlike the other cases, this passes z of a literal 1 and hands changed through
                // as a separate last argument.
                p0.c_2.b((u1.s_2) obj3, composer6, i1.b_2.z(1), i);
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments arrive as changed, kind, receiver, an order unlike the field declarations.
     */
    public ActivityContentLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.receiver = obj;
        this.changed = i;
    }
}
