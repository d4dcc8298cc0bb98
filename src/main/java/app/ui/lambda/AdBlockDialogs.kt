package app.ui.lambda

import android.net.VpnService
import app.elrorix.ui.ComposableContent
import app.selection.ActionLambda
import app.selection.StateContentLambda
import com.google.android.gms.tasks.Tasks
import common.CapturingLambda
import common.SlotContent
import connection.VpnStatus
import app.spans.e0_2
import app.spans.g0_2
import app.ui3.v_2
import i1.a1_2
import i1.f1_2
import i1.s_2
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import jp.velberia.adblock.vpn.BlockService
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import jp.velberia.adblock.R
import ui.theme.AppColors
import app.net.AppUtils

/**
 * Each member taking `composer` and `changed` follows one scheme. Every parameter adds a bit pair
 * to `dirty`: 2 when unchanged, 4 when changed, 6 when its default is used. The body is skipped
 * only when composer.N says so, and the block ends by registering a restart lambda holding the
 * same arguments.
 */
object AdBlockDialogs {
    var adShown = false

    val iconContent = q1.c_2(-2060314356, SlotContent(4), false)

    val textContent = q1.c_2(984888939, ComposableContent(3), false)

    val titleContent = q1.c_2(960168698, ComposableContent(4), false)

    val bodyContent = q1.c_2(1009732380, ComposableContent(5), false)

    val actionContent = q1.c_2(-1040676518, ComposableContent(6), false)

    val spacerContent = q1.c_2(-60209035, SlotContent(5), false)

    val labelContent = q1.c_2(-1815307229, ComposableContent(7), false)

    val buttonContent = q1.c_2(-1140147103, ComposableContent(8), false)

    val inputContent = q1.c_2(-1111804097, SlotContent(6), false)

