// Stand-in for MPAndroidChart's AxisBase (MPAndroidChart is not served by any registry): an axis's
// range, labels and grid lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private boolean forceLabels = false;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private ValueFormatter valueFormatter;
    private Float axisMinimum;
    private Float axisMaximum;
    private float[] gridDash;

    public int getLabelCount() { return labelCount; }

    public void setLabelCount(int count) { setLabelCount(count, false); }

    /** With [force], exactly [count] evenly spaced labels from the axis's start to its end. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() { return forceLabels; }

    public float getGranularity() { return granularity; }

    /** The smallest step between labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() { return granularityEnabled; }

    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : ValueFormatter.DEFAULT;
    }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public float getAxisMinimum() { return axisMinimum != null ? axisMinimum : 0f; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public float getAxisMaximum() { return axisMaximum != null ? axisMaximum : 0f; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public boolean isAxisMinCustom() { return axisMinimum != null; }

    public boolean isAxisMaxCustom() { return axisMaximum != null; }

    /** Draws the grid lines dashed: [lineLength] dp on, [spaceLength] dp off, starting at [phase]. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[] {lineLength, spaceLength, phase};
    }

    /** {line, space, phase} in dp, or null for solid grid lines. */
    public float[] getGridDash() { return gridDash; }

    /** No limit lines can be added in this stand-in, so there are none to remove. */
    public void removeAllLimitLines() {
    }
}
