/*
 * Lets the user pick pictures from an incoming list and passes the picks on to PayOrderActivity.
 * initView reads the list from the intent extra, shows it in a RecyclerView and fills the count
 * and total labels. Tapping a row flips that picture's selection, and tapping its photo opens a
 * one-picture preview whose callback copies the chosen state back by id. Both paths recompute the
 * count and price through calSelectPhotoNumAndPrice and redraw the list. The submit button sends
 * the count, the total parsed back from its label and the selected pictures as extras.
 */
package com.dorlatra.modulepay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlatra.commonlib.model.bean.PictureData;
import com.dorlatra.commonlib.model.bean.PreviewData;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.dialog.PhotoPreviewDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.GlideUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.PhoneManufacturerUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulepay.databinding.ActivityConfirmOrderBinding;
import com.dorlatra.modulepay.databinding.ItemConfirmOrderBinding;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/pay/ConfirmOrderActivity")
public class ConfirmOrderActivity extends BaseActivity<ActivityConfirmOrderBinding, OrderViewModel> {

    /**
     * Key used both for reading this screen's picture list and for sending the selected pictures
     * on to PayOrderActivity.
     */
    public static String CONFIRMORDER_PHOTO_LIST = "confirmOrder_photo_list";
    private static String TAG = "_ConfirmOrderActivity";
    /**
     * Points at the latest instance to run initView; onDestroy clears it only if it still points
     * at the destroyed instance.
     */
    public static ConfirmOrderActivity confirmOrderActivity;
    private List<PictureData> mOrderPhotoList = new ArrayList<>();
    // 选中图片总数
    private int mSelectPhotoNum = 0;
    private CommonQuickAdapter<ItemConfirmOrderBinding, PictureData> mPhotoAdapter;
    //大图预览 当前statusbar的色值
    private boolean isStatusDark;

    @Override
    protected ActivityConfirmOrderBinding initViewBinding(LayoutInflater inflater) {
        return ActivityConfirmOrderBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        confirmOrderActivity = this;
        mBinding.layoutTop.llRoot.setBackgroundColor(Color.TRANSPARENT);
        mBinding.layoutTop.tvTitle.setText(getText(R.string.app_pay_confirm_order));
        isStatusDark = isStatusDark();
        mBinding.viewBottom.setBackgroundColor(getColor(R.color.app_person_bg));
        changeBottomHeight();
        initData();
        initStatusHeight();
    }

    private void changeBottomHeight() {
        // On other devices the bottom bar keeps the size set in the layout.
        if (PhoneManufacturerUtils.isMIUI()) {
            ViewGroup.LayoutParams p = mBinding.llBottom.getLayoutParams();
            // 65 dp is converted to pixels for this device, while setPadding below takes raw pixel
            // values.
            p.height = ScreenUtils.dip2px(ConfirmOrderActivity.this, 65);
            mBinding.llBottom.setLayoutParams(p);
            mBinding.llBottom.setPadding(15, 0, 15, 15);
        }
    }


