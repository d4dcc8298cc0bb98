/*
 * Edits one bookmark's name, URL and folder. onCreate reads the "bookmark_id" extra and loads that
 * bookmark through DaoManager. It seeds the name and URL states from it, then looks up the
 * folder's name on the shared executor. BookmarkEditContent reads the three mutable states, so
 * typing or a folder pick recomposes the form. The folder row opens ElroRixFolderListActivity
 * through pickerLauncher. Its result writes the folder id straight into mBookmarkData and updates
 * only the label state. Save hands mBookmarkData and the current name and URL text to
 * BookmarkData.updateSync, then finishes. The top-bar back button and the cancel text finish
 * without calling updateSync.
 */
package jp.velberia.adblock.ui_elrorix.browser

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkData
import ui.theme.AppColors


/**
 * ブックマーク編集画面
 */
class ElroRixEditBookmarkActivity : ComponentActivity() {
    /**
     * Holds the name as typed; the bookmark only receives it when Save passes it to updateSync.
     */
    private val nameState = mutableStateOf("")
    private val urlState = mutableStateOf("")
    /**
     * Holds only the folder label shown in the row; the folder id itself lives in
     * mBookmarkData.folder.
     */
    val folderNameState = mutableStateOf("")
    /**
     * Assigned in onCreate only when a "bookmark_id" extra is present. The picker callback, the
     * folder row and the Save button all read it.
     */
    lateinit var mBookmarkData: BookmarkData

    /**
     * Registered as a field initializer, because an activity-result launcher has to be registered
     * before the activity reaches the STARTED state.
     */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // The picked folder is where the bookmark goes when saved; the default folder comes
        // without an id and means no folder.
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            // getLongExtra returns the -1 default when the extra is absent. So a folder row
            // sending id 7 stores 7, while the default-folder row, which sends no id, stores null.
            val folderId = data.getLongExtra("folder_id", -1L)
            mBookmarkData.folder = if (folderId == -1L) null else folderId
            // A missing name leaves the label empty rather than showing null.
            folderNameState.value = data.getStringExtra("folder_name") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no "bookmark_id" extra this yields -1, and nothing is loaded or seeded.
        val id = intent.getLongExtra("bookmark_id", -1L)
        if (id != -1L) {
            mBookmarkData = DaoManager.instance.fetchBookmarkData(id)
            nameState.value = mBookmarkData.name
            urlState.value = mBookmarkData.url

            // 選択中フォルダ名をバックグラウンドで取得する
            val folderId = mBookmarkData.folder
            MainApplication.instance.executor.execute {
                var folderData: BookmarkData? = null
                // With no folder no lookup runs, and the label stays empty.
                if (folderId != null) {
                    folderData = DaoManager.instance.fetchBookmarkSimply(folderId)
                }

                // The label is written from the main thread. If the user picks a folder before
                // this runs, this write still replaces that label.
                runOnUiThread {
                    folderNameState.value = folderData?.name ?: ""
                }
            }
        }

        // The form is composed after the states are seeded, so the first frame already shows the
        // bookmark's name and URL.
        setContent {
            Scaffold(topBar = {
                AppTopBar(getString(R.string.bookmark_setting), onBackClick = { finish() })
            }) { paddingValues ->
                BookmarkEditContent(paddingValues)
            }
        }
    }

    /**
     * Reading the three state values at the top makes this composable recompose whenever any of
     * them changes. Save passes the current text fields together with mBookmarkData, whose folder
     * the picker may already have changed. Cancel only finishes.
     */
    @Composable
    fun BookmarkEditContent(paddingValues: PaddingValues) {
        val name = nameState.value
        val url = urlState.value
        val folderName = folderNameState.value

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            /** ブックマーク名 */
            TextField(
                value = name,
                onValueChange = { nameState.value = it },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                label = { Text(stringResource(R.string.bookmark_name)) },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppColors.textFieldBackground,
                    unfocusedContainerColor = AppColors.textFieldBackground,
                    disabledContainerColor = AppColors.textFieldBackground,
                    cursorColor = AppColors.primary,
                    focusedIndicatorColor = AppColors.primary,
                    unfocusedIndicatorColor = AppColors.textFieldBackground,
                    disabledIndicatorColor = AppColors.textFieldBackground
                )
            )
            /** URL */
            TextField(
                value = url,
                onValueChange = { urlState.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.bookmark_url)) },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = AppColors.textFieldBackground,
                    unfocusedContainerColor = AppColors.textFieldBackground,
                    disabledContainerColor = AppColors.textFieldBackground,
                    cursorColor = AppColors.primary,
                    focusedIndicatorColor = AppColors.primary,
                    unfocusedIndicatorColor = AppColors.textFieldBackground,
                    disabledIndicatorColor = AppColors.textFieldBackground
                )
            )
            /** 選択中フォルダー */
            Text(
                text = stringResource(R.string.bookmark_folder),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                color = AppColors.onBackground,
                fontSize = 14.sp
            )
            // The whole row, both icon and label, is the tap target that opens the folder picker.
            Row(
                modifier = Modifier
                    .clickable {
                        // The result comes back through pickerLauncher's callback rather than
                        // here.
                        pickerLauncher.launch(
                            Intent(this@ElroRixEditBookmarkActivity, ElroRixFolderListActivity::class.java)
                                // The list opens at the bookmark's folder; none is sent as 0.
                                .putExtra("folder_id", mBookmarkData.folder ?: 0L)
                        )
                    }
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_folder),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    colorFilter = ColorFilter.tint(AppColors.onBackground)
                )
                Text(
                    text = folderName,
                    color = AppColors.onBackground,
                    fontSize = 16.sp,
                    maxLines = 1
                )
            }
            /** 保存 */
            Button(
                onClick = {
                    BookmarkData.updateSync(mBookmarkData, nameState.value, urlState.value)
                    finish()
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                Text(stringResource(R.string.browser_setting_save))
            }
            /** 破棄 */
            Text(
                text = stringResource(R.string.browser_setting_cancel),
                modifier = Modifier.clickable { finish() },
                color = AppColors.primary,
                fontSize = 14.sp
            )
        }
    }
}
