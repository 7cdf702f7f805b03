// Stand-in for MPAndroidChart's DataSet base (MPAndroidChart is not served by any registry): a labelled
// list of entries (kept by reference, as given) with colors, value-text settings and cached bounds.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;
    private float xMin, xMax, yMin, yMax;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(DEFAULT_COLOR);
        calcMinMax();
    }

    /** Recomputes the x and y bounds after the entries list changed. */
    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : entries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public void notifyDataSetChanged() { calcMinMax(); }

    public List<T> getEntries() { return entries; }

    public String getLabel() { return label; }

    public float getXMin() { return xMin; }

    public float getXMax() { return xMax; }

    public float getYMin() { return yMin; }

    public float getYMax() { return yMax; }

    public List<Integer> getColors() { return colors; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    /** The color for entry [index], cycling through the colors (the default color when there are none). */
    public int getColor(int index) {
        return colors == null || colors.isEmpty() ? DEFAULT_COLOR : colors.get(index % colors.size());
    }

    public int getColor() { return getColor(0); }

    /** Replaces all colors with this one. */
    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /** In dp. */
    public float getValueTextSize() { return valueTextSize; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public int getValueTextColor() { return valueTextColor; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public Typeface getValueTypeface() { return valueTypeface; }

    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : ValueFormatter.DEFAULT;
    }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
