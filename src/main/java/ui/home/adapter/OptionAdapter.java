/*
 * Binds four option cards, giving each its margins, its label and an icon chosen by themeMode.
 * Every holder is created with the owning MainActivity, which OptionViewHolder uses to start the
 * screen for the tapped card. The position order here (0 browser, 1 settings, 2 player, 3 support)
 * must match the switch in OptionViewHolder.onClick. After changing themeMode, callers call
 * refresh so every card is bound again.
 */
package ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.main.MainActivity;
import jp.velberia.adblock.view.AnimationCardView;

import app.support.ColorIds;
import app.support.DimenIds;
import jp.velberia.adblock.R;

public final class OptionAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every holder so that taps can start activities from it.
     */
    public final MainActivity activity;
    /**
     * 0 selects white cards, black_1 labels and the plus_ icons; 1 selects black_4 cards, white
     * labels and the plus_dark_ icons. Any other value sets no colours and no icon.
     */
    public int themeMode;

    public OptionAdapter(MainActivity activity) {

        this.activity = activity;
    }

    /** Redraws every card, e.g. after the theme changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {

        OptionViewHolder viewHolder = (OptionViewHolder) holder;

        AnimationCardView cardView = viewHolder.cardView;
        TextView labelText = viewHolder.labelText;
        ImageView iconImage = viewHolder.iconImage;

        // The cast holds only while the card is the root view of item_option, whose parent is the
        // RecyclerView. The existing params object is edited and set back, so its other values
        // stay.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();

        // One design unit in pixels; outer edges get two units and inner edges one. With a unit of
        // 8 px, card 0 gets left 16, top 16, right 8 and bottom 8, so the gap between neighbouring
        // cards is 8 + 8 = 16, the same as the outer border.
        int margin = holder.itemView.getResources().getDimensionPixelSize(DimenIds.material_design_unit);

        // The doubled sides place positions 0 and 1 as the top row and positions 0 and 2 as the
        // left column.
        switch (index) {
            case 0:
                layoutParams.setMargins(margin * 2, margin * 2, margin, margin);
                labelText.setText(R.string.option_browser);
                break;
            case 1:
                layoutParams.setMargins(margin, margin * 2, margin * 2, margin);
                labelText.setText(R.string.option_settings);
                break;
            case 2:
                layoutParams.setMargins(margin * 2, margin, margin, margin * 2);
                labelText.setText(R.string.option_player);
                break;
            case 3:
                layoutParams.setMargins(margin, margin, margin * 2, margin * 2);
                labelText.setText(R.string.option_support);
                break;
        }

        // Setting the params again requests a new layout, so the changed margins take effect.
        cardView.setLayoutParams(layoutParams);

        switch (themeMode) {
            case 0:
                cardView.setBackgroundColor(MainApplication.instance.getColor(ColorIds.white));
                labelText.setTextColor(MainApplication.instance.getColor(ColorIds.black_1));

                switch (index) {
                    case 0:
                        iconImage.setImageResource(R.drawable.plus_browser);
                        break;
                    case 1:
                        iconImage.setImageResource(R.drawable.plus_configuration);
                        break;
                    case 2:
                        iconImage.setImageResource(R.drawable.plus_media_player);
                        break;
                    case 3:
                        iconImage.setImageResource(R.drawable.plus_faq);
                        break;
                }
                break;
            case 1:
                cardView.setBackgroundColor(MainApplication.instance.getColor(ColorIds.black_4));
                labelText.setTextColor(MainApplication.instance.getColor(ColorIds.white));

                switch (index) {
                    case 0:
                        iconImage.setImageResource(R.drawable.plus_dark_browser);
                        break;
                    case 1:
                        iconImage.setImageResource(R.drawable.plus_dark_configuration);
                        break;
                    case 2:
                        iconImage.setImageResource(R.drawable.plus_dark_media_player);
                        break;
                    case 3:
                        iconImage.setImageResource(R.drawable.plus_dark_faq);
                        break;
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        // attachToRoot is false because RecyclerView attaches the item itself.
        return new OptionViewHolder(itemView, activity);
    }
}
