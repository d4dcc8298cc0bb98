// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, ...): library types under the
// names those cases use. The app never constructs them and no body does work.
package com.google.android.material.button

/** Material's button group (not in the served Material version), with its shrunk child comparator. */
class MaterialButtonGroup {
    companion object {
        @JvmStatic
        fun a(group: MaterialButtonGroup, first: MaterialButton, second: MaterialButton): Int =
            throw UnsupportedOperationException()
    }
}
