/*
 * Generic container activity that other screens launch with a fragment class name; on creation it
 * applies the activity_other layout and a translucent status bar, and everything else is inherited
 * from BaseFragmentActivity.
 */
package com.example.administrator.learningdrops.act.other;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

public class OtherActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        StatusBarUtil.setTranslucentStatus(this);
    }
}
