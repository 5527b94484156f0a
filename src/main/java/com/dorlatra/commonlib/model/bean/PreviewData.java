/*
 * Pairs a list of preview pictures with the index to show first. PreviewPic fixes id, url and
 * price at construction and leaves only the selection flag writable.
 */
package com.dorlatra.commonlib.model.bean;

import java.util.List;

/**
 * 大图预览数据：照片列表和首先显示的下标
 */
public class PreviewData {
    private List<PreviewPic> pics;
    /**
     * An index into pics that is not bounds-checked here, so whoever sets it must keep it inside
     * the list.
     */
    private int current;

    public List<PreviewPic> getPics() {
        return pics;
    }

    public void setPics(List<PreviewPic> pics) {
        this.pics = pics;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public static class PreviewPic {
        private final String id;
        private final String url;
        private final int price;
        private boolean selectState;

        public PreviewPic(String id, String url, int price, boolean selectState) {
            this.id = id;
            this.url = url;
            this.price = price;
            this.selectState = selectState;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public boolean getSelectState() {
            return selectState;
        }

        public void setSelectState(boolean selectState) {
            this.selectState = selectState;
        }
    }
}
