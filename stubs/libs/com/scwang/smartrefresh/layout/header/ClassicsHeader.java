// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a spinner, a title and the last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    private final TextView mLastUpdateText;
    private boolean mEnableLastTime = true;

    public ClassicsHeader(Context context) {
        super(context);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(0xFF999999);
        mLastUpdateText.setVisibility(GONE);
        mCenterLayout.addView(mLastUpdateText);
        show("下拉可以刷新", false);
    }

    /** Shows the time of the last finished refresh under the title. */
    public void setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        mLastUpdateText.setVisibility(enable && mLastUpdateText.length() > 0 ? VISIBLE : GONE);
    }

    public void setTextSizeTime(float sp) {
        mLastUpdateText.setTextSize(sp);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
            mLastUpdateText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshState newState) {
        switch (newState) {
            case None:
                // A refresh just ended: its time becomes the last update time.
                if (mProgressView.getVisibility() == VISIBLE) {
                    mLastUpdateText.setText(new SimpleDateFormat("上次更新 MM-dd HH:mm", Locale.CHINA).format(new Date()));
                    setEnableLastTime(mEnableLastTime);
                }
                // falls through
            case PullDownToRefresh:
                show("下拉可以刷新", false);
                break;
            case ReleaseToRefresh:
                show("释放立即刷新", false);
                break;
            case Refreshing:
                show("正在刷新...", true);
                break;
            default:
        }
    }
}
