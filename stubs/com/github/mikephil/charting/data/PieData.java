// Stand-in for MPAndroidChart's PieData (MPAndroidChart is not served by any registry): the one data set
// of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }

    /** Formats the values drawn on the slices. */
    public void setValueFormatter(ValueFormatter formatter) { dataSet.setValueFormatter(formatter); }

    public void notifyDataChanged() { dataSet.calcMinMax(); }

    /** The sum of the slices' absolute values. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : dataSet.getEntries()) sum += Math.abs(e.getValue());
        return sum;
    }
}
