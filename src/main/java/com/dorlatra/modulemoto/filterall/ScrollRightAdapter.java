/*
 * Fills a sectioned list of ScrollBean entries. The base adapter sends header entries to
 * convertHead, which writes the header text into right_title, and other entries to convert, which
 * writes the text of the wrapped ScrollItemBean into right_text.
 */
package com.dorlatra.modulemoto.filterall;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorlatra.modulemoto.R;

import java.util.List;

public class ScrollRightAdapter extends BaseSectionQuickAdapter<ScrollBean, BaseViewHolder> {

    public ScrollRightAdapter(int sectionHeadResId, int layoutResId, List<ScrollBean> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ScrollBean item) {
        helper.setText(R.id.right_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScrollBean item) {
        ScrollBean.ScrollItemBean itemBean = item.t;
        helper.setText(R.id.right_text, itemBean.getText());
    }
}
