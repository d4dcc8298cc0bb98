// Compile-only declarations of the internals of the YouTube player library for the library cases of the merged classes
// (app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("unused", "UNUSED_PARAMETER")

package app.youtube.listeners

/** The YouTube player library's listener of the player's start. */
interface PlaybackListener
