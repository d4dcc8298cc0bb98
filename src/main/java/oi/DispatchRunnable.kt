/*
 * Runs one deferred action per instance, chosen by opcode. Opcode 0 ends a QR scan screen and
 * returns the scanned text. Opcodes 1 to 5 pass player events to listeners, and 6 opens a URL.
 * Opcode 7 logs a fragment policy violation and rethrows it, and 8 hands fragment state to
 * PendingRunnableHolder. Opcode 9 and every other value send playback rate or quality to a web
 * player through a javascript: URL.
 */
package oi

import android.app.Activity
import android.content.Intent
import android.os.Vibrator
import android.util.Log
import android.util.LongSparseArray
import b0.PendingRunnableHolder
import dk.IllegalDrawStyleException
import app.net.AppUtils
import jp.velberia.adblock.ui.qr_code.QRCodeReadActivity
import qrresult.QrResult
import playback.PlaybackMeta
import playback.PlaybackRate
import playback.PlayerHolder
import playback.PlayerState
import playback.VideoSource
import t5.CheckState
import w1.FragmentState
import app.youtube.player.ListenerHolder

/**
 * Runnable that performs one of several deferred actions, selected by [opcode].
 */
class DispatchRunnable(val opcode: Int, val target: Any?, val argument: Any?) : Runnable {

  /**
   * Each branch casts target and argument to the types its opcode expects, so callers must pair
   * them correctly; a mismatch throws ClassCastException when run executes, not when the instance
   * is built.
   */
  override fun run() {
    when (opcode) {
      0 -> {
        val ctx = target as QRCodeReadActivity
        val result = argument as QrResult
        // If no vibrator service is returned, the safe call skips the 200 ms vibration and the
        // result is still delivered.
        val vibrator = ctx.getSystemService("vibrator") as Vibrator?
        vibrator?.vibrate(200L)
        val intent = Intent()
        intent.putExtra("str_qr_result", result.text)
        // The caller reads the scanned text from the "str_qr_result" extra.
        ctx.setResult(Activity.RESULT_OK, intent)
        // finish() comes after setResult so the calling screen receives RESULT_OK together with
        // the extra.
        ctx.finish()
      }
      1 -> {
        // Opcodes 1 to 5 share one shape: the holder's wrapper must be a ListenerHolder, and every
        // listener in its list gets the wrapper's instance and the argument, in list order.
        val ctx = target as PlayerHolder
        val state = argument as PlayerState
        val wrapper = ctx.wrapper as ListenerHolder
        for (listener in wrapper.listeners) {
          listener.onPlayerState(wrapper.instance, state)
        }
      }
      2 -> {
        val ctx = target as PlayerHolder
        val state = argument as PlaybackMeta
        val wrapper = ctx.wrapper as ListenerHolder
        for (listener in wrapper.listeners) {
          listener.onPlaybackMeta(wrapper.instance, state)
        }
      }
      3 -> {
        val ctx = target as PlayerHolder
        val state = argument as PlaybackRate
        val wrapper = ctx.wrapper as ListenerHolder
        for (listener in wrapper.listeners) {
          listener.onPlaybackRate(wrapper.instance, state)
        }
      }
      4 -> {
        val ctx = target as PlayerHolder
        val state = argument as String
        val wrapper = ctx.wrapper as ListenerHolder
        for (listener in wrapper.listeners) {
          listener.onStringEvent(wrapper.instance, state)
        }
      }
      5 -> {
        val ctx = target as PlayerHolder
        val state = argument as VideoSource
        val wrapper = ctx.wrapper as ListenerHolder
        for (listener in wrapper.listeners) {
          listener.onVideoSource(wrapper.instance, state)
        }
      }
      6 -> {
        val ctx = target as Activity
        val url = argument as String
        AppUtils.openUrl(ctx, url)
      }
      7 -> {
        val fqcn = target as String
        val e = argument as CheckState
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fqcn", e)
        // Rethrowing after the log makes the violation fatal on whichever thread runs this
        // Runnable.
        throw e
      }
      8 -> {
        PendingRunnableHolder.dispatch(target as FragmentState, argument as LongSparseArray<*>)
      }
      9 -> {
        val wrapper = target as ListenerHolder
        val state = argument as PlaybackRate
        // Maps the rate's position in its enum to the speed the player script expects
        val rate = when (state.ordinal) {
          0, 3 -> 1.0f
          1 -> 0.25f
          2 -> 0.5f
          4 -> 1.25f
          5 -> 1.5f
          6 -> 1.75f
          7 -> 2.0f
          else -> throw IllegalDrawStyleException(0)
        }
        // Example: ordinal 5 gives 1.5f, so the player receives javascript:setPlaybackRate(1.5);
        // ordinals 0 and 3 both give normal speed, and ordinals past 7 throw before any URL is
        // loaded.
        wrapper.loadUrl("javascript:setPlaybackRate($rate)")
      }
      else -> {
        // Any opcode outside 0 to 9 lands here, so an unexpected opcode is handled as a quality
        // change whose format is placed inside single quotes as the script argument.
        val wrapper = target as ListenerHolder
        val format = argument as String
        wrapper.loadUrl("javascript:setPlaybackQuality('$format')")
      }
    }
  }

}
