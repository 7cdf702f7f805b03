// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served by any registry): draws each data
// set as a line (with circles, values, optional fill) over a grid with x labels and left/right y labels;
// a tap selects the nearest entry and, with pinch zoom on, a pinch zooms the x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private boolean pinchZoom = false;
    /** The zoomed x range; NaN shows all the data. */
    private float viewMinX = Float.NaN, viewMaxX = Float.NaN;
    // Geometry of the last draw, used to map taps and pinches back to values.
    private float left, top, right, bottom, xLo, xHi, yLo, yHi;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return pinchZoom && zoomX(detector.getScaleFactor(), detector.getFocusX());
            }
        });
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    /**
     * In this stub, the flag gates all zooming, and only the x range zooms. In MPAndroidChart,
     * scaling is on by default: pinch zoom scales both axes together, and with pinch zoom off, x
     * and y zoom separately.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    @Override
    protected void onDataChanged() {
        data.notifyDataChanged();
        viewMinX = viewMaxX = Float.NaN;
    }

    @Override
    protected boolean isEmpty() {
        return data.getEntryCount() == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private boolean zoomX(float factor, float focusPx) {
        if (data == null || right <= left) return false;
        float fullMin = data.getXMin(), fullRange = Math.max(data.getXMax() - fullMin, 1f);
        float range = Math.max(fullRange / 20f, Math.min(fullRange, (xHi - xLo) / factor));
        if (range >= fullRange) {
            viewMinX = viewMaxX = Float.NaN;
        } else {
            float fraction = (focusPx - left) / (right - left);
            float focus = xLo + fraction * (xHi - xLo);
            viewMinX = Math.max(fullMin, Math.min(fullMin + fullRange - range, focus - fraction * range));
            viewMaxX = viewMinX + range;
        }
        invalidate();
        return true;
    }

    private float[] yRange(YAxis axis) {
        float lo = axis.isAxisMinCustom() ? axis.getAxisMinimum() : data.getYMin();
        float hi = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : data.getYMax();
        return new float[] {lo, hi <= lo ? lo + 1f : hi};
    }

    /** The values an axis labels between [lo] and [hi]. */
    private static List<Float> labelValues(AxisBase axis, float lo, float hi) {
        List<Float> values = new ArrayList<>();
        int n = axis.getLabelCount();
        float step = (hi - lo) / (n - 1);
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < n; i++) values.add(lo + i * step);
            return values;
        }
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) step = axis.getGranularity();
        for (float v = (float) Math.ceil(lo / step) * step; v <= hi + step * 1e-3f; v += step) values.add(v);
        return values;
    }

    private float px(float x) { return left + (x - xLo) / (xHi - xLo) * (right - left); }

    private float py(float y) { return bottom - (y - yLo) / (yHi - yLo) * (bottom - top); }

    private void layoutContent() {
        float pad = 8f * density, textH = textPaint.getTextSize();
        float[] yr = yRange(axisLeft);
        yLo = yr[0];
        yHi = yr[1];
        float dataMaxX = Math.max(data.getXMax(), data.getXMin() + 1f);
        xLo = Float.isNaN(viewMinX) ? data.getXMin() : viewMinX;
        xHi = Float.isNaN(viewMaxX) ? dataMaxX : viewMaxX;
        float labelWidth = 0f;
        for (float v : labelValues(axisLeft, yLo, yHi)) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(v)));
        }
        boolean xTop = xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        boolean xBottom = xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        left = getPaddingLeft() + pad + (axisLeft.isEnabled() ? labelWidth + pad / 2 : 0f);
        right = getWidth() - getPaddingRight() - pad - (axisRight.isEnabled() ? labelWidth + pad / 2 : 0f);
        top = getPaddingTop() + pad + (xTop ? textH + pad / 2 : 0f);
        bottom = getHeight() - getPaddingBottom() - pad - footerHeight() - (xBottom ? textH + pad / 2 : 0f);
    }

    private void setGridStyle(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.LTGRAY);
        float[] dash = axis.getGridDash();
        paint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[] {dash[0] * density, dash[1] * density}, dash[2] * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        layoutContent();
        float pad = 8f * density, textH = textPaint.getTextSize();
        textPaint.setColor(Color.BLACK);

        // Y grid and labels (the left axis's; the right axis labels its own range).
        if (axisLeft.isEnabled()) {
            for (float v : labelValues(axisLeft, yLo, yHi)) {
                setGridStyle(axisLeft);
                canvas.drawLine(left, py(v), right, py(v), paint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), left - pad / 2, py(v) + textH / 3, textPaint);
            }
            if (axisLeft.isDrawZeroLineEnabled() && yLo <= 0f && yHi >= 0f) {
                setGridStyle(axisLeft);
                paint.setPathEffect(null);
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, py(0f), right, py(0f), paint);
            }
        }
        // This stub's right axis draws only labels and no grid lines. In MPAndroidChart, each
        // enabled axis draws its own grid lines unless they are turned off.
        if (axisRight.isEnabled()) {
            float[] yr = yRange(axisRight);
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (float v : labelValues(axisRight, yr[0], yr[1])) {
                float y = bottom - (v - yr[0]) / (yr[1] - yr[0]) * (bottom - top);
                canvas.drawText(axisRight.getValueFormatter().getFormattedValue(v), right + pad / 2, y + textH / 3, textPaint);
            }
        }
        // X grid and labels.
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + pad / 2 + textH : top - pad / 2;
            for (float v : labelValues(xAxis, xLo, xHi)) {
                setGridStyle(xAxis);
                canvas.drawLine(px(v), top, px(v), bottom, paint);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), px(v), labelY, textPaint);
            }
        }
        paint.setPathEffect(null);

        canvas.save();
        canvas.clipRect(left - pad, top - pad, right + pad, bottom);
        // Every set is scaled by the left axis's range in this stub. In MPAndroidChart, each data
        // set follows the axis it depends on, so sets set to the right axis use the right axis's
        // range.
        for (ILineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        canvas.restore();

        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (ILineDataSet set : data.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
        drawFooter(canvas, colors, labels);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        int count = (int) Math.ceil(entries.size() * phaseX);
        if (count == 0) return;
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            if (i == 0) line.moveTo(px(e.getX()), py(e.getY() * phaseY));
            else line.lineTo(px(e.getX()), py(e.getY() * phaseY));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(entries.get(count - 1).getX()), bottom);
            fill.lineTo(px(entries.get(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, paint);

        float radius = set.getCircleRadius() * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(set.getValueTextSize() * density);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTypeface(set.getValueTypeface());
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            float x = px(e.getX()), y = py(e.getY() * phaseY);
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - radius - 2f * density, textPaint);
            }
        }
        textPaint.setTextSize(10f * density);
        textPaint.setTypeface(null);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        layoutContent();
        if (x < left || x > right || y < top || y > bottom) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }
}
