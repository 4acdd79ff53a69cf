/*
 * Callbacks an area picker host provides: record a pick, undo the latest, report the level,
 * confirm.
 */
package com.example.administrator.learningdrops.act.mall.area;

import com.example.administrator.learningdrops.entity.bean.AreaBean;

public interface SelectAreaListener {
    void onAreaSelected(AreaBean area);

    int getLevel();

    void confirm();

    void removeLast();
}
