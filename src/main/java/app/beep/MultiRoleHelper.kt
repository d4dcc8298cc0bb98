/*
 * Wraps one target object whose type and use are fixed by arity: 0 a sign-in bridge, 1 an event
 * source or nothing, 3 a StringBuilder, 4 a direction heuristic, 5 an application context, 6 an
 * e_2 writer, 7 a main-thread Handler. Most methods cast target to the type their role expects, so
 * calling a method that belongs to another role throws ClassCastException. Each role reads the
 * shared suppressed flag in its own way: accept uses it to skip the next separator, isRtl returns
 * it as the fallback answer, and dispatch and onCloseMenu use it as a re-entry guard.
 */
package app.beep

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.view.menu.o_2
import androidx.appcompat.view.menu.z_2
import androidx.lifecycle.g0_2

import bidi.DirectionHeuristic

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.auth.api.signin.internal.zbc
import com.google.android.material.snackbar.g_2
import com.journeyapps.barcodescanner.CaptureActivity

import descriptors.IndexConsumer
import descriptors.IndexSource

import escaping.EscapeTables

import events.Source

import java.io.IOException

import menus.MenuHost

import queue.QueuedWork

import scanner.BeepCompletionListener
import app.scanner.BeepErrorListener
import scanner.RawResources

import signin.SignInBridge

/**
 * Helper whose behaviour depends on [arity]; each constructor picks the role and the object
 * kept in [target].
 */
