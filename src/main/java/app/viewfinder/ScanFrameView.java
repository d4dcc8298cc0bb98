/*
 * Draws a square scan window centred in the view: a filled band around it, an outline, L-shaped
 * corner marks, and a horizontal line that sweeps up and down inside it. Each onDraw recomputes
 * the frame geometry from the current size, draws, advances scanLineY by scanStep and calls
 * invalidate, so another draw is scheduled after every draw. paint and frame must be assigned
 * before the first draw. scanLineY and isScanDown carry the animation from one frame to the next,
 * while frame, cornerLength and scanStep are overwritten on every draw.
 */
package app.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import app.support.ColorIds;
import app.support.DimenIds;

public final class ScanFrameView extends View {
    /**
     * paint has its style, colour and stroke set again before each drawing group, so its state on
     * entry does not matter.
     */
    public Paint paint;
    public Rect frame;

    public float cornerOffset;	//offset of the corner lines outside the frame
    public float cornerLength;	//corner line length

    public int scanLineY; //scan line vertical position
    public int scanStep;	//scan line movement step length
    public boolean isScanDown; //scan line moving direction, true when moving down

    public ScanFrameView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = this.getWidth();
        int height = this.getHeight();

        //rectangle width
        int rectWidth = Math.min(width, height) * 2 / 3;
        // Example: a 1080x1920 view gives rectWidth 720 (two thirds of the shorter side, by
        // integer division), cornerLength 120, frame left 180, top 600, right 900 and bottom 1320,
        // and scanStep 7.
        cornerLength = rectWidth / 6f;
        
        //rectangle positioning
        this.frame.left = (width- rectWidth) / 2;
        this.frame.top = (height - rectWidth) / 2;
        this.frame.right = this.frame.left + rectWidth;
        this.frame.bottom = this.frame.top + rectWidth;
        
        // Any rectWidth under 100 (a shorter side under 150) divides to 0, which would freeze the
        // line, so the step is raised to 1.
        this.scanStep = rectWidth / 100;
        if(this.scanStep == 0) {
        	this.scanStep = 1;
        }

        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.getContext().getResources().getColor(ColorIds.transparent));

        //draw the area around the frame (up, left, right, down).
        canvas.drawRect(0, 0, canvasWidth, this.frame.top, this.paint);
        // The side bands run to bottom + 1 and the right band starts at right + 1, so with the top
        // and bottom bands they leave exactly columns left to right and rows top to bottom
        // unfilled, with no seam gaps.
        canvas.drawRect(0, this.frame.top, this.frame.left, this.frame.bottom + 1, this.paint);
        canvas.drawRect(this.frame.right+1, this.frame.top, canvasWidth, this.frame.bottom+1, this.paint);
        canvas.drawRect(0, this.frame.bottom + 1, canvasWidth, canvasHeight, this.paint);

        //draw rectangle
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.getContext().getResources().getColor(ColorIds.white));
        this.paint.setStrokeWidth(this.getContext().getResources().getDimension(DimenIds.line_width));
        canvas.drawRect(this.frame, this.paint);

        //draw the corner
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.getContext().getResources().getColor(ColorIds.white));
        this.paint.setStrokeWidth(this.getContext().getResources().getDimension(DimenIds.corner_line_width));
        //upper left
        canvas.drawLine(this.frame.left - this.cornerOffset, this.frame.top,
                this.frame.left - this.cornerOffset + this.cornerLength, this.frame.top,
                this.paint);
        // Example with the figures above and cornerOffset 0: the upper-left arms run from
        // (180,600) to (300,600) and down to (180,720). A positive cornerOffset moves both arms
        // outward without changing their length.
        canvas.drawLine(this.frame.left, this.frame.top - this.cornerOffset,
                this.frame.left, this.frame.top - this.cornerOffset + this.cornerLength,
                this.paint);

        //up right
        canvas.drawLine(this.frame.right + this.cornerOffset, this.frame.top,
                this.frame.right + this.cornerOffset - this.cornerLength, this.frame.top,
                this.paint);
        canvas.drawLine(this.frame.right, this.frame.top - this.cornerOffset,
                this.frame.right, this.frame.top - this.cornerOffset + this.cornerLength,
                this.paint);

        //below left
        canvas.drawLine(this.frame.left - this.cornerOffset, this.frame.bottom,
                this.frame.left - this.cornerOffset + this.cornerLength, this.frame.bottom,
                this.paint);
        // Bottom corners subtract cornerLength so their vertical arms point up into the frame,
        // just as the right corners' horizontal arms point left.
        canvas.drawLine(this.frame.left, this.frame.bottom + this.cornerOffset,
                this.frame.left, this.frame.bottom + this.cornerOffset - this.cornerLength,
                this.paint);

        //below right
        canvas.drawLine(this.frame.right + this.cornerOffset, this.frame.bottom,
                this.frame.right + this.cornerOffset - this.cornerLength, this.frame.bottom,
                this.paint);
        canvas.drawLine(this.frame.right, this.frame.bottom + this.cornerOffset,
                this.frame.right, this.frame.bottom + this.cornerOffset - this.cornerLength,
                this.paint);

        //draw scan line
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.getContext().getResources().getColor(ColorIds.white));
        this.paint.setStrokeWidth(this.getContext().getResources().getDimension(DimenIds.scan_line_width));
        // The line is drawn at the position left by the previous frame and moved afterwards, so a
        // clamped end position appears on the next draw.
        canvas.drawLine(this.frame.left, this.frame.top + this.scanLineY,
                this.frame.right, this.frame.top + this.scanLineY, this.paint);

        //scan line move
        if(this.isScanDown) {
            // Example with rectHeight 720 and step 7: moving down from 714 reaches 721, which
            // exceeds 720, so the line clamps to 720 and turns upward.
            this.scanLineY += this.scanStep;
            // The frame is square, so this equals rectWidth.
            int rectHeight = this.frame.bottom - this.frame.top;
            if(this.scanLineY > rectHeight) {
                this.isScanDown = false;
                this.scanLineY = rectHeight;
            }
        }
        else {
            // On the first draw isScanDown is false and scanLineY is 0, so this branch clamps
            // straight back to 0 and turns the line downward.
            this.scanLineY -= this.scanStep;
            if(this.scanLineY < 0) {
                this.isScanDown = true;
                this.scanLineY = 0;
            }
        }

        //refresh/redraw
        this.invalidate();
    }
}
