// Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served by any registry): a vertical axis,
// left or right of the plot.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine = false;

    /** Draws a solid line at y = 0. */
    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }

    /** Where limit lines would go relative to the data; this stand-in has none to place. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
