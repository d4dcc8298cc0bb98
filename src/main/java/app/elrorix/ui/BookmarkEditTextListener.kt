/*
 * Text-change callback for the bookmark editor: selector 0 writes the input into nameState and any
 * other selector into urlState, which is where BookmarkEditActions reads the values on save.
 */
package app.elrorix.ui

import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity

class BookmarkEditTextListener(
    @JvmField val bookmarkEditActivity: ElroRixEditBookmarkActivity,
    @JvmField val selector: Int
) : (String) -> Unit {
    override fun invoke(input: String) {
        val bookmarkEditActivity = bookmarkEditActivity
        when (selector) {
            0 -> {
                bookmarkEditActivity.nameState.value = input
            }
            else -> {
                bookmarkEditActivity.urlState.value = input
            }
        }
    }
}
