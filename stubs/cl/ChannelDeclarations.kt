// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' Channel under its shrunk name (app/graphics2/GraphicsLayerHolder): the served type.
// No job reaches them; the app never constructs them and no body does work.
package cl

/** kotlinx.coroutines' Channel. */
typealias c_2 = kotlinx.coroutines.channels.Channel<Any?>
