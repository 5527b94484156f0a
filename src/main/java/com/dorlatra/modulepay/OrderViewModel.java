/*
 * Forwards three order requests to the repository. Each public method passes its argument,
 * together with the matching RequestLiveData field, to the repository method of the same name.
 * When the repository is null, the call does nothing and the live data is left untouched.
 */
package com.dorlatra.modulepay;

import android.app.Application;

import com.dorlatra.commonlib.model.net.MainNetRepository;
import com.dorlatra.commonlib.model.net.request.GetUsableScoreRequest;
import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.GetOrderInfoResponse;
import com.dorlatra.commonlib.model.net.response.GetUsableScoreResponse;
import com.valratix.androidb.mvvm.viewmodel.NetViewModel;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;

public class OrderViewModel extends NetViewModel<MainNetRepository> {

    /**
     * orderCreateData is passed only to orderCreate, getOrderInfoData only to getOrderInfo, and
     * getUsableScoreData only to getUsableScore.
     */
    public RequestLiveData<CommonResultResponse> orderCreateData = new RequestLiveData<>();
    public RequestLiveData<GetOrderInfoResponse> getOrderInfoData = new RequestLiveData<>();
    public RequestLiveData<GetUsableScoreResponse> getUsableScoreData = new RequestLiveData<>();

    public OrderViewModel(Application application) {
        super(application);
    }

    public void orderCreate(OrderCreateRequest orderCreateRequest) {
        if (mRepository != null) {
            mRepository.orderCreate(orderCreateRequest, orderCreateData);
        }
    }

    public void getOrderInfo(String orderNo) {
        if (mRepository != null) {
            mRepository.getOrderInfo(orderNo, getOrderInfoData);
        }
    }

    public void getUsableScore(GetUsableScoreRequest getUsableScoreRequest) {
        if (mRepository != null) {
            mRepository.getUsableScore(getUsableScoreRequest, getUsableScoreData);
        }
    }

}
