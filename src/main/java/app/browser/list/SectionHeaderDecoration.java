/*
 * Draws section headers into a RecyclerView, grouping consecutive rows that share a label from
 * headerProvider.getDateLabel. getItemOffsets reserves headerHeight pixels above the first row of
 * each group and 1 pixel above every other row, and onDraw paints into exactly those gaps: a
 * header with the group's label, or a 1-pixel divider. Both methods decide where a group starts
 * from the same label comparison, so they must stay in step.
 */
package app.browser.list;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.crashlytics.CallbackDispatcher;

import jp.velberia.adblock.R;

public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    public final Rect textBounds;
    public final int headerHeight;
    public final Paint textPaint;
    public final AppCompatActivity activity;
    public final Paint backgroundPaint;
    public final Paint dividerPaint;
    public final CallbackDispatcher headerProvider;

    public SectionHeaderDecoration(AppCompatActivity context, CallbackDispatcher headerProvider) {
        this.headerProvider = headerProvider;
        this.activity = context;

        // Unit 1 is COMPLEX_UNIT_DIP, so the header is 30dp tall; at a display density of 2.0 that
        // is 60 pixels.
        this.headerHeight = (int)TypedValue.applyDimension(1, 30.0f, context.getResources().getDisplayMetrics());


        // Unit 2 is COMPLEX_UNIT_SP, so the label size follows the user's font scale; 16sp at a
        // scaled density of 2.0 gives 32 pixels.
        int n = (int)TypedValue.applyDimension(2, 16.0f, context.getResources().getDisplayMetrics());
        this.textPaint = new Paint();
        this.textPaint.setTextSize(n);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-16777216);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(-1);
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setColor(-12303292);
        this.textBounds = new Rect();
    }

    // The first item of each label group gets room for a header, the others a 1px divider
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Position 0 always starts a group; any other row does only when its label differs from
        // the row above.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position != 0) {
            boolean firstInGroup;
            if (position == 0) {
                firstInGroup = true;
            } else {
                CallbackDispatcher headerProvider = this.headerProvider;
                firstInGroup = !headerProvider.getDateLabel(position - 1).equals(headerProvider.getDateLabel(position));
            }
            if (!firstInGroup) {
                rect.top = 1;
                return;
            }
        }
        rect.top = this.headerHeight;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.getChildAt(index);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            CallbackDispatcher headerProvider = this.headerProvider;
            if (position != 0
                    && headerProvider.getDateLabel(position - 1).equals(headerProvider.getDateLabel(position))) {
                // The divider fills the 1-pixel gap just above the child, across the list's width
                // inside its padding.
                canvas.drawRect(left, child.getTop() - 1, right, child.getTop(), this.dividerPaint);
            } else {
                int top = child.getTop();
                int headerHeight = this.headerHeight;
                float bottom = child.getTop();
                Paint backgroundPaint = this.backgroundPaint;
                // Color 0 is fully transparent, so the header fill shows what is behind it; this
                // replaces the constructor's color on every draw.
                backgroundPaint.setColor(0);
                float headerTop = top - headerHeight;
                canvas.drawRect(left, headerTop, right, bottom, backgroundPaint);
                String label = headerProvider.getDateLabel(position);
                Paint textPaint = this.textPaint;
                Rect textBounds = this.textBounds;
                textPaint.getTextBounds(label, 0, label.length(), textBounds);
                // The label's x is the child's own left padding, not offset by the list's padding;
                // for textY the integer division rounds down, so a 60-pixel header and 22-pixel
                // text give headerTop + 19 + 22, a baseline 41 pixels below the header top.
                float textX = child.getPaddingLeft();
                // Vertically centre the label inside the header area
                float textY = headerTop + (headerHeight - textBounds.height()) / 2 + textBounds.height();
                TypedValue value = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.detail_color, value, true);
                // The text color is resolved from the theme's detail_color on every draw,
                // replacing the color set in the constructor.
                textPaint.setColor(value.data);
                canvas.drawText(headerProvider.getDateLabel(position), textX, textY, textPaint);
            }
        }
    }
}
