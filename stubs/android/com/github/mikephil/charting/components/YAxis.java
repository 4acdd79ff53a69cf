/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): no registry serves it.
 * A vertical axis; the chart has one on the left and one on the right.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
