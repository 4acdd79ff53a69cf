/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): no registry serves it.
 * Base of the chart's parts (axes, description): whether the part is drawn.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
