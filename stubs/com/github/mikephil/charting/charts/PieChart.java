// Stand-in for MPAndroidChart's PieChart (not served): a View that draws nothing and keeps what it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

/**
 * Draws nothing, since no drawing is overridden, while MPAndroidChart's PieChart renders slices,
 * labels and legend. Here the setters only store values for the getters.
 */
public class PieChart extends View {
    public static class Description {
        private boolean enabled = true;
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
    }

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private CharSequence centerText;
    private float centerTextSize;
    private int centerTextColor;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) { super(context); }

    public PieData getData() { return data; }
    public void setData(PieData data) { this.data = data; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text; }
    public float getCenterTextSize() { return centerTextSize; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public int getCenterTextColor() { return centerTextColor; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public boolean isUsePercentValues() { return usePercentValues; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isDrawEntryLabels() { return drawEntryLabels; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
}
