// Compile-only declarations for the library cases of left-out/merged classes (issue 23), which the app never
// runs: a typealias points a name that graphics/draw/CanvasDrawScope uses at the served library's public type.
package a2

typealias CornerRadius = androidx.compose.ui.geometry.CornerRadius