    @Override
    protected void initEvent() {
        mBinding.layoutTop.llBack.setOnClickListener(v -> finish());
        mBinding.tvToConfirmPhoto.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Also guards the parse below: the count is non-zero only after
                // calSelectPhotoNumAndPrice has run, and that method also writes an integer into
                // the total label.
                if (mSelectPhotoNum < 1) {
                    EasyToastUtils.showShortToast("您还未选图片，请选中图片后再提交订单");
                    return;
                }
                // Only pictures still marked selected are forwarded, in list order; the full list
                // stays on this screen.
                List<PictureData> selectPhotoList = new ArrayList<>();
                for (PictureData pictureData : mOrderPhotoList) {
                    if (pictureData.getSelectState()) {
                        selectPhotoList.add(pictureData);
                    }
                }
                Intent intent = new Intent(ConfirmOrderActivity.this, PayOrderActivity.class);
                intent.putExtra(PayOrderActivity.EXTRA_PHOTO_NUM, mSelectPhotoNum);
                //选中图片总价
                intent.putExtra(PayOrderActivity.EXTRA_PHOTO_TOTAL_PRICE, Integer.parseInt(mBinding.tvSelectTotalPrice.getText().toString()));
                intent.putExtra(CONFIRMORDER_PHOTO_LIST, (Serializable) selectPhotoList);
                startActivity(intent);
            }
        });
    }

    /**
     * Walks the list once, counting selected pictures and summing their prices, then writes both
     * labels and stores the count. For example, prices 10, 20 and 30 with the first and third
     * selected give a count of 2 and a total of 40. A null or empty list gives 0 and "0".
     */
    private void calSelectPhotoNumAndPrice() {
        int selectPhotoNum = 0;
        int selectPhotoTotalPrice = 0;
        if (null != mOrderPhotoList && mOrderPhotoList.size() > 0) {
            for (PictureData pictureData : mOrderPhotoList) {
                if (pictureData.getSelectState()) {
                    selectPhotoNum++;
                    selectPhotoTotalPrice += pictureData.getPrice();
                }
            }
        }
        mBinding.tvSelectPhotoNum.setText(getString(R.string.app_pay_order_selected, selectPhotoNum));
        mBinding.tvSelectTotalPrice.setText(String.valueOf(selectPhotoTotalPrice));
        this.mSelectPhotoNum = selectPhotoNum;
    }

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // The extra replaces the empty list from the field initializer. getSerializableExtra
            // returns null when the extra is absent, and calSelectPhotoNumAndPrice treats a null
            // list as empty.
            mOrderPhotoList = (ArrayList<PictureData>) intent.getSerializableExtra(CONFIRMORDER_PHOTO_LIST);
        }
        mBinding.rvAllOrder.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the same list object that the click handlers change, so
        // notifyDataSetChanged redraws rows from the updated states.
        mPhotoAdapter = new CommonQuickAdapter<ItemConfirmOrderBinding, PictureData>(mOrderPhotoList) {
            @Override
            protected ItemConfirmOrderBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemConfirmOrderBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemConfirmOrderBinding binding, PictureData pictureData, int pos) {
                GlideUtils.load(binding.ivPhoto, pictureData.getLogoUrl(), binding.ivPhoto);
                binding.tvPriceUnit.setText(getString(R.string.app_person_order_total_price, pictureData.getPrice()));
                // The checkbox is set from the picture's stored state on every bind.
                binding.cbOrder.setChecked(pictureData.getSelectState());
                binding.llOrder.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Flips the state of the entry at pos, then recomputes the labels and
                        // redraws the list so the checkbox matches.
                        mOrderPhotoList.get(pos).setSelectState(!pictureData.getSelectState());
                        calSelectPhotoNumAndPrice();
                        mPhotoAdapter.notifyDataSetChanged();
                    }
                });
                binding.ivPhoto.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The preview holds only this picture, copied into a PreviewPic with its
                        // id, watermark, price and current state, so current is 0.
                        PreviewData previewData = new PreviewData();
                        List<PreviewData.PreviewPic> sPreviewPicList = new ArrayList<>();
                        sPreviewPicList.add(
                                new PreviewData.PreviewPic(
                                        pictureData.getId(),
                                        pictureData.getWatermark(),
                                        pictureData.getPrice(),
                                        pictureData.getSelectState()
                                )
                        );
                        previewData.setPics(sPreviewPicList);
                        previewData.setCurrent(0);
                        PhotoPreviewDialog dialog = new PhotoPreviewDialog(previewData, new KeepStatusStyle(isStatusDark), getWindow(), new PhotoPreviewDialog.OnBackDismissListener() {
                            @Override
                            public void onClickCallBack(PreviewData.PreviewPic selectedPic) {
                                LogUtils.debug(TAG, "onClickCallBack....");
                                // Finds the first picture whose id equals the returned one and
                                // copies its selection state onto it; later entries with the same
                                // id are left unchanged.
                                for (int i = 0; i < mOrderPhotoList.size(); i++) {
                                    PictureData pictureData1 = mOrderPhotoList.get(i);
                                    if (selectedPic.getId().equals(pictureData1.getId())) {
                                        pictureData1.setSelectState(selectedPic.getSelectState());
                                        break;
                                    }
                                }
                                mPhotoAdapter.notifyDataSetChanged();
                                calSelectPhotoNumAndPrice();
                            }

                            @Override
                            public void onBackDismiss(Map<String, PreviewData.PreviewPic> selectedMap) {
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "preview_dialog");
                    }
                });
            }
        };
        mBinding.rvAllOrder.setAdapter(mPhotoAdapter);
        calSelectPhotoNumAndPrice();
    }

    private void initStatusHeight() {
        // Example: a 60 px status bar with dp40 resolving to 120 px gives 60 px of top padding and
        // a 180 px header, so the title row keeps its 40 dp below the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(ConfirmOrderActivity.this);
        mBinding.layoutTop.llRoot.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        layoutParams.height = (int) this.getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDestroy() {
        // Comparing with this keeps a newer instance that has already replaced the field from
        // being cleared.
        if (confirmOrderActivity == this) {
            confirmOrderActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void addDataObserver(OrderViewModel mViewModel) {

    }
}