open class MultiRoleHelper(@JvmField val target: Any?, @JvmField var arity: Int) : g0_2<Void?>,
    z_2, IndexConsumer {

    @JvmField
    var suppressed = false

    constructor(source: Source?, suppressed: Boolean) : this(source, 1) {
        this.suppressed = suppressed
    }

    constructor(writer: com.google.android.material.bottomsheet.e_2) : this(writer, 6) {
        suppressed = true
    }

    constructor(heuristic: DirectionHeuristic?, suppressed: Boolean) : this(heuristic, 4) {
        this.suppressed = suppressed
    }

    /**
     * Role 3 starts with suppressed set, so the first accept call writes no leading separator.
     */
    constructor(builder: StringBuilder?) : this(builder, 3) {
        suppressed = true
    }

    /**
     * Role 5 routes the activity's volume keys to the music stream and keeps only the application
     * context, which playBeep casts target to.
     */
    constructor(activity: CaptureActivity) : this(
        activity.apply { volumeControlStream = AudioManager.STREAM_MUSIC }.applicationContext, 5
    ) {
        suppressed = true
    }

    constructor(client: zbc?, bridge: SignInBridge?) : this(bridge, 0) {
        suppressed = false
    }

    // Role 7 posts work to the main thread; any other role gives an empty role-1 helper
    constructor(arity: Int) : this(
        if (arity == 7) Handler(Looper.getMainLooper(), g_2(1)) else null,
        if (arity == 7) arity else 1
    )

    // Appends the index to the builder, separated by ", " from the previous one
    override fun accept(source: IndexSource, index: Int) {
        val builder = target as StringBuilder
        // Example: indices 3, 5 and 7 give "3, 5, 7", because the first call clears suppressed
        // instead of appending ", ".
        if (suppressed) {
            suppressed = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    fun writeString(v: String) {
        (target as com.google.android.material.bottomsheet.e_2).n(v)
    }

    fun writeInt(i: Int) {
        (target as com.google.android.material.bottomsheet.e_2).n(i.toLong().toString())
    }

    fun writeChar(c: Char) {
        val writer = target as com.google.android.material.bottomsheet.e_2
        writer.g(writer.b, 1)
        (writer.c as CharArray)[writer.b++] = c
    }

    /**
     * Sets suppressed, then finishes the hub activity with the result built from its zba and zbb
     * values.
     */
    override fun b(value: Void?) {
        this.suppressed = true
        val bridge = target as SignInBridge
        val activity = bridge.activity as SignInHubActivity
        activity.setResult(activity.zba(), activity.zbb())
        activity.finish()
    }

    override fun c(menu: o_2?): Boolean {
        (target as MenuHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    fun isSuppressed() = suppressed

    /**
     * Throws IllegalArgumentException when str is null, when length is negative or when length
     * exceeds the length of str. The loop scans the first length chars until it meets a strong
     * one: L, LRE and LRO mean left-to-right, and R, AL, RLE and RLO mean right-to-left. When
     * there is no heuristic or no strong char, suppressed is returned. For example, "1a" with
     * length 2 skips the digit and returns false at 'a'.
     */
    fun isRtl(str: CharSequence?, length: Int): Boolean {
        if (str == null || length < 0 || str.length - length < 0) {
            throw IllegalArgumentException()
        }
        val heuristic = target as DirectionHeuristic?
        if (heuristic == null) {
            return isSuppressed()
        }
        // 0: right-to-left character found, 1: left-to-right found, 2: no strong character yet
        var type = 2
        var index = 0
        while (index < length && type == 2) {
            val textDirection = Character.getDirectionality(str[index]).toInt()
            type = when (textDirection) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        return when (type) {
            0 -> true
            1 -> false
            else -> isSuppressed()
        }
    }

    fun reset() {
        suppressed = false
    }

    fun json(b: Byte) {
        (target as com.google.android.material.bottomsheet.e_2).n(b.toLong().toString())
    }

    fun json(v: Short) {
        (target as com.google.android.material.bottomsheet.e_2).n(v.toLong().toString())
    }

    fun json(l: Long) {
        (target as com.google.android.material.bottomsheet.e_2).n(l.toString())
    }

    /**
     * Writes value in quotes into the char array e.c from index e.b and leaves e.b just past the
     * closing quote. For "ab" with e.b at 10, it writes the quote at 10, a and b at 11 and 12, and
     * the closing quote at 13, then sets e.b to 14.
     */
    fun writeJsonString(value: String) {
        val e = target as com.google.android.material.bottomsheet.e_2
        e.g(e.b, value.length + 2)
        val chars = e.c as CharArray
        val offset = e.b
        val firstChar = offset + 1
        // json quote.
        chars[offset] = '"'
        val length = value.length
        value.toCharArray(chars, firstChar, 0, length)
        val end = length + firstChar
        var current = firstChar
        while (current < end) {
            val c = chars[current]
            val markers = EscapeTables.escapeMarkers
            // At the first char with a non-zero marker, the output from that point on is rebuilt
            // from the original value, because escapes make it longer than the plain copy. Marker
            // 1 writes the escapeStrings entry, any other non-zero marker writes a backslash
            // followed by the marker as a char, and every other char is copied unchanged.
            if (c.code < markers.size && markers[c.code] != 0.toByte()) {
                // Rewrite the rest of the string from here on, escaping where needed.
                var position = current
                for (charIndex in current - firstChar until value.length) {
                    e.g(position, 2)
                    val charAt = value[charIndex]
                    val escapeMarkers = EscapeTables.escapeMarkers
                    if (charAt.code < escapeMarkers.size) {
                        val marker = escapeMarkers[charAt.code]
                        if (marker != 0.toByte()) {
                            if (marker == 1.toByte()) {
                                val escaped = EscapeTables.escapeStrings[charAt.code]!!
                                e.g(position, escaped.length)
                                escaped.toCharArray(e.c as CharArray, position, 0, escaped.length)
                                position += escaped.length
                                e.b = position
                                continue
                            }
                            val buffer = e.c as CharArray
                            buffer[position] = '\\'
                            buffer[position + 1] = marker.toInt().toChar()
                            position += 2
                            e.b = position
                            continue
                        }
                    }
                    (e.c as CharArray)[position] = charAt
                    position++
                }
                e.g(position, 1)
                (e.c as CharArray)[position] = '"'
                e.b = position + 1
                return
            }
            current++
        }
        chars[end] = '"'
        e.b = end + 1
    }

    /**
     * Runs work inline only when no inline run is in progress and forcePost is false. A nested
     * call made during execute, or a forced call, sends message 1 with the work to the role-7
     * Handler instead. If execute throws, suppressed stays true and later calls post until reset.
     */
    @Synchronized
    fun dispatch(work: QueuedWork, forcePost: Boolean) {
        if (!suppressed && !forcePost) {
            suppressed = true
            work.execute()
            suppressed = false
        } else {
            (target as Handler).obtainMessage(1, work).sendToTarget()
        }
    }

    override fun onCloseMenu(menu: o_2?, allMenusAreClosing: Boolean) {
        val m = target as MenuHost
        // While popups are dismissed and the panel-closed callback runs, suppressed is true, so a
        // nested onCloseMenu returns at once.
        if (suppressed) {
            return
        }
        suppressed = true
        m.toolbarHost.toolbar.dismissPopupMenus()
        m.windowCallback.onPanelClosed(108, menu)
        suppressed = false
    }

    fun onStop() {}

    fun onStart() {}

    /**
     * Play beep sound.
     */
    fun playBeep() {
        // Creates a new player on each call. The raw resource descriptor is closed right after
        // setDataSource, whether or not that call throws. On IOException the error is logged and
        // the player is reset and released. Playback runs at volume 0.1.
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        mediaPlayer.setOnCompletionListener(BeepCompletionListener())
        mediaPlayer.setOnErrorListener(BeepErrorListener())
        try {
            val fileDescriptor = (target as Context).resources.openRawResourceFd(RawResources.zxing_beep)
            try {
                mediaPlayer.setDataSource(
                    fileDescriptor.fileDescriptor, fileDescriptor.startOffset,
                    fileDescriptor.length
                )
            } finally {
                fileDescriptor.close()
            }
            mediaPlayer.setVolume(0.1f, 0.1f)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (ioe: IOException) {
            Log.w("c", ioe)
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    override fun toString(): String {
        // Role 0 reports the bridge's text, and every other role uses the default text.
        return when (arity) {
            0 -> (target as SignInBridge).toString()
            else -> super.toString()
        }
    }

}
