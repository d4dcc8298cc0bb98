/*
 * Draws the TV activity's settings area: a left menu built from eight strings, and a right pane
 * that shows one of four screens chosen by a remembered integer. showSettingsScreen owns that
 * integer and hands it to each menu row's click handler, and a when block turns the values 1, 2, 4
 * and 5 into the support, serial, version and about screens. Each screen is an extension on
 * TVMainActivity, so it can read strings and pass the activity to click actions. The support
 * screen fills a nullable bitmap state through loader callbacks, and the version screen branches
 * on a shared version code.
 */
package ui.tvscreens

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ListItem
import androidx.tv.material3.ListItemDefaults
import androidx.tv.material3.OutlinedButton
import androidx.tv.material3.Text
import tvactions.ActivityAction
import callbacks.BitmapStateCallback
import com.bumptech.glide.f_2
import elrorix.ui.ElroRixButtonContent
import effects.BitmapLoadEffect
import androidx.navigation.NavHostController
import jp.velberia.adblock.ui_tv.TVMainActivity
import listitems.SettingsItemHeadline
import app.elrorix.ui.HistoryMenuAction as SettingsItemClick
import remote.ColorModels
import remote.SupportBitmapLoader
import jp.velberia.adblock.R
import ui.theme.AppColors

/**
 * About pane, shown when the settings selection is 5. Headings are bold primary-colored text and
 * their bodies are smaller secondary-colored text, each block spaced by top padding.
 */
