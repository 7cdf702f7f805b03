// Stand-in for MPAndroidChart's ILineDataSet (MPAndroidChart is not served by any registry): what the
// line chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();
    String getLabel();
    void calcMinMax();
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getColor();
    float getLineWidth();
    float getCircleRadius();
    int getCircleColor();
    boolean isDrawCirclesEnabled();
    boolean isDrawCircleHoleEnabled();
    boolean isDrawFilledEnabled();
    boolean isDrawValuesEnabled();
    float getValueTextSize();
    int getValueTextColor();
    Typeface getValueTypeface();
    ValueFormatter getValueFormatter();
}
