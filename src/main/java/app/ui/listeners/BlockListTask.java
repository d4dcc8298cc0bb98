/*
 * Runs one of three steps chosen by kind, so one class serves as both the background loader and
 * the UI-thread follow-ups for the block list screen. Kind 0 refills the activity's adapter list
 * from the database and then posts a kind 1 instance to the UI thread. Kind 1 refreshes the
 * adapter and dismisses the progress dialog. Any other kind dismisses the dialog and passes the
 * activity and a save-finished message to helper calls. The same dialog object is carried through
 * the chained instances.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

import jp.velberia.adblock.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.d_2;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.bypass.BlockListActivity;
import jp.velberia.adblock.vpn.model.PacketData;

// 用于黑名单加载及保存完成提示的任务
public final class BlockListTask implements Runnable {
    private final int kind;
    private final BlockListActivity activity;
    private final ProgressDialog dialog;

    public BlockListTask(BlockListActivity activity, ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // 加载黑名单 /////////////////////////////////////////////////////////////////////////////////////////////////
                List<PacketData> list = DaoManager.instance.fetchBlockListData();
                ArrayList<PacketData> contents = activity.adapter.items;
                // The adapter's own items list is mutated in place rather than replaced, so
                // anything that reads that list through the adapter sees the new rows.
                contents.clear();
                contents.addAll(list);
                // The list is already full when the kind 1 step is queued, so the refresh it
                // triggers shows the complete result.
                activity.runOnUiThread(new BlockListTask(activity, dialog, 1));
                // 加载黑名单
                break;
            }
            case 1: {
                // 刷新黑名单，并关闭对话框 /////////////////////////////////////////////////////////////////////////////////////////////////
                BlockListActivity activity1 = (BlockListActivity) activity;
                activity1.adapter.refresh();
                dialog.dismiss(); // 关闭对话框
                // 刷新黑名单，并关闭对话框
                break;
            }
            default: {
                // 保存完成，关闭对话框 /////////////////////////////////////////////////////////////////////////////////////////////////
                BlockListActivity activity1 = (BlockListActivity) activity;
                dialog.dismiss(); // 关闭对话框

                // 提示保存完成
                d_2.O(
                        /* context */ activity1,
                        /* text */ activity1.getString( R.string.filter_save_over )
                );
                d_2.p( activity1 );
                // 保存完成，关闭对话框
            }
        }
    }
}
