/*
 * Routes one three-argument callback interface to many unrelated behaviours, chosen by an integer
 * kind fixed at construction. Most kinds draw an activity's screen inside a padding scope. They
 * settle the padding's change flag, ask the composer whether to run, call the activity's content
 * function, and some then show dialogs whose callbacks are cached in the composer's remembered
 * values. Kinds 9 and 18 measure one child within size bounds and return a layout result. Every
 * kind above 18, or below 0, updates a text selection and returns a Boolean. The remaining kinds
 * forward to an error function, a text listener, a cancel handler or a canceller and return Unit.
 */
package app.elrorix.ui

import elrorix.filter.ui.FilterCloseAction
import elrorix.filter.ui.FilterContentLambda
import elrorix.ui.BlockSettingLambda
import android.text.TextUtils
import app.coroutine.OffsetHolder
import app.coroutine.SelectionMode
import app.functions.ComposeFunction3
import app.input.TextEditAction
import app.lambdas.CoroutineCanceller
import app.lambdas.CoroutineScopeFactory
import app.lambdas.JobCancelHandler
import app.lambdas.SwitchFunction1
import app.layout.InnerPadding
import app.placement.PlaceLambda
import app.pointer.TextLayoutState
import app.ranges.RangeBounds
import app.resource.ResourceStrings
import app.runtime.RememberDefaults
import app.runtime.UiComposer
import app.selection.TextFieldController
import app.serial.SerialActionCallback
import app.spans.AnnotationSaver
import app.text.selection.SelectionController
import app.ui.lambda.AdBlockDialogs
import app.ui3.MeasureContext
import app.ui3.MeasureTarget
import app.unit.BoundsMath
import app.unit.DpValue
import app.unit.SizeBounds
import jp.velberia.adblock.ui_elrorix.browser.ElroRixAddFolderActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserSettingActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixEditBookmarkActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity
import jp.velberia.adblock.ui_elrorix.debug.ElroRixDebugActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixFilterActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryListActivity
import jp.velberia.adblock.ui_elrorix.main.ElroRixAppInfoActivity
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialResetActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixBlockSettingActivity
import jp.velberia.adblock.ui_elrorix.setting.ElroRixUpdateSettingActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity
import jp.velberia.adblock.R

/**
 * The target must have the type that the kind's branch casts it to, for example an
 * ElroRixFilterActivity for kind 8. A mismatch is not caught at construction and fails with
 * ClassCastException on the first invoke. Any kind outside 0 to 18 needs a SelectionController.
 */
