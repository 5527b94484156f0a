/*
 * Exposes the person module's server calls to screens as one shared view model. Each public
 * request method forwards its arguments to the repository together with a result LiveData, so a
 * screen observes the field and then calls the method. Results arrive through those fields, not
 * through return values. Most methods write to a fixed field here, while uploadPicture,
 * downloadFile and deleteById write to a LiveData the caller passes in. Every method does nothing
 * when mRepository is null, so a call made before the repository exists is dropped without any
 * result or error.
 */
package com.dorlatra.moduleperson;

import android.app.Application;

import com.dorlatra.commonlib.model.bean.OrderData;
import com.dorlatra.commonlib.model.net.MainNetRepository;
import com.dorlatra.commonlib.model.net.request.AppDeleteMypicturesRequest;
import com.dorlatra.commonlib.model.net.request.AppUpdateRequest;
import com.dorlatra.commonlib.model.net.request.CameramanApplyRequest;
import com.dorlatra.commonlib.model.net.request.CancelRequest;
import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;
import com.dorlatra.commonlib.model.net.request.SendSmsCodeRequest;
import com.dorlatra.commonlib.model.net.request.UploadMessageRequest;
import com.dorlatra.commonlib.model.net.response.CameramanIncomeInfoResponse;
import com.dorlatra.commonlib.model.net.response.CameramanInfoResponse;
import com.dorlatra.commonlib.model.net.response.CameramanTotalIncomeResponse;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.GetScoreSkuResponse;
import com.dorlatra.commonlib.model.net.response.GetUserPicturePageResponse;
import com.dorlatra.commonlib.model.net.response.OrderPageResponse;
import com.dorlatra.commonlib.model.net.response.UserResponse;
import com.valratix.androidb.mvvm.viewmodel.NetViewModel;
import com.valratix.androidb.mvvm.viewmodel.livedata.BaseLiveData;
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData;

import java.util.List;

/**
 * The repository type given to NetViewModel is the one all calls go through, and mRepository is
 * inherited from it. Each request method reports only through the LiveData it hands over.
 */
public class PersonViewModel extends NetViewModel<MainNetRepository> {

    /**
     * Each RequestLiveData here receives the result of one request method. A screen must call
     * observeRequest on the field before or while the call is in flight to see the response.
     */
    public RequestLiveData<UserResponse> userData = new RequestLiveData<>();
    public RequestLiveData<GetScoreSkuResponse> getScoreSkuData = new RequestLiveData<>();
    public RequestLiveData<GetUserPicturePageResponse> getUserPicturePageData = new RequestLiveData<>();
    public RequestLiveData<CommonResultResponse> appUpdateData = new RequestLiveData<>();
    public RequestLiveData<CommonResultResponse> appDeleteMypicturesData = new RequestLiveData<>();
    public RequestLiveData<CommonResultResponse> uploadMessageData = new RequestLiveData<>();
    /**
     * The prepaid and unpaid page results are kept apart so the two order lists can be requested
     * independently.
     */
    public RequestLiveData<OrderPageResponse> OrderPrepaidPageData = new RequestLiveData<>();
    public RequestLiveData<OrderPageResponse> OrderUnpaidPageData = new RequestLiveData<>();
    public RequestLiveData<CommonResultResponse> sendSmsCodeData = new RequestLiveData<>();
    public RequestLiveData<CommonResultResponse> cancelData = new RequestLiveData<>();
    public RequestLiveData<CameramanTotalIncomeResponse> totalIncomeData = new RequestLiveData<>();
    public RequestLiveData<CameramanIncomeInfoResponse> incomeInfoData = new RequestLiveData<>();
    /**
     * This field is package-private, unlike its neighbours, so only classes in
     * com.dorlatra.moduleperson can observe cameraman info results.
     */
    RequestLiveData<CameramanInfoResponse> cameramanInfoData = new RequestLiveData<>();
    public RequestLiveData<CommonResultResponse> cameramanApplyData = new RequestLiveData<>();//签约摄影师
    public RequestLiveData<CommonResultResponse> beforePayCheckData = new RequestLiveData<>();

    //已下载文件的数量
    public BaseLiveData<Integer> downloadedFileTimes = new BaseLiveData<>();
    //作品上传成功的次数
    public BaseLiveData<Integer> uploadFileSuccessTimes = new BaseLiveData<>();

