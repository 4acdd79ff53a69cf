/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): no registry serves it.
 * The description text the chart draws in its bottom right corner.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
