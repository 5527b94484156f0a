/*
 * Shows a full-width popup with a slider of string options, preset to the index the caller gives.
 * Pressing the confirm button reads the slider's current index, dismisses the popup, and reports
 * the index, its string and the popup type to the listener. The popup type is only passed back, so
 * one listener can tell which filter the choice came from.
 */
package com.dorlatra.modulePhoto.filterdialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlatra.commonlib.ui.view.EasySliderView;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.modulePhoto.R;
import com.dorlatra.modulePhoto.databinding.ItemTypeRoadBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;

import java.util.List;

/**
 * @describe: 通用弹窗样式
 */

public class FilterTypeRoadPopWindow extends PopupWindow {

    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    /**
     * The same list is given to the slider and later used to look up the chosen string by the
     * slider's index.
     */
    List<String> mDataList;
    private ClickListener mClickListener;
    private CommonQuickAdapter<ItemTypeRoadBinding, String> mAdapter;

    /**
     * 每行展示数量
     */
    private static int GRID_COUNT = 5;

    private EasySliderView mEasySliderView;

    private TextView mTvSure;
    /**
     * Not read by the popup itself; it is only echoed back in itemClick.
     */
    private int mPopType;//弹窗类型
    /**
     * The starting slider position, applied with moveTo once the data is set.
     */
    private int selectedPos;


    public FilterTypeRoadPopWindow(Context context, List<String> dataList, int popType, int selectedPos) {
        super(context);

        this.mContext = context;
        this.mDataList = dataList;
        this.mPopType = popType;
        this.selectedPos = selectedPos;


        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 用来加载弹窗布局文件
        mContentView = mInflater.inflate(R.layout.dialog_filter_select, null);
        mEasySliderView = mContentView.findViewById(R.id.esv_filter);
        mTvSure = mContentView.findViewById(R.id.tv_sure);


        // 设置布局文件
        setContentView(mContentView);

        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(true);
        this.setTouchable(true);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable());

        // Consumes ACTION_OUTSIDE events before the popup's default handling sees them; other
        // events pass through.
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });


        mTvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The index is read before dismiss, so the listener is called only after the popup
                // has started closing.
                int index = mEasySliderView.getCurIndex();
                dismiss();
                // An empty list gives no callback. Otherwise the slider index is passed straight
                // to get, so it must fall inside the list.
                if (mClickListener != null && mDataList.size() > 0) {
                    mClickListener.itemClick(index, mDataList.get(index), mPopType);
                }

            }
        });

        // The data is set before moveTo so that selectedPos refers to the options just loaded.
        mEasySliderView.setDataList(mDataList);
        mEasySliderView.moveTo(selectedPos);
    }


    /**
     * Without a listener, the confirm button only closes the popup.
     */
    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ClickListener {
        void itemClick(int position, String s, int type);
    }
}
