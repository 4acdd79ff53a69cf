package com.example.administrator.learningdrops.act;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.just.agentweb.c_2;

/**
 * webview，封装的AgentWeb
 */
public class WebviewActivity extends BaseActivity {
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The URL comes from the launching intent's "url" extra; -1, -1 are MATCH_PARENT, so the
        // page fills root_view.
        c_2.a(this)
                .a((ViewGroup)findViewById(R.id.root_view),new LinearLayout.LayoutParams(-1,-1))
                .a()
                .a()
                .a()
                .a(getIntent().getStringExtra("url"));
    }
}
