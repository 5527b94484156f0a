/*
 * Shows a test screen with one JiaoziVideoPlayer view. initView sets the title, pads the custom
 * top bar for the status bar, and then gives the player its video source and poster. The lifecycle
 * callbacks drive the library's static player state: resume on resume, pause and clear saved
 * progress on pause, and release all videos on destroy. Back presses go to the player first, so it
 * can consume them itself.
 */
package com.dorlatra.modulehome.jiaozi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulehome.HomeViewModel;
import com.dorlatra.modulehome.R;
import com.dorlatra.modulehome.databinding.ActivityJiaoziTestBinding;

/**
 * 饺子视频测试
 */
public class JiaoziTestActivity  extends BaseActivity<ActivityJiaoziTestBinding, HomeViewModel> {
    private static final String TAG = "_JiaoziTestActivity";

    /**
     * Fixed remote source passed to setUp in initData; it is the only video this screen plays.
     */
    private String videoUrl = "https://v-cdn.zjol.com.cn/280443.mp4";

    @Override
    protected ActivityJiaoziTestBinding initViewBinding(LayoutInflater inflater) {
        return ActivityJiaoziTestBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.tvTitle.setText("饺子视频测试");
        initStatusHeight();
        initData();
    }

    @Override
    protected void addDataObserver(@NonNull HomeViewModel viewModel) {

    }

    private void initData(){

        //饺子播放器设置数据
        mBinding.jzVideo.setUp(videoUrl, "新闻");
        //加载封面图
        mBinding.jzVideo.posterImageView.setImageResource(R.mipmap.test_banner);
        //封面图
        GlideUtils.loadSquare(
                mBinding.jzVideo.posterImageView, "https://img-s-msn-com.akamaized.net/tenant/amp/entityid/AAOEhXT.img",
                mBinding.jzVideo.posterImageView);
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        // Passing null as the url drops the stored playback positions, so a later open does not
        // resume from a saved point.
        JZUtils.clearSavedProgress(this, null);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself, such as leaving full
        // screen; only otherwise does the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 适配刘海屏、状态栏高度
     */
    private void initStatusHeight() {
        int statusHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.llRoot.setPadding(0, statusHeight, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        // Bar height is the 40dp design height plus the status bar inset, matching the top padding
        // set above; e.g. 120px for dp40 at 3x density plus a 72px status bar gives 192px.
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp40) + statusHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        Jzvd.releaseAllVideos();
    }

}
