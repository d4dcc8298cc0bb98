// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Firebase components' ComponentFactory and Qualified under the names that app/executors uses.
// No job reaches them; the app never constructs them and no body does work.
package components

/** Firebase's ComponentFactory. */
interface ComponentFactory {
    fun create(container: componentruntime.ComponentContainer): Any
}

/** Firebase's Qualified: a qualifier annotation and a type. */
class Qualified(qualifier: Class<*>, type: Class<*>)
