// Compile-only declarations for the library cases of left-out/merged classes (issue 23), which the app never
// runs: typealiases point names that graphics/draw/CanvasDrawScope uses at the served library's public types.
package q3

typealias IntOffset = androidx.compose.ui.unit.IntOffset

typealias IntSize = androidx.compose.ui.unit.IntSize
