package jp.velberia.adblock.ui_elrorix.guide

import android.app.Activity
import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import jp.velberia.adblock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ElroRix guide: its pages and its ways out (serial input, Drive restore, main screen). */
@RunWith(RobolectricTestRunner::class)
class ElroRixGuideActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<ElroRixGuideActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    /** Pages on to the last page, the serial section. */
    private fun lastPage() {
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(2)
        rule.waitForIdle()
    }

    @Test
    fun guideShowsAndTheSerialInputsOkReturnsOk() {
        rule.onNodeWithText(text(R.string.guide_1_title)).assertExists()
        lastPage()
        rule.onNodeWithText(text(R.string.guide_3_input_serial)).performClick()
        val guide = rule.activity
        val serial = shadowOf(guide).nextStartedActivity
        assertEquals("jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialCodeInputActivity", serial.component!!.className)

        shadowOf(guide).receiveResult(serial, Activity.RESULT_OK, null)
        assertTrue(guide.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
    }

    @Test
    fun licensedGuideOpensMainAndTheStatusService() {
        rule.activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
            .putBoolean("allow_policy", true).putBoolean("serial_active", true).commit()
        lastPage()
        rule.onNodeWithText(text(R.string.guide_3_goto_main)).performClick()
        val guide = rule.activity
        assertEquals("jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity",
            shadowOf(guide).nextStartedActivity.component!!.className)
        assertEquals("jp.velberia.adblock.vpn.ControlService",
            shadowOf(guide.application).nextStartedService.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun theLinkWordShowsItsExplanation() {
        lastPage()
        val link = text(R.string.guide_3_detail_4)
        rule.onNodeWithText(rule.activity.getString(R.string.guide_3_detail_3, link))
            .performTouchInput { click(Offset(2f, 2f)) }
        rule.onNodeWithText(text(R.string.guide_3_detail_5_elrorix)).assertExists()
    }

    @Test
    fun driveSignInEndsNotSignedIn() {
        lastPage()
        rule.onNodeWithText(text(R.string.guide_3_restore)).performClick()
        val guide = rule.activity
        val signIn = shadowOf(guide).nextStartedActivity
        assertEquals("com.google.android.gms", signIn.`package`)
        shadowOf(guide).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        rule.waitForIdle()
        assertFalse(guide.hasDrivePermission)
        assertFalse(guide.consentState.value)
        assertFalse(guide.isFinishing)
    }
}
