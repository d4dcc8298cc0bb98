// Compile-only declarations for the library internals left in the tree:
// AppCompat's AlertDialog styleable and attribute under the holder names that
// app/compat/widget/AlertDialogController uses, with the app's R values. No job reaches them.
package res

import jp.velberia.adblock.R

/** AppCompat's AlertDialog styleable. */
object Styleable {
    @JvmField val AlertDialog: IntArray = R.styleable.AlertDialog
    @JvmField val AlertDialog_android_layout: Int = R.styleable.AlertDialog_android_layout
    @JvmField val AlertDialog_buttonIconDimen: Int = R.styleable.AlertDialog_buttonIconDimen
    @JvmField val AlertDialog_buttonPanelSideLayout: Int = R.styleable.AlertDialog_buttonPanelSideLayout
    @JvmField val AlertDialog_listItemLayout: Int = R.styleable.AlertDialog_listItemLayout
    @JvmField val AlertDialog_listLayout: Int = R.styleable.AlertDialog_listLayout
    @JvmField val AlertDialog_multiChoiceItemLayout: Int = R.styleable.AlertDialog_multiChoiceItemLayout
    @JvmField val AlertDialog_showTitle: Int = R.styleable.AlertDialog_showTitle
    @JvmField val AlertDialog_singleChoiceItemLayout: Int = R.styleable.AlertDialog_singleChoiceItemLayout
}

/** AppCompat's attributes. */
object Attr {
    @JvmField val alertDialogStyle: Int = R.attr.alertDialogStyle
}
