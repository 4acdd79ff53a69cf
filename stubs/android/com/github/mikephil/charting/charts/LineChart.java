/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): no registry serves it.
 * A line chart drawn in onDraw: grid lines, axis lines and axis labels (written by the axes'
 * formatters) spaced at round steps, each data set as a line with circles on its points and value
 * labels over them, the legend bottom left and the description bottom right. When the data is wider
 * than the visible x range, a horizontal drag pans along it. Zoom, fling and highlighting are not
 * offered: their settings are accepted and have no effect.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Draws a line chart straight onto the canvas. Each onDraw works out, afresh, the x window, both y
 * ranges, the round label steps and the content rectangle, then paints in this order: grid, axis
 * lines, data sets, labels, legend and description. A drag moves the window's left end, xStart,
 * and redraws. It extends View directly, unlike the library's LineChart, which descends from
 * BarLineChartBase and Chart, a ViewGroup, and draws through separate renderer and touch-listener
 * objects.
 */
public class LineChart extends View {
    private static final int LABEL_COUNT = 6;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** The x range of the axis, the width of the visible part and its left end. */
    private float xAxisMin;
    private float xAxisMax;
    private float visibleRange;
    private float xStart = Float.NaN;
    private float lastTouchX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    /**
     * Shows the data from its lowest x value on.
     */
    public void setData(LineData data) {
        this.data = data;
        xStart = Float.NaN;
        notifyDataSetChanged();
    }

