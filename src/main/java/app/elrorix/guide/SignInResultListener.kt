/*
 * Receives activity results and sign-in task failures for the guide. Variant 0 finishes onboarding
 * only on RESULT_OK; other variants parse the result into a Google account, routing success to
 * GuideResultHandler variant 1 and failure to a variant-2 instance of this class.
 */
package app.elrorix.guide

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnFailureListener
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity
import app.crashlytics.CallbackDispatcher

class SignInResultListener(
    val activity: ElroRixGuideActivity,
    val variant: Int,
) : ActivityResultCallback<ActivityResult>,
    OnFailureListener {
    override fun onActivityResult(result: ActivityResult) {
        val activity = activity
        when (variant) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.finishOnboarding()
                }
            }

            else -> {
                GoogleSignIn
                    .getSignedInAccountFromIntent(result.data)
                    .addOnSuccessListener(
                        activity,
                        CallbackDispatcher(GuideResultHandler(activity, 1), 2)
                    ).addOnFailureListener(activity, SignInResultListener(activity, 2))
            }
        }
    }

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        // Clearing the flag makes GuideActionLambda variant 2 launch sign-in again instead of
        // restoring directly; onFailure ignores variant.
        activity.hasDrivePermission = false
    }
}
