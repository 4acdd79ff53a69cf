/*
 * Shows the search screen: once the base activity's own setup has run, it inflates the search
 * layout as its content view.
 */
package com.example.administrator.learningdrops.act.agency.search;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;

/**
 * 搜索界面
 *
 */
public class SearchActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}
