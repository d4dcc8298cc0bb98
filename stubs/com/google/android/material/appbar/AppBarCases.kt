// Compile-only declarations for the library internals left in the tree:
// Material's AppBarLayout behavior under the shrunk name that animation/AppBarHolder uses. No job reaches it.
package com.google.android.material.appbar

/** AppBarLayout's scrolling behavior. */
class f_2
