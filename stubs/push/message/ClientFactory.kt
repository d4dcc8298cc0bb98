// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Firebase Messaging's client factory under the name that push/message/MessageHolder uses. No job reaches it.
package push.message

/** The messaging client's factory. */
class ClientFactory
