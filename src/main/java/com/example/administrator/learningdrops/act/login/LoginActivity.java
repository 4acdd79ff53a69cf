/*
 * Shows the login screen by inflating its layout and then running the shared ActivityUtil setup on
 * the activity.
 */
package com.example.administrator.learningdrops.act.login;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.utils.ActivityUtil;

public class LoginActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Runs after setContentView, so the layout already exists when setup is applied.
		ActivityUtil.setup(this);
	}
}
