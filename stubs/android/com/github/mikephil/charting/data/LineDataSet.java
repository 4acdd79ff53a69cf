/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): no registry serves it.
 * The points of one line and how it is drawn: colour, width, circles on the points, filling
 * under the line and the value labels. Sizes given in dp are kept in pixels.
 */
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.util.TypedValue;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Keeps the entry list it is given and the drawing settings that the chart reads back through the
 * ILineDataSet getters.
 */
public class LineDataSet implements ILineDataSet {
    private final String label;
    private List<Entry> values;
    private int color = 0xFF8CEAFF;
    private int circleColor = 0xFF8CEAFF;
    private float lineWidth = dp(2.5f);
    private float circleRadius = dp(4f);
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private float valueTextSize = dp(9f);
    private IValueFormatter valueFormatter;

    /** How the points are joined; this stand-in draws straight segments. */
    public enum Mode {
        LINEAR
    }

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<Entry> values) {
        this.values = values;
    }

    /** LINEAR is the only mode here. */
    public void setMode(Mode mode) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = dp(Math.max(0.2f, Math.min(width, 10f)));
    }

    /**
     * Any radius is converted here, while MPAndroidChart ignores a radius below 1 dp.
     */
    public void setCircleRadius(float radius) {
        circleRadius = dp(radius);
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = dp(size);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * This stub gives null until a formatter is set, while MPAndroidChart falls back to a default
     * formatter.
     */
    @Override
    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    private static float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
