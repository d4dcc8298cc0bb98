/*
 * Creates or edits a bookmark folder. onCreate loads the folder named by the incoming folder_id
 * extra, or starts a new one when the extra is missing or 0, and resolves the current parent's
 * name. Tapping the parent row starts ElroRixFolderListActivity for a result, and the launcher
 * callback writes the picked parent into mData and its name into state. Save copies the typed name
 * into mData, stores it through DaoManager and returns RESULT_OK, while the back action and Cancel
 * close without a result. mData is the one record that both the picker callback and Save change.
 */
package jp.velberia.adblock.ui_elrorix.browser

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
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
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.R
import ui.theme.AppColors

class ElroRixAddFolderActivity : ComponentActivity() {
    /**
     * Either a fetched folder or a new one; the picker callback changes its parent and Save its
     * name, and nothing reaches the database until Save.
     */
    lateinit var mData: BookmarkFolderData
    /**
     * Held as Compose state, so typing or a returned pick recomposes the field and the parent row;
     * folderName is copied into mData only on Save.
     */
    val folderName = mutableStateOf("")
    val parentFolderName = mutableStateOf("")

    /**
     * Registered as a property initializer, during construction and before onCreate, which the
     * Activity Result API allows; a cancelled or data-less result leaves the parent unchanged.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The picked folder becomes the parent. The default folder comes without an id and
            // clears the parent.
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                // 0 is the fallback when folder_id is absent, so a result carrying only
                // folder_name sets parent to null and shows that name.
                val parentId = data.getLongExtra("folder_id", 0L)
                mData.parent = if (parentId != 0L) parentId else null
                // A missing name shows as an empty string.
                parentFolderName.value = data.getStringExtra("folder_name") ?: ""
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A folder_id of 0, or none at all, means a new folder; any other id is loaded and its
        // name prefilled into the field.
        val folderId = intent.getLongExtra("folder_id", 0L)
        if (folderId != 0L) {
            mData = DaoManager.instance.fetchBookmarkFolderData(folderId)
            folderName.value = mData.name
        } else {
            mData = BookmarkFolderData()
        }

        // Starts with the default folder label and replaces it only when mData has a parent that
        // the lookup finds, so a miss still shows the default label.
        parentFolderName.value = getString(R.string.bookmark_folder_default)
        val mParentId = mData.parent
        if (mParentId != null) {
            val temp = DaoManager.instance.fetchBookmarkFolderData(mParentId.toLong())
            if (temp != null) {
                parentFolderName.value = temp.name
            }
        }

        // Scaffold's innerPadding is passed to renderContent so the content starts below
        // AppTopBar; the bar's back action finishes just like Cancel.
        setContent {
            Scaffold(topBar = {
                AppTopBar(getString(R.string.browser_add_folder), onBackClick = { finish() })
            }) { innerPadding ->
                renderContent(innerPadding)
            }
        }
    }

    @Composable
    fun renderContent(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The field shows folderName and writes every change back to it, so the state holds
            // the only copy of the typed text until Save.
            TextField(
                value = folderName.value,
                onValueChange = { folderName.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                label = {},
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = AppColors.fieldContent,
                    unfocusedTextColor = AppColors.fieldContent,
                    cursorColor = AppColors.fieldContent,
                    focusedIndicatorColor = AppColors.primary,
                    unfocusedIndicatorColor = AppColors.primary,
                    focusedLabelColor = AppColors.fieldContent,
                    unfocusedLabelColor = AppColors.fieldContent
                )
            )

            Text(
                text = stringResource(R.string.browser_bookmark_parent_folder),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppColors.onBackground,
                fontSize = 14.sp
            )

            // Tapping the parent folder row opens the folder list
            Row(
                modifier = Modifier
                    .clickable {
                        // Opens the folder list; the picked folder comes back to resultLauncher.
                        resultLauncher.launch(
                            Intent(
                                this@ElroRixAddFolderActivity,
                                ElroRixFolderListActivity::class.java
                            ).also { intent ->
                                // The list opens at the current parent; a folder without one
                                // sends no folder_id.
                                mData.parent?.let { intent.putExtra("folder_id", it) }
                            }
                        )
                    }
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_folder),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    colorFilter = ColorFilter.tint(AppColors.onBackground)
                )

                Text(
                    text = parentFolderName.value,
                    color = AppColors.onBackground,
                    fontSize = 16.sp,
                    maxLines = 1
                )
            }

            // mData.parent was already set by the picker callback, so only the name is copied
            // here; RESULT_OK tells the caller a folder was stored.
            Button(
                onClick = {
                    // Stores the folder (a new one or the edited one) and tells the caller.
                    mData.name = folderName.value
                    DaoManager.instance.storeBookmarkFolder(mData)
                    setResult(RESULT_OK)
                    finish()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(stringResource(R.string.browser_setting_save))
            }

            // Finishing without setResult returns RESULT_CANCELED, and a parent picked during this
            // visit is dropped with mData because it was never stored.
            Text(
                text = stringResource(R.string.browser_setting_cancel),
                modifier = Modifier.clickable { finish() },
                color = AppColors.primary,
                fontSize = 14.sp
            )
        }
    }
}
