// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served by any registry): turns a
// value (an axis position or an entry's value) into the text drawn for it.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    /** Used where no formatter is set: up to one decimal. */
    public static final ValueFormatter DEFAULT = new ValueFormatter();

    private final DecimalFormat format = new DecimalFormat("#,##0.#");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
