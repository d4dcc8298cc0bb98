/*
 * Shows the policy screen: a logo, a paragraph whose two page names open web pages when tapped, a
 * button that starts ElroRixHomeActivity for a result, and a button that closes the screen.
 * onCreate builds the annotated text first, then sets the Compose content, then registers the
 * result launcher. Both are kept in lateinit fields that renderContent's click handlers read, and
 * those handlers can only run after onCreate returns. Links work by tagging each page name with
 * its address and, on a tap, looking up the annotation at the tapped character offset by the same
 * tag strings.
 */
package jp.velberia.adblock.ui_elrorix

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.net.Uri
import app.crashlytics.CallbackDispatcher
import elrorix.ui.ElroRixButtonContent
import jp.velberia.adblock.R
import ui.theme.AppColors

/**
 * Entry screen with the logo, the policy text and two buttons: one opens ElroRixHomeActivity, the
 * other closes this screen.
 */
class ElroRixPolicyActivity : ComponentActivity() {
    /**
     * Assigned in onCreate and read only from the first button's click handler, so it is set
     * before any tap can use it.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Built once in onCreate before setContent, because renderContent reads it on first
     * composition; the click handler reads this same instance to find the tapped link.
     */
    lateinit var mAnnotatedLinkString: AnnotatedString

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnnotatedLinkString = policyText()
        setContent {
            renderContent()
        }

        // registerForActivityResult is called during onCreate, before the activity starts, as the
        // Activity Result API requires; doing it after setContent is fine because nothing launches
        // until a click.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                // The guide came back (CallbackDispatcher's policy case: on RESULT_OK the policy is
                // accepted and the main screen opens in place of this one).
                CallbackDispatcher(this, 22).onActivityResult(it)
            }
    }

    /**
     * The policy text; the names of its two pages carry an annotation tagged with the name whose
     * item is the page's address.
     */
    fun policyText(): AnnotatedString {
        // Both page names are inserted into the text and also used as annotation tags, so the
        // onClick lookup must read the same two resources.
        val eula = getString(R.string.policy_text_1)
        val protection = getString(R.string.policy_text_2)
        // policy_detail is a format string taking the two names as arguments, so the spans below
        // are found by searching the formatted result.
        val text = getString(R.string.policy_detail, eula, protection)
        return buildAnnotatedString {
            append(text)
            // indexOf takes the first occurrence: with text "Read EULA and Privacy" and eula
            // "EULA" the span is 5 until 9, end exclusive.
            val eulaStart = text.indexOf(eula)
            addStringAnnotation(eula, "https://www.vendor.example/product/eula/", eulaStart, eulaStart + eula.length)
            // lastIndexOf takes the final occurrence, so if the second name also appears earlier
            // only the last one becomes a link.
            val protectionStart = text.lastIndexOf(protection)
            addStringAnnotation(protection, "https://www.vendor.example/protection/", protectionStart, protectionStart + protection.length)
        }
    }

    @Composable
    fun renderContent() {
        Column(
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.logo_rectangle),
                contentDescription = null,
                modifier = Modifier.padding(16.dp)
            )

            // ClickableText reports the tapped character offset, and the handler maps it back to
            // an annotation instead of using separate link widgets.
            ClickableText(
                text = mAnnotatedLinkString,
                modifier = Modifier.padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 16.dp),
                style = TextStyle(
                    color = AppColors.onBackground,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                ),
                onClick = { offset ->
                    // A tap on a page name opens that page.
                    val firstTag = getString(R.string.policy_text_1)
                    val secondTag = getString(R.string.policy_text_2)
                    mAnnotatedLinkString.getStringAnnotations(firstTag, offset, offset).firstOrNull()?.let {
                        // it.item is the address stored in policyText; ACTION_VIEW leaves the
                        // choice of app to the system.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.item)))
                    }
                    mAnnotatedLinkString.getStringAnnotations(secondTag, offset, offset).firstOrNull()?.let {
                        // This lookup runs whether or not the first one matched, since the two
                        // checks are independent.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.item)))
                    }
                }
            )

            // Starts ElroRixHomeActivity through the launcher, whose callback accepts the policy on
            // RESULT_OK.
            Button(
                onClick = {
                    resultLauncher.launch(
                        Intent(
                            this@ElroRixPolicyActivity,
                            ElroRixHomeActivity::class.java
                        )
                    )
                },
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) { ElroRixButtonContent(9)(this) }

            // finish() without setResult just closes this screen; the secondary colour sets this
            // button apart from the first.
            Button(
                onClick = {
                    finish()
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.secondaryButton)
            ) { ElroRixButtonContent(10)(this) }
        }
    }
}
