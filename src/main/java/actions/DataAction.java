package actions;

import app.ui.input.ImeController;
import common.TextInputCallback;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.DownloadListActivity;
import jp.velberia.adblock.ui.browser.model.DownloadData;

/**
 * Kind 27: the download list's rename dialog. The name typed gets stored on the download's record
 * and the list shows it.
 */
public final class DataAction implements TextInputCallback {
    public final int kind;
    public final ImeController controller;
    public final DownloadData data;

    public DataAction(int kind, ImeController controller, DownloadData data) {
        this.kind = kind;
        this.controller = controller;
        this.data = data;
    }

    @Override
    public void onInput(String text) {
        DownloadListActivity activity = controller.activity;
        data.setName(text);
        DaoManager.instance.updateDownloadData(data);
        activity.adapter.notifyDataSetChanged();
    }
}