    // Bits of `defaults`: 1 = title, 4 = confirm text, 8 = dismiss text
    fun AdDialog(
        title: String?,
        message: String?,
        confirmRes: Int,
        dismissRes: Int,
        cancel: () -> Unit,
        ok: () -> Unit,
        composer: s_2,
        changed: Int,
        defaults: Int
    ) {
        composer.Y(-249784223)
        // With bit 1 of `defaults` set, the title is reported as 6 and replaced by "" below. Bit 4
        // falls back to android.R.string.ok and bit 8 to android.R.string.cancel.
        val titleDefault = defaults and 1
        val titleFlags: Int
        var titleText: String?
        if (titleDefault != 0) {
            titleFlags = changed or 6
            titleText = title
        } else {
            titleText = title
            titleFlags = changed or (if (composer.f(title)) 4 else 2)
        }
        val messageFlags = titleFlags or (if (composer.f(message)) 32 else 16)
        val confirmDefault = defaults and 4
        val confirmFlags = if (confirmDefault != 0) {
            messageFlags or 0x180
        } else {
            messageFlags or (if (composer.d(confirmRes)) 256 else 128)
        }
        val dismissDefault = defaults and 8
        val dismissFlags = if (dismissDefault != 0) {
            confirmFlags or 0xc00
        } else {
            confirmFlags or (if (composer.d(dismissRes)) 2048 else 1024)
        }
        val dirty = dismissFlags or (if (composer.h(cancel)) 16384 else 8192) or (if (composer.h(ok)) 131072 else 65536)
        var confirmId = confirmRes
        var dismissId = dismissRes
        // 0x12493 keeps bit 0 and the low "unchanged" bit of each of the six pairs; 74898 is
        // 0x12492, all those bits set with bit 0 clear. A changed parameter clears its bit, so the
        // comparison becomes true.
        if (composer.N(dirty and 1, (0x12493 and dirty) != 74898)) {
            if (titleDefault != 0) {
                titleText = ""
            }
            if (confirmDefault != 0) {
                confirmId = android.R.string.ok
            }
            if (dismissDefault != 0) {
                dismissId = android.R.string.cancel
            }
            // `(dirty shr 12) and 0xe` moves the pair of `cancel` (8192/16384) down to 2/4, the
            // slot of the first argument of v_2.a.
            v_2.a(
                cancel, q1.d_2.e(1104022697, DialogButtonText(confirmId, 0, ok), composer), null,
                q1.d_2.e(-683847125, DialogButtonText(dismissId, 1, cancel), composer),
                q1.d_2.e(1823250349, DialogText(titleText, 4), composer),
                q1.d_2.e(929315438, DialogText(message, 5), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                ((dirty shr 12) and 0xe) or 0x1b0c30, 0, 16276
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // Gets the values after defaults were applied, so a restart sees "" and the android.R
            // ids rather than the raw arguments.
            scope.d = AdDialogRestart(titleText, message, confirmId, dismissId, cancel, ok, changed, defaults)
        }
    }

    fun ChoiceDialog(
        selected: Int,
        cancel: () -> Unit,
        ok: Function2<*, *, *>,
        composer: s_2,
        changed: Int,
        defaults: Int
    ) {
        composer.Y(1096776001)
        val selectedDefault = defaults and 1
        val selectedFlags = if (selectedDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            changed or (if (composer.d(selected)) 4 else 2)
        } else {
            changed
        }
        val dirty = selectedFlags or (if (composer.h(cancel)) 32 else 16) or (if (composer.h(ok)) 256 else 128)
        // Stays 0 when bit 1 of `defaults` is set, so the default selection is index 0.
        var initial = 0
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            if (selectedDefault == 0) {
                initial = selected
            }
            var intState = composer.K()
            val empty = i1.n_2.a
            // A new state is built only when the slot reads back the empty marker, so later
            // `selected` values do not replace an existing one.
            if (intState == empty) {
                intState = f1_2(initial)
                composer.h0(intState)
            }
            val selection = intState as f1_2
            var boolState = composer.K()
            if (boolState == empty) {
                boolState = i1.b_2.s(false)
                composer.h0(boolState)
            }
            val checked = boolState as a1_2
            val confirmButton = q1.d_2.e(-254358535, ChoiceConfirmButton(ok, cancel, selection, checked, 0), composer)
            val dismissButton = q1.d_2.e(1990199863, DialogButton(cancel, 2, 0.toByte()), composer)
            val content = q1.d_2.e(1062070164, StateContentLambda(6, selection, checked), composer)
            // `(dirty shr 3) and 0xe` moves the pair of `cancel` (16/32) to 2/4.
            v_2.a(
                cancel, confirmButton, null, dismissButton, spacerContent, content, null, 0L, 0L, 0L, 0L, 0.0f, null,
                composer, ((dirty shr 3) and 0xe) or 0x1b0c30, 0, 16276
            )
        } else {
            composer.Q()
            initial = selected
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = ChoiceDialogRestart(initial, cancel, ok, changed, defaults)
        }
    }

    fun FileNameDialog(fileName: String, cancel: () -> Unit, ok: Function1<*, *>, composer: s_2, changed: Int) {
        composer.Y(584242504)
        val dirty = changed or (if (composer.f(fileName)) 4 else 2) or (if (composer.h(cancel)) 32 else 16) or
            (if (composer.h(ok)) 256 else 128)
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            var remembered = composer.K()
            // The text state is seeded from `fileName` only when the slot is still empty; edits
            // live in `nameState`, not in `fileName`.
            if (remembered == i1.n_2.a) {
                remembered = i1.b_2.s(fileName)
                composer.h0(remembered)
            }
            val nameState = remembered as a1_2
            v_2.a(
                cancel, q1.d_2.e(-402132992, CapturingLambda(ok, cancel, nameState, 3), composer), null,
                q1.d_2.e(273027134, DialogButton(cancel, 0, 0.toByte()), composer), null,
                q1.d_2.e(-861716325, DialogContentLambda(nameState, 0), composer), null, 0L, 0L, 0L, 0L, 0.0f, null,
                composer, ((dirty shr 3) and 0xe) or 0x180c30, 0, 16308
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = CapturingLambda(fileName, cancel, ok, changed, 4)
        }
    }

    fun MessageDialog(visible: Boolean, title: String?, message: String?, ok: () -> Unit, composer: s_2, changed: Int) {
        composer.Y(88146800)
        val dirty = changed or (if (composer.g(visible)) 4 else 2) or (if (composer.f(title)) 32 else 16) or
            (if (composer.f(message)) 256 else 128) or (if (composer.h(ok)) 2048 else 1024)
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            // Each branch opens a group with its own key, and the single composer.p(false) closes
            // whichever one was opened.
            if (visible) {
                composer.W(1756441624)
                // `(dirty shr 9) and 0xe` moves the pair of `ok` (1024/2048) to 2/4; dismissing
                // the dialog calls `ok` as well.
                v_2.a(
                    ok, q1.d_2.e(712226749, DialogButton(ok, 1, 0.toByte()), composer), null, null,
                    q1.d_2.e(1431454401, DialogText(title, 0), composer),
                    q1.d_2.e(537519490, DialogText(message, 1), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                    ((dirty shr 9) and 0xe) or 0x1b0030, 0, 16284
                )
            } else {
                composer.W(1753616594)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = MessageDialogRestart(visible, title, message, ok, changed)
        }
    }

    fun NoticeDialog(visible: Boolean, message: String?, ok: () -> Unit, composer: s_2, changed: Int) {
        composer.Y(1092497077)
        val dirty = changed or (if (composer.g(visible)) 4 else 2) or (if (composer.f(message)) 32 else 16) or
            (if (composer.h(ok)) 256 else 128)
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            if (visible) {
                composer.W(-681630472)
                // `(dirty shr 6) and 0xe` moves the pair of `ok` (128/256) to 2/4.
                v_2.a(
                    ok, q1.d_2.e(1835665160, DialogButton(ok, 3, 0.toByte()), composer), null, null, null,
                    q1.d_2.e(-1737253661, DialogText(message, 3), composer), null, 0L, 0L, 0L, 0L, 0.0f, null,
                    composer, ((dirty shr 6) and 0xe) or 0x180030, 0, 16316
                )
            } else {
                composer.W(-683921651)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = NoticeDialogRestart(visible, message, ok, changed)
        }
    }

    // Shows `detail` with the first occurrence of `key` styled and linked to `link`
    fun LinkDialog(
        key: String,
        title: String,
        detail: String,
        okStr: String,
        cancelStr: String,
        link: String,
        web: Function1<*, *>,
        cancel: () -> Unit,
        ok: () -> Unit,
        composer: s_2,
        changed: Int
    ) {
        composer.Y(1838169452)
        val dirty = changed or (if (composer.f(key)) 4 else 2) or (if (composer.f(title)) 32 else 16) or
            (if (composer.f(detail)) 256 else 128) or (if (composer.f(okStr)) 2048 else 1024) or
            (if (composer.f(cancelStr)) 16384 else 8192) or (if (composer.f(link)) 131072 else 65536) or
            (if (composer.h(web)) 1048576 else 524288) or (if (composer.h(cancel)) 8388608 else 4194304) or
            (if (composer.h(ok)) 67108864 else 33554432)
        // 0x2492493 keeps bit 0 and the "unchanged" bit of all nine pairs; 38347922 is that mask
        // without bit 0.
        if (composer.N(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            // Example: detail "Read terms here" with key "terms" gives start 5 and end 10.
            val start = detail.indexOf(key)
            val builder = StringBuilder(16)
            ArrayList<Any>()
            val ranges = ArrayList<e3.c_2<*>>()
            ArrayList<Any>()
            builder.append(detail)
            val linkStyle = e0_2(
                AppColors.instance.link, com.bumptech.glide.f_2.R(14), null, null, null, null, null, 0L, null, null,
                null, 0L, p3.l_2.c, null, 61436
            )
            val styleEnd = key.length + start
            // The first range gives the key its link colour and text style. The second marks the
            // same span with the `link` annotation, tagged with `key`.
            ranges.add(e3.c_2(linkStyle, start, styleEnd, ""))
            val linkEnd = key.length + start
            ranges.add(e3.c_2(g0_2(link), start, linkEnd, key))
            val text = builder.toString()
            val finished = ArrayList<Any?>(ranges.size)
            val size = ranges.size
            for (index in 0 until size) {
                // Each range is closed against the full text length, 15 in the example above.
                finished.add(ranges[index].a(builder.length))
            }
            val annotated = e3.g_2(text, finished)
            // `(dirty shr 21) and 0xe` moves the pair of `cancel` (4194304/8388608) to 2/4.
            v_2.a(
                cancel, q1.d_2.e(886279716, LabeledTextButton(0, okStr, ok), composer), null,
                q1.d_2.e(196448226, LabeledTextButton(1, cancelStr, cancel), composer),
                q1.d_2.e(-493383264, DialogText(title, 2), composer),
                q1.d_2.e(-838299009, CapturingLambda(annotated, key, web, 5), composer), null, 0L, 0L, 0L, 0L, 0.0f,
                null, composer, ((dirty shr 21) and 0xe) or 0x1b0c30, 0, 16276
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = LinkDialogRestart(key, title, detail, okStr, cancelStr, link, web, cancel, ok, changed)
        }
    }

    fun LoadingDialog(visible: Boolean, composer: s_2, changed: Int) {
        composer.Y(1779722330)
        val dirty = (if (composer.g(visible)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            if (visible) {
                composer.W(-1663260758)
                // The dismiss lambda is stored once, so each recomposition passes the same
                // instance.
                var onDismiss = composer.K()
                if (onDismiss == i1.n_2.a) {
                    onDismiss = ActionLambda(9)
                    composer.h0(onDismiss)
                }
                com.bumptech.glide.e_2.b(onDismiss as Function0<*>, u3.s_2(4), iconContent, composer, 438)
            } else {
                composer.W(-1665001656)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = LoadingDialogRestart(changed, 0, visible)
        }
    }

    fun fetchRemoteConfig(activity: ElroRixMainActivity, showResult: Boolean) {
        val remoteConfig = (rb.h_2.d().b(zd.j_2::class.java) as zd.j_2).a()
        val builder = zd.g_2()
        // minimum fetch interval in seconds
        builder.a = 3600L
        val settings = zd.g_2(builder)
        // The settings go through a separate Tasks.call on `remoteConfig.b`, and the fetch below
        // is started without waiting for it.
        Tasks.call(remoteConfig.b, ae.e_2(4, remoteConfig, settings))
        // The activity-scoped overload drops the listener when the activity stops.
        remoteConfig.a().addOnCompleteListener(
            activity,
            com.google.firebase.messaging.f_2(1, remoteConfig, activity, showResult)
        )
    }

    fun fetchRemoteConfigIfAvailable(activity: ElroRixMainActivity) {
        val status = com.bumptech.glide.f_2.N(activity)
        // Any status other than 1 is shown as a message, and no fetch starts.
        if (status != 1) {
            val string = activity.getString(com.bumptech.glide.e_2.B(status, false))
            activity.showMessage(string)
            return
        }
        fetchRemoteConfig(activity, false)
    }

    fun requestVpnPermission(state: ElroRixMainActivity) {
        // Runs only while the VPN state is 0. VpnService.prepare returns null when consent was
        // already given; otherwise its intent must be shown first.
        if (VpnStatus.instance.state == 0) {
            val prepare = VpnService.prepare(state)
            if (prepare == null) {
                startBlockService(state)
            } else {
                // The consent result comes back to the activity under request code 1000.
                state.startActivityForResult(prepare, 1000)
            }
        }
    }

    fun startBlockService(state: ElroRixMainActivity) {
        // Without a network the service is not started, and only a message is shown.
        if (!AppUtils.isNetworkAvailable()) {
            state.showMessage(state.getString(R.string.network_error))
        } else {
            BlockService.startVpn(state, state.primaryBlocking, state.secondaryBlocking)
        }
    }

    /**
     * Any index outside 0..3, negatives included, maps to the last-month label.
     */
    fun getTabLabelRes(i: Int) = when (i) {
        0 -> R.string.tab_day
        1 -> R.string.tab_yesterday
        3 -> R.string.tab_month
        2 -> R.string.tab_week
        else -> R.string.tab_last_month
    }

    /**
     * Returns 0 or 24. With isSubscribed 0, it is 24 for os 0 or 3 and 0 otherwise. With
     * isSubscribed 4 this flips: 0 for os 0 or 3 and 24 otherwise. Any other non-zero isSubscribed
     * always gives 0.
     */
    fun getResetHours(isSubscribed: Int, os: Int): Int {
        return if (if (isSubscribed != 0) {
                isSubscribed != 4 || os == 0 || os == 3
            } else {
                os != 0 && os != 3
            }
        )
            0
        else
            24
    }

    fun updateVpnState(activity: ElroRixMainActivity, errorCode: Int) {
        val loading = activity.loadingState
        val status = VpnStatus.instance
        when (status.state) {
            0 -> {
                activity.updatePrimaryBlocking(false)
                activity.updateSecondaryBlocking(false)
                loading.value = false
            }
            // States 1 and 2 keep the loading flag on; states outside 0..3 change nothing.
            1 -> loading.value = true
            2 -> {
                loading.value = true
                // Only error codes 1 to 3 show a message; any other code leaves state 2 silent.
                when (errorCode) {
                    1 -> activity.showMessage(activity.getString(R.string.vpn_error_1))
                    2 -> activity.showMessage(activity.getString(R.string.vpn_error_2))
                    3 -> activity.showMessage(activity.getString(R.string.vpn_error_3))
                }
            }
            3 -> {
                // bit 1: primary blocking, bit 2: secondary blocking
                val bits = (if (status.primaryEnabled) 1 else 0) or (if (status.secondaryEnabled) 2 else 0)
                val primary = (bits and 1) == 1
                activity.primaryBlocking = primary
                val secondary = (bits and 2) == 2
                activity.secondaryBlocking = secondary
                // nothing selected anywhere: turn both on
                if (!primary && !secondary && !(activity.primarySwitchState.value as Boolean) &&
                    !(activity.secondarySwitchState.value as Boolean)
                ) {
                    activity.secondaryBlocking = true
                    activity.primaryBlocking = true
                }
                // Pushes the final flags even when the fallback above changed them, then ends
                // loading.
                activity.updatePrimaryBlocking(activity.primaryBlocking)
                activity.updateSecondaryBlocking(activity.secondaryBlocking)
                loading.value = false
            }
        }
    }

    // Compares the epoch day numbers of two millisecond timestamps
    fun isSameDay(first: Long, second: Long): Boolean {
        // Days are counted in UTC, 86400000 ms each, so 86399999 and 86400000 fall on different
        // days. Division truncates toward zero, so -1 and 0 count as the same day.
        return first / 86400000L == second / 86400000L
    }
}
