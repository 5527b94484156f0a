/*
 * Shows the prepaid orders without requesting them itself. Its list is replaced whenever
 * prepaidOrderData receives a non-null list, which AllOrdersFragment sets after its prepaid
 * request. Deletes made from any tab reach it through deleteOrderData. Its own deletes go through
 * a confirm dialog, and on success it posts the id back to deleteOrderData.
 */
package com.dorlatra.moduleperson.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlatra.commonlib.model.bean.OrderData;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.ui.dialog.CommonTipDialog;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.FragmentPrepaidOrderBinding;
import com.dorlatra.moduleperson.order.adapter.OrderAdapter;
import com.valratix.androidb.mvvm.view.observer.BaseObserver;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 已付款
 */
public class PrepaidFragment extends BaseFragment<FragmentPrepaidOrderBinding, PersonViewModel> {
    private static String TAG = "_PrepaidFragment";

    /**
     * Backs mPrepaidOrderAdapter and is changed only in place, each change followed by
     * notifyDataSetChanged.
     */
    private List<OrderData> mOrderList;
    private OrderAdapter mPrepaidOrderAdapter;

    @Override
    protected FragmentPrepaidOrderBinding initViewBinding(LayoutInflater inflater) {
        return FragmentPrepaidOrderBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        //数据集合
        mOrderList = new ArrayList<>();
        mBinding.rvPrepaidOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mPrepaidOrderAdapter = new OrderAdapter(mOrderList, getContext(), new OrderAdapter.ClickListener() {
            @Override
            public void itemDelete(int pos) {
                deleteDialog(pos);
            }

            @Override
            public void itemToPay(int pos) {

            }
        });
        mBinding.rvPrepaidOrder.setAdapter(mPrepaidOrderAdapter);
    }

    @Override
    protected void addDataObserver(PersonViewModel mViewModel) {
        mViewModel.deleteOrderData.observe(this, new BaseObserver<String>() {
            @Override
            public void onChanged(String data) {
                LogUtils.debug(TAG, "deleteOrderData onChanged: " + data);
                // Only the first order with the posted id is removed. If this tab made the delete,
                // the order is already gone and only the refresh runs.
                for (int i = 0; i < mOrderList.size(); i++) {
                    if (data.equals(mOrderList.get(i).getOrderId())) {
                        mOrderList.remove(i);
                        break;
                    }
                }
                mPrepaidOrderAdapter.notifyDataSetChanged();
            }
        });
        // The list is replaced with the records set on prepaidOrderData, an empty list included.
        // A null list leaves the current list unchanged.
        mViewModel.prepaidOrderData.observe(this, new BaseObserver<List<OrderData>>() {
            @Override
            public void onChanged(List<OrderData> data) {
                if (data != null) {
                    mOrderList.clear();
                    mOrderList.addAll(data);
                    mPrepaidOrderAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteDialog(int pos) {
        // The order is read when the dialog opens. On success that same order is removed, and
        // the id is then posted to deleteOrderData.
        OrderData orderData = mOrderList.get(pos);
        //订单删除
        CommonTipDialog dialog = new CommonTipDialog(() -> {
            // A new live data is made for each confirmation, so only this handler sees the result
            // of this delete.
            RequestLiveData<CommonResultResponse> deleteOrderData = new RequestLiveData<>();
            deleteOrderData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
                @Override
                public void onRequestResult(CommonResultResponse data) {
                    if (data != null && data.isSuccess()) {
                        // Removal is by object rather than by pos, because the list may have been
                        // refilled from prepaidOrderData while the dialog was open.
                        mOrderList.remove(orderData);
                        mPrepaidOrderAdapter.notifyDataSetChanged();
                        // Posting the id makes the all-orders and unpaid tabs drop the same order
                        // as well.
                        mViewModel.deleteOrderData.setValue(orderData.getOrderId());
                    } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        // A failure is only logged, and only when the server sent a non-empty
                        // message; the list stays as it was.
                        LogUtils.error(TAG, "delete order error: " + data.getMsg());
                    }
                }
            });
            mViewModel.deleteById(orderData.getOrderId(), deleteOrderData);
        });
        dialog.setTipTextId(R.string.app_person_order_delete_tip);
        // Each tab uses its own dialog tag in its child fragment manager.
        dialog.show(getChildFragmentManager(), "deletePrepaid_Dialog");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
