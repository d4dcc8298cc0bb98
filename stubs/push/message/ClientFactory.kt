// Compile-only declarations for the library internals left in the tree:
// Firebase Messaging's client factory under the name that push/message/MessageHolder uses. No job reaches it.
package push.message

/** The messaging client's factory. */
class ClientFactory