    /**
     * Shows at most this much of the x axis at once; drag to see the rest.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        // Takes effect at the next draw whether it is set before or after setData. In the library,
        // this call sets a zoom limit on the view port and is meant to be made after the data is
        // set.
        visibleXRangeMaximum = maxXRange;
    }

    /**
     * Only schedules a redraw, because every range is recomputed in onDraw. The library's
     * notifyDataSetChanged recomputes axis ranges and offsets instead and leaves the invalidate
     * call to the caller.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !dragEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        RectF content = viewPortHandler.getContentRect();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && visibleRange < xAxisMax - xAxisMin
                && content.width() > 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
            xStart -= (event.getX() - lastTouchX) / content.width() * visibleRange;
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * dp);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xAxisMin = data.getXMin();
        xAxisMax = data.getXMax();
        if (xAxisMin == xAxisMax) {
            xAxisMin -= 1;
            xAxisMax += 1;
        }
        visibleRange = Math.min(xAxisMax - xAxisMin, visibleXRangeMaximum);
        xStart = Float.isNaN(xStart) ? xAxisMin : Math.max(xAxisMin, Math.min(xStart, xAxisMax - visibleRange));
        float[] left = yRange(axisLeft);
        float[] right = yRange(axisRight);
        float[] xSteps = steps(xAxis, xStart, xStart + visibleRange);
        float[] leftSteps = steps(axisLeft, left[0], left[1]);
        float[] rightSteps = steps(axisRight, right[0], right[1]);

        Paint.FontMetrics metrics = paint.getFontMetrics();
        float labelHeight = metrics.descent - metrics.ascent;
        float minOffset = 15 * dp;
        float legendSpace = labelHeight + 6 * dp;
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF content = viewPortHandler.getContentRect();
        content.set(Math.max(minOffset, labelWidth(axisLeft, leftSteps, left[2]) + 10 * dp),
                Math.max(minOffset, xLabels && !bottom ? labelHeight + 5 * dp : 0),
                getWidth() - Math.max(minOffset, labelWidth(axisRight, rightSteps, right[2]) + 10 * dp),
                getHeight() - Math.max(minOffset, (xLabels && bottom ? labelHeight + 5 * dp : 0) + legendSpace));

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float x : xSteps) {
                line(canvas, toX(x), content.top, toX(x), content.bottom);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            for (float y : leftSteps) {
                line(canvas, content.left, toY(y, left), content.right, toY(y, left));
            }
        }
        paint.setPathEffect(null);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            line(canvas, content.left, y, content.right, y);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            line(canvas, content.left, content.top, content.left, content.bottom);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            line(canvas, content.right, content.top, content.right, content.bottom);
        }
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }

        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i), i, left);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * dp);
        paint.setColor(Color.BLACK);
        if (xLabels) {
            paint.setTextAlign(Paint.Align.CENTER);
            float y = bottom ? content.bottom + 5 * dp - metrics.ascent : content.top - 5 * dp - metrics.descent;
            for (float x : xSteps) {
                String label = label(xAxis, x, decimals(xSteps));
                if (label != null) {
                    canvas.save();
                    canvas.rotate(xAxis.getLabelRotationAngle(), toX(x), y);
                    canvas.drawText(label, toX(x), y, paint);
                    canvas.restore();
                }
            }
        }
        drawYLabels(canvas, axisLeft, leftSteps, left, content.left - 5 * dp, Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, rightSteps, right, content.right + 5 * dp, Paint.Align.LEFT);

        float legendX = 5 * dp;
        float legendBaseline = getHeight() - 3 * dp - metrics.descent;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            float form = 8 * dp;
            paint.setColor(set.getColor());
            canvas.drawRect(legendX, legendBaseline - labelHeight / 2 - form / 2 + metrics.descent,
                    legendX + form, legendBaseline - labelHeight / 2 + form / 2 + metrics.descent, paint);
            legendX += form + 3 * dp;
            if (set.getLabel() != null) {
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), legendX, legendBaseline, paint);
                legendX += paint.measureText(set.getLabel()) + 10 * dp;
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null) {
            paint.setTextSize(8 * dp);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right - 5 * dp, content.bottom - 5 * dp, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index, float[] yRange) {
        RectF content = viewPortHandler.getContentRect();
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        path.reset();
        for (int i = 0; i < count; i++) {
            Entry entry = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(toX(entry.getX()), toY(entry.getY(), yRange));
            } else {
                path.lineTo(toX(entry.getX()), toY(entry.getY(), yRange));
            }
        }
        canvas.save();
        canvas.clipRect(content);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(toX(set.getEntryForIndex(count - 1).getX()), content.bottom);
            fill.lineTo(toX(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((set.getColor() & 0xFFFFFF) | (85 << 24));
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth());
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize());
        float radius = set.getCircleRadius();
        // Every point inside the content area gets a circle and a value label, with no cap on
        // their number. The library leaves value labels out once more entries are visible than its
        // max visible value count, which is 100 by default.
        for (int i = 0; i < count; i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = toX(entry.getX());
            float y = toY(entry.getY(), yRange);
            if (x < content.left - 1 || x > content.right + 1) {
                continue;
            }
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, paint);
            }
            String value = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(entry.getY(), entry, index, viewPortHandler)
                    : new DecimalFormat("#,##0.0").format(entry.getY());
            if (value != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(value, x, y - radius * 1.75f, paint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] steps, float[] range, float x, Paint.Align align) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setTextAlign(align);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (float y : steps) {
            String label = label(axis, y, (int) range[2]);
            if (label != null) {
                canvas.drawText(label, x, toY(y, range) - (metrics.ascent + metrics.descent) / 2, paint);
            }
        }
    }

    /**
     * The axis's lower and upper end and the decimals of its labels: the data's y range (or the
     * set minimum) with 10 % room above and below.
     */
    private float[] yRange(YAxis axis) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : data.getYMin();
        float max = data.getYMax();
        if (max - min == 0) {
            max += 1;
            min -= 1;
        }
        float room = Math.abs(max - min) / 10;
        min = axis.isAxisMinCustom() ? min : min - room;
        max += room;
        return new float[]{min, max, decimals(steps(axis, min, max))};
    }

    /**
     * Label positions between min and max, a round step apart (1, 2 or 5 times a power of ten)
     * so that about LABEL_COUNT fit.
     */
    private float[] steps(AxisBase axis, float min, float max) {
        double raw = (max - min) / LABEL_COUNT;
        if (!(raw > 0) || Double.isInfinite(raw)) {
            return new float[0];
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = (normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10) * magnitude;
        if (axis.isGranularityEnabled()) {
            step = Math.max(step, 1);
        }
        double first = Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] steps = new float[Math.max(count, 0)];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = (float) (first + i * step);
        }
        return steps;
    }

    private static int decimals(float[] steps) {
        return steps.length < 2 || steps[1] - steps[0] >= 1 ? 0 : (int) Math.ceil(-Math.log10(steps[1] - steps[0]));
    }

    private String label(AxisBase axis, float value, int decimals) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        StringBuilder pattern = new StringBuilder("#,##0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    private float labelWidth(YAxis axis, float[] steps, float decimals) {
        float width = 0;
        if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {
            for (float y : steps) {
                String label = label(axis, y, (int) decimals);
                width = Math.max(width, label == null ? 0 : paint.measureText(label));
            }
        }
        return width;
    }

    private float toX(float x) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (x - xStart) / visibleRange * content.width();
    }

    private float toY(float y, float[] range) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    /** Drawn as a path, which keeps a dash effect on every kind of canvas. */
    private void line(Canvas canvas, float x1, float y1, float x2, float y2) {
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
    }
}
