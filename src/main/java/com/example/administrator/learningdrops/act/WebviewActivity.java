package com.example.administrator.learningdrops.act;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.just.agentweb.AgentWeb;

/**
 * webview，封装的AgentWeb
 */
public class WebviewActivity extends BaseActivity {
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The URL comes from the launching intent's "url" extra; the params are MATCH_PARENT, so the
        // page fills root_view.
        AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.root_view),new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }
}
