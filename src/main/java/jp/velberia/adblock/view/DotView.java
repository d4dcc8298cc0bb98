/*
 * Draws a centered row of indicator dots, one per count, filling the dot at position with the
 * selected color and the others with the unselected color. setCount changes the number of dots and
 * resets the selection to the first dot; setPosition moves the selection; both redraw the view.
 */
package jp.velberia.adblock.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.support.ColorIds;
import app.support.DimenIds;

public class DotView extends View {
   public int count = 1;
   public int position = 0;
   public int selectedColor = ColorIds.black;
   public int unselectedColor = ColorIds.white;
   public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

   public DotView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Resources resources = getContext().getResources();
      paint.setColor(resources.getColor(unselectedColor));
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int width = getWidth();
      int height = getHeight();
      // Each dot's diameter is the height inside the vertical padding; horizontal padding is not
      // used.
      int minSize = height - getPaddingTop() - getPaddingBottom();
      float totalWidth = 0.0F;
      int i = 0;

      // Width of all dots plus the gaps between them
      for(int dotCount = this.count; i != dotCount; ++i) {
         totalWidth += (float)minSize;
         if (i != this.count - 1) {
            totalWidth += (float)getContext().getResources()
                    .getDimensionPixelSize(DimenIds.material_design_unit);
         }
      }

      float margin = (float) getContext().getResources()
              .getDimensionPixelSize(DimenIds.material_design_unit);

      for (int index = 0; index != this.count; index++) {
         int color = getContext().getResources()
                 .getColor(position == index ? selectedColor : unselectedColor);
         this.paint.setColor(color);
         // Each dot starts one diameter plus one gap after the previous one, shifted so the row is
         // centered: width 100, diameter 10, gap 8 and count 3 give a total of 46, so the first
         // dot starts at 27 and the second at 45.
         float left = ((float) minSize + margin) * (float) index + ((float) width / 2.0F - totalWidth / 2.0F);
         // Despite its name this is the dot's center x, half a diameter in from its left edge.
         float right = left + (float) minSize / 2.0F;
         canvas.drawCircle(right, (float) height / 2.0F, (float) minSize / 2.0F, this.paint);
      }
   }

   public void setCount(int count) {
      this.count = count;
      this.position = 0;
      this.invalidate();
   }

   public void setPosition(int position) {
      // A position at or beyond count is ignored.
      if (position < this.count) {
         this.position = position;
         invalidate();
      }
   }
}
