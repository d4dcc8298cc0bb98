package jp.velberia.adblock.ui_elrorix

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity

/**
 * The step after the ElroRix policy: passes the user on to the guide and hands the guide's result
 * (RESULT_OK once the guide is done) back to the policy screen that opened this one.
 */
class ElroRixHomeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val guide = Intent(this, ElroRixGuideActivity::class.java)
        guide.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(guide)
        finish()
    }
}