@Composable
fun TVMainActivity.showAboutScreen() {
    Column(modifier = Modifier.fillMaxSize().padding(start = 16.dp)) {
        Text(
            text = stringResource(R.string.tv_about_1),
            modifier = Modifier.padding(top = 16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.tv_title),
            modifier = Modifier.padding(top = 16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The version literal fills the format argument of tv_version_3. showVersionSection passes
        // the same literal, so the two must be changed together.
        Text(
            text = stringResource(R.string.tv_version_3, "1.12.6.elrorix"),
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.tvSecondaryText,
            fontSize = 12.sp
        )
        Text(
            text = stringResource(R.string.tv_about_2),
            modifier = Modifier.padding(top = 16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.tv_about_3),
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.tvSecondaryText,
            fontSize = 12.sp
        )
        Text(
            text = stringResource(R.string.tv_about_4),
            modifier = Modifier.padding(top = 16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "https://www.vendor.example/protection/",
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.tvSecondaryText,
            fontSize = 12.sp
        )
        // The click handler is remembered with the activity as key, so it is rebuilt only when the
        // activity instance changes and not on every recomposition.
        OutlinedButton(
            onClick = remember(this@showAboutScreen) { ActivityAction(this@showAboutScreen, 8) },
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // The label comes from a top-level lambda, so each composition reuses the same
            // instance.
            dialogContentLambda()
        }
        Text(
            text = stringResource(R.string.tv_about_5),
            modifier = Modifier.padding(top = 16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "support@vendor.example",
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.tvSecondaryText,
            fontSize = 12.sp
        )
    }
}



/**
 * Serial pane, shown for selection 2: a title, an explanation, then an identifier string.
 */
@Composable
fun TVMainActivity.showSerialConfirmScreen() {

    androidx.compose.foundation.layout.Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            text = stringResource(R.string.tv_serial_confirm_1),
            modifier = Modifier.padding(16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.tv_serial_confirm_2),
            modifier = Modifier.padding(start = 16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 16.sp
        )
        // f_2.M runs on first composition and remember keeps its result, so recompositions reuse
        // the string. Leaving the pane, for example by selecting 4, drops it, and returning runs
        // the call again.
        val serialId = remember { f_2.M(this@showSerialConfirmScreen) }
        Text(
            text = serialId,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp),
            color = AppColors.tvSecondaryText,
            fontSize = 12.sp
        )
    }
}


/**
 * Builds a two-part row: a quarter-width menu on the left and the screen for the current selection
 * on the right. Menu clicks and the right-hand pane share one remembered integer.
 */
@Composable
fun TVMainActivity.showSettingsScreen(navController: NavHostController) {

    // Starts at 1, so the support screen shows on first display. Index 0 is a plain heading and
    // gets no click handler here.
    val selectedItem = remember { mutableIntStateOf(1) }

    // The strings are resolved once when this screen enters composition. Their list position is
    // the index used both by the menu rows and by the when block below.
    val items = remember {
        listOf(
            getString(R.string.tv_setting_1),
            getString(R.string.tv_setting_2),
            getString(R.string.tv_setting_3),
            getString(R.string.tv_setting_4),
            getString(R.string.tv_setting_5),
            getString(R.string.tv_setting_6),
            getString(R.string.tv_setting_7),
            getString(R.string.tv_setting_8)
        )
    }

    Row(modifier = Modifier.fillMaxSize().background(AppColors.tvBackground)) {

        // The menu takes a quarter of the row's width. The pane chosen below fills the rest
        // through its own fillMaxSize.
        Column(modifier = Modifier.fillMaxHeight().fillMaxWidth(0.25f)) {
            items.forEachIndexed { index, item ->

                if (index == 0) {
                    // Entry 0 is drawn as a bold heading rather than a ListItem, so it cannot take
                    // focus or be selected.
                    Text(
                        text = item,
                        modifier = Modifier.padding(16.dp),
                        color = AppColors.tvPrimaryText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    // Spacer.weight works here because the Spacer sits in a Column. It takes all
                    // free vertical space, so entries 1 to 6 stack at the top and entry 7 sits at
                    // the bottom.
                    if (index == 7) {
                        // Pushes the last item to the bottom of the menu
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    // The flag is remembered per loop position, and the list never changes, so
                    // each row keeps its own flag. The same state is given to both the focus
                    // listener and the headline.
                    val focused = remember { mutableStateOf(false) }
                    // Recomputed on each recomposition from selectedItem, so the highlight moves
                    // as soon as that state changes.
                    val selected = selectedItem.intValue == index

                    // A focusedScale of 1f keeps a focused row at its normal size instead of
                    // enlarging it.
                    ListItem(
                        selected = selected,
                        scale = ListItemDefaults.scale(focusedScale = 1f),
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged(remember(index) { FocusStateListener(index, 0, focused) }),
                        onClick = remember(index, navController, this@showSettingsScreen) {
                            // The handler is remembered per index, nav controller and activity. It
                            // receives the same selectedItem state that the when block below
                            // reads, which is how a click can change the right pane.
                            SettingsItemClick(index, navController, this@showSettingsScreen, selectedItem)
                        },
                        headlineContent = {
                            SettingsItemHeadline(index, item, focused)
                        }
                    )
                }
            }
        }

        // Values with no branch leave the right pane empty. For example, a selectedItem of 3, 6 or
        // 7 draws only the menu.
        when (selectedItem.intValue) {
            1 -> showSupportScreen()
            2 -> showSerialConfirmScreen()
            4 -> showVersionSection()
            5 -> showAboutScreen()
        }
    }
}


/**
 * Support pane, shown for selection 1: help text on the left, and on the right an image column
 * that appears once a bitmap arrives.
 */
@Composable
fun TVMainActivity.showSupportScreen() {

    // Null until a loader stores a bitmap. Until then the image below is skipped.
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }

    // Called on every composition of this screen, always with the same remembered callback, which
    // wraps the bitmap state.
    SupportBitmapLoader(null, remember { BitmapStateCallback(bitmap, 3) })

    Column(modifier = Modifier.fillMaxSize()) {

        Text(
            text = stringResource(R.string.tv_support_1),
            modifier = Modifier.padding(16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {

            // Weight 1 gives the text column all the width left over after the image column, which
            // takes only its content's width.
            Column(modifier = Modifier.weight(1.0f)) {
                Text(
                    text = stringResource(R.string.tv_support_2),
                    color = AppColors.tvPrimaryText,
                    fontSize = 18.sp
                )
                Text(
                    text = "https://www.vendor.example/support/faq/",
                    modifier = Modifier.padding(top = 8.dp),
                    color = AppColors.tvSecondaryText,
                    fontSize = 12.sp
                )
            }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // With Unit as key, the effect starts once when this column enters composition and
                // is cancelled when it leaves, for example when the selection moves away from 1.
                LaunchedEffect(Unit, block = remember { BitmapLoadEffect(bitmap, null, 19) })

                // While the value is null, only the caption shows. Once it is set, recomposition
                // draws the image above the caption.
                bitmap.value?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                }

                Text(
                    text = stringResource(R.string.tv_support_3),
                    modifier = Modifier.padding(top = 8.dp),
                    color = AppColors.tvSecondaryText,
                    fontSize = 12.sp
                )
            }
        }
    }
}


/**
 * Version pane, shown for selection 4. It prints the current version, then chooses an update offer
 * or a single status line.
 */
@Composable
fun TVMainActivity.showVersionSection() {

    Column(modifier = Modifier.fillMaxSize().padding(start = 16.dp)) {

        Text(
            text = stringResource(R.string.tv_version_1),
            modifier = Modifier.padding(vertical = 16.dp),
            color = AppColors.tvPrimaryText,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        // This is the same literal used in showAboutScreen.
        Text(
            text = stringResource(R.string.tv_version_3, "1.12.6.elrorix"),
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.tvSecondaryText,
            fontSize = 12.sp
        )

        // A version code above 194 offers the update button
        if (ColorModels.latestVersionCode.intValue > 194) {
            // The branch is chosen again at each composition from the value read above. For
            // example, 195 shows tv_version_5, tv_version_6 and the button, while exactly 194
            // falls to the else branch.
            Text(
                text = stringResource(R.string.tv_version_5),
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.tvPrimaryText,
                fontSize = 18.sp
            )
            Text(
                text = stringResource(R.string.tv_version_6),
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.tvSecondaryText,
                fontSize = 12.sp
            )

            // Custom container and content colors replace the button defaults. The click handler
            // is keyed on the activity, as in the About pane.
            Button(
                colors = ButtonDefaults.colors(
                    contentColor = AppColors.tvSecondaryText,
                    containerColor = AppColors.tvButtonBackground
                ),
                modifier = Modifier.padding(top = 16.dp),
                onClick = remember(this@showVersionSection) { ActivityAction(this@showVersionSection, 9) }
            ) {
                dismissActionLambda()
            }
        } else {
            // This branch has only one line of text and no button.
            Text(
                text = stringResource(R.string.tv_version_4),
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.tvPrimaryText,
                fontSize = 18.sp
            )
        }
    }
}

/**
 * Top-level instances, so every composition reuses the same lambda; each draws a button's label.
 */
val dialogContentLambda: @Composable RowScope.() -> Unit = {
    ElroRixButtonContent(7)(this)
}
/**
 * Label for the version pane's update button. Like dialogContentLambda, it invokes the function
 * returned by ElroRixButtonContent with its RowScope receiver.
 */
val dismissActionLambda: @Composable RowScope.() -> Unit = {
    ElroRixButtonContent(8)(this)
}
