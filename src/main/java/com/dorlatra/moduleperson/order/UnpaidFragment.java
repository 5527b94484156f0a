/*
 * Shows the unpaid orders, which come from unpaidOrderData as set by AllOrdersFragment after its
 * unpaid request. Each non-null list replaces the current one. A pay tap stores the order id and
 * starts beforePayCheck. The check result is handled only while an id is stored, and a success
 * launches the WeChat mini-program with that order id. Deletes go through a confirm dialog and are
 * posted to deleteOrderData, which every order tab observes, this one included, so all of them
 * drop the same order.
 */
package com.dorlatra.moduleperson.order;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlatra.commonlib.model.bean.OrderData;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.ui.dialog.CommonTipDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.FragmentUnpaidOrderBinding;
import com.dorlatra.moduleperson.order.adapter.OrderAdapter;
import com.valratix.androidb.mvvm.view.observer.BaseObserver;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 待支付
 */
public class UnpaidFragment extends BaseFragment<FragmentUnpaidOrderBinding, PersonViewModel> {
    private static String TAG = "_UnpaidFragment";

    private List<OrderData> mOrderList;
    /**
     * Backs its adapter. Like the other tabs, the list is changed only in place and then refreshed
     * with notifyDataSetChanged.
     */
    private OrderAdapter mUnpaidOrderAdapter;
    /**
     * Id of the order last tapped for payment, until its pay-check result is handled. The result
     * reaches an order only through this field, so a later tap replaces an earlier one.
     */
    private String mClickOrderId = "";

    @Override
    protected FragmentUnpaidOrderBinding initViewBinding(LayoutInflater inflater) {
        return FragmentUnpaidOrderBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        //数据集合
        mOrderList = new ArrayList<>();
        mBinding.rvUnpaidOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mUnpaidOrderAdapter = new OrderAdapter(mOrderList, getContext(), new OrderAdapter.ClickListener() {
            @Override
            public void itemDelete(int pos) {
                deleteDialog(pos);
            }

            @Override
            public void itemToPay(int pos) {
                OrderData data = mOrderList.get(pos);
                // The check result does not name an order, so the id kept here is how the result
                // is matched to this tap. A second tap before the result arrives overwrites it.
                mClickOrderId = data.getOrderId();
                mViewModel.beforePayCheck(mClickOrderId);
            }
        });
        mBinding.rvUnpaidOrder.setAdapter(mUnpaidOrderAdapter);
    }

    /**
     * 点击未支付，拉起微信小程序
     *
     * @param orderId
     */
    private void openWXPay(String orderId) {
        // Each launch builds a new API object and request. The order id is appended to the
        // mini-program path, so an order id of A1 yields the path
        // pages/main/iosAppPay/iosAppPay?orderId=A1.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req launchReq = new WXLaunchMiniProgram.Req();
        //放小程序原始ID拉起小程序
        launchReq.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
        // 根据 orderId 创建path
        launchReq.path = "pages/main/iosAppPay/iosAppPay?orderId=" + orderId;
        LogUtils.debug(TAG, "openWXPay: " + launchReq.path);
        //可选打开 开发版，体验版和正式版
        launchReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(launchReq);
    }

    @Override
    protected void addDataObserver(PersonViewModel viewModel) {
        //支付前检查
        viewModel.beforePayCheckData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse data) {
                // Both order tabs observe this check: only the tab whose row was tapped answers it.
                if (mClickOrderId.isEmpty()) {
                    return;
                }
                // Only a successful check opens payment. A failed check toasts the server message,
                // and a null result shows nothing.
                if (data != null && data.isSuccess()) {
                    openWXPay(mClickOrderId);
                } else if (data != null) {
                    EasyToastUtils.showShortToast(data.getMsg());
                }
                // Clearing the id after any answer makes later check results pass through this tab
                // unanswered, until the next pay tap.
                mClickOrderId = "";
            }
        });
        //删除
        viewModel.deleteOrderData.observe(this, new BaseObserver<String>() {
            @Override
            public void onChanged(String data) {
                LogUtils.debug(TAG, "deleteOrderData onChanged: " + data);
                // Only the first order with the posted id is removed. When this tab posted it, the
                // order is already gone and only the refresh runs.
                for (int i = 0; i < mOrderList.size(); i++) {
                    if (data.equals(mOrderList.get(i).getOrderId())) {
                        mOrderList.remove(i);
                        break;
                    }
                }
                mUnpaidOrderAdapter.notifyDataSetChanged();
            }
        });
        // The list is replaced with the records set on unpaidOrderData, an empty list included. A
        // null list leaves the current list unchanged.
        viewModel.unpaidOrderData.observe(this, new BaseObserver<List<OrderData>>() {
            @Override
            public void onChanged(List<OrderData> data) {
                // Null is what AllOrdersFragment forwards for a missing page, so skipping it keeps
                // the last list shown.
                if (data != null) {
                    mOrderList.clear();
                    mOrderList.addAll(data);
                    mUnpaidOrderAdapter.notifyDataSetChanged();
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
            // A fresh live data for each confirmed delete keeps each result bound to its own
            // handler.
            RequestLiveData<CommonResultResponse> deleteOrderData = new RequestLiveData<>();
            deleteOrderData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
                @Override
                public void onRequestResult(CommonResultResponse data) {
                    if (data != null && data.isSuccess()) {
                        // Removal is by the object read at open rather than by pos, because the
                        // list may have been replaced while the dialog was open.
                        mOrderList.remove(orderData);
                        mUnpaidOrderAdapter.notifyDataSetChanged();
                        // Only success is handled. A failed or null result leaves the list
                        // unchanged and shows nothing.
                        mViewModel.deleteOrderData.setValue(orderData.getOrderId());
                    }
                }
            });
            mViewModel.deleteById(orderData.getOrderId(), deleteOrderData);
        });
        dialog.setTipTextId(R.string.app_person_order_delete_tip);
        // The tag differs from the other tabs' delete dialogs.
        dialog.show(getChildFragmentManager(), "deleteUnpaid_Dialog");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
