/*
 * Draw callback that always draws the underlying content first, then fills a path from the handle
 * bitmap and tint only while condition returns true. When animate is set, the fill is drawn inside
 * a saved canvas state with a transform about the center point, which is undone afterward.
 */
package app.selection;

import app.common.DrawState;
import app.dispatch.DispatchHolder;
import app.graphics.HandleBitmap;
import app.graphics.HandleTint;
import app.helpers.MessageBuilder;
import app.node.ContentDrawParams;
import graphics.draw.CanvasScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionDrawer implements Function1 {
    public final boolean animate;
    public final Function0 condition;
    public final HandleBitmap style;
    public final HandleTint textLayout;

    public SelectionDrawer(Function0 state, boolean z, HandleBitmap painter, HandleTint layout) {
        this.condition = state;
        this.animate = z;
        this.style = painter;
        this.textLayout = layout;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawParams contentDrawParams = (ContentDrawParams) obj;
        ContentDrawParams contentDrawParams2 = contentDrawParams;
        // The content is drawn before the condition check, so it still appears when condition
        // returns false.
        contentDrawParams2.drawContent();
        CanvasScope canvasDrawScope = contentDrawParams2.drawScope;
        if (!((Boolean) this.condition.invoke()).booleanValue()) {
            return Unit.INSTANCE;
        }
        if (this.animate) {
            // Mirror horizontally around the center while drawing.
            long center = canvasDrawScope.getCenter();
            DrawState drawTransform = canvasDrawScope.drawState;
            long savedSize = drawTransform.getSize();
            // This save is paired with the restore in the finally block, so the transform does not
            // carry into later drawing even if the fill throws.
            drawTransform.getCanvas().save();
            try {
                ((DispatchHolder) drawTransform.transform).translateAt(-1.0f, 1.0f, center);
                canvasDrawScope.drawFillPath(this.style, this.textLayout);
            } finally {
                // Passing back the saved size leaves the draw state with the size it had before
                // the transform.
                MessageBuilder.restore(drawTransform, savedSize);
            }
        } else {
            canvasDrawScope.drawFillPath(this.style, this.textLayout);
        }
        return Unit.INSTANCE;
    }
}
