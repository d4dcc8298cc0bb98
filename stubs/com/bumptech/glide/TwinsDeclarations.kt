// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package com.bumptech.glide

/** navigation-compose's NavGraphBuilder.composable(route, content). */
object NavGraphBuilders {
    @JvmStatic
    fun composable(builder: androidx.navigation.NavGraphBuilder, route: String, content: Any?) {}
}
