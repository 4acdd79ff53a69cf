package com.example.administrator.learningdrops.act.agency;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

/**
 * Hosts the agency pages opened by class name (the agency detail). Like the course host it only
 * sets its layout and an immersive status bar.
 */
public class AgencyActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        StatusBarUtil.setImmersive(this);
    }
}
