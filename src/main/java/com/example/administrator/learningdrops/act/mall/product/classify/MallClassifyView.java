package com.example.administrator.learningdrops.act.mall.product.classify;

/**
 * @类名：商品分类
 */
public interface MallClassifyView {

    /**
     * 设置滚动功能
     */
    void setScrollEnabled(boolean enabled);

    /**
     * 刷新
     */
    void refresh();
}
