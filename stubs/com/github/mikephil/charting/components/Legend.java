// Stand-in for MPAndroidChart's Legend (MPAndroidChart is not served by any registry): a color key with
// each data set's label, drawn in the chart's bottom-left corner.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
