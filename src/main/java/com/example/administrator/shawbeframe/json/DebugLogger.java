/*
 * Lazily created singleton that forwards messages to Log.d only after setEnabled(true); output is
 * off by default.
 */
package com.example.administrator.shawbeframe.json;

import android.util.Log;

public class DebugLogger {
	private boolean enabled = false;

	private DebugLogger() {
	}

	public static  DebugLogger instance;

	public static DebugLogger getInstance() {
		if (instance == null) {
			synchronized (DebugLogger.class) {
				if (instance == null) {
					instance = new DebugLogger();
				}
			}
		}
		return instance;
	}

	public void debug(String tag, String value) {
		if (enabled) {
			Log.d(tag, value);
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
