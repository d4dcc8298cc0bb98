/*
 * Drives the three-page guide in a RecyclerView. Each position is its own view type, so positions
 * 0, 1 and 2 inflate the first, second and third page layouts. Only the third page carries state:
 * its holder receives the host activity, the signed-in setting and the shared flag array, and
 * binding then adjusts its buttons and texts.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

import jp.velberia.adblock.ui.guide.GuideActivity;

/**
 * Adapter for the three guide pages; the view type equals the position.
 */
public final class GuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final GuideActivity host;

    /**
     * When set, the last page offers the way to the main screen and hides the backup part.
     */
    public final boolean signedIn;

    /**
     * This one-element array is handed by reference to each third-page holder, which reads element
     * 0 on every click, so a later write to it is seen there.
     */
    public final boolean[] signedInFlags;

    public GuideAdapter(GuideActivity host, boolean signedIn, boolean signedInFlag) {
        this.host = host;
        this.signedIn = signedIn;
        this.signedInFlags = new boolean[] {signedInFlag};
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case 0:
                return new GuideStepOneHolder(LayoutInflater.from(parent.getContext())
                                                  .inflate(R.layout.item_guide_1, parent, false));
            case 1:
                return new GuideStepTwoHolder(LayoutInflater.from(parent.getContext())
                                                  .inflate(R.layout.item_guide_2, parent, false));

            // Type 2 lands here, and any other value would also build a third page.
            default:
                return new GuideStepThreeHolder(LayoutInflater.from(parent.getContext())
                                                    .inflate(R.layout.item_guide_3, parent, false),
                    host, signedIn, signedInFlags);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first two pages have nothing to bind.
        if (holder instanceof GuideStepThreeHolder) {
            GuideStepThreeHolder holder3 = (GuideStepThreeHolder) holder;
            // When signedIn is set, the button label changes and the drive card and the three
            // guide texts are hidden.
            holder3.inputSerialButton.setText(signedIn ? R.string.guide_3_goto_main : R.string.guide_3_input_serial);
            holder3.driveCard.setVisibility(signedIn ? View.GONE : View.VISIBLE);
            holder3.guideText1.setVisibility(signedIn ? View.GONE : View.VISIBLE);
            holder3.guideText2.setVisibility(signedIn ? View.GONE : View.VISIBLE);
            holder3.backupGuideText.setVisibility(signedIn ? View.GONE : View.VISIBLE);
            // The softbank button stays hidden whatever signedIn is.
            holder3.softbank.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
