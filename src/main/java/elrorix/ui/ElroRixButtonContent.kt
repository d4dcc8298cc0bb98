/*
 * Draws one button label, chosen by an integer kind, as text whenever the instance is invoked
 * during composition. Kinds 0, 2, 3 and 5 show the platform cancel string, and 4 and 6 show the
 * platform ok string. Kinds 0, 1 and 9, plus any unmatched value, use the Material 3 Text, while 2
 * to 8 use the older Material Text.
 */
package elrorix.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import jp.velberia.adblock.R
import androidx.compose.material.Text as MaterialText
import ui.theme.AppColors

/** Labels drawn inside buttons; [kind] picks the label. */
class ElroRixButtonContent(private val kind: Int) {
    /**
     * The RowScope argument is accepted but never read, so the label does not use row weights or
     * row alignment.
     */
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: RowScope) {
        when (kind) {
            0 -> Text(stringResource(android.R.string.cancel))

            1 -> Text(
                text = stringResource(R.string.elrorix_youtube_block),
                color = AppColors.highlightText,
                fontSize = 14.sp,
            )

            2 -> MaterialText(stringResource(android.R.string.cancel))

            3 -> MaterialText(stringResource(android.R.string.cancel))

            4 -> MaterialText(stringResource(android.R.string.ok))

            // Kinds 5 and 6 stretch the text across the full width and center it, so the label
            // sits in the middle of a wide button. Kinds 3 and 4 show the same strings at their
            // natural width.
            5 -> MaterialText(
                stringResource(android.R.string.cancel),
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center,
            )

            6 -> MaterialText(
                stringResource(android.R.string.ok),
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center,
            )

            7 -> MaterialText(stringResource(R.string.tv_about_4))

            8 -> MaterialText(stringResource(R.string.tv_version_7))

            // Kind 9 and the fallback are both 14 sp but use different colors. Any kind outside 0
            // to 9, negative ones included, falls through to the close label.
            9 -> Text(stringResource(R.string.policy_allow), color = AppColors.highlightText, fontSize = 14.sp)

            else -> Text(stringResource(R.string.policy_close), color = AppColors.secondaryText, fontSize = 14.sp)
        }
    }
}
