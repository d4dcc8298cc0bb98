// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Firebase In-App Messaging's display models under the names that app/common/MiscHelpers uses.
// No job reaches them; the app never constructs them and no body does work.
package models

/** Firebase In-App Messaging's Text. */
class TextModel(text: String?, hexColor: String?)

/** Its Button's content. */
class ButtonContent(text: TextModel?, hexColor: String?)

/** Its Action. */
class ButtonModel(actionUrl: String?, button: ButtonContent?)
