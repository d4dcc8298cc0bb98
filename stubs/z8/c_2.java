// Chart library replacement (MPAndroidChart is not served here): see a9/ChartComponent.
package z8;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import a9.ChartComponent;
import a9.a_2;
import a9.h_2;
import b9.b_2;
import b9.e_2;
import chartprovider.ChartDataProvider;
import i9.f_2;

/**
 * A line chart: draws its data's lines over the x axis (bottom) and the right y axis, showing at
 * most the visible range of points at once; dragging sideways moves through the rest.
 */
public class c_2 extends View implements ChartDataProvider {
    private final ChartComponent description = new ChartComponent();
    private final ChartComponent legend = new ChartComponent();
    private final a_2 xAxis = new a_2();
    private final h_2 leftAxis = new h_2();
    private final h_2 rightAxis = new h_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private b_2 data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float visibleRange = Float.MAX_VALUE;
    /** The first visible x position, and where the current drag started. */
    private float lowestVisibleX;
    private float dragStartX;

    public c_2(Context context) {
        super(context);
        paint.setTextSize(f_2.c(10f));
    }

    public ChartComponent getDescription() {
        return description;
    }

    public ChartComponent getLegend() {
        return legend;
    }

    public a_2 getXAxis() {
        return xAxis;
    }

    public h_2 getAxisLeft() {
        return leftAxis;
    }

    public h_2 getAxisRight() {
        return rightAxis;
    }

    public b_2 getData() {
        return data;
    }

    public void setData(b_2 data) {
        this.data = data;
        e();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** The chart is never scaled, so these settings change nothing. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** At most this many x steps show at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleRange = range;
        clampOffset();
    }

    /** The data changed: takes its range into the axes again. */
    public void e() {
        if (data == null) {
            return;
        }
        data.f();
        for (h_2 axis : new h_2[]{leftAxis, rightAxis}) {
            float top = data.max > 0 ? data.max * 1.1f : 1f;
            axis.w = top;
            if (!axis.v) {
                axis.x = Math.min(0f, data.min);
            }
            axis.y = Math.abs(axis.w - axis.x);
        }
        clampOffset();
    }

    /** Moves the view to the last points. */
    public void a() {
        lowestVisibleX = Float.MAX_VALUE;
        clampOffset();
        invalidate();
    }

    private int pointCount() {
        int count = 0;
        if (data != null) {
            for (Object set : data.i) {
                count = Math.max(count, ((e_2) set).o.size());
            }
        }
        return count;
    }

    private float shownRange() {
        return Math.max(1f, Math.min(visibleRange, pointCount() - 1));
    }

    private void clampOffset() {
        float last = Math.max(0f, pointCount() - 1 - shownRange());
        lowestVisibleX = Math.max(0f, Math.min(lowestVisibleX, last));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !dragEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragStartX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float step = (getWidth() - f_2.c(64f)) / shownRange();
            if (step > 0f) {
                lowestVisibleX -= (event.getX() - dragStartX) / step;
                dragStartX = event.getX();
                clampOffset();
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float left = f_2.c(16f);
        float top = f_2.c(16f);
        float right = getWidth() - (rightAxis.a ? f_2.c(48f) : f_2.c(16f));
        float bottom = getHeight() - f_2.c(24f);
        float range = shownRange();
        float stepX = (right - left) / range;
        h_2 axis = rightAxis.a ? rightAxis : leftAxis;
        float spanY = axis.w - axis.x;
        float scaleY = spanY > 0f ? (bottom - top) / spanY : 0f;

        // The right axis: its labels from minimum to maximum.
        if (rightAxis.a) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(rightAxis.e);
            for (int i = 0; i < rightAxis.n; i++) {
                float value = rightAxis.x + spanY * i / Math.max(1, rightAxis.n - 1);
                canvas.drawText(rightAxis.label(value), right + f_2.c(4f), bottom - (value - axis.x) * scaleY, paint);
            }
        }
        // The x axis: its line and a label under each visible step.
        if (xAxis.a) {
            paint.setColor(xAxis.e);
            paint.setStrokeWidth(xAxis.j);
            canvas.drawLine(left, bottom, right, bottom, paint);
            float step = xAxis.p ? Math.max(1f, xAxis.o) : 1f;
            for (float x = (float) Math.ceil(lowestVisibleX); x <= lowestVisibleX + range && x < pointCount(); x += step) {
                canvas.drawText(xAxis.label(x), left + (x - lowestVisibleX) * stepX, bottom + f_2.c(14f), paint);
            }
        }
        canvas.save();
        canvas.clipRect(left, top - f_2.c(12f), right, bottom);
        for (Object item : data.i) {
            e_2 set = (e_2) item;
            if (set.o.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < set.o.size(); i++) {
                addPoint(line, set, i, left, bottom, stepX, scaleY, axis.x);
            }
            if (set.B) {
                float fillTo = set.I != null ? set.I.getOffset(set, this) : set.min;
                float fillY = bottom - (fillTo - axis.x) * scaleY;
                Path fill = new Path(line);
                fill.lineTo(left + (((b9.c_2) set.o.get(set.o.size() - 1)).x - lowestVisibleX) * stepX, fillY);
                fill.lineTo(left + (((b9.c_2) set.o.get(0)).x - lowestVisibleX) * stepX, fillY);
                fill.close();
                if (set.y != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    set.y.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    set.y.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor((Integer) set.a.get(0));
                    paint.setAlpha(80);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor((Integer) set.a.get(0));
            paint.setStrokeWidth(set.A);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Object point : set.o) {
                b9.c_2 entry = (b9.c_2) point;
                float px = left + (entry.x - lowestVisibleX) * stepX;
                float py = bottom - (entry.a - axis.x) * scaleY;
                if (set.J) {
                    paint.setColor(set.D.isEmpty() ? (Integer) set.a.get(0) : (Integer) set.D.get(0));
                    canvas.drawCircle(px, py, set.F, paint);
                }
                if (set.v) {
                    paint.setColor((Integer) set.b.get(0));
                    String text = set.f != null ? set.f.getFormattedValue(entry.a) : String.valueOf(entry.a);
                    canvas.drawText(text, px, py - f_2.c(6f), paint);
                }
            }
        }
        canvas.restore();
    }

    /** Adds the point at the index to the line's path. */
    private void addPoint(Path line, e_2 set, int index, float left, float bottom, float stepX, float scaleY, float minY) {
        b9.c_2 entry = (b9.c_2) set.o.get(index);
        float px = left + (entry.x - lowestVisibleX) * stepX;
        float py = bottom - (entry.a - minY) * scaleY;
        if (index == 0) {
            line.moveTo(px, py);
        } else {
            line.lineTo(px, py);
        }
    }
}
