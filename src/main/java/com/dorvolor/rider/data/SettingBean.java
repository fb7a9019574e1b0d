package com.dorvolor.rider.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a settings list. itemType picks the row layout in SettingAdapter:
 * 1 text, 2 image, 3 version, 4 work status.
 */
public class SettingBean implements MultiItemEntity {
    private int itemType;
    private String left;
    private String right;
    /**
     * Drawable behind the right text; null for plain text.
     */
    private Integer rightBg;
    private boolean newVersion;
    private String version;
    /**
     * Starts empty, as SettingAdapter reads it before the user is loaded.
     */
    private String workStatusName = "";

    public SettingBean(int itemType, String left, String right) {
        this.itemType = itemType;
        this.left = left;
        this.right = right;
    }

    public SettingBean(int itemType, String left, boolean newVersion, String version) {
        this.itemType = itemType;
        this.left = left;
        this.newVersion = newVersion;
        this.version = version;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public Integer getRightBg() {
        return rightBg;
    }

    public boolean isNewVersion() {
        return newVersion;
    }

    public String getVersion() {
        return version;
    }

    public String getWorkStatusName() {
        return workStatusName;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setRightBg(Integer rightBg) {
        this.rightBg = rightBg;
    }

    public void setWorkStatusName(String workStatusName) {
        this.workStatusName = workStatusName;
    }
}
