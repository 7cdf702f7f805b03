// Stand-in for MPAndroidChart's Chart base view (MPAndroidChart is not served by any registry): holds the
// data, description, legend and selection listener, animates the drawing in, turns a tap into a
// selection and draws the footer (legend, description) or the no-data text.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<T> extends View {
    protected T data;
    protected final float density;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private float downX, downY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10f * density);
        textPaint.setColor(Color.BLACK);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Drops the data; the chart then shows its no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Recomputes what the chart derives from its data after the data changed. */
    public void notifyDataSetChanged() {
        if (data != null) onDataChanged();
    }

    protected abstract void onDataChanged();

    protected abstract boolean isEmpty();

    /** The value under a tap, or null when the tap hits none. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Draws the data in: along x over [durationX] ms and up in y over [durationY] ms. */
    public void animateXY(int durationX, int durationY) {
        animatePhase(true, durationX);
        animatePhase(false, durationY);
    }

    private void animatePhase(final boolean x, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (selectionListener == null || data == null || isEmpty()) return;
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(getEntryForHighlight(h), h);
    }

    /** True when there is nothing to draw; then the no-data text has been drawn. */
    protected boolean drawNoData(Canvas canvas) {
        if (data != null && !isEmpty()) return false;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.rgb(247, 189, 51));
        canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        return true;
    }

    /** Height kept free at the bottom for the legend and the description. */
    protected float footerHeight() {
        boolean descriptionShown = description.isEnabled() && !description.getText().isEmpty();
        return legend.isEnabled() || descriptionShown ? textPaint.getTextSize() + 6f * density : 0f;
    }

    /** Draws the legend (a color square and a label per entry) and the description text. */
    protected void drawFooter(Canvas canvas, List<Integer> colors, List<String> labels) {
        float baseline = getHeight() - getPaddingBottom() - 4f * density;
        float size = textPaint.getTextSize();
        Paint square = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (legend.isEnabled()) {
            float x = getPaddingLeft() + 4f * density;
            for (int i = 0; i < colors.size(); i++) {
                square.setColor(colors.get(i));
                canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, square);
                x += size * 0.8f + 3f * density;
                String label = labels.get(i) == null ? "" : labels.get(i);
                canvas.drawText(label, x, baseline, textPaint);
                x += textPaint.measureText(label) + 8f * density;
            }
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 4f * density, baseline, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }
}
