/*
 * Shows a full-width popup with a horizontal list of photos from the same day, each with its
 * cover, name, cameraman avatar and cameraman name. Tapping an item does not navigate right away;
 * it first opens a confirmation dialog through the given FragmentManager. On confirm, the popup
 * dismisses itself, routes to the photo detail screen with that photo's id and type, and then
 * calls the jump listener if one is set.
 */
package com.dorlatra.modulePhoto.detail.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.bean.CameramanData;
import com.dorlatra.commonlib.model.bean.HomeNewPhotoData;
import com.dorlatra.commonlib.model.bean.PhotoData;
import com.dorlatra.commonlib.ui.dialog.CommonTipDialog;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.modulePhoto.R;
import com.dorlatra.modulePhoto.databinding.ItemSameDayAlbumBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;

import java.util.List;

/**
 * @describe: 照片详情界面同一天作品
 */
public class SameDayAlbumPopWindow extends PopupWindow {

    private Context mContext;
    private FragmentManager mFragmentManager;
    private LayoutInflater mInflater;
    private View mContentView;
    private RecyclerView mRvSameDayAlbum;
    private CommonQuickAdapter<ItemSameDayAlbumBinding, HomeNewPhotoData> mAdapter;
    /**
     * This list is given to the adapter as it is in initView, so the adapter shows this same list.
     */
    List<HomeNewPhotoData> mDataList;
    /**
     * Optional listener, called only after a confirmed jump has started navigation.
     */
    private ClickJumpListen mListener;


    public SameDayAlbumPopWindow(Context context, List<HomeNewPhotoData> dataList, FragmentManager fragmentManager) {
        super(context);

        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mDataList = dataList;


        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent because the popup window hosts the view itself.
        mContentView = mInflater.inflate(R.layout.dialog_same_day_album, null);
        mRvSameDayAlbum = mContentView.findViewById(R.id.rv_same_day_album);

        // 设置布局文件
        setContentView(mContentView);

        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        setFocusable(true);
        // Together with setFocusable, this lets the popup react to touches that fall outside its
        // bounds.
        setOutsideTouchable(true);
        this.setTouchable(true);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable());

        // Returns true for ACTION_OUTSIDE, which consumes those events before the popup's default
        // handling sees them; all other events pass through.
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        // Runs last because it needs the RecyclerView and mDataList, both assigned above.
        initView();
    }

    private void initView() {
        mRvSameDayAlbum.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Keeps the strip out of nested scrolling with any scrolling parent.
        mRvSameDayAlbum.setNestedScrollingEnabled(false);
        mAdapter = new CommonQuickAdapter<ItemSameDayAlbumBinding, HomeNewPhotoData>(mDataList) {
            @Override
            protected ItemSameDayAlbumBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemSameDayAlbumBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemSameDayAlbumBinding binding, HomeNewPhotoData data, int position) {
                // Each item must have a non-null photo and cameraman, because both are used here
                // without checks.
                PhotoData photo = data.getPhoto();
                CameramanData cameraman = data.getCameraman();
                GlideUtils.loadVertical(binding.ivAlbumCover, photo.getCoverUrlVertical(), binding.ivAlbumCover);
                binding.tvTrackingPlace.setText(photo.getName());
                GlideUtils.loadCircle(binding.ivCamearamanAvatar, cameraman.getPortrait(), binding.ivCamearamanAvatar);
                binding.tvCameraman.setText(cameraman.getCameramanName());
            }

            @Override
            protected void onItemClick(HomeNewPhotoData data, int position) {
                // A tap only asks for confirmation; the navigation itself waits until the dialog's
                // callback runs.
                showJumpOtherDialog(data);
            }
        };
        mRvSameDayAlbum.setAdapter(mAdapter);
    }

    private void showJumpOtherDialog(HomeNewPhotoData data) {
        // The dialog gets a callback that runs clickJump for this exact item when the user
        // confirms.
        CommonTipDialog dialog = new CommonTipDialog(() -> clickJump(data));
        // 摄影师名_专辑名是否加载
        dialog.setTipTextStr(mContext.getString(R.string.app_photo__detail_jump_other_load_tip, data.getCameraman().getCameramanName(), data.getPhoto().getName()));
        dialog.show(mFragmentManager, "jumpOtherDialog");
    }

    private void clickJump(HomeNewPhotoData data) {
        // Dismisses first so the popup is closed before the new detail screen opens. Both extras
        // go in as strings, with the photo type converted by String.valueOf.
        dismiss();
        // 跳转其他作品
        ARouter.getInstance().build("/photo/PhotoDetailActivity")
                .withString("photo_id", data.getPhoto().getId())
                .withString("photo_type", String.valueOf(data.getPhoto().getType()))
                .navigation(mContext);

        // 通知监听者已跳转
        if (mListener != null) {
            mListener.jump();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public void setJumpListener(ClickJumpListen listener){
        mListener = listener;
    }

    public interface ClickJumpListen{
        void jump();
    }
}
