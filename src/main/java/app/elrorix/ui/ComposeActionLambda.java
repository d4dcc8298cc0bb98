/*
 * Replays a composable call with arguments captured at construction. invoke casts target and arg
 * to the types the chosen case expects and calls that function with the given composer. There are
 * 29 numbered cases plus a default, covering screen activities and several static helpers. Most
 * cases fold changedFlags into the last argument as z(changedFlags | 1); cases 2, 3, 22 and 26
 * instead pass changedFlags as an ordinary argument and use z(1). The changed value handed to
 * invoke is unboxed but never used, and every case returns Unit.INSTANCE.
 */
package app.elrorix.ui;

import app.graphics2.GraphicsLayerHolder;

import dialogs.SerialDialogs;

import app.ui3.o8_2;

import java.util.List;

import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixAddFolderActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserSettingActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity;
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity;
import jp.velberia.adblock.ui_elrorix.debug.ElroRixDebugActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixFilterActivity;
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity;
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryActivity;
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryListActivity;
import jp.velberia.adblock.ui_elrorix.main.ElroRixAppInfoActivity;
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialResetActivity;
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBackupActivity;
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBlockSettingActivity;
import jp.velberia.adblock.ui_elrorix.setting.ElroRixUpdateSettingActivity;
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes a composable with its captured target and argument; caseIndex selects which one.
public final class ComposeActionLambda implements Function2 {
    /**
     * Chooses the branch in invoke; values outside 0 to 28 fall to the default branch, which calls
     * p0.e_2.a.
     */
    public final int caseIndex;
    /**
     * Cast to a different type in each case, so a target that doesn't match its caseIndex throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Also cast per case. Most activity screens take h0.o0_2; cases 2 and 3 take BookmarkData and
     * BookmarkFolderData. Cases 14, 18, 19 and 28 take Function2, case 21 takes
     * GraphicsLayerHolder and the default takes List.
     */
    public final Object arg;
    /**
     * For example, changedFlags 6 becomes z(7) in the common cases, since the low bit is forced
     * on; in cases 2, 3, 22 and 26 the raw 6 is passed unchanged.
     */
    public final int changedFlags;

    /**
     * The argument order is target, changedFlags, caseIndex, arg; the two overloads below order
     * them differently, so a call site must match the one it uses.
     */
    public ComposeActionLambda(Object target, int changedFlags, int caseIndex, Object arg) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        i1.s_2 composer2 = (i1.s_2) composer;
        ((Integer) changed).intValue();
        Object obj = this.target;
        switch (this.caseIndex) {
            case 0:
                ((ElroRixAddFolderActivity) obj).bookmarkContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((ElroRixBookmarkListActivity) obj).bookmarkContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((ElroRixBookmarkListActivity) obj).bookmarkRow((BookmarkData) this.arg, this.changedFlags, composer2, i1.b_2.z(1));
                return Unit.INSTANCE;
            case 3:
                ((ElroRixBookmarkListActivity) obj).folderRow((BookmarkFolderData) this.arg, this.changedFlags, composer2, i1.b_2.z(1));
                return Unit.INSTANCE;
            case 4:
                ((ElroRixBrowserHistoryActivity) obj).showScreen((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                ((ElroRixBrowserSettingActivity) obj).showSettings((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                ((ElroRixDownloadListActivity) obj).Content((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                ((ElroRixEditBookmarkActivity) obj).BookmarkEditContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                ((ElroRixFolderListActivity) obj).FolderListContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                ((ElroRixGraphActivity) obj).RenderContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                ((ElroRixDebugActivity) obj).renderToggles((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                ((ElroRixBlackListActivity) obj).renderContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                ((ElroRixFilterActivity) obj).renderContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                ((ElroRixWhiteListActivity) obj).renderContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                // Here target is the first argument of a static call rather than the receiver.
                o8_2.a((e3.m0_2) obj, (Function2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                ((ElroRixHistoryActivity) obj).Content((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                ((ElroRixHistoryListActivity) obj).ListContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                ((ElroRixAppInfoActivity) obj).renderAppInfo((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                i1.b_2.a((androidx.appcompat.widget.w_2) obj, (Function2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                // Case 19 passes an array of w_2 to i1.b_2.b, whereas case 18 passes a single one
                // to i1.b_2.a.
                i1.b_2.b((androidx.appcompat.widget.w_2[]) obj, (Function2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                ((ElroRixSerialResetActivity) obj).drawConfirmScreen((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                ((ElroRixSerialResetActivity) obj).drawConfirmContent((GraphicsLayerHolder) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                ((j0.i_2) obj).c(this.changedFlags, this.arg, composer2, i1.b_2.z(1));
                return Unit.INSTANCE;
            case 23:
                ((ElroRixBackupActivity) obj).BackupContent((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                ((ElroRixBlockSettingActivity) obj).Content((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                ((ElroRixUpdateSettingActivity) obj).renderSettings((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                ((l0.o_2) obj).c(this.changedFlags, this.arg, composer2, i1.b_2.z(1));
                return Unit.INSTANCE;
            case 27:
                ((ElroRixYoutubeGuideActivity) obj).drawPage((h0.o0_2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                // target is the first argument of the static SerialDialogs.show, as in the other
                // static-helper cases.
                SerialDialogs.show((androidx.lifecycle.w_2) obj, (Function2) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Reached for any caseIndex above 28 or below 0.
            default:
                p0.e_2.a((e3.g_2) obj, (List) this.arg, composer2, i1.b_2.z(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The fifth parameter is caseIndex and the fourth is ignored; the target is typed as the
     * bookmark list activity, which fits cases 1, 2 and 3.
     */
    public ComposeActionLambda(ElroRixBookmarkListActivity activity, Object arg, int changedFlags, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = activity;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes changedFlags before arg, unlike the first constructor, and likewise ignores its fourth
     * parameter.
     */
    public ComposeActionLambda(k0.u_2 provider, int changedFlags, Object arg, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = provider;
        this.changedFlags = changedFlags;
        this.arg = arg;
    }
}
