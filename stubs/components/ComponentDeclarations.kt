// Compile-only declarations of the internals of Firebase for the library cases of the merged classes (app/executors),
// which the app never constructs.
package components

/** Firebase's ComponentFactory. */
interface ComponentFactory {
    fun create(container: componentruntime.ComponentContainer): Any
}

/** Firebase's Qualified: a qualifier annotation and a type. */
class Qualified(qualifier: Class<*>, type: Class<*>)