class DispatchLambda(
    val target: Any,
    val kind: Int
) : ComposeFunction3 {

    /**
     * The meaning of p1, p2 and p3 depends on the kind. The screen branches take padding, composer
     * and change flags. Kinds 9 and 18 take a measure scope, a child and bounds. The selection
     * branch takes start, end and a Boolean. Kinds 9 and 18 and the selection branch return from
     * inside the when, and every other kind falls through to return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel that rememberedValue yields when nothing has been stored yet; each cache check
        // below compares against it by identity.
        val empty = RememberDefaults.EMPTY
        when (kind) {
            0 -> {
                val activity = target as ElroRixAddFolderActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                // Mark the padding argument as changed or unchanged when the caller left it undecided.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // The second argument is false only when bits 4 and 1 are set and bit 0 is clear.
                // Example: flags 0 with an unchanged padding become 2, and 2 and 0x13 is 2, not
                // 18, so it is true. Flags 16 with an unchanged padding become 18, which matches,
                // so it is false.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Masking with 0xe keeps bits 1 to 3 and drops bits 0 and 4, so the callee
                    // receives the padding's change state; for example, flags 5 are passed on as
                    // 4.
                    activity.renderContent(padding, composer, changed and 0xe)
                } else {
                    // In a skipped pass none of the branch's calls run, so no remembered callback
                    // is read or written.
                    composer.skipToGroupEnd()
                }
            }
            // Same padding handling as kind 0; only the rendered function differs.
            1 -> {
                val activity = target as ElroRixBookmarkListActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.bookmarkContent(padding, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The dialog code sits inside the execute check, so it is skipped together with the
            // settings content.
            2 -> {
                val activity = target as ElroRixBrowserSettingActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.showSettings(padding, composer, changed and 0xe)
                    // TextUtils.isEmpty counts both null and an empty string as empty, so a null
                    // pending text also yields false.
                    val hasHomepage = !TextUtils.isEmpty(activity.pendingText.value as String?)
                    val title = activity.getString(R.string.browser_homepage_dialog_title)
                    val message = activity.getString(R.string.browser_homepage_dialog_message)
                    // changedInstance is checked before the read, so a new activity object always
                    // gets a new callback instead of one that captures the previous activity.
                    val invalid = composer.changedInstance(activity)
                    var onConfirm = composer.rememberedValue()
                    // Reuse the remembered callback unless the activity instance changed.
                    if (invalid || onConfirm === empty) {
                        onConfirm = BrowserSettingCallback(activity, 1)
                        composer.updateRememberedValue(onConfirm)
                    }
                    AdBlockDialogs.showNoticeDialog(
                        hasHomepage,
                        title,
                        message,
                        onConfirm as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val activity = target as ElroRixEditBookmarkActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.BookmarkEditContent(padding, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Folder list screen; padding handling as in kind 0.
            4 -> {
                val activity = target as ElroRixFolderListActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.FolderListContent(padding, composer, changed and 0xe)
                    // The cast requires loadingState to hold a Boolean; a null or any other type
                    // throws here.
                    AdBlockDialogs.showPermissionDialog(activity.loadingState.value as Boolean, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Only p1 is used, cast to Throwable; the function's result is dropped and invoke
            // returns Unit.
            5 -> (target as SwitchFunction1).invoke(p1 as Throwable)
            // Debug screen; padding handling as in kind 0.
            6 -> {
                val activity = target as ElroRixDebugActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.renderToggles(padding, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Only p2 is used: the layout state's offset is forwarded to the controller's
            // listener.
            7 -> {
                val controller = target as TextFieldController
                val layoutState = p2 as TextLayoutState
                controller.listener.onChange(layoutState.offset)
            }

            8 -> {
                val activity = target as ElroRixFilterActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.renderContent(padding, composer, changed and 0xe)
                    // Both arms open exactly one replace group, so the single endReplaceGroup
                    // after the if/else always has one group to close.
                    if (activity.enabledState.value as Boolean) {
                        composer.startReplaceGroup(797032773)
                        val invalid = composer.changedInstance(activity)
                        var onClose = composer.rememberedValue()
                        if (invalid || onClose === empty) {
                            onClose = FilterCloseAction(activity, 0)
                            composer.updateRememberedValue(onClose)
                        }
                        val function = onClose as () -> Unit
                        // rememberedValue takes no key, so the content lambda is matched to its
                        // stored value by call order after onClose; reordering these reads would
                        // swap the cached callbacks.
                        val contentInvalid = composer.changedInstance(activity)
                        var content = composer.rememberedValue()
                        if (contentInvalid || content === empty) {
                            content = FilterContentLambda(activity, 4)
                            composer.updateRememberedValue(content)
                        }
                        AdBlockDialogs.showOptionDialog(
                            3,
                            function,
                            content as Function2<Any?, Any?, Unit>,
                            composer,
                            6,
                            0
                        )
                    } else {
                        // The disabled arm opens an empty group so that the group structure stays
                        // parallel to the enabled arm.
                        composer.startReplaceGroup(793651572)
                    }
                    composer.endReplaceGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Measures the child with a minimum height taken from the function's DpValue.
            9 -> {
                val function = target as Function0<*>
                val scope = p1 as MeasureContext
                val measurable = p2 as MeasureTarget
                val bounds = p3 as SizeBounds
                // A height that DpValue.isSame reports as NaN gives 0 px. Any other value is
                // rounded to pixels, and the result is passed to BoundsMath.constrainHeight
                // together with the incoming bounds.
                val height = (function.invoke() as DpValue).value
                val value = bounds.value
                val minHeight = BoundsMath.constrainHeight(
                    if (!DpValue.isSame(height, Float.NaN)) scope.roundToPx(height) else 0,
                    value
                )
                // Only the minimum height is replaced; the other bounds are kept.
                val item = measurable.measure(SizeBounds.copy(bounds.value, 0, 0, minHeight, 0, 11))
                // The layout reports the child's measured width and height, and placement is
                // handed to a PlaceLambda that holds the measured child.
                return MeasureContext.layout(scope, item.width, item.height, PlaceLambda(item, 3))
            }
            // History list screen; padding handling as in kind 0.
            10 -> {
                val activity = target as ElroRixHistoryListActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.ListContent(padding, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // App info screen; padding handling as in kind 0.
            11 -> {
                val activity = target as ElroRixAppInfoActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.renderAppInfo(padding, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // errorMessage is captured before the execute check, but its value is read only when
            // the content runs.
            12 -> {
                val activity = target as ElroRixSerialResetActivity
                val errorMessage = activity.errorMessage
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.drawConfirmScreen(padding, composer, changed and 0xe)
                    AdBlockDialogs.showPermissionDialog(activity.loadingState.value as Boolean, composer, 0)
                    // A null or empty message gives hasError false, and the null message itself is
                    // still passed on to the dialog.
                    val hasError = !TextUtils.isEmpty(errorMessage.value as String?)
                    val message = errorMessage.value as String?
                    val invalid = composer.changedInstance(activity)
                    // Because rememberedValue has no key, the callbacks in this branch are matched
                    // by call order. The order is error close, then reset confirm and dismiss,
                    // then hint confirm and dismiss, each pair only while its dialog group is
                    // open.
                    var onErrorClose = composer.rememberedValue()
                    if (invalid || onErrorClose === empty) {
                        onErrorClose = SerialActionCallback(activity, 5)
                        composer.updateRememberedValue(onErrorClose)
                    }
                    AdBlockDialogs.showMessageDialog(hasError, message, onErrorClose as () -> Unit, composer, 0)
                    // Each dialog flag opens one replace group in either arm, which keeps every
                    // endReplaceGroup balanced.
                    if (activity.showResetDialog.value as Boolean) {
                        composer.startReplaceGroup(1668264560)
                        val text = ResourceStrings.load(R.string.serial_reset_title, composer)
                        val confirmInvalid = composer.changedInstance(activity)
                        var onConfirm = composer.rememberedValue()
                        if (confirmInvalid || onConfirm === empty) {
                            onConfirm = SerialActionCallback(activity, 6)
                            composer.updateRememberedValue(onConfirm)
                        }
                        val function = onConfirm as () -> Unit
                        val dismissInvalid = composer.changedInstance(activity)
                        var onDismiss = composer.rememberedValue()
                        if (dismissInvalid || onDismiss === empty) {
                            onDismiss = SerialActionCallback(activity, 7)
                            composer.updateRememberedValue(onDismiss)
                        }
                        AdBlockDialogs.showConfirmDialog(null, text, 0, 0, function, onDismiss as () -> Unit, composer, 0, 13)
                    } else {
                        composer.startReplaceGroup(1661596336)
                    }
                    composer.endReplaceGroup(false)
                    // The permission hint dialog follows the same pattern as the reset dialog,
                    // with SerialActionCallback kinds 8 and 0 instead of 6 and 7.
                    if (activity.showPermissionHint.value as Boolean) {
                        composer.startReplaceGroup(1668600383)
                        val text = ResourceStrings.load(R.string.serial_permission_hint, composer)
                        val confirmInvalid = composer.changedInstance(activity)
                        var onConfirm = composer.rememberedValue()
                        if (confirmInvalid || onConfirm === empty) {
                            onConfirm = SerialActionCallback(activity, 8)
                            composer.updateRememberedValue(onConfirm)
                        }
                        val function = onConfirm as () -> Unit
                        val dismissInvalid = composer.changedInstance(activity)
                        var onDismiss = composer.rememberedValue()
                        if (dismissInvalid || onDismiss === empty) {
                            onDismiss = SerialActionCallback(activity, 0)
                            composer.updateRememberedValue(onDismiss)
                        }
                        AdBlockDialogs.showConfirmDialog(null, text, 0, 0, function, onDismiss as () -> Unit, composer, 0, 13)
                    } else {
                        composer.startReplaceGroup(1661596336)
                    }
                    composer.endReplaceGroup(false)
                    // The progress overlay draws last, after all dialogs; its else arm reuses the
                    // same empty group key as the dialog flags.
                    if (activity.showProgress.value as Boolean) {
                        composer.startReplaceGroup(1669157360)
                        activity.progressContent(0, composer)
                    } else {
                        composer.startReplaceGroup(1661596336)
                    }
                    composer.endReplaceGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Block settings screen; it also shows an error message dialog and a server error
            // dialog.
            13 -> {
                val activity = target as ElroRixBlockSettingActivity
                val errorMessage = activity.errorMessage
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The test is written the other way round, but it sets the same bits as the
                    // other branches: 2 for an unchanged padding and 4 for a changed one.
                    changed = changed or if (!composer.changed(padding)) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.Content(padding, composer, changed and 0xe)
                    AdBlockDialogs.showPermissionDialog(activity.loadingState.value as Boolean, composer, 0)
                    val hasError = !TextUtils.isEmpty(errorMessage.value as String?)
                    val message = errorMessage.value as String?
                    val invalid = composer.changedInstance(activity)
                    var onErrorClose = composer.rememberedValue()
                    if (invalid || onErrorClose === empty) {
                        onErrorClose = BlockSettingLambda(activity, 1)
                        composer.updateRememberedValue(onErrorClose)
                    }
                    AdBlockDialogs.showMessageDialog(hasError, message, onErrorClose as () -> Unit, composer, 0)
                    // Unlike the serial reset dialogs, this confirm dialog passes a feedback
                    // button string resource as its third argument.
                    if (activity.showServerError.value as Boolean) {
                        composer.startReplaceGroup(-118115325)
                        val text = ResourceStrings.load(R.string.fishing_server_error_dialog, composer)
                        val feedbackButton = R.string.support_feedback_button
                        val confirmInvalid = composer.changedInstance(activity)
                        var onConfirm = composer.rememberedValue()
                        if (confirmInvalid || onConfirm === empty) {
                            onConfirm = BlockSettingLambda(activity, 2)
                            composer.updateRememberedValue(onConfirm)
                        }
                        val function = onConfirm as () -> Unit
                        val dismissInvalid = composer.changedInstance(activity)
                        var onDismiss = composer.rememberedValue()
                        if (dismissInvalid || onDismiss === empty) {
                            onDismiss = BlockSettingLambda(activity, 3)
                            composer.updateRememberedValue(onDismiss)
                        }
                        AdBlockDialogs.showConfirmDialog(null, text, feedbackButton, 0, function, onDismiss as () -> Unit, composer, 0, 9)
                    } else {
                        composer.startReplaceGroup(-122655058)
                    }
                    composer.endReplaceGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Update settings screen, with a progress overlay drawn after the settings when
            // showProgress holds true.
            14 -> {
                val activity = target as ElroRixUpdateSettingActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.renderSettings(padding, composer, changed and 0xe)
                    if (activity.showProgress.value as Boolean) {
                        composer.startReplaceGroup(-2004945232)
                        activity.progressContent(0, composer)
                    } else {
                        composer.startReplaceGroup(-2008809010)
                    }
                    composer.endReplaceGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                // p1 to p3 are unused. The owner is cleared through ownerUpdater first, and only
                // then is unlock called with a null owner.
                val handler = target as JobCancelHandler
                JobCancelHandler.ownerUpdater.set(handler, null)
                handler.unlock(null)
            }

            // Releases the canceller; all three arguments are ignored.
            16 -> (target as CoroutineCanceller).release()
            // YouTube guide page; padding handling as in kind 0.
            17 -> {
                val activity = target as ElroRixYoutubeGuideActivity
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    activity.drawPage(padding, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Measures the child at the size stored in the holder, passed through the incoming
            // bounds.
            18 -> {
                val holder = target as OffsetHolder
                val scope = p1 as MeasureContext
                val measurable = p2 as MeasureTarget
                val bounds = p3 as SizeBounds
                val size = holder.size
                val value = bounds.value
                // Each packed dimension goes through RangeBounds.coerceIn with the matching
                // minimum and maximum taken from the same incoming bounds value.
                val minWidth = SizeBounds.minWidth(value)
                val current = bounds.value
                // Width and height are packed into the upper and lower 32 bits of the size.
                val item = measurable.measure(
                    SizeBounds.copy(
                        value,
                        RangeBounds.coerceIn((size shr 32).toInt(), minWidth, SizeBounds.maxWidth(current)),
                        0,
                        RangeBounds.coerceIn((size and 0xffffffffL).toInt(), SizeBounds.minHeight(current), SizeBounds.maxHeight(current)),
                        0,
                        10
                    )
                )
                // As in kind 9, the reported layout size is the child's measured size.
                return MeasureContext.layout(scope, item.width, item.height, PlaceLambda(item, 9))
            }

            else -> {
                // Any kind outside 0 to 18 lands here and returns a Boolean that reports whether a
                // new selection was sent.
                val controller = target as SelectionController
                val start = p1 as Int
                val end = p2 as Int
                val isTransformed = p3 as Boolean
                // When the flag is false, each offset goes through offsetMapping; when it is true,
                // the offsets are used as given.
                val mappedStart = if (isTransformed) start else controller.offsetMapping.mapOffset(start)
                val mappedEnd = if (isTransformed) end else controller.offsetMapping.mapOffset(end)
                return if (controller.enabled) {
                    val selection = controller.value.selection
                    // The current selection packs its start into the upper 32 bits and its end
                    // into the lower 32.
                    val selectionStart = (selection shr 32).toInt()
                    val selectionEnd = (selection and 0xffffffffL).toInt()
                    // If the mapped range equals the current selection, false is returned without
                    // touching the toolbar, the handles or the value.
                    if (mappedStart != selectionStart || mappedEnd != selectionEnd) {
                        // Using min and max also accepts a reversed range. Example: with text of
                        // length 5, mapped offsets 4 and 1 pass. Mapped 2 and 9 fail because 9
                        // exceeds 5, so the toolbar and handles are hidden and false is returned.
                        if (minOf(mappedStart, mappedEnd) < 0 || maxOf(mappedStart, mappedEnd) > controller.value.text.text.length) {
                            controller.manager.setToolbarVisible(false)
                            controller.manager.setHandleState(SelectionMode.None)
                            false
                        } else {
                            // A collapsed range, or a call with the flag set, hides the toolbar
                            // and handles; only an unflagged, non-empty range enters selection
                            // mode.
                            if (isTransformed || mappedStart == mappedEnd) {
                                controller.manager.setToolbarVisible(false)
                                controller.manager.setHandleState(SelectionMode.None)
                            } else {
                                controller.manager.updateSelectionMode(true)
                            }
                            // The new value keeps the existing text and replaces only the range.
                            // Example: text "hello" with selection 0..0, and start 1 and end 3
                            // mapping to 1 and 3, sends range 1..3 and returns true.
                            controller.state.onValueChange.invoke(
                                TextEditAction(
                                    controller.value.text,
                                    AnnotationSaver.textRange(mappedStart, mappedEnd),
                                    null
                                )
                            )
                            true
                        }
                    } else false
                } else false
            }
        }
        // Reached by every kind that does not return inside the when.
        return Unit
    }

    /**
     * This constructor fixes the kind at 15, so invoke runs the cancel-handler branch.
     */
    constructor(target: JobCancelHandler, factory: CoroutineScopeFactory) : this(target, 15)
}
