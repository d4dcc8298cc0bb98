// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.serialization's SerialDescriptor under the name that app/serial2 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.serial2

/** kotlinx.serialization's SerialDescriptor. */
interface Descriptor
