/*
 * Shows the activity_platform layout, with a translucent status bar applied after the content view
 * is set, as the host screen for this travel-agency section.
 */
package com.example.administrator.learningdrops.act.agency.travel;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

public class PlatformActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform);
        StatusBarUtil.setTranslucent(this);
    }
}
