package com.example.administrator.learningdrops.entity;

/**
 * 课程详情标签: the view id and text of one tab of the course detail page.
 */
public class CurriculumDetailTableEntity {
    private int id;
    private String text;

    public CurriculumDetailTableEntity(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
