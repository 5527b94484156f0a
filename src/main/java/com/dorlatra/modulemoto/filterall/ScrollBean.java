package com.dorlatra.modulemoto.filterall;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the right column: a section header or one filter value.
 */
public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ScrollBean(ScrollItemBean itemBean) {
        super(itemBean);
    }

    public static class ScrollItemBean {
        private final String text;

        public ScrollItemBean(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
