/*
 * Declares one no-argument reset() method; each implementer decides what it restores.
 */
package com.example.administrator.learningdrops.f;

/**
 * 重置相关的方法
 */

public interface Resettable {
    void reset ();
}
