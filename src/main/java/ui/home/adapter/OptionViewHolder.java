/*
 * Holds the views of one option card and turns a tap on it into starting the matching screen. The
 * listener reads the holder's current adapter position, so the same holder works at any position
 * it is bound to. Each branch starts an activity from the stored MainActivity and then calls f_2.Z
 * with a number fixed for that option.
 */
package ui.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;

import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.ui.settings.SettingsActivity;
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;
import jp.velberia.adblock.view.AnimationCardView;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.support.SupportActivity;

public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AnimationCardView cardView;
    public final ImageView iconImage;
    public final TextView labelText;
    /**
     * Typed as BaseActivity but the constructor only accepts a MainActivity, so the cast in
     * onClick holds.
     */
    public final BaseActivity activity;

    /**
     * The click listener sits on the card view found by R.id.option_layout rather than on
     * itemView, so taps outside the card do nothing.
     */
    public OptionViewHolder(View itemView, final MainActivity activity) {

        super(itemView);

        this.activity = activity;

        iconImage = itemView.findViewById(R.id.option_image);
        labelText = itemView.findViewById(R.id.option_text);

        cardView = itemView.findViewById(R.id.option_layout);
        cardView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View mView) {

        // Returns -1 (RecyclerView.NO_POSITION) when the holder is no longer bound to an item,
        // such as while it is being removed; the check below drops such taps.
        int index = getAdapterPosition();

        if (index >= 0) {

            MainActivity activity = (MainActivity) this.activity;

            // The screens are named by class name until they are in the build.
            // Positions must stay in step with the labels and icons OptionAdapter binds: 0
            // browser, 1 settings, 2 player, 3 support.
            switch (index) {
                case 0:
                    // When f_2.I returns true, the browser is not opened and f_2.Z is not called;
                    // only a hint toast appears.
                    if (f_2.I(activity)) {

                        Toast.makeText(activity, R.string.parent_toast_hint, Toast.LENGTH_SHORT).show();
                    }
                    else {

                        activity.startActivity(new Intent(activity, BrowserActivity.class));
                        f_2.Z(activity, 15, null);
                    }
                    break;
                case 1:
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    f_2.Z(activity, 14, null);
                    break;
                case 2:
                    Intent mIntent = new Intent(activity, YoutubeTaskActivity.class);
                    // The player screen is opened with is_player set to false.
                    mIntent.putExtra("is_player", false);

                    activity.startActivity(mIntent);
                    f_2.Z(activity, 38, null);
                    break;
                case 3:
                    activity.startActivity(new Intent(activity, SupportActivity.class));
                    f_2.Z(activity, 16, null);
                    break;
            }
        }
    }
}
