/*
 * Runs a deferred click action whose fields change meaning with the constructor used. The first
 * constructor fixes cn at 0 and snaps a text selection edge to a word clamped to one line. The
 * second takes cn from the caller and handles the menu entries for folders, bookmarks and
 * downloads. In the second form, i is the chosen menu entry, i2 is the item's position,
 * selectionLayout holds the data item and animationScope holds a state that is set to false first.
 */
package app.selection

import androidx.compose.runtime.MutableState
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.ui.browser.model.DownloadData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixAddFolderActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity
import java.io.File
import java.util.Locale

class ItemClickAction : Function0<Any?> {
    /**
     * Selects the branch in invoke. The second constructor must not receive 0, because branch 0
     * casts target to SelectableInfo.
     */
    val cn: Int
    val target: Any?
    val i: Int
    /**
     * In branch 0, i2 is compared with the clamped word edges. In the menu branches, it is the
     * item's position.
     */
    val i2: Int
    /**
     * Holds a SelectionLayout for cn 0 and a folder, bookmark or download item otherwise.
     */
    val selectionLayout: Any?
    val animationScope: Any?

    constructor(
        target: SelectableInfo,
        i: Int,
        i2: Int,
        selectionLayout: SelectionLayout,
        animationScope: Lazy<Any?>
    ) {
        this.cn = 0
        this.target = target
        this.i = i
        this.i2 = i2
        this.selectionLayout = selectionLayout
        this.animationScope = animationScope
    }

    constructor(
        target: ComponentActivity,
        i: Int,
        select: Any?,
        tag: Int,
        promptArgs: MutableState<Any?>,
        cn: Int
    ) {
        this.cn = cn
        this.target = target
        this.i = i
        // Note the order: select is stored in selectionLayout, and tag is stored in i2.
        this.selectionLayout = select
        this.i2 = tag
        this.animationScope = promptArgs
    }

