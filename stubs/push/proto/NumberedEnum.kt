// Compile-only declarations for the library internals left in the tree:
// protobuf-lite's Internal.EnumLite under the name that push/message (Firebase Messaging's event enums) uses.
// No job reaches it.
package push.proto

/** protobuf's EnumLite. */
interface NumberedEnum {
    fun getNumber(): Int
}
