/*
 * Shows a static about screen: a centered column with the logo, a version line, a description and
 * two tappable rows, each opening a web page. onCreate hosts renderAppInfo inside a Scaffold and
 * hands it the Scaffold's inner padding, which the column applies before it fills the screen. The
 * screen keeps no state of its own. Every value shown comes from resources, AppColors or literals,
 * and each tap goes straight to AppUtils.openUrl with this activity as the context.
 */
package jp.velberia.adblock.ui_elrorix.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.velberia.adblock.R
import app.net.AppUtils
import ui.theme.AppColors

/**
 * アドノン専用-アプリ情報画面
 */
class ElroRixAppInfoActivity : ComponentActivity() {

    /**
     * Because padding comes before background in the modifier chain, the padded strip around the
     * column is not painted with AppColors.background, and the centering acts only within the
     * space the Scaffold leaves free.
     */
    @Composable
    fun renderAppInfo(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(AppColors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //ロゴ画像
            Image(painterResource(R.drawable.logo_rectangle), null)

            //バージョン情報
            stringResource(
                R.string.app_info_version,
                "1.12.6.elrorix",
                "194"
            ).apply {
                // Here this is the string built by stringResource, where the two literals fill the
                // format arguments of app_info_version in the order given. They are fixed in code,
                // so the shown version changes only when these literals are edited.
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = this,
                    color = AppColors.onBackground,
                    fontSize = 14.sp
                )
            }

            //アプリ詳細
            stringResource(R.string.app_info_detail).apply {
                // Unlike the version line, which is only as wide as its text and so sits centered,
                // this text takes the full width and wraps at the screen width minus 16dp on each
                // side.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = this,
                    color = AppColors.onBackground,
                    fontSize = 16.sp
                )
            }

            // The Box fills the width, but the Row inside keeps its own size at the Box's start
            // edge. The link therefore sits at the left while the items above are centered, and
            // only the icon and label themselves react to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // clickable is on the Row, so a tap on either the icon or the label opens the page
                // (the licence agreement; the row below: the protection page).
                Row(
                    modifier = Modifier.clickable { AppUtils.openUrl(this@ElroRixAppInfoActivity, "https://www.vendor.example/product/eula/") },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is tinted with the same primary color as its label, and with no
                    // content description, accessibility services read only the label text.
                    Image(
                        painterResource(R.drawable.icon_file),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp),
                        colorFilter = ColorFilter.tint(AppColors.primary)
                    )
                    stringResource(R.string.policy_text_1).apply {
                        Text(
                            text = this,
                            color = AppColors.primary,
                            fontSize = 14.sp
                        )
                    }
                }
            }

            // This has the same layout as the row above, with only the page and the label text
            // differing, so a layout change made to one row needs to be repeated here to keep the
            // two aligned.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Row(
                    modifier = Modifier.clickable { AppUtils.openUrl(this@ElroRixAppInfoActivity, "https://www.vendor.example/protection/") },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.drawable.icon_file),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp),
                        colorFilter = ColorFilter.tint(AppColors.primary)
                    )
                    stringResource(R.string.policy_text_2).apply {
                        Text(
                            text = this,
                            color = AppColors.primary,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold { innerPadding ->
                renderAppInfo(innerPadding)
            }
        }
    }
}
