// Stand-in for MPAndroidChart's PieChart (MPAndroidChart is not served by any registry): draws the
// slices clockwise from the top, each with its formatted value, around a hole holding the center text;
// a tap on a slice selects it (the highlight's x is the slice index), a tap outside selects nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Collections;
import java.util.List;

/**
 * Draws the slices clockwise from the top with their value texts, covers the middle with a white
 * hole of half the radius holding the center text, and turns a tap into the index of the slice
 * under it.
 */
public class PieChart extends Chart<PieData> {
    private static final float START_ANGLE = 270f;
    private static final float HOLE_FRACTION = 0.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    /**
     * Only stored: onDraw never reads it, so no slice labels appear here, whereas MPAndroidChart
     * draws entry labels while this is enabled.
     */
    private boolean drawEntryLabels = true;
    private float centerX, centerY, radius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getCenterText() { return centerText; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    /** In dp. */
    public void setCenterTextSize(float size) { centerTextSize = size; }

    public void setCenterTextColor(int color) { centerTextColor = color; }

    public void setCenterTextTypeface(Typeface typeface) { centerTextTypeface = typeface; }

    /** Whether slice labels are drawn; entries made from a value and a data object carry no label. */
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    @Override
    protected void onDataChanged() {
        data.notifyDataChanged();
    }

    @Override
    protected boolean isEmpty() {
        return data.getDataSet().getEntries().isEmpty();
    }

    private void layoutPie() {
        float pad = 8f * density;
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * pad;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * pad - footerHeight();
        radius = Math.max(0f, Math.min(w, h) / 2f);
        centerX = getPaddingLeft() + pad + w / 2f;
        centerY = getPaddingTop() + pad + h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) return;
        layoutPie();
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = data.getYValueSum();
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float angle = START_ANGLE;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(set.getValueTextSize() * density);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTypeface(set.getValueTypeface());
        for (int i = 0; total > 0f && i < entries.size(); i++) {
            float value = entries.get(i).getValue();
            float sweep = Math.abs(value) / total * 360f * phaseX;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = radius * (1f + HOLE_FRACTION) / 2f;
                canvas.drawText(set.getValueFormatter().getFormattedValue(value),
                        centerX + (float) (r * Math.cos(mid)),
                        centerY + (float) (r * Math.sin(mid)) + textPaint.getTextSize() / 3f, textPaint);
            }
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, radius * HOLE_FRACTION, paint);
        textPaint.setTextSize(centerTextSize * density);
        textPaint.setColor(centerTextColor);
        textPaint.setTypeface(centerTextTypeface);
        canvas.drawText(centerText.toString(), centerX, centerY + textPaint.getTextSize() / 3f, textPaint);
        textPaint.setTextSize(10f * density);
        textPaint.setTypeface(null);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Only one legend entry (the first color and the data set's label), whereas
        // MPAndroidChart's pie legend has a key for each slice.
        drawFooter(canvas, Collections.singletonList(set.getColor(0)), Collections.singletonList(set.getLabel()));
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        layoutPie();
        float dx = x - centerX, dy = y - centerY;
        float total = data.getYValueSum();
        if (total <= 0f || Math.hypot(dx, dy) > radius) return null;
        // Clockwise angle from the top, where the first slice starts.
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720.0) % 360.0);
        List<PieEntry> entries = data.getDataSet().getEntries();
        float end = 0f;
        for (int i = 0; i < entries.size(); i++) {
            end += Math.abs(entries.get(i).getValue()) / total * 360f;
            if (angle < end) return new Highlight(i, entries.get(i).getValue(), 0);
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return data.getDataSet().getEntries().get((int) h.getX());
    }
}
