// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package navigation

/** Compose's pointer-input scope as the gesture loop hands it on (a density). */
interface NavigationHost : app.units.DisplayDensity
