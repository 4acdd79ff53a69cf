/*
 * Sets up an activity that inflates R.layout.activity_login as its content and applies the shared
 * status bar styling.
 */
package com.example.administrator.learningdrops.act.selector;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

public class SelectorActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.setStatusBar(this);

    }
}
