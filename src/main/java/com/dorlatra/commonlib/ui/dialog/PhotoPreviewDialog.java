/*
 * Full-screen pager that previews a list of pictures from PreviewData and lets the user tick each
 * one as selected. onViewCreated builds one pre-inflated page and one checkbox per picture, and
 * loads each image with Glide. Page changes drive showDots, which shows only the current picture's
 * checkbox and writes its changes back into the picture and into mPicsMap. onDestroyView hands
 * mPicsMap to the listener and undoes the window changes made in onCreate and onCreateDialog. The
 * dialog window is FLAG_SECURE, and so is the host window when one is passed in.
 */
package com.dorlatra.commonlib.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorlatra.commonlib.R;
import com.dorlatra.commonlib.databinding.DialogPhotoPreviewBinding;
import com.dorlatra.commonlib.databinding.ItemPhotoPreviewBinding;
import com.dorlatra.commonlib.model.bean.PreviewData;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.utils.DensityUtils;
import com.valratix.androidb.cu.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPreviewDialog extends CommonDialogFragment<DialogPhotoPreviewBinding, NulViewModel> {
    private static final String TAG = "_PhotoPreviewDialog";
    /**
     * Null for the no-argument constructor; onViewCreated then returns early, so no pager adapter
     * or listeners are set up.
     */
    private final PreviewData previewData;
    private Window mWindow;
    /**
     * Only its resume() is called, from onDestroyView, and only when non-null.
     */
    private BaseActivity.KeepStatusStyle mKeepStatusStyle;
    private OnBackDismissListener mOnBackDismissListener;
    /**
     * Keyed by picture id. It starts with the pictures that were selected on entry, and each
     * checkbox change puts that picture in again. An unticked picture stays in the map with its
     * state now false, so a receiver must read getSelectState() rather than treat membership as
     * selection.
     */
    private Map<String, PreviewData.PreviewPic> mPicsMap = new HashMap<>();
    /**
     * Read only in onViewCreated, so setShowDot must be called before the view is created to take
     * effect.
     */
    private boolean mIsShowDot = true;

    /**
     * For the system, which recreates a shown dialog after a rotation or a restore; the pics are
     * not kept, so the recreated dialog shows none and closes on back.
     */
    public PhotoPreviewDialog() {
        this(null);
    }

    public PhotoPreviewDialog(PreviewData previewData) {
        this.previewData = previewData;
    }

    public PhotoPreviewDialog(PreviewData previewData, BaseActivity.KeepStatusStyle keepStatusStyle) {
        this.previewData = previewData;
        this.mKeepStatusStyle = keepStatusStyle;
    }

    public PhotoPreviewDialog(PreviewData previewData, BaseActivity.KeepStatusStyle keepStatusStyle, Window window) {
        this.previewData = previewData;
        this.mKeepStatusStyle = keepStatusStyle;
        this.mWindow = window;
    }

    public PhotoPreviewDialog(PreviewData previewData, BaseActivity.KeepStatusStyle keepStatusStyle, Window window, OnBackDismissListener onBackDismissListener) {
        this.previewData = previewData;
        this.mKeepStatusStyle = keepStatusStyle;
        this.mWindow = window;
        this.mOnBackDismissListener = onBackDismissListener;
    }

    public void setShowDot(boolean showDot) {
        mIsShowDot = showDot;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // setStyle must run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.PreviewDialogStyle);
        if (mWindow != null) {
            // Keeps the host window out of screenshots and non-secure displays while the preview
            // is open. onDestroyView clears the flag again.
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void hideNavigationBar(Window window) {
        // Without an immersive flag, the system brings the navigation bar back on the next touch.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The status bar is turned black here. onDestroyView only calls mKeepStatusStyle.resume(),
        // when that is non-null.
        if (getActivity() != null) {
            getActivity().getWindow()
                    .setStatusBarColor(Color.BLACK);
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            hideNavigationBar(window);
            window.getAttributes().windowAnimations = R.style.ScaleAnimStyle;
            // The height adds the status and navigation bar heights to the screen height, so the
            // window also covers the area under the system bars.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() + ScreenUtils.getStatusBarHeight() + ScreenUtils.getNavigationBarHeight());
        }
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null == mBinding) {
            return;
        }

        if (null == previewData) {
            return;
        }

        List<PreviewData.PreviewPic> pics = previewData.getPics();
        List<ItemPhotoPreviewBinding> list = new ArrayList<>();

        // Every page binding is inflated up front and kept in list. The adapter then reuses these
        // same views instead of inflating on demand.
        for (PreviewData.PreviewPic pic : pics) {
            ItemPhotoPreviewBinding itemPhotoPreviewBinding = ItemPhotoPreviewBinding.inflate(getLayoutInflater(), mBinding.vp, false);
            GlideUtils.loadNoDefault(itemPhotoPreviewBinding.photoView, pic.getUrl(),
                    itemPhotoPreviewBinding.photoView, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mBinding.llLoading.setVisibility(View.GONE);
                    // Returning false in both callbacks lets Glide still set the image or error on
                    // the target. The shared loading view is hidden as soon as any page finishes,
                    // whether it succeeded or failed.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mBinding.llLoading.setVisibility(View.GONE);
                    return false;
                }
            });
            itemPhotoPreviewBinding.photoView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Closes like the back button; the teardown in onDestroyView reports mPicsMap
                    // and restores the host window.
                    dismiss();
                }
            });

            list.add(itemPhotoPreviewBinding);
            // 初始赋值原始选定状态之后，后面的更新会覆盖更新map，所以在判断选中状态修改map ,防止map为最后赋值的状态
            if (pic.getSelectState()) {
                mPicsMap.put(pic.getId(), pic);
            }
        }

        // Starts the title at 1 of n. showDots or the page listener then corrects it for the real
        // start page.
        mBinding.tvTitle.setText(getString(R.string.app_photo_preview_number_sort, 1, pics.size()));
        if (pics.size() > 0 && mIsShowDot) {
            mBinding.llDots.setVisibility(View.VISIBLE);
            mBinding.llDots.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//指示点中间的divider
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0x00000000);
            // A transparent 20dp-wide divider, shown only between children, spaces the checkbox
            // holders.
            gradientDrawable.setSize(DensityUtils.dp2px(20), 0);
            mBinding.llDots.setDividerDrawable(gradientDrawable);
            int dp50 = DensityUtils.dp2px(50);
            // One 50dp square holder per picture, in the same order as pics. showDots relies on
            // child index i matching picture index i.
            for (int i = 0; i < pics.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_photo_preview_checkbox, null);
                CheckBox cb = linearLayout.findViewById(R.id.cb_photo_sel);
                linearLayout.setBackgroundColor(0x00000000);//设置透明背景
                cb.setBackgroundResource(R.drawable.selector_login_checkbox);//设置checkbox背景
                cb.setChecked(pics.get(i).getSelectState());
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(dp50, dp50));
                mBinding.llDots.addView(linearLayout);
            }
            LogUtils.debug(TAG, "previewData.getCurrent(): " + previewData.getCurrent());
            // Example: with 3 pictures and getCurrent() 2, the third checkbox becomes the only
            // visible one, and the title is formatted with 3 and 3.
            showDots(previewData.getCurrent());
        }
        // Added before setAdapter and setCurrentItem, so page changes made by those calls also
        // pass through showDots, or set the title where there are no dots.
        mBinding.vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mBinding != null && mBinding.llDots.getVisibility() == View.VISIBLE) {
                    LogUtils.debug(TAG, "onPageSelected position: " + position);
                    showDots(position);
                } else if (mBinding != null) {
                    mBinding.tvTitle.setText(getString(R.string.app_photo_preview_number_sort, position + 1, pics.size()));
                }
            }
        });
        mBinding.vp.setAdapter(new PreviewPagerAdapter(list));
        // getCurrent() is used as a page index into pics, so it is expected to lie in 0 to size
        // minus 1.
        mBinding.vp.setCurrentItem(previewData.getCurrent());

        mBinding.llBack.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    //设置点样式
    private void showDots(int position) {
        //点样式
        if (mBinding == null) {
            return;
        }
        for (int i = 0; i < mBinding.llDots.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) mBinding.llDots.getChildAt(i);
            // Only the child at position stays visible, so one checkbox at a time is shown. If
            // position matches no child, every holder is hidden and the title is left unchanged.
            if (i == position) {
                linearLayout.setVisibility(View.VISIBLE);
                CheckBox cb = linearLayout.findViewById(R.id.cb_photo_sel);
                cb.setBackgroundResource(R.drawable.selector_login_checkbox);
                // The checkbox is re-synced from the picture's current state each time its page is
                // shown, because the state may have changed since the holders were built.
                cb.setChecked(previewData.getPics().get(i).getSelectState());
                mBinding.tvTitle.setText(getString(R.string.app_photo_preview_number_sort, (i + 1), previewData.getPics().size()));
                // finalI is captured so the listener keeps this page's index rather than reading
                // the loop variable.
                int finalI = i;
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PreviewData.PreviewPic pic = previewData.getPics().get(finalI);
                        // The picture object inside previewData is changed in place, so the
                        // caller's PreviewData sees the new state too.
                        pic.setSelectState(isChecked);
                        LogUtils.debug(TAG, "showDots dot click state: " + pic.getSelectState());
                        if (mOnBackDismissListener != null) {
                            mOnBackDismissListener.onClickCallBack(pic);
                        }
                        // 每改变一次，更新一次map
                        mPicsMap.put(pic.getId(), pic);
                    }
                });
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mKeepStatusStyle != null) {
            // Runs on every teardown of the view, whether from the back arrow, a tap on the photo
            // or a system dismissal.
            mKeepStatusStyle.resume();
        }
        if (mOnBackDismissListener != null) {
            // Receives the same map instance that this dialog keeps updating, not a copy.
            mOnBackDismissListener.onBackDismiss(mPicsMap);
        }
        if (mWindow != null) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {

    }

    /**
     * Serves the pre-built page views. Each page object is the PhotoView root itself, which is why
     * isViewFromObject compares identities.
     */
    private static final class PreviewPagerAdapter extends PagerAdapter {

        final List<ItemPhotoPreviewBinding> previewList;

        PreviewPagerAdapter(List<ItemPhotoPreviewBinding> list) {
            super();
            previewList = list;
        }

        @Override
        public int getCount() {
            return previewList != null ? previewList.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView v = previewList.get(position).getRoot();
            // The same view instance is added again each time the page is instantiated.
            // destroyItem removes it from the container, but the binding stays in previewList for
            // reuse.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(previewList.get(position).getRoot());
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * onClickCallBack fires once for every checkbox change. onBackDismiss fires once when the view
     * is torn down, with the accumulated mPicsMap.
     */
    public interface OnBackDismissListener {
        void onBackDismiss(Map<String, PreviewData.PreviewPic> picsMap);

        void onClickCallBack(PreviewData.PreviewPic pic);
    }
}