    /**
     * These LiveData hold lists and a string, not request results, so they are set directly rather
     * than filled by a repository call in this class.
     */
    public BaseLiveData<List<OrderData>> prepaidOrderData = new BaseLiveData<>();
    public BaseLiveData<List<OrderData>> unpaidOrderData = new BaseLiveData<>();
    public BaseLiveData<String> deleteOrderData = new BaseLiveData<>();

    public PersonViewModel(Application application) {
        super(application);
    }

    /**
     * This and the methods below share one shape: skip if the repository is null, otherwise pass
     * the request data and the matching LiveData.
     */
    public void user(String id) {
        if (mRepository != null) {
            mRepository.user(id, userData);
        }
    }

    public void getScoreSku() {
        if (mRepository != null) {
            mRepository.getScoreSku(getScoreSkuData);
        }
    }

    public void getUserPicturePage(String id) {
        if (mRepository != null) {
            mRepository.getUserPicturePage(id,getUserPicturePageData);
        }
    }

    public void appUpdate(AppUpdateRequest appUpdate) {
        if (mRepository != null) {
            mRepository.appUpdate(appUpdate,appUpdateData);
        }
    }

    /**
     * The caller supplies the UploadLiveData, so each upload can report progress and results to
     * its own observer rather than to a shared field.
     */
    public void uploadPicture(UploadLiveData<CommonResultResponse> data) {
        if (mRepository != null) {
            mRepository.uploadPicture(data);
        }
    }

    public void appDeleteMypictures(AppDeleteMypicturesRequest appDeleteMypictures) {
        if (mRepository != null) {
            mRepository.appDeleteMypictures(appDeleteMypictures,appDeleteMypicturesData);
        }
    }

    public void uploadMessage(UploadMessageRequest uploadMessage) {
        if (mRepository != null) {
            mRepository.uploadMessage(uploadMessage,uploadMessageData);
        }
    }

    /**
     * The DownloadLiveData comes from the caller for the same reason, which lets several downloads
     * run with separate observers.
     */
    public void downloadFile(DownloadLiveData data, String url) {
        if (mRepository != null) {
            mRepository.downloadFile(data, url);
        }
    }

    /**
     * Both order lists go through pageOrder and differ only in the status passed: paid here and not
     * paid for the unpaid list. Each writes to its own LiveData, so the two lists can load at the same time
     * without overwriting each other.
     */
    public void getPrepaidOrder(String userId) {
        if (mRepository != null) {
            mRepository.pageOrder(userId, OrderCreateRequest.ORDER_STATUS_PAID,OrderPrepaidPageData);
        }
    }

    public void getUnpaidOrder(String userId) {
        if (mRepository != null) {
            mRepository.pageOrder(userId, OrderCreateRequest.ORDER_STATUS_NOT_PAY,OrderUnpaidPageData);
        }
    }

    public void beforePayCheck(String contentId) {
        if (mRepository != null) {
            mRepository.beforePayCheck(contentId, beforePayCheckData);
        }
    }

    /**
     * Unlike most methods, the result LiveData is a parameter, so the caller decides which
     * observer sees the outcome of each delete.
     */
    public void deleteById(String contentId, RequestLiveData<CommonResultResponse> data) {
        if (mRepository != null) {
            mRepository.deleteById(contentId, data);
        }
    }

    public void sendSmsCode(SendSmsCodeRequest sendSmsCode) {
        if (mRepository != null) {
            mRepository.sendSmsCode(sendSmsCode,sendSmsCodeData);
        }
    }

    public void cancel(CancelRequest cancelRequest) {
        if (mRepository != null) {
            mRepository.cancel(cancelRequest,cancelData);
        }
    }

    public void cameramanInfo(String id) {
        if (mRepository != null) {
            mRepository.cameramanInfo(id, cameramanInfoData);
        }
    }

    public void totalIncome() {
        if (mRepository != null) {
            mRepository.totalIncome(totalIncomeData);
        }
    }

    /**
     * page and limit pass through unchanged. CameramanBoardActivity sends a page number starting
     * at 1 and a limit of 10.
     */
    public void incomeInfo(int page, int limit, String id) {
        if (mRepository != null) {
            mRepository.incomeInfo(page, limit, id, incomeInfoData);
        }
    }

    public void cameramanApply(CameramanApplyRequest cameramanApplyRequest) {
        if (mRepository != null) {
            mRepository.cameramanApply(cameramanApplyRequest, cameramanApplyData);
        }
    }

}
