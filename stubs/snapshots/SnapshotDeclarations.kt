// Compile-only declarations of the internals of Compose for the library cases of the merged classes (ui/menu), which
// the app never constructs.
package snapshots

/** Compose's SnapshotStateList. */
class BookmarkFolderList : java.util.ArrayList<Any?>()
