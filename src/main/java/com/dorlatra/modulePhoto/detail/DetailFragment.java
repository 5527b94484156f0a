/*
 * Shows a three-column grid of generated photo entries in which each item can be toggled as
 * selected, keeping a running count and total price. Tapping an item opens a preview dialog built
 * over the whole list. The title comes either through the factory's constructor or from the
 * arguments Bundle, and the status style object is passed on to the dialog. addDataObserver fills
 * mPhotoDataList and builds the adapter; each selection toggle recomputes the totals from that
 * list, and the buy button reports them in a toast.
 */
package com.dorlatra.modulePhoto.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorlatra.commonlib.model.bean.FocusDetailPhotoData;
import com.dorlatra.commonlib.model.bean.PreviewData;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.ui.dialog.PhotoPreviewDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulePhoto.PhotoViewModel;
import com.dorlatra.modulePhoto.R;
import com.dorlatra.modulePhoto.databinding.ActivityPhotoDetailBinding;
import com.dorlatra.modulePhoto.databinding.FragmentDetailBinding;
import com.dorlatra.modulePhoto.databinding.ItemDatailPhotoBinding;
import com.dorlatra.modulePhoto.detail.adpater.SpaceItemDecoration;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment<FragmentDetailBinding, PhotoViewModel> {

    private static final String ARG_TITLE = "title";

    private String mTitle;

    private CommonQuickAdapter<ItemDatailPhotoBinding, FocusDetailPhotoData> mPhotoAdapter;
    /**
     * Backs both the adapter and the totals; the grid and the preview read the same objects, so
     * selection flags toggled in the grid appear in preview data built later.
     */
    List<FocusDetailPhotoData> mPhotoDataList = new ArrayList<>();
    /**
     * Count cached by calSelectPhotoNumAndPrice for the buy button; the total is read back from
     * its text view instead.
     */
    private int mSelectPhotoNum;

    private BaseActivity<ActivityPhotoDetailBinding, PhotoViewModel>.KeepStatusStyle mKeepStatusStyle;

    /**
     * When the fragment is built through this no-arg constructor, only the arguments Bundle
     * carries the title.
     */
    public DetailFragment() {
    }

    /**
     * The title and status style are taken as constructor arguments; the title is also kept in the arguments Bundle.
     */
    private DetailFragment(String mTitle,
                           BaseActivity<ActivityPhotoDetailBinding, PhotoViewModel>.KeepStatusStyle mKeepStatusStyle) {
        this.mTitle = mTitle;
        this.mKeepStatusStyle = mKeepStatusStyle;
    }

    public static DetailFragment newInstance(String mTitle,
                                             BaseActivity<ActivityPhotoDetailBinding, PhotoViewModel>.KeepStatusStyle mKeepStatusStyle) {
        DetailFragment fragment = new DetailFragment(mTitle, mKeepStatusStyle);
        Bundle args = new Bundle();
        // The title is stored under ARG_TITLE as well as in the field, so initView can recover it
        // when the field is null.
        args.putString(ARG_TITLE, mTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentDetailBinding initViewBinding(LayoutInflater inflater) {
        return FragmentDetailBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The field is null after construction through the no-arg constructor, so the title falls
        // back to the Bundle.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
        }
        mBinding.tvTitle.setText(mTitle);
        // Starts the count at zero; the totals are not computed until the first toggle.
        mBinding.tvSelectPhotoNum.setText(getString(R.string.app_pay_order_selected, 0));
    }

    @Override
    protected void addDataObserver(@NonNull PhotoViewModel viewModel) {

        // Generates 65 entries with ids "1" to "65", each priced 10 and unselected; convert and
        // the preview parse these ids back to int, so they must stay numeric.
        for (int i = 1; i < 66; i++) {
            mPhotoDataList.add(new FocusDetailPhotoData(i + "", 10, false));
        }
        // column is a field initialised to 3 at construction, before any lifecycle method runs,
        // even though it is declared further down.
        mBinding.rvPhoto.setLayoutManager(new GridLayoutManager(getContext(), column));
        // Width left after two dp15 margins and column dp100 cells; at a density of 3 on a 1080px
        // screen this gives 1080 - 90 - 900 = 90.
        int formerSpace = ScreenUtils.getScreenWidth(getContext()) - (int) (getResources().getDimension(R.dimen.dp15) * 2) - (int) (getResources().getDimension(R.dimen.dp100) * column);
        // Divides the leftover by column*(column-1), which is 6 for three columns, so 90 becomes
        // 15.
        int space = formerSpace / (column * (column - 1));
        mBinding.rvPhoto.addItemDecoration(new SpaceItemDecoration(space, column));
        mPhotoAdapter = new CommonQuickAdapter<ItemDatailPhotoBinding, FocusDetailPhotoData>(mPhotoDataList) {
            @Override
            protected ItemDatailPhotoBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemDatailPhotoBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemDatailPhotoBinding viewBinding, FocusDetailPhotoData data, int position) {
                // Even ids show one placeholder image and odd ids the other.
                viewBinding.ivPhoto.setImageResource(Integer.parseInt(data.getPhotoUrl()) % 2 == 0 ?
                        R.mipmap.test_person_download2 : R.mipmap.test_person_download
                );
                viewBinding.cbSelect.setChecked(data.getSelectState());
                // The listener is re-attached on every bind, so it captures the current item; a
                // tap flips its flag, recomputes the totals from the whole list, and rebinds all
                // items so each checkbox shows the new state.
                viewBinding.llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setSelectState(!data.getSelectState());
                        calSelectPhotoNumAndPrice();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected void onItemClick(FocusDetailPhotoData data, int position) {
                PreviewData previewData = new PreviewData();

                ArrayList<PreviewData.PreviewPic> list = new ArrayList<>();
                // Rebuilds the preview list from all items in order, so setCurrent(position)
                // points at the tapped one; each entry picks one of two remote images by id parity
                // and carries the item's price and selection flag.
                for (FocusDetailPhotoData photoData : mPhotoDataList) {
                    list.add(new PreviewData.PreviewPic(photoData.getPhotoUrl(), Integer.parseInt(photoData.getPhotoUrl()) % 2 == 0 ?
                            "https://www.keaidian.com/uploads/allimg/190424/24110307_6.jpg" :
                            "https://img.mianfeiwendang.com/pic/65133e4129b6446aa22c9f9f/1-810-jpg_6-1080-0-0-1080.jpg",
                            photoData.getPhotoPrice(), photoData.getSelectState()));
                }
                previewData.setPics(list);
                previewData.setCurrent(position);
                PhotoPreviewDialog photoPreviewDialog = new PhotoPreviewDialog(previewData, mKeepStatusStyle);
                photoPreviewDialog.show(getChildFragmentManager(), "preview_dialog");
            }
        };
        mBinding.rvPhoto.setAdapter(mPhotoAdapter);
    }

    private void calSelectPhotoNumAndPrice() {
        // Recounts from scratch instead of adjusting by one, so the totals stay right whatever
        // changed; three selected items at 10 each give a count of 3 and a total of 30.
        int selectPhotoNum = 0;
        int totalPhotoPrice = 0;
        for (FocusDetailPhotoData data : mPhotoDataList) {
            if (data.getSelectState()) {
                selectPhotoNum++;
                totalPhotoPrice += data.getPhotoPrice();
            }
        }
        mBinding.tvSelectPhotoNum.setText(getString(com.dorlatra.modulepay.R.string.app_pay_order_selected, selectPhotoNum));
        mBinding.tvSelectTotalPrice.setText(String.valueOf(totalPhotoPrice));
        mSelectPhotoNum = selectPhotoNum;

    }


    private int column = 3;

    @Override
    protected void initEvent() {
        mBinding.tvToBuyPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the cached count and whatever total text is currently displayed.
                EasyToastUtils.showShortToast("购买照片：" + mSelectPhotoNum + ",总价：" + mBinding.tvSelectTotalPrice.getText());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without acting on any key.
        return false;
    }

}
