/*
 * A four-page guide screen for YouTube use, with a title, an intro paragraph, a swipeable pager
 * with left and right arrows, a caption for the current page and a bottom button that closes the
 * activity. onCreate builds the link-marked intro string into mAnnotatedLinkString before laying
 * out the Scaffold. Both guidePage and the page-0 caption read that field. The pager state decides
 * the arrows' dimming and bounds checks and which caption sits under the pager. Tapping the
 * underlined link in the page-0 caption opens it through an ACTION_VIEW intent.
 */
package jp.velberia.adblock.ui_elrorix.youtube

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import app.support.DrawableIds
import jp.velberia.adblock.R
import ui.theme.AppColors
import jp.velberia.adblock.ui_elrorix.browser.AppTopBar

@Suppress("DEPRECATION")
class ElroRixYoutubeGuideActivity : ComponentActivity() {

    /**
     * Assigned inside setContent on each run of the root lambda, ahead of Scaffold, so it is set
     * before anything reads it. As a lateinit field, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAnnotatedLinkString: AnnotatedString

    /**
     * The text with its link marked: a "URL" annotation (the link itself) over the link where the
     * text shows it, which the page-0 caption opens when tapped.
     */
    fun linkString(text: String, link: String): AnnotatedString {
        val builder = AnnotatedString.Builder(text)
        // Only the first occurrence of link is marked. If link is not in text, indexOf gives -1
        // and the text comes back with no annotation and nothing tappable. Example: text "Open abc
        // here" with link "abc" gives start 5 and an end-exclusive range of 5 to 8.
        val start = text.indexOf(link)
        if (start >= 0) {
            // The tag and range here are what the ClickableText onClick later looks up by tap
            // offset, and the item string is parsed as the URI to open.
            builder.addStringAnnotation("URL", link, start, start + link.length)
            builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, start + link.length)
        }
        return builder.toAnnotatedString()
    }

    @Composable
    fun BottomButton(textRes: Int) {
        // Sits in the Scaffold bottom bar. The Row inside spans the card's width, so a tap
        // anywhere along it ends the activity.
        Card(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .fillMaxSize(),
            colors = CardDefaults.cardColors(containerColor = AppColors.deepIndigo),
        ) { // 关闭按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            finish()
                        }
                    ),
            ) {
                // The two equal-weight spacers split the leftover width evenly, which centres the
                // label horizontally.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                // The label is uppercased using the device's default locale.
                Text(
                    text = stringResource(textRes).uppercase(),
                    color = AppColors.white,
                    fontSize = 16.sp,
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }
    }

    /** One page of the guide pager: page 0 the text with its link, pages 1 to 3 their captions. */
    @Composable
    fun guidePage(i: Int) {
        // 页面body
        when (i) {
            0 -> {
                // Draws the marked string with its underline but does not respond to taps here.
                // Only the ClickableText below the pager opens the link.
                Text(
                    text = mAnnotatedLinkString,
                    color = AppColors.white,
                )
            }

            else -> {
                // The else branch yields an empty string, which the pager never reaches because
                // pageCount is 4.
                Text(
                    text = when (i) {
                        1 -> stringResource(R.string.elrorix_youtube_guide_2_detail)
                        2 -> stringResource(R.string.elrorix_youtube_guide_3_detail)
                        3 -> stringResource(R.string.elrorix_youtube_guide_4_detail)
                        else -> ""
                    },
                    color = AppColors.white,
                )
            }
        }
    }

    @Composable
    fun GuideScreenContent(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(color = AppColors.onBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                text = stringResource(R.string.youtube_guide_title),
                color = AppColors.white,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            ) // 顶部文字
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    ),
                text = stringResource(R.string.youtube_guide_detail_1),
                color = AppColors.white,
                fontSize = 14.sp
            ) // 详情文字

            // Four pages: page 0 plus the three caption pages 1 to 3. The right arrow's hardcoded
            // dimming at page 3 depends on this count.
            val pagerState = rememberPagerState(pageCount = {
                4
            })
            // Coroutines launched by the arrow clicks run in this scope, which is cancelled when
            // the content leaves composition, and any running scroll animation stops with it.
            val scope = rememberCoroutineScope()
            // The pager and the arrow Row share this fixed-height Box. The Row is declared later,
            // so it draws on top of the pager, and the Box's centre alignment places the arrows
            // halfway down both edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(304.dp),
                contentAlignment = Alignment.Center,
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                ) { i: Int ->
                    guidePage(i)
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    Image(
                        modifier = Modifier
                            .clickable(onClick = {
                                if (pagerState.currentPage > 0) {
                                    scope.launch {
                                        pagerState.animateScrollToPage(
                                            page = pagerState.currentPage - 1,
                                        )
                                    }
                                }
                            }),
                        painter = painterResource(DrawableIds.elrorix_arrow_left_on),
                        colorFilter = ColorFilter.tint(color = AppColors.white),
                        alpha = when (pagerState.currentPage) {
                            0 -> .5f
                            else -> 1f
                        },
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.weight(weight = 1f))
                    Image(
                        modifier = Modifier
                            .clickable(onClick = {
                                if (pagerState.currentPage < pagerState.pageCount - 1) {
                                    scope.launch {
                                        pagerState.animateScrollToPage(
                                            page = pagerState.currentPage + 1,
                                        )
                                    }
                                }
                            }),
                        painter = painterResource(DrawableIds.elrorix_arrow_right_on),
                        colorFilter = ColorFilter.tint(color = AppColors.white),
                        alpha = when (pagerState.currentPage) {
                            // Hardcoded to match the last index, pageCount - 1.
                            3 -> .5f
                            else -> 1f
                        },
                        contentDescription = null,
                    )
                }
            }

            // currentPage changes as the pager settles on a page, which recomposes this caption to
            // match.
            if (pagerState.currentPage == 0) {
                ClickableText(
                    text = mAnnotatedLinkString,
                    modifier = Modifier.padding(16.dp),
                    style = TextStyle(color = AppColors.white),
                    onClick = { offset ->
                        mAnnotatedLinkString
                            .getStringAnnotations(offset, offset)
                            .firstOrNull()
                            ?.let { annotation ->
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
                            }
                    }
                )
            } else {
                Text(
                    modifier = Modifier
                        .padding(16.dp),
                    text = stringResource(
                        when (pagerState.currentPage) {
                            1 -> R.string.elrorix_youtube_guide_2_detail
                            2 -> R.string.elrorix_youtube_guide_3_detail
                            3 -> R.string.elrorix_youtube_guide_4_detail
                            else -> 0
                        }
                    ),
                    fontSize = if (pagerState.currentPage == 3) 12.sp else 14.sp,
                    color = AppColors.white,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Built inside composition because stringResource needs a composable context, and
            // rebuilt whenever this root lambda recomposes.
            mAnnotatedLinkString = linkString(stringResource(R.string.youtube_guide_detail_0), stringResource(R.string.youtube_guide_link))
            Scaffold(
                topBar = { AppTopBar(stringResource(R.string.support_youtube), onBackClick = { finish() }) },
                bottomBar = {
                    BottomButton(R.string.youtube_guide_okay)
                },
            ) { paddingValues ->
                GuideScreenContent(paddingValues)
            }
        }
    }
}
