/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and MainNetRepository calls it
 * through mServer. Paths without a leading slash resolve against the Retrofit base URL. Each
 * method returns an RxJava Observable that runs the call when subscribed. Two paths hold ID
 * placeholder text that HttpInterceptor rewrites before sending, so the exact spelling of those
 * placeholders must match on both sides.
 */
package com.dorlatra.commonlib.model.net;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 项目接口
 */
public interface MainServer {

    /**
     * 获取短信验证码
     */
    @POST("member/auth/send-sms-code")
    Observable<CommonResultResponse> sendSmsCode(@Body SendSmsCodeRequest requestData);

    /**
     * 短信登录
     */
    @POST("member/auth/sms-login")
    Observable<SmsLoginResponse> smsLogin(@Body SmsLoginRequest requestData);

    /**
     * 获取轮播图信息
     *
     * @param type 类型
     * @return 获取轮播图响应实体
     */
    @GET("moto/carousel/getCarouselInfo")
    Observable<GetCarouselInfoResponse> getCarouselInfo(@Query("type") int type);

    /**
     * 首页列表
     *
     * @param type     类型
     * @param city     城市名称
     * @param load     加载参数
     * @param pageNo   当前页码
     * @param pageSize 分页数
     * @return 首页列表响应实体
     */
    @GET("motoapp/app-photo-page-new")
    Observable<AppPageResponse> appPage(@Query("type") int type, @Query("city") String city, @Query("load") String load,
                                        @Query("shootDate") String shootDate, @Query("pageNo") int pageNo,
                                        @Query("pageSize") int pageSize, @Query("photoId") String photoId,
                                        @Query("userId") String userId);

    /**
     * 一键登录
     *
     * @param oneKeyLoginRequest 一键登录请求实体
     * @return 用户登录信息
     */
    @POST("member/auth/oneKeyLogin")
    Observable<SmsLoginResponse> oneKeyLogin(@Body OneKeyLoginRequest oneKeyLoginRequest);

    /**
     * 获取全部地点
     *
     * @return 全部地点列表
     */
    @GET("moto-app/photo/getNewAddressInfo")
    Observable<GetNewAddressInfoResponse> getNewAddressInfo();

    /**
     * 根据城市获取信息
     *
     * @param city     城市
     * @param shootDate 拍摄日期
     * @return 根据城市获取到的信息
     */
    @GET("motoapp/getInfoByCity")
    Observable<GetInfoByCityResponse> getInfoByCity(@Query("city") String city, @Query("shootDate") String shootDate);

    /**
     * 图片显示页面
     *
     * @param photoId 图片ID
     * @return 图片页面信息
     */
    @GET("motoapp/app-picture-page-new")
    Observable<AppPicturePageInfoResponse> appPicturePageInfo(@Query("photoId") String photoId,
                                                              @Query("hour") String hour,
                                                              @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);


    /**
     * The FollowRequest is serialized into the request body by the Retrofit converter.
     */
    @POST("app/interest/follow")
    Observable<CommonResultResponse> follow(@Body FollowRequest requestData);

    /**
     * The user ID goes out under the query name id, not userId.
     */
    @GET("motoapp/user")
    Observable<UserResponse> user(@Query("id") String id);

    @GET("moto/score/getScoreSku")
    Observable<GetScoreSkuResponse> getScoreSku();

    /**
     * Only a page size is sent; there is no page number parameter on this call.
     */
    @GET("motoapp/user/getUserPicturePage")
    Observable<GetUserPicturePageResponse> getUserPicturePage(@Query("userId") String userId, @Query("pageSize") int pageSize);

    /**
     * 上传应用信息
     */
    @POST("motoapp/user/appUpdate")
    Observable<CommonResultResponse> appUpdate(@Body AppUpdateRequest requestData);

    @Multipart
    @POST("icon/uploadPicture")
    Observable<CommonResultResponse> uploadPicture(@Part List<MultipartBody.Part> parts);

