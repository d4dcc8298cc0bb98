package formatter;

import android.content.DialogInterface;

/**
 * Receives the item picked in a single-choice dialog (d_2.Q): the tap closes the dialog and hands
 * on the item's index.
 */
public interface SelectionListener extends DialogInterface.OnClickListener {

    /** The item at this index was picked. */
    void onSelected(int position);

    @Override
    default void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        onSelected(which);
    }
}
