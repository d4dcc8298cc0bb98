// Compile-only declarations of the internals of Firebase for the library cases of the merged classes
// (app/common/MiscHelpers), which the app never constructs.
package models

/** Firebase In-App Messaging's Text. */
class TextModel(text: String?, hexColor: String?)

/** Its Button's content. */
class ButtonContent(text: TextModel?, hexColor: String?)

/** Its Action. */
class ButtonModel(actionUrl: String?, button: ButtonContent?)
