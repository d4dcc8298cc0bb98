// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package com.bumptech.glide

/** navigation-compose's NavGraphBuilder.composable(route, content). */
object NavGraphBuilders {
    @JvmStatic
    fun composable(builder: androidx.navigation.NavGraphBuilder, route: String, content: Any?) {}
}
