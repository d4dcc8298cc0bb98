/*
 * Lets the user pick the browser homepage from four fixed choices or a typed URL, and saves the
 * pick to the "block_sp" shared preferences under "browser_homepage". The radio selection is read
 * from that preference once, when the screen is first composed, and mapped back to the choice that
 * stored it; any other stored value falls into the custom slot and fills its text field. Saving
 * writes the preference, returns the same value to the caller as a result extra and shows a notice
 * dialog, whose OK closes the screen. homepageUrl starts from the caller's "url" extra and is the
 * text that the custom slot edits and saves.
 */
package jp.velberia.adblock.ui_elrorix.browser

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lambda.AdBlockDialogs
import jp.velberia.adblock.R
import ui.theme.AppColors
import app.theme.ThemeStyles

/**
 * ホームページ選択画面Activity（AdNonの配色に統一）
 */
class ElroRixBrowserSettingActivity : ComponentActivity() {

    /**
     * Text of the custom homepage field at radio position 4, saved exactly as typed when that
     * position is chosen.
     */
    val homepageUrl = mutableStateOf("")
    val customHomepageUrl = mutableStateOf("")
    /** Set once the homepage is saved: the notice dialog shows, and its OK closes the screen. */
    val showSavedNotice = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 呼び出し元からのURLを受け取る
        homepageUrl.value = intent.getStringExtra("url") ?: ""

        setContent {
            ThemeStyles.AppTheme {
                Scaffold(topBar = {
                    AppTopBar(getString(R.string.browser_edit_homepage_setting), onBackClick = { finish() })
                }) { paddingValues ->
                    MainScreen(paddingValues)
                }
                // The notice that the homepage is saved.
                AdBlockDialogs.MessageDialog(
                    showSavedNotice.value,
                    getString(R.string.browser_homepage_dialog_title),
                    getString(R.string.browser_homepage_dialog_message)
                ) {
                    // The preference is already written when this notice shows, so closing here
                    // keeps the saved value and the result set by the save button.
                    showSavedNotice.value = false
                    finish()
                }
            }
        }
    }

    @Composable
    fun MainScreen(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // タイトル
            Text(
                text = stringResource(R.string.browser_edit_homepage_title),
                color = AppColors.onBackground,
                fontSize = 14.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )

            // 選択状態を管理
            var selectedPosition by remember {
                // remember runs this block only while MainScreen first enters composition, so the
                // preference is read at first display and later radio picks are not reset by it.
                val homepage = this@ElroRixBrowserSettingActivity
                    .getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                    .getString("browser_homepage", "")
                // Each fixed value that the save button stores maps back to its position 0 to 3;
                // anything else, including the empty default when nothing is saved, selects
                // position 4. For example, a stored "default" selects 0, while a stored custom
                // address selects 4 and replaces the field's text.
                mutableIntStateOf(
                    when (homepage) {
                        "default" -> 0
                        "https://home.example/" -> 1
                        "https://www.yahoo.co.jp" -> 2
                        "https://www.google.com/" -> 3
                        else -> {
                            // Only a non-empty stored value replaces homepageUrl, so with nothing
                            // saved the field keeps the URL passed in the intent.
                            if (!homepage.isNullOrEmpty()) homepageUrl.value = homepage
                            4
                        }
                    }
                )
            }

            // ラジオボタン
            repeat(5) { index ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Picking a radio only moves the selection; nothing is stored until the OK
                    // button is pressed.
                    RadioButton(
                        selected = selectedPosition == index,
                        onClick = { selectedPosition = index },
                        enabled = true
                    )
                    // Position 4 shows an editable field instead of a label; the field can be
                    // edited while another position is selected, but its text is saved only if
                    // position 4 is selected when OK is pressed.
                    if (index == 4) {
                        // ユーザー定義のホームページURL
                        TextField(
                            value = homepageUrl.value,
                            onValueChange = { homepageUrl.value = it },
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent
                            ),
                            placeholder = { Text("https://") },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                        )
                    } else {
                        Text(
                            text = when (index) {
                                0 -> stringResource(R.string.browser_homepage_original)
                                1 -> stringResource(R.string.browser_homepage_start_home)
                                2 -> stringResource(R.string.browser_homepage_yahoo)
                                3 -> stringResource(R.string.browser_homepage_google)
                                else -> ""
                            },
                            color = AppColors.onBackground,
                            fontSize = 16.sp,
                            modifier = Modifier.padding(vertical = 16.dp)
                        )
                    }
                }

                HorizontalDivider(color = AppColors.divider)
            }
            
            // ボタンエリア
            Button(
                onClick = {
                    // 選択されたホームページURLを返す
                    val selectedUrl = when (selectedPosition) {
                        // Mirrors the mapping used when reading the preference, so a saved choice
                        // comes back at the same position; the two when blocks must change
                        // together. Position 4 saves the field's text as it is, which may be
                        // empty.
                        0 -> "default"
                        1 -> "https://home.example/"
                        2 -> "https://www.yahoo.co.jp"
                        3 -> "https://www.google.com/"
                        4 -> { homepageUrl.value }
                        else -> "default"
                    }
                    
                    // The browser reads its homepage from this setting.
                    getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                        .putString("browser_homepage", selectedUrl).apply()
                    val resultIntent = android.content.Intent().apply {
                        // The saved value also goes back to the caller as the "selected_homepage"
                        // extra of an OK result.
                        putExtra("selected_homepage", selectedUrl)
                    }
                    setResult(RESULT_OK, resultIntent)
                    showSavedNotice.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(text = stringResource(android.R.string.ok))
            }

            // This link only closes the screen; the click itself writes no preference and sets no
            // result.
            Text(
                text = stringResource(R.string.browser_setting_cancel),
                color = AppColors.primary,
                fontSize = 14.sp,
                modifier = Modifier
                    .clickable {
                        finish()
                    }
                    .padding(16.dp)
            )
        }
    }

}