    override fun invoke(): Any? {
        return when(cn) {
            0 -> {
                val info = this.target as SelectableInfo
                val selectionLayout = this.selectionLayout as SelectionLayout
                val animationScope = this.animationScope as Lazy<Any?>
                // Reading the Lazy here computes the target line on first use.
                val line = (animationScope.value as Number).toInt()
                val isRtl = selectionLayout.isRtl()
                // True only when the selection host is CheckState.CROSSED. Together with isRtl, it
                // picks which edge comparison runs below.
                val isUncertainHost: Boolean = selectionLayout.getSelectionHost() == CheckState.CROSSED
                val wordRange = info.textLayout.wordBoundary(this.i)
                val layout = info.textLayout
                val lineIndex = layout.lines
                // Start and end are packed into the high and low 32 bits.
                var top = (wordRange shr 32).toInt()
                val startLine = lineIndex.lineForOffset(top)
                val lineCount = lineIndex.lineCount
                // A word that starts on an earlier line is clamped to the start of the target
                // line. A line past the last one falls back to the last line's start.
                if (startLine != line) {
                    top = if (line >= lineCount) layout.lineStart(lineCount - 1) else layout.lineStart(line)
                }
                var bottom = (wordRange and 0xffffffffL).toInt()
                // The same clamping applies to the word's end, using the line end without ellipsis
                // adjustment.
                if (lineIndex.lineForOffset(bottom) != line) {
                    bottom = if (line >= lineCount) lineIndex.lineEnd(lineCount - 1, false) else lineIndex.lineEnd(line, false)
                }
                // If one clamped edge equals i2, the anchor goes to the other edge. For example,
                // with top 10, bottom 15 and i2 10, the anchor is 15.
                if (top == this.i2) {
                    info.anchorAt(bottom)
                } else if (bottom == this.i2) {
                    info.anchorAt(top)
                } else {
                    // Otherwise the direction decides. When exactly one of isRtl and
                    // isUncertainHost is true, the test is i > bottom; when both or neither are,
                    // it is i >= top. For example, with left-to-right text, top 10 and bottom 15,
                    // i 12 anchors at 15 and i 8 anchors at 10.
                    val cross = if (isRtl xor isUncertainHost) this.i > bottom else this.i >= top
                    info.anchorAt(if (cross) bottom else top)
                }
            }
            1 -> {
                val activity = this.target as ElroRixBookmarkListActivity
                val folderData = this.selectionLayout as BookmarkFolderData
                val animatable = this.animationScope as MutableState<Any?>
                val defaultIndex = ElroRixBookmarkListActivity.ROOT_FOLDER_ID
                // Clears the shared state before the chosen entry is handled, for every menu
                // index.
                animatable.value = false
                when (this.i) {
                    0 -> {
                        val intent = Intent(activity, ElroRixAddFolderActivity::class.java)
                        // Entry 0 opens the add-folder screen with this folder's id.
                        intent.putExtra("folder_id", folderData.id.toLong())
                        activity.startActivity(intent)
                    }
                    1 -> {
                        // The position is saved before the folder picker opens at the parent
                        // folder. The picker's result comes back through bookmarkFile.
                        activity.selectedIndex = this.i2
                        val intent = Intent(activity, ElroRixFolderListActivity::class.java)
                        intent.putExtra("folder_id", folderData.getParent().toLong())
                        activity.bookmarkFile.launch(intent)
                    }
                    // The delete entry only stores the position in isDeleteFolder; nothing is
                    // deleted here.
                    2 -> activity.isDeleteFolder.intValue = this.i2
                }
                Unit
            }
            2 -> {
                val activity = this.target as ElroRixBookmarkListActivity
                val bookmarkData = this.selectionLayout as BookmarkData
                val animatable = this.animationScope as MutableState<Any?>
                val defaultIndex = ElroRixBookmarkListActivity.ROOT_FOLDER_ID
                animatable.value = false
                when (this.i) {
                    0 -> {
                        val intent = Intent(activity, ElroRixEditBookmarkActivity::class.java)
                        intent.putExtra("bookmark_id", bookmarkData.id.toLong())
                        activity.startActivity(intent)
                    }
                    1 -> {
                        // Bookmarks are stored as negative indices to tell them apart from folders.
                        activity.selectedIndex = -1 - this.i2
                        // With the encoding above, position 0 is stored as -1 and position 3 as
                        // -4. The picker opens at the bookmark's folder, or at 0 when the bookmark
                        // has none.
                        val intent = Intent(activity, ElroRixFolderListActivity::class.java)
                        intent.putExtra("folder_id", bookmarkData.folder?.toLong() ?: 0L)
                        activity.bookmarkFile.launch(intent)
                    }
                    // As with folders, this only stores the position for a later delete.
                    2 -> activity.isDeleteBookmark.intValue = this.i2
                }
                Unit
            }
            else -> {
                val activity = this.target as ElroRixDownloadListActivity
                val downloadData = this.selectionLayout as DownloadData
                val animatable = this.animationScope as MutableState<Any?>
                val defaultIndex = ElroRixDownloadListActivity.defaultIndex
                animatable.value = false
                when (this.i) {
                    0 -> {
                        // Entry 0 only records which download was chosen.
                        activity.selectedIndex.intValue = this.i2
                    }
                    1 -> {
                        val mime = MimeTypeMap.getSingleton()
                        val intent = Intent(Intent.ACTION_SEND)
                        val file = File(downloadData.path)
                        file.exists()
                        // Takes the text after the last dot; for example, "a.tar.gz" gives "gz". A
                        // name with no dot gives the whole name, because lastIndexOf returns -1.
                        val extension = file.name.substring(file.name.lastIndexOf(".") + 1)
                        // The lookup is lowercased, and an unknown extension gives a null type.
                        val type = mime.getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
                        // The content URI comes from the FileProvider registered under the package
                        // name plus ".provider".
                        val contentUri = FileProvider.getUriForFile(
                            activity,
                            activity.packageName + ".provider", file
                        )
                        intent.setDataAndType(contentUri, type)
                        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                        // Grants the receiving app both read and write access to the shared URI.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(Intent.createChooser(intent, "Share"))
                    }
                    2 -> {
                        val f = File(downloadData.path)
                        // The file is deleted only if it exists, but the database row and the list
                        // entry are removed in both cases.
                        if (f.exists()) f.delete()
                        DaoManager.instance
                            .deleteDownloadData(downloadData.id.toLong())
                        activity.downloadList.remove(downloadData)
                    }
                }
                Unit
            }
        }
    }
}
