/*
 * Wraps each MainServer endpoint in one method for the rest of the app. Each method asks the
 * inherited mServer for a Retrofit Observable, fixing some query values itself. It passes that
 * Observable, with the caller's LiveData, to the inherited sendRequest, uploadFile or downloadFile
 * and returns the call object produced. Request objects go through unchanged, except in
 * appDeleteMypictures, which first flattens its object into a form field map.
 */
package com.dorlatra.commonlib.model.net;

import com.google.gson.Gson;
import com.dorlatra.commonlib.model.net.request.AppDeleteMypicturesRequest;
import com.dorlatra.commonlib.model.net.request.AppUpdateRequest;
import com.dorlatra.commonlib.model.net.request.CameramanApplyRequest;
import com.dorlatra.commonlib.model.net.request.CancelRequest;
import com.dorlatra.commonlib.model.net.request.FollowRequest;
import com.dorlatra.commonlib.model.net.request.GetUsableScoreRequest;
import com.dorlatra.commonlib.model.net.request.OneKeyLoginRequest;
import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;
import com.dorlatra.commonlib.model.net.request.SendSmsCodeRequest;
import com.dorlatra.commonlib.model.net.request.SmsLoginRequest;
import com.dorlatra.commonlib.model.net.request.UploadMessageRequest;
import com.dorlatra.commonlib.model.net.response.AppPageResponse;
import com.dorlatra.commonlib.model.net.response.AppPicturePageInfoResponse;
import com.dorlatra.commonlib.model.net.response.CameramanIncomeInfoResponse;
import com.dorlatra.commonlib.model.net.response.CameramanInfoResponse;
import com.dorlatra.commonlib.model.net.response.CameramanTotalIncomeResponse;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.GetCarouselInfoResponse;
import com.dorlatra.commonlib.model.net.response.GetInfoByCityResponse;
import com.dorlatra.commonlib.model.net.response.GetNewAddressInfoResponse;
import com.dorlatra.commonlib.model.net.response.GetOrderInfoResponse;
import com.dorlatra.commonlib.model.net.response.GetScoreSkuResponse;
import com.dorlatra.commonlib.model.net.response.GetUsableScoreResponse;
import com.dorlatra.commonlib.model.net.response.GetUserPicturePageResponse;
import com.dorlatra.commonlib.model.net.response.OrderPageResponse;
import com.dorlatra.commonlib.model.net.response.PageCameramanResponse;
import com.dorlatra.commonlib.model.net.response.PageMyfollowResponse;
import com.dorlatra.commonlib.model.net.response.SmsLoginResponse;
import com.dorlatra.commonlib.model.net.response.UserResponse;
import com.valratix.androidb.mvvm.model.call.DownloadCall;
import com.valratix.androidb.mvvm.model.call.RequestCall;
import com.valratix.androidb.mvvm.model.call.UploadCall;
import com.valratix.androidb.mvvm.model.net.NetRepository;
import com.valratix.androidb.mvvm.model.net.NetRequestInterface;
import com.valratix.androidb.mvvm.viewmodel.livedata.DownloadLiveData;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;
import com.valratix.androidb.mvvm.viewmodel.livedata.UploadLiveData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * 网络请求管理仓库
 */

public class MainNetRepository extends NetRepository<MainServer> {

    /**
     * Static, so one Gson instance serves every repository; Gson instances can be shared across
     * threads.
     */
    private static final Gson gson = new Gson();

    /**
     * The NetRequestInterface goes straight to NetRepository, which also provides the mServer used
     * by every method below.
     */
    public MainNetRepository(NetRequestInterface netRequestInterface) {
        super(netRequestInterface);
    }

    /**
     * Requesting an SMS code and SMS login use separate endpoints; the login result arrives as
     * SmsLoginResponse.
     */
    public RequestCall sendSmsCode(SendSmsCodeRequest requestData, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.sendSmsCode(requestData);
        return sendRequest(observable, data);
    }

    public RequestCall smsLogin(SmsLoginRequest requestData, RequestLiveData<SmsLoginResponse> data) {
        Observable<SmsLoginResponse> observable = mServer.smsLogin(requestData);
        return sendRequest(observable, data);
    }

    /**
     * Always requests carousel type 1; callers cannot pick another type.
     */
    public RequestCall getCarouselInfo(RequestLiveData<GetCarouselInfoResponse> data) {
        Observable<GetCarouselInfoResponse> observable = mServer.getCarouselInfo(1);
        return sendRequest(observable, data);
    }

