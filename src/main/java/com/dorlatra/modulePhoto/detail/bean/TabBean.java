/*
 * Holds a tab's display name and whether it is selected, both changeable through setters.
 */
package com.dorlatra.modulePhoto.detail.bean;

/**
 * @describe: 选中标签数据
 */
public class TabBean {

    private String tabName;

    /**
     * A tab built with the one-argument constructor starts unselected.
     */
    private boolean isSelected = false;

    public TabBean(String tabName) {
        this.tabName = tabName;
    }

    public TabBean(String tabName, boolean isSelected) {
        this.tabName = tabName;
        this.isSelected = isSelected;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
