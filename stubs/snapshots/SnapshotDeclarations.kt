// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose runtime's SnapshotStateList under the name that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package snapshots

/** Compose's SnapshotStateList. */
class BookmarkFolderList : java.util.ArrayList<Any?>()
