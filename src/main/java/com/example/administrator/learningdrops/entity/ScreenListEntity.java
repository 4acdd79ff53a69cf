package com.example.administrator.learningdrops.entity;

/**
 * 筛选项: the title of one filter entry and the value it stands for (null = no filter).
 */
public class ScreenListEntity {
    private String title;
    private Integer position;

    public ScreenListEntity(String title, Integer position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPosition() {
        return position;
    }
}
