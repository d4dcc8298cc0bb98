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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.velberia.adblock.R
import theme.AppTheme

/**
 * Entry screen with the logo, the policy text and two buttons: one opens ElroRixHomeActivity, the
 * other closes this screen.
 */
class ElroRixPolicyActivity : ComponentActivity() {
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Must be assigned before the first composition reads it, because reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mAnnotatedLinkString: AnnotatedString

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            renderContent()
        }

        // Registering here is allowed because it happens before the activity reaches STARTED. The
        // launcher is only used from a click, which cannot come before this assignment.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
            }
    }

    @Composable
    fun renderContent() {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.logo_rectangle),
                contentDescription = null,
                modifier = Modifier.padding(16.dp)
            )

            ClickableText(
                text = mAnnotatedLinkString,
                modifier = Modifier.padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 16.dp),
                style = TextStyle(
                    color = AppTheme.colors.onBackground,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                ),
                onClick = {
                }
            )

            // Starts ElroRixHomeActivity through the launcher. The launcher's callback ignores the
            // result.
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
            ) {}

            // Closes only this activity and returns no result.
            Button(
                onClick = {
                    finish()
                },
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.secondaryButton)
            ) {}
        }
    }
}