    /**
     * Each map entry becomes one url-encoded form field. Retrofit rejects a FieldMap holding a
     * null key or value, so the map passed in must contain no nulls.
     */
    @FormUrlEncoded
    @POST("motoapp/user/appDeleteMypictures")
    Observable<CommonResultResponse> appDeleteMypictures(@FieldMap Map<String, String> fieldMapString);

    /**
     * The UploadMessageRequest becomes the serialized request body.
     */
    @POST("message/uploadMessage")
    Observable<CommonResultResponse> uploadMessage(@Body UploadMessageRequest requestData);

    /**
     * 下载文件(该接口可公用)
     *
     * @param path 文件下载地址
     * @return 下载文件流
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String path);

    /**
     * Both the page number and the page size come from the caller.
     */
    @GET("app/interest/pageMyfollow")
    Observable<PageMyfollowResponse> pageMyfollow(@Query("userId") String userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * pageCameramanId_XXX is a literal path segment that HttpInterceptor swaps for the selected
     * favourite cameraman ID. The same text sits in cameramanInfo's path, so renaming it means
     * changing the interceptor too.
     */
    @GET("motoapp/page/pageCameramanId_XXX")
    Observable<PageCameramanResponse> pageCameraman(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 根据摄影师ID获取摄影师信息
     */
    @GET("motoapp/cameraman/pageCameramanId_XXX")
    Observable<CameramanInfoResponse> cameramanInfo(@Query("userId") String userId);

    /**
     * The OrderCreateRequest is sent as the serialized request body.
     */
    @POST("order/create")
    Observable<CommonResultResponse> orderCreate(@Body OrderCreateRequest requestData);

    /**
     * The order ID goes out as the id query parameter.
     */
    @GET("order/getOrderInfo")
    Observable<GetOrderInfoResponse> getOrderInfo(@Query("id") String orderId);

    /**
     * pageSize is a parameter here, though MainNetRepository always passes 50.
     */
    @GET("order/pageOrder")
    Observable<OrderPageResponse> pageOrder(@Query("userId") String userId, @Query("status") int status,
                                            @Query("pageSize") int pageSize);

    /**
     * 支付前校验
     */
    @GET("wx/beforePayCheck")
    Observable<CommonResultResponse> beforePayCheck(@Query("orderId") String orderId);

    /**
     * 删除订单
     */
    @DELETE("order/deleteById")
    Observable<CommonResultResponse> deleteById(@Query("id") String orderId);

    /**
     * 取消
     */
    @POST("member/auth/cancel")
    Observable<CommonResultResponse> cancel(@Body CancelRequest requestData);

    /**
     * 根据摄影师名称进行搜索
     */
    @GET("motoapp/app-page-search-cameraman")
    Observable<AppPageResponse> searchCameraman(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                 @Query("keyword") String keyword, @Query("userId") String userId);
    /**
     * 根据图片名称进行搜索
     */
    @GET("motoapp/app-page-search-photo")
    Observable<AppPageResponse> searchPhoto(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                @Query("keyword") String photoName);

    /**
     * 获取摄影师总收益
     */
    @GET("motoapp/cameraman/totalIncome/totalIncomeCameramanId_XXX")
    Observable<CameramanTotalIncomeResponse> totalIncome();

    /**
     * The cameraman ID is a query parameter here, unlike totalIncome, whose ID sits in a path
     * placeholder.
     */
    @GET("motoapp/cameraman/incomeInfo")
    Observable<CameramanIncomeInfoResponse> incomeInfo(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                       @Query("cameramanId") String cameramanId);

    @POST("motoapp/user/apply")
    Observable<CommonResultResponse> cameramanApply(@Body CameramanApplyRequest requestData);

    /**
     * The GetUsableScoreRequest is posted as the body.
     */
    @POST("order/getUsableScore")
    Observable<GetUsableScoreResponse> getUsableScore(@Body GetUsableScoreRequest requestData);

}