    /**
     * Fetches only page 1 with a page size of 5, sending load, shootDate and photoId as empty
     * strings. photoPage hits the same endpoint with every value supplied by the caller.
     */
    public RequestCall appPage(int type, String city, String userId, RequestLiveData<AppPageResponse> data) {
        Observable<AppPageResponse> observable = mServer.appPage(type, city, "", "", 1, 5, "", userId);
        return sendRequest(observable, data);
    }

    /**
     * Shares its SmsLoginResponse result type with smsLogin, so both login paths yield the same
     * response shape.
     */
    public RequestCall oneKeyLogin(OneKeyLoginRequest requestData, RequestLiveData<SmsLoginResponse> data) {
        Observable<SmsLoginResponse> observable = mServer.oneKeyLogin(requestData);
        return sendRequest(observable, data);
    }

    public RequestCall getNewAddressInfo(RequestLiveData<GetNewAddressInfoResponse> data) {
        Observable<GetNewAddressInfoResponse> observable = mServer.getNewAddressInfo();
        return sendRequest(observable, data);
    }

    /**
     * city and shootDate are passed through as query values exactly as given.
     */
    public RequestCall getInfoByCity(String city, String shootDate, RequestLiveData<GetInfoByCityResponse> data) {
        Observable<GetInfoByCityResponse> observable = mServer.getInfoByCity(city, shootDate);
        return sendRequest(observable, data);
    }

    /**
     * Same endpoint as appPage, with each query value taken from the caller instead of fixed.
     */
    public RequestCall photoPage(int period, String city, String load, String shootDate, int pageNo, int pageSize,
                                 String photoId, String userId, RequestLiveData<AppPageResponse> data) {
        Observable<AppPageResponse> observable = mServer.appPage(period, city, load, shootDate, pageNo, pageSize, photoId, userId);
        return sendRequest(observable, data);
    }

    public RequestCall appPicturePageInfo(String photoId, String hour, int pageNo, int pageSize,
                                          RequestLiveData<AppPicturePageInfoResponse> data) {
        Observable<AppPicturePageInfoResponse> observable = mServer.appPicturePageInfo(photoId, hour, pageNo, pageSize);
        return sendRequest(observable, data);
    }

    public RequestCall follow(FollowRequest requestData, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.follow(requestData);
        return sendRequest(observable, data);
    }

    /**
     * The ID given here is sent under the query name id.
     */
    public RequestCall user(String id, RequestLiveData<UserResponse> data) {
        Observable<UserResponse> observable = mServer.user(id);
        return sendRequest(observable, data);
    }

    public RequestCall getScoreSku(RequestLiveData<GetScoreSkuResponse> data) {
        Observable<GetScoreSkuResponse> observable = mServer.getScoreSku();
        return sendRequest(observable, data);
    }

    /**
     * Sends a fixed pageSize of 100 and no page number, so only that single page is requested.
     */
    public RequestCall getUserPicturePage(String userId, RequestLiveData<GetUserPicturePageResponse> data) {
        Observable<GetUserPicturePageResponse> observable = mServer.getUserPicturePage(userId, 100);
        return sendRequest(observable, data);
    }

    public RequestCall appUpdate(AppUpdateRequest requestData, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.appUpdate(requestData);
        return sendRequest(observable, data);
    }

    /**
     * The parts come from the inherited createUploadParams, built from the UploadLiveData under
     * the name "file". The result goes to uploadFile rather than sendRequest, which is why this
     * returns an UploadCall.
     */
    public UploadCall uploadPicture(UploadLiveData<CommonResultResponse> data) {
        List<MultipartBody.Part> parts = createUploadParams(data, "file", null, null);
        Observable<CommonResultResponse> observable = mServer.uploadPicture(parts);
        return uploadFile(observable, data);
    }

    public RequestCall appDeleteMypictures(AppDeleteMypicturesRequest requestData, RequestLiveData<CommonResultResponse> data) {
        // The request object is flattened to a string map because the endpoint is @FormUrlEncoded
        // and takes its fields through @FieldMap.
        Observable<CommonResultResponse> observable = mServer.appDeleteMypictures(requestObjectToMap(requestData));
        return sendRequest(observable, data);
    }

    public RequestCall uploadMessage(UploadMessageRequest requestData, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.uploadMessage(requestData);
        return sendRequest(observable, data);
    }

    /**
     * Overloads the inherited downloadFile. This one builds the streaming Observable for the given
     * URL, then passes it on to the inherited version with the DownloadLiveData.
     */
    public DownloadCall downloadFile(DownloadLiveData data, String url) {
        Observable<ResponseBody> observable = mServer.downloadFile(url);
        return downloadFile(observable, data);
    }

