/*
 * Draws grouped section headers for a RecyclerView whose items each carry a section string.
 * getItemOffsets reserves a band of mSectionHeight above the first item and above each item whose
 * section differs from the one before it. onDraw paints a filled header with an icon and the
 * section text into that band. onDrawOver paints a header pinned to the top for the first visible
 * item and pushes it upward as the next group's header arrives. All three callbacks index the
 * shared mData list by layout position, so it must stay aligned with the adapter's items.
 */
package com.dorlatra.modulePhoto.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;

import java.util.List;

public class PhotoSectionItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 使用绘制，以及某一范围的区域的填充
     */
    private Paint mBgPaint;
    private TextPaint mTextPaint;
    /**
     * section背景颜色
     */
    private int mBgColor;
    /**
     * section高度
     */
    private int mSectionHeight;

    /**
     * section的文本大小
     */
    private int mTextSize;
    /**
     * section的文本颜色
     */
    private int mTextColor;
    /**
     * 文本所占区域
     */
    private Rect mBounds;

    /**
     * Items indexed by layout position; when null or empty, every callback returns without drawing
     * or offsetting, and positions past its end are skipped.
     */
    private List<HomeNewPhotoData> mData;

    /**
     * Icon decoded once here and drawn at the left of every header, both inline and pinned; its
     * width also sets how far right the text starts.
     */
    private Bitmap imageBitmap;

    public PhotoSectionItemDecoration(Context context, List<HomeNewPhotoData> mData) {
        this.mData = mData;
        mBgColor = ContextCompat.getColor(context,R.color.fu_text_red_color);
        mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.dp35);
        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.sp14);
        mTextColor = ContextCompat.getColor(context,R.color.app_bottom_text_selected);

        //获取资源图片
         imageBitmap = BitmapFactory.decodeResource(context.getResources(), com.dorlatra.commonlib.R.mipmap.ic_date);

        //绘制红色部分
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);

        //绘制文字部分
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        //绘制文字的区域
        mBounds = new Rect();

    }

    /**
     * Only swaps the list reference; the callbacks read mData afresh on each layout and draw pass,
     * so the new list is used from the next pass on.
     */
    public void setData(List<HomeNewPhotoData> data) {
        this.mData = data;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //对View进行布局绘制
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // Layout positions can be stale right after the data changes, and this guard keeps
            // them from indexing past the list.
            if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position < 0) {
                continue;
            }
            // Mirrors getItemOffsets so a header is painted only where a gap was reserved: at
            // position 0, or where the section changes; an item with a null section never starts a
            // new header.
            if (position == 0) {
                drawSection(c, left, right, view, params, position);
            } else {
                if (mData.get(position).getSection() != null) {
                    if (!mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                        drawSection(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    private void drawSection(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        float sectionAreaLeft = left;
        //右=右边界
        float sectionAreaRight = right;
        //下=View的顶部-topMargin
        float sectionAreaBottom = view.getTop() - params.topMargin;
        //上＝View的顶部-topMargin－sectionHeight
        float sectionAreaTop = sectionAreaBottom - mSectionHeight;
        //绘制区域背景
        c.drawRect(sectionAreaLeft, sectionAreaTop, sectionAreaRight, sectionAreaBottom, mBgPaint);
        //绘制文字
        String text =  mData.get(position).getSection();
        // With a null section only the background band is painted, which can happen at position 0
        // because that item always gets a gap.
        if (text == null) {
            return;
        }
        mTextPaint.getTextBounds(mData.get(position).getSection(), 0, text.length(), mBounds);
        c.drawBitmap(imageBitmap, view.getPaddingLeft(), sectionAreaTop + 15, mTextPaint);
        // Text x is the padding plus 1.5 icon widths, so a 40px icon puts the text 60px in; the
        // baseline is the band bottom minus (half band height minus half text height), so a 105px
        // band and 30px text put it 37px above the bottom (integer halves), centring the glyph
        // bounds.
        c.drawText(text, (float) (view.getPaddingLeft() + imageBitmap.getWidth() * 1.5), view.getTop() - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast needs a LinearLayoutManager or a subclass; findFirstVisibleItemPosition gives a
        // negative value when nothing is visible, which the next check handles.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // 寻找当前最上方的itemPosition
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position < 0) {
            return;
        }
        // 由于要实现吸顶效果，所以并不是获取的position位置的header，而是其上方——header的节点
        if (mData == null || mData.isEmpty() || position > mData.size() - 1) {
            return;
        }
        String tag = mData.get(position).getSection();
        if (tag == null) {
            return;
        }
        // The first visible item's view supplies the bottom edge used in the push-up test below.
        RecyclerView.ViewHolder childViewHolder = parent.findViewHolderForLayoutPosition(position);
        View child = childViewHolder.itemView;
        // Records whether the canvas was saved, so restore runs only when it pairs with a save.
        boolean flag = false;
        // 下一项属于新的分组且当前项即将滑出时，把吸顶的section向上推
        if ((position + 1) < mData.size() && !tag.equals(mData.get(position + 1).getSection())
                && (child.getTop() + child.getHeight()) < mSectionHeight) {
            // canvas.save()保存了画布之前的translate和大小等属性。
            c.save();
            flag = true;
            // The offset is negative: with a 100px header and the item's bottom at 60px, the
            // header shifts up 40px, so the next group's inline header appears to push it off.
            c.translate(0, child.getTop() + child.getHeight() - mSectionHeight);
        }
        // 绘制批量效果——静止在最top位置的一排item
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + mSectionHeight, mBgPaint);
        // The pinned band always spans the parent's padded top whatever the position; only the
        // translate above moves it.
        mTextPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawBitmap(imageBitmap, child.getPaddingLeft(), parent.getPaddingTop() + 15, mTextPaint);
        c.drawText(tag, (float) (child.getPaddingLeft() + imageBitmap.getWidth() * 1.5), parent.getPaddingTop() + mSectionHeight - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
        if (flag) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Uses the layout position as onDraw does, so the reserved gap and the painted header
        // belong to the same item.
        int position = lp.getViewLayoutPosition();
        //判断为空，必须，不然数据变化之后的刷新的时候，会先走到这里来，刷新界面，必须，不然一定会报错
        if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position < 0) {
            return;
        }
        // Sets a top-only offset: position 0 always gets the gap, later items only when their
        // non-null section differs by equals from the previous item's, and all other items keep a
        // zero rect.
        if (position == 0) {
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            if (mData.get(position).getSection() != null) {
                if (!mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                    outRect.set(0, mSectionHeight, 0, 0);
                }
            }
        }
    }

}
