/*
 * Bottom dialog that lists string options in a RecyclerView and reports the tapped one to a
 * listener. The options travel in the fragment arguments and are read back when the base class
 * calls addDataObserver, which builds the adapter. onStart makes the dialog non-cancelable and
 * pins a full-width window of fixed height to the bottom of the screen.
 */
package com.dorlatra.moduleperson.info;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.DialogBottomSelectBinding;
import com.dorlatra.moduleperson.databinding.ItemDialogBottomBinding;
import com.valratix.androidb.cu.CommonDialogFragment;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.cu.utils.DensityUtils;
import com.valratix.androidb.cu.utils.ScreenUtils;
import com.valratix.androidb.mvvm.viewmodel.NulViewModel;

import java.util.ArrayList;

public class BottomSelectDialog extends CommonDialogFragment<DialogBottomSelectBinding, NulViewModel> {

    /**
     * Window height in dp, converted to pixels in resize.
     */
    private static final float HEIGHT_DP = 240;

    private static final String ARG_DATA_LIST = "data_list";

    private ArrayList<String> mDataList;
    private CommonQuickAdapter<ItemDialogBottomBinding, String> mDataAdapter;
    private SelectListener mSelectListener;

    /**
     * For the system, which recreates a shown dialog after a rotation or a restore; the options
     * come back from the arguments, the listener does not.
     */
    public BottomSelectDialog() {
    }

    /**
     * The list goes into the arguments bundle rather than a field, so the no-argument constructor
     * can get it back.
     */
    public BottomSelectDialog(ArrayList<String> dataList) {
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_DATA_LIST, dataList);
        setArguments(args);
    }

    @Override
    protected DialogBottomSelectBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogBottomSelectBinding.inflate(inflater, container, false);
    }

    @Override
    protected void addDataObserver(NulViewModel viewModel) {
        mBinding.rvSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireArguments throws when no arguments were set, so the dialog must come from the
        // list constructor or a restore of one.
        mDataList = requireArguments().getStringArrayList(ARG_DATA_LIST);

        mDataAdapter = new CommonQuickAdapter<ItemDialogBottomBinding, String>(mDataList) {
            @Override
            protected ItemDialogBottomBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemDialogBottomBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemDialogBottomBinding binding, String s, int position) {
                binding.tvOptions.setText(s);
            }

            @Override
            protected void onItemClick(String s) {
                // An option equal to the cancel string only dismisses. Any other option dismisses
                // and then reports, but with no listener set, as after a restore, the tap does
                // nothing and the dialog stays open.
                if (BottomSelectDialog.this.getContext().getString(R.string.cancel).equals(s)) {
                    dismiss();
                } else if (mSelectListener != null) {
                    dismiss();
                    mSelectListener.selected(s);
                }
            }
        };
        mBinding.rvSelect.setAdapter(mDataAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on each start, so back presses and outside touches never dismiss the dialog;
        // only the calls to dismiss close it.
        setCancelable(false);
        resize();
    }

    private void resize() {
        // The dialog or its window can be null here; resize then leaves the window unchanged.
        Window window = null;
        if (getDialog() != null) {
            window = getDialog().getWindow();
        }
        if (window != null) {
            // Height at density 3: 240 dp becomes 720 px, while the width spans the full screen.
            window.setLayout(ScreenUtils.getScreenWidth(), DensityUtils.dp2px(HEIGHT_DP));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.windowAnimations = R.style.DefaultCityPickerAnimation;
            window.setAttributes(wlp);
        }
    }

    public void setSelectListener(SelectListener listener) {
        mSelectListener = listener;
    }

    public interface SelectListener {
        void selected(String type);
    }
}
