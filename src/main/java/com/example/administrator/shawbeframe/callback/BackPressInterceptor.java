package com.example.administrator.shawbeframe.callback;

/**
 * Implemented by fragments. ModuleFragmentActivity asks the visible fragment before it handles
 * back itself.
 */
public interface BackPressInterceptor {
	/**
	 * 是否拦截backPress
	 * 
	 * @return true 表示拦截
	 */
	public boolean interceptBackPress();
}
