/*
 * Maps integer key codes to the string names used for Intent extras; ModuleActivity and
 * ModuleFragmentActivity look up KeyBundle and KeyFragmentName here.
 */
package com.example.administrator.shawbeframe.json;

public class IntentKeys {

	public static final int KeyBundle = 0;
	public static final int KeyFragmentName = 1;

	public static final int key_fragment_tag = 3;// 某个功能界面，所对应的Fragment，tag值

	public static final int key_user_id = 4;
	public static final int key_user_phone = 5;

	public static final int key_role_type = 6;

	public static final int key_is_first = 7;
	public static final int key_is_open = 8;
	public static final int key_is_cur_version = 9;// 是否是当前版本

	public static String getKey(int keyCode) {
		// Codes without a case, such as 2, return this initial value unchanged.
		String result = "";
		switch (keyCode) {
		case KeyBundle:
			result = "keyBundle";
			break;
		case KeyFragmentName:
			result = "keyFragmentName";
			break;
		case key_fragment_tag:
			result = "key_fragment_tag";
			break;
		case key_user_id:
			result = "key_user_id";
			break;
		case key_user_phone:
			result = "key_user_phone";
			break;
		case key_role_type:
			result = "key_role_type";
			break;
		case key_is_first:
			result = "key_is_first";
			break;
		case key_is_open:
			result = "key_is_open";
			break;
		case key_is_cur_version:
			result = "key_is_cur_version";
			break;
		}
		return result;
	}
}
