package jp.velberia.adblock.ui_elrorix.browser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.selection.LambdaDispatcher2
import jp.velberia.adblock.R
import kotlinx.coroutines.delay
import java.util.Calendar
import ui.theme.AppColors

/**
 * The browser screens' title bar: a back button when [onBackClick] is given, the title (none while a
 * search replaces it) and, as asked, search, delete and close icons.
 */
@Composable
fun AppTopBar(
    appName: String?,
    onBackClick: (() -> Unit)? = null,
    addSearchIcon: Boolean = false,
    addCloseIcon: Boolean = false,
    addDeleteIcon: Boolean = false,
    onSearchIconClick: () -> Unit = {},
    onCloseIconClick: () -> Unit = {},
    onDeleteIconClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(AppColors.topBar),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onBackClick != null) {
            NavigateUpButton(onBackClick)
        }
        Text(
            text = appName ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            color = AppColors.onBackground,
            fontSize = 20.sp,
            maxLines = 1
        )
        if (addSearchIcon) {
            TopBarIcon(R.drawable.ic_search, stringResource(R.string.browser_top_bar_search), onSearchIconClick)
        }
        if (addDeleteIcon) {
            TopBarIcon(R.drawable.ic_delete, stringResource(R.string.btn_delete), onDeleteIconClick)
        }
        if (addCloseIcon) {
            TopBarIcon(R.drawable.ic_close, stringResource(R.string.browser_top_bar_close), onCloseIconClick)
        }
    }
}

/** One icon of the title bar; the description names it for accessibility. */
@Composable
private fun TopBarIcon(icon: Int, description: String, onClick: () -> Unit) {
    Image(
        painter = painterResource(icon),
        contentDescription = description,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(12.dp)
            .size(24.dp)
    )
}

/** The ElroRix screens' back button (the top bars' navigation icon), described as "Navigate up". */
@Composable
fun NavigateUpButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.abc_action_bar_up_description),
            tint = AppColors.onBackground
        )
    }
}

/**
 * The history and download lists' search field, focused (and the keyboard shown) as it opens; its
 * search icon and the keyboard's search key list the matches through [screen]'s LambdaDispatcher2
 * case [kind] (5: filterHistory, 7: the downloads' filter).
 */
@Composable
fun SearchField(screen: Any, kind: Int) {
    val searchText = remember { mutableStateOf<Any?>("") }
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    val search = LambdaDispatcher2(kind, screen, searchText)
    TextField(
        value = searchText.value as String,
        onValueChange = { searchText.value = it },
        singleLine = true,
        trailingIcon = { TopBarIcon(R.drawable.ic_search, stringResource(R.string.browser_top_bar_search)) { search() } },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { search() }),
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
    )
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        delay(100)
        keyboard?.show()
    }
}

/** The day of the history entries or downloads below it, as year/month/day. */
@Composable
fun DateHeader(timestamp: Long) {
    val cal = Calendar.getInstance()
    cal.timeInMillis = timestamp
    Text(
        text = stringResource(R.string.youtube_date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)),
        color = AppColors.textSecondary,
        fontSize = 14.sp,
        modifier = Modifier.padding(8.dp)
    )
}
