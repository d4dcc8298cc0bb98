package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.bumptech.glide.d_2;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.settings.UpdateActivity;

/**
 * The pick in the filter update screen's period dialog (kind 13): stores the period (f_2.K's
 * update_period), shows it in the screen's period text, closes the dialog and has a running VPN
 * take the new period (d_2.p).
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final UpdateActivity activity;
    public final TextView view;
    public final String[] items;
    public final int kind;

    public ChoiceDialogListener(UpdateActivity activity, TextView view, String[] items, int kind) {
        this.activity = activity;
        this.view = view;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putInt("update_period", which).apply();
        view.setText(activity.getString(R.string.settings_period_detail, items[which]));
        dialog.dismiss();
        d_2.p(activity);
    }
}
