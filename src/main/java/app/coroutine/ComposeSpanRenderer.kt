package app.coroutine

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString

/** Inline content with neither placeholders nor composables. */
val DEFAULT_PAIR: Pair<List<Nothing>, List<Nothing>> = Pair(emptyList(), emptyList())

/** Lays out each inline composable of [spans] with the text it covers. */
@Composable
fun renderSpans(text: AnnotatedString, spans: List<AnnotatedString.Range<@Composable (String) -> Unit>>) {
    for (sa in spans) {
        // Each composable receives the text under its range. Children are measured with the full
        // constraints and stacked at the origin, and the layout takes the maximum size.
        Layout(content = { sa.item(text.subSequence(sa.start, sa.end).text) }) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            layout(constraints.maxWidth, constraints.maxHeight) {
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
}
