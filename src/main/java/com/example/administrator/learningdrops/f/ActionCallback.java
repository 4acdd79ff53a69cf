/*
 * Contract for setting an integer state, optionally with data, and reading it.
 */
package com.example.administrator.learningdrops.f;

public interface ActionCallback {
    void setState (int value);
    void setStateWithData (int value, Object data);
    int getState();
}
