// Compile-only declarations for the library cases of left-out/merged classes (issue 23), which the app never
// runs: a typealias points a name that graphics/draw/CanvasDrawScope uses at the served library's public type
// (its IntSize is p4-flow's declaration in P4FlowDeclarations.kt).
package q3

typealias IntOffset = androidx.compose.ui.unit.IntOffset
