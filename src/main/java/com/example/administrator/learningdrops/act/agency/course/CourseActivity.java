/*
 * Full-screen activity that inflates activity_course with an immersive status bar and adds no
 * other behaviour of its own.
 */
package com.example.administrator.learningdrops.act.agency.course;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtil;

public class CourseActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        StatusBarUtil.setImmersive(this);
    }
}
