package app.ui.lists;

/**
 * Receives what the user does on a row of a URL list (UrlListAdapter): the row's check box in
 * selection mode, its delete button and its on/off switch.
 */
public interface UrlItemListener {

    /** The check box of the row at this position was ticked or cleared. */
    void onCheckedChanged(int position, boolean isChecked);

    /** The delete button of the row at this position was tapped. */
    void onDeleteRequested(int position);

    /** The switch of the row at this position was turned on or off. */
    void onEnabledChanged(int position, boolean isEnabled);
}
