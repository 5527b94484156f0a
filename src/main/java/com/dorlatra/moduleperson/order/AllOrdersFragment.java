/*
 * Lists every order of the cached user in one list, unpaid and prepaid merged, and lets rows be
 * deleted or paid. addDataObserver registers its observers and then requests the unpaid page. That
 * result replaces the list and triggers the prepaid request, whose records are appended, sorted
 * newest first and shown. Both pages are also set on unpaidOrderData and prepaidOrderData, which
 * UnpaidFragment and PrepaidFragment observe. Deleted ids are posted to deleteOrderData so every
 * tab drops the same order. A pay tap first runs a pay check, and only a successful check launches
 * a WeChat mini-program for that order.
 */
package com.dorlatra.moduleperson.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.OrderData;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.OrderPageResponse;
import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.commonlib.ui.dialog.CommonTipDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.FragmentAllOrderBinding;
import com.dorlatra.moduleperson.order.adapter.OrderAdapter;
import com.valratix.androidb.mvvm.view.observer.BaseObserver;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description: 全部订单
 */
public class AllOrdersFragment extends BaseFragment<FragmentAllOrderBinding, PersonViewModel> {
    private static String TAG = "_AllOrdersFragment";

    private boolean isLoaded = false;

    /**
     * Backs mAllOrderAdapter; it is only changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<OrderData> mOrderList;
    private OrderAdapter mAllOrderAdapter;
    /**
     * Id of the order last tapped for payment, until its pay-check result is handled. The result
     * reaches an order only through this field, so a later tap replaces an earlier one.
     */
    private String mClickOrderId = "";

    @Override
    protected FragmentAllOrderBinding initViewBinding(LayoutInflater inflater) {
        return FragmentAllOrderBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        //数据集合
        mOrderList = new ArrayList<>();
        mBinding.rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mAllOrderAdapter = new OrderAdapter(mOrderList, getContext(), new OrderAdapter.ClickListener() {
            @Override
            public void itemDelete(int pos) {
                deleteDialog(pos);
            }

            @Override
            public void itemToPay(int pos) {
                OrderData data = mOrderList.get(pos);
                // The id is stored before the check is started because the check result carries no
                // order id and is matched to the tap only through this field.
                mClickOrderId = data.getOrderId();
                mViewModel.beforePayCheck(mClickOrderId);
            }
        });
        mBinding.rvAllOrder.setAdapter(mAllOrderAdapter);
    }

    /**
     * 点击未支付，拉起微信小程序
     *
     * @param orderId
     */
    private void openWXPay(String orderId) {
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

    /**
     * All observers are registered before the unpaid request at the end of this method, so the
     * chain that request starts finds every handler in place.
     */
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
                // A failed check shows the server message; a null result shows nothing. In both
                // cases the stored id is still cleared below.
                if (data != null && data.isSuccess()) {
                    openWXPay(mClickOrderId);
                } else if (data != null) {
                    EasyToastUtils.showShortToast(data.getMsg());
                }
                // Clearing the id makes this tab ignore further check results until the next pay
                // tap.
                mClickOrderId = "";
            }
        });
        //删除
        viewModel.deleteOrderData.observe(this, new BaseObserver<String>() {
            @Override
            public void onChanged(String data) {
                LogUtils.debug(TAG, "deleteOrderData onChanged: " + data);
                // Only the first order with the posted id is removed. When this tab made the
                // delete itself, the order has already been removed, so the loop finds nothing and
                // only the refresh runs.
                for (int i = 0; i < mOrderList.size(); i++) {
                    if (data.equals(mOrderList.get(i).getOrderId())) {
                        mOrderList.remove(i);
                        break;
                    }
                }
                mAllOrderAdapter.notifyDataSetChanged();
            }
        });
        //未付款
        viewModel.OrderUnpaidPageData.observeRequest(this, new RequestObserver<OrderPageResponse>() {
            @Override
            public void onRequestResult(OrderPageResponse result) {
                // A null or failed unpaid result leaves the list as it is and does not start the
                // prepaid request.
                if (result != null && result.isSuccess()) {
                    OrderPageResponse.Data data = result.getData();
                    // A null unpaid page keeps the current list. Otherwise the list is replaced
                    // here, by no records if the page is empty, and the prepaid records are
                    // appended to it later.
                    if (data != null) {
                        mOrderList.clear();//更新UI需要先清空
                        mOrderList.addAll(data.getRecords());
                    }
                    //刷新已付款
                    viewModel.getPrepaidOrder(Cache.getInstance().getUserId());
                    // A null page is forwarded as null, which UnpaidFragment's observer ignores,
                    // so that tab keeps its list.
                    viewModel.unpaidOrderData.setValue(data != null ? data.getRecords() : null);
                }
            }
        });
        //已付款
        viewModel.OrderPrepaidPageData.observeRequest(this, new RequestObserver<OrderPageResponse>(this, R.string.net_loading) {
            @Override
            public void onRequestResult(OrderPageResponse result) {
                if (result != null && result.isSuccess()) {
                    OrderPageResponse.Data data = result.getData();
                    if (data != null && data.getRecords().size() > 0) {
                        mOrderList.addAll(data.getRecords());
                    }
                    //数据同步
                    viewModel.prepaidOrderData.setValue(data != null ? data.getRecords() : null);
                    //按创建时间降序排列,并刷新UI
                    if (mOrderList.size() > 0) {
                        // Sorts newest first: compare(a, b) returns b's time compared to a's. If a
                        // was created before b, the result is positive, so b is placed ahead of a.
                        Collections.sort(mOrderList, new Comparator<OrderData>() {
                            @Override
                            public int compare(OrderData o1, OrderData o2) {
                                return o2.getCreateTime().compareTo(o1.getCreateTime());
                            }
                        });
                    }
                    //刷新UI
                    mAllOrderAdapter.notifyDataSetChanged();
                }
            }
        });

        //获取用户订单列表【未付款】
        viewModel.getUnpaidOrder(Cache.getInstance().getUserId());
    }

    /**
     * 删除订单
     */
    private void deleteDialog(int pos) {
        // The order is read when the dialog opens. On a successful delete that same order is
        // removed, and then the id is posted to deleteOrderData so its observers drop the order as
        // well.
        OrderData orderData = mOrderList.get(pos);
        //订单删除
        CommonTipDialog dialog = new CommonTipDialog(() -> {
            // A fresh live data is made for each confirmed delete, so its result reaches only the
            // handler registered here.
            RequestLiveData<CommonResultResponse> deleteOrderData = new RequestLiveData<>();
            deleteOrderData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
                @Override
                public void onRequestResult(CommonResultResponse data) {
                    if (data != null && data.isSuccess()) {
                        // The order is removed by the object read when the dialog opened, not by
                        // pos, because the list can be refilled or re-sorted while the dialog is
                        // open.
                        mOrderList.remove(orderData);
                        mAllOrderAdapter.notifyDataSetChanged();
                        // Posting the id makes the unpaid and prepaid tabs drop the same order.
                        // This tab's own observer then finds nothing left to remove.
                        mViewModel.deleteOrderData.setValue(orderData.getOrderId());
                    } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        // The toast shows a generic failure text rather than the server message,
                        // and it appears only when the server sent a non-empty message.
                        EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                    }
                }
            });
            mViewModel.deleteById(orderData.getOrderId(), deleteOrderData);
        });
        dialog.setTipTextId(R.string.app_person_order_delete_tip);
        dialog.show(getChildFragmentManager(), "deleteAll_Dialog");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
