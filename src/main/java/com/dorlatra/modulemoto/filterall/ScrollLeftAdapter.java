package com.dorlatra.modulemoto.filterall;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorlatra.modulemoto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Left column of the scroll filter. Each row shows one string, and clicks on R.id.item go to the
 * adapter's child-click listener.
 */
public class ScrollLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Row TextViews in the order they were first bound. selectItem indexes this list by data
     * position.
     */
    private List<TextView> tv = new ArrayList<>();
    public ScrollLeftAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text, item)
                .addOnClickListener(R.id.item);
        // Rows are only captured until there is one TextView per data item. When the counts match,
        // row 0 is selected.
        if (tv.size() < getData().size()) {
            tv.add((TextView) helper.getView(R.id.left_text));
            if (tv != null && getData() != null) {
                if (tv.size() == getData().size()) {
                    selectItem(0);
                }
            }
            helper.getView(R.id.item).setSelected(true);
        }
    }

    /**
     * Highlights the row at position and resets every other row. A position outside the data
     * leaves all rows unselected. tv must hold at least getData().size() views, or tv.get throws.
     */
    public void selectItem(int position) {
        for (int x = 0; x < getData().size(); x++) {
            if (position == x) { //选中行显示选中状态
                tv.get(x).setBackgroundColor(0xFF0068B7);
                tv.get(x).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv.get(x).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.get(x).setFocusable(true);
                tv.get(x).setFocusableInTouchMode(true);
                // -1 makes the marquee repeat without limit.
                tv.get(x).setMarqueeRepeatLimit(-1);
            } else { //其他行显示未选中状态
                tv.get(x).setBackgroundColor(0xFFFFFFFF);
                tv.get(x).setTextColor(ContextCompat.getColor(mContext, R.color.black));
                tv.get(x).setEllipsize(TextUtils.TruncateAt.END);
                tv.get(x).setFocusable(false);
                tv.get(x).setFocusableInTouchMode(false);
                tv.get(x).setMarqueeRepeatLimit(0);
            }
        }
    }
}
