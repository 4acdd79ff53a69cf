/*
 * Contract for items that report a start time and an end time as strings.
 */
package com.example.administrator.learningdrops.f;

/**
 * 拥有标题的条目
 */

public interface NamedItem {
    String getStartTime ();

    String getEndTime ();
}
