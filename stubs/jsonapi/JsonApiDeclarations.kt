// Compile-only declarations of the internals of google-http-client for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package jsonapi

/** google-http-client's JsonFactory. */
abstract class JsonCodecFactory
