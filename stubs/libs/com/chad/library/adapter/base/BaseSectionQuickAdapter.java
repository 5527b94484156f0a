/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseSectionQuickAdapter (3.x differs): rows whose
 * SectionEntity is a header use the section head layout and convertHead(), the others convert().
 */
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private static final int SECTION_HEADER_VIEW = 1;
    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(int sectionHeadResId, int layoutResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    int getLayoutResId(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : super.getLayoutResId(viewType);
    }

    @Override
    void bind(K holder, T item) {
        // Unlike the library's 2.x adapter, a header row here is not made to span the full width
        // of a staggered grid.
        if (item.isHeader) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
