package com.example.administrator.learningdrops.entity;

/**
 * 订单选项: the text (string resource) and icon (drawable resource) of one order entry, with the
 * number shown on its badge.
 */
public class OrderOptionEntity {
    private int textStringId;
    private int drawableId;
    private Integer badge;

    public OrderOptionEntity(int textStringId, int drawableId) {
        this.textStringId = textStringId;
        this.drawableId = drawableId;
    }

    public int getTextStringId() {
        return textStringId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    /**
     * A badge never set reads as 0.
     */
    public Integer getBadge() {
        return badge == null ? 0 : badge;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }
}