    public RequestCall pageMyfollow(String userId, int pageNo, int pageSize,
                                    RequestLiveData<PageMyfollowResponse> data) {
        Observable<PageMyfollowResponse> observable = mServer.pageMyfollow(userId, pageNo, pageSize);
        return sendRequest(observable, data);
    }

    /**
     * The endpoint path holds pageCameramanId_XXX, which HttpInterceptor replaces with the
     * selected favourite cameraman ID from Cache. That ID has to be set before this is called.
     */
    public RequestCall pageCameraman(int pageNo, int pageSize,
                                     RequestLiveData<PageCameramanResponse> data) {
        Observable<PageCameramanResponse> observable = mServer.pageCameraman(pageNo, pageSize);
        return sendRequest(observable, data);
    }

    /**
     * Also uses the pageCameramanId_XXX path, so one ID in the URL comes from Cache while userId
     * travels as a query parameter.
     */
    public RequestCall cameramanInfo(String userId,
                                     RequestLiveData<CameramanInfoResponse> data) {
        Observable<CameramanInfoResponse> observable = mServer.cameramanInfo(userId);
        return sendRequest(observable, data);
    }

    public RequestCall orderCreate(OrderCreateRequest requestData, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.orderCreate(requestData);
        return sendRequest(observable, data);
    }

    public RequestCall getOrderInfo(String orderId, RequestLiveData<GetOrderInfoResponse> data) {
        Observable<GetOrderInfoResponse> observable = mServer.getOrderInfo(orderId);
        return sendRequest(observable, data);
    }

    public RequestCall pageOrder(String userId, int status, RequestLiveData<OrderPageResponse> data) {
        // Fixed pageSize of 50 with no page number, so one page of orders is requested per status
        // value.
        Observable<OrderPageResponse> observable = mServer.pageOrder(userId, status, 50);
        return sendRequest(observable, data);
    }

    public RequestCall beforePayCheck(String orderId, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.beforePayCheck(orderId);
        return sendRequest(observable, data);
    }

    /**
     * Goes out as an HTTP DELETE, with the order ID as the id query parameter.
     */
    public RequestCall deleteById(String orderId, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.deleteById(orderId);
        return sendRequest(observable, data);
    }

    public RequestCall cancel(CancelRequest requestData, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.cancel(requestData);
        return sendRequest(observable, data);
    }

    /**
     * The keyword and userId go out as query values; results share AppPageResponse with the home
     * list.
     */
    public RequestCall searchCameraman(int pageNo, int pageSize, String keyword, String userId,
                                       RequestLiveData<AppPageResponse> data) {
        Observable<AppPageResponse> observable = mServer.searchCameraman(pageNo, pageSize, keyword, userId);
        return sendRequest(observable, data);
    }

    /**
     * photoName is sent under the query name keyword, the same name searchCameraman uses.
     */
    public RequestCall searchPhoto(int pageNo, int pageSize, String photoName,
                                       RequestLiveData<AppPageResponse> data) {
        Observable<AppPageResponse> observable = mServer.searchPhoto(pageNo, pageSize, photoName);
        return sendRequest(observable, data);
    }

    /**
     * Takes no ID. HttpInterceptor fills the path placeholder totalIncomeCameramanId_XXX from
     * SharePreferenceUtils.getCameramanId().
     */
    public RequestCall totalIncome(RequestLiveData<CameramanTotalIncomeResponse> data) {
        Observable<CameramanTotalIncomeResponse> observable = mServer.totalIncome();
        return sendRequest(observable, data);
    }

    /**
     * Unlike totalIncome, the cameraman ID here is passed explicitly as a query parameter.
     */
    public RequestCall incomeInfo(int pageNo, int pageSize, String cameramanId, RequestLiveData<CameramanIncomeInfoResponse> data) {
        Observable<CameramanIncomeInfoResponse> observable = mServer.incomeInfo(pageNo, pageSize, cameramanId);
        return sendRequest(observable, data);
    }

    public RequestCall cameramanApply(CameramanApplyRequest requestData, RequestLiveData<CommonResultResponse> data) {
        Observable<CommonResultResponse> observable = mServer.cameramanApply(requestData);
        return sendRequest(observable, data);
    }

    public RequestCall getUsableScore(GetUsableScoreRequest requestData, RequestLiveData<GetUsableScoreResponse> data) {
        Observable<GetUsableScoreResponse> observable = mServer.getUsableScore(requestData);
        return sendRequest(observable, data);
    }

    /**
     * Round-trips through JSON: Gson writes the object out and reads it back as a raw Map. The
     * keys are the serialized field names, and fields left null are absent because default Gson
     * skips them.
     */
    private Map<String, String> requestObjectToMap(Object object) {
        return gson.fromJson(gson.toJson(object), Map.class);
    }
}
