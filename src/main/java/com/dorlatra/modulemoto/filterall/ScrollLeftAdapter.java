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
     * Row TextViews stored at the data position they were last bound to. Each view is tagged with
     * that position, and selectItem indexes this list by data position.
     */
    private List<TextView> rowViews = new ArrayList<>();
    private int selectedPosition = 0;
    public ScrollLeftAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text, item)
                .addOnClickListener(R.id.item);
        // Each bound row is stored at its data position and shows the current selection. Row 0 is
        // selected until another row is chosen.
        int position = helper.getLayoutPosition();
        TextView view = helper.getView(R.id.left_text);
        view.setTag(R.id.left_text, position);
        while (rowViews.size() <= position) {
            rowViews.add(view);
        }
        rowViews.set(position, view);
        applyState(view, position == selectedPosition);
        helper.getView(R.id.item).setSelected(true);
    }

    /**
     * Highlights the row at position and resets every other row. A position outside the data
     * leaves all rows unselected. Rows not bound yet take this state when they are bound.
     */
    public void selectItem(int position) {
        selectedPosition = position;
        for (int x = 0; x < rowViews.size(); x++) {
            if (!Integer.valueOf(x).equals(rowViews.get(x).getTag(R.id.left_text))) {
                continue;
            }
            applyState(rowViews.get(x), position == x);
        }
    }

    private void applyState(TextView view, boolean selected) {
        if (selected) { //选中行显示选中状态
            view.setBackgroundColor(0xFF0068B7);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // -1 makes the marquee repeat without limit.
            view.setMarqueeRepeatLimit(-1);
        } else { //其他行显示未选中状态
            view.setBackgroundColor(0xFFFFFFFF);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            view.setMarqueeRepeatLimit(0);
        }
    }
}
