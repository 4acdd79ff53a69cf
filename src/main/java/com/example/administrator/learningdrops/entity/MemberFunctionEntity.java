package com.example.administrator.learningdrops.entity;

/**
 * 会员中心功能: the name (string resource) and icon (drawable resource) of one function entry.
 * Entries are made by cloning a template.
 */
public class MemberFunctionEntity implements Cloneable {
    private int stringNameId;
    private int iconId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getStringNameId() {
        return stringNameId;
    }

    public void setStringNameId(int stringNameId) {
        this.stringNameId = stringNameId;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
