/*
 * Hosts the area picker and collects the areas picked, in order, through its SelectAreaListener
 * methods. onAreaSelected appends a pick and removeLast drops the newest one. confirm turns the
 * list into JSON in the "result" extra, sets RESULT_OK and finishes through AppManager. getLevel
 * returns the "level" argument read in onCreate.
 */
package com.example.administrator.learningdrops.act.mall.area;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.learningdrops.entity.bean.AreaBean;
import com.example.administrator.shawbeframe.json.JsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.manager.AppManager;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaActivity extends BaseFragmentActivity implements SelectAreaListener {

    /**
     * Stays Integer.MAX_VALUE when there is no argument bundle or no "level" key.
     */
    private int level = Integer.MAX_VALUE;

    private List<AreaBean> areas = new ArrayList<>();

    @Override
    public void onAreaSelected(AreaBean area) {
        areas.add(area);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void confirm() {
        Intent intent = new Intent();
        intent.putExtra("result", JsonHelper.getInstance().toJson(areas));
        setResult(RESULT_OK, intent);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void removeLast() {
        int size = areas.size();
        // On an empty list nothing is removed, so extra calls do nothing.
        if (size > 0) {
            areas.remove(size - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);

        StatusBarUtil.setStatusBar(this);

        Bundle bundle = getArgsBundle();
        if (bundle != null) {
            level = bundle.getInt("level", Integer.MAX_VALUE);
        }
    }
}
