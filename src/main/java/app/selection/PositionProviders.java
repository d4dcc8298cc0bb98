/*
 * Supplies two shared position strategies chosen by i, plus four shared SelectionResolver
 * instances numbered 0 to 3. Index 0 finds the span between TextBreaks' start and end around the
 * index in the layout's raw text. Any other index asks the layout for its word boundary at that
 * index.
 */
package app.selection;

import app.spans.AnnotationSaver;
import app.text.TextBreaks;

public final class PositionProviders implements PositionProvider {
    public static final PositionProviders caretPosition = new PositionProviders(0);
    /**
     * Takes the default branch, so its result is the layout's word boundary.
     */
    public static final PositionProviders linePosition = new PositionProviders(1);
    public static final SelectionResolver startAnchor = new SelectionResolver(0);
    public static final SelectionResolver endAnchor = new SelectionResolver(1);
    public static final SelectionResolver topAnchor = new SelectionResolver(2);
    public static final SelectionResolver bottomAnchor = new SelectionResolver(3);
    public final int i;

    public PositionProviders(int i) {
        this.i = i;
    }

    @Override
    public long calculatePosition(ScreenHolder translateText, int index) {
        switch (this.i) {
            case 0:
                String text = translateText.getTextLayoutResult().getLayoutInput().getText().getText();
                // Both boundaries are computed on the same raw text and combined into one long by
                // AnnotationSaver.range.
                return AnnotationSaver.range(TextBreaks.startOf(text, index), TextBreaks.endOf(text, index));
            default:
                return translateText.getTextLayoutResult().wordBoundary(index);
        }
    }
}
