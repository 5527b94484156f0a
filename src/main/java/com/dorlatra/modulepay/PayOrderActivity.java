/*
 * Shows the order summary for a set of photos and sends the user to a WeChat mini program to pay.
 * Photo count, total price, photo list and an optional existing order ID come from the launching
 * Intent. The usable-score request runs once at start-up, and its result enables or disables
 * paying partly with score. A tap on pay either creates an order through the view model or queries
 * an existing one. A created order ID launches the mini program, and on return onResume queries
 * the order until a paid result shows the success dialog. Two order IDs are kept, one per score
 * choice, and the score checkbox decides which one every step uses.
 */
package com.dorlatra.modulepay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.PayOrderData;
import com.dorlatra.commonlib.model.bean.PictureData;
import com.dorlatra.commonlib.model.net.request.GetUsableScoreRequest;
import com.dorlatra.commonlib.model.net.request.OrderCreateRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.GetOrderInfoResponse;
import com.dorlatra.commonlib.model.net.response.GetUsableScoreResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.protocol.PhotoUseWebActivity;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.PhoneManufacturerUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.modulepay.databinding.ActivityOrderPayBinding;
import com.dorlatra.modulepay.databinding.ItemPriceListBinding;
import com.dorlatra.modulepay.dialog.PaySuccessDialog;
import com.valratix.androidb.cu.adapter.CommonQuickAdapter;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the order-pay layout to OrderViewModel; the base class supplies mBinding and mViewModel
 * and calls initView, initEvent and addDataObserver.
 */
public class PayOrderActivity extends BaseActivity<ActivityOrderPayBinding, OrderViewModel> {

    private static String TAG = "_PayOrderActivity";

    /**
     * Intent extra keys read in initData; missing extras fall back to 0 for the numbers and null
     * for the order ID.
     */
    public static String EXTRA_PHOTO_NUM = "extra_photo_num";
    public static String EXTRA_PHOTO_TOTAL_PRICE = "extra_photo_total_price";
    public static String EXTRA_PAY_ORDER_ID = "extra_pay_order_id";

    private int mExtraPhotoNum;
    private int mExtraPhotoTotalPrice;
    /**
     * Order ID for payment without score; it comes from the Intent or from an order-create result,
     * and while empty a pay tap creates a new order.
     */
    private String mExtraPayOrderId;

    /**
     * Replaced in initData by the serialized list from the Intent, so it is null when that extra
     * is absent; every loop over it checks for null.
     */
    private List<PictureData> mOrderPhotoList = new ArrayList<>(); //需要购买的照片
    private ArrayList<PayOrderData> mPayOrderDataList; //订单列表
    private CommonQuickAdapter<ItemPriceListBinding, PayOrderData> mPayOrderAdapter;

    /**
     * onResume stops querying the order once mPaySuccessDialogTimes reaches this value, which
     * happens when the success dialog is shown.
     */
    public static int PAY_SUCCESS_DIALOG_MAX_TIMES = 1; //订单支付完成之后提示一次支付成功对话框
    private int mPaySuccessDialogTimes = 0;
    /**
     * Set true after a pay tap and cleared in onResume before its query, so the order-info
     * observer relaunches payment only for queries started by a tap.
     */
    private boolean mIsClickToPay = false; //区分是从点击支付按钮进入的支付
    /**
     * Stays null until a usable-score request succeeds; while null the score row ignores taps.
     */
    private GetUsableScoreResponse.Data mUsableScore; //用户可用积分data
    /**
     * Separate from mExtraPayOrderId so switching the score option later does not reuse an order
     * created under the other option.
     */
    private String mUseScoreOrderId; //用户使用积分抵用时生成的订单
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected ActivityOrderPayBinding initViewBinding(LayoutInflater inflater) {
        return ActivityOrderPayBinding.inflate(inflater);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.llRoot.setBackgroundColor(Color.TRANSPARENT);
        mBinding.layoutTop.tvTitle.setText(getText(R.string.app_pay_order));
        mBinding.viewBottom.setBackgroundColor(getColor(R.color.app_person_bg));

        changeBottomHeight();
        initData(); //初始化数据
        initStatusHeight();
        // Reads the agreement text already set on the view and replaces it with a spanned copy, so
        // it must run after the layout is bound.
        initAgreementClick();
    }

    /**
     * 小米手机兼容：MIUI 上调整底部栏高度和内边距
     */
    private void changeBottomHeight() {
        if (PhoneManufacturerUtils.isMIUI()) {
            ViewGroup.LayoutParams layoutParams = mBinding.llBottom.getLayoutParams();
            // The height is given in dp and converted to pixels, while setPadding takes raw
            // pixels, so the 15 values are not scaled by density.
            layoutParams.height = ScreenUtils.dip2px(this, 65.0F);
            mBinding.llBottom.setLayoutParams(layoutParams);
            mBinding.llBottom.setPadding(15, 0, 15, 15);
        }
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no extra the count and price stay 0, and the summary rows and price labels then
            // show 0.
            mExtraPhotoNum = intent.getIntExtra(EXTRA_PHOTO_NUM, 0);
            mExtraPhotoTotalPrice = intent.getIntExtra(EXTRA_PHOTO_TOTAL_PRICE, 0);
            mExtraPayOrderId = intent.getStringExtra(EXTRA_PAY_ORDER_ID);

            //获取图片数据
            mOrderPhotoList = (ArrayList<PictureData>) intent.getSerializableExtra(ConfirmOrderActivity.CONFIRMORDER_PHOTO_LIST);
        }
        mPayOrderDataList = new ArrayList<>();
        // The list has two fixed rows: photo count and a discount row that always reads no
        // discount.
        mPayOrderDataList.add(new PayOrderData(getString(R.string.app_order_pay_photo_num_key), getString(R.string.app_order_pay_photo_num_value, mExtraPhotoNum)));
        mPayOrderDataList.add(new PayOrderData(getString(R.string.app_order_pay_price_discount_key), getString(R.string.app_pay_photo_no_discount)));

        // Total and real price start equal; only toggling the score row changes the real price and
        // the bottom amount.
        mBinding.layoutPriceListView.tvTotalPrice.setText(getString(R.string.app_person_order_total_price, mExtraPhotoTotalPrice));
        mBinding.layoutPriceListView.tvRealPrice.setText(getString(R.string.app_person_order_total_price, mExtraPhotoTotalPrice));
        mBinding.tvPayTotalPrice.setText(String.valueOf(mExtraPhotoTotalPrice));
        initRecyclerView();
    }


    private void initRecyclerView() {
        mBinding.layoutPriceListView.rvPriceList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mPayOrderDataList itself, so the rows shown are the two added in
        // initData.
        mPayOrderAdapter = new CommonQuickAdapter<ItemPriceListBinding, PayOrderData>(mPayOrderDataList) {

            @Override
            protected ItemPriceListBinding initViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemPriceListBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(ItemPriceListBinding binding, PayOrderData itemData, int position) {
                binding.tvPriceListKey.setText(itemData.getPriceListKey());
                binding.tvPriceListValue.setText(itemData.getPriceListValue());
                // Only rows whose key contains the price-tip string get the highlight colour;
                // other rows keep the layout's colour.
                if (itemData.getPriceListKey().contains(PayOrderActivity.this.getString(R.string.app_order_pay_price_tip))) {
                    binding.tvPriceListValue.setTextColor(PayOrderActivity.this.getColor(R.color.app_home_favor_album_num));
                }
            }
        };
        mBinding.layoutPriceListView.rvPriceList.setAdapter(mPayOrderAdapter);
    }


    @Override
    protected void addDataObserver(OrderViewModel mViewModel) {
        //创建订单
        mViewModel.orderCreateData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse result) {
                LogUtils.debug(TAG, "addDataObserver orderCreateData");
                if (result != null && result.isSuccess()) {
                    //拿到订单ID，执行调起微信支付
                    String resultData = result.getData();
                    if (!TextUtils.isEmpty(resultData)) {
                        //区别是否是使用积分抵用产生的订单，拉起微信支付
                        if (mBinding.layoutPriceListView.cbValidScoreAgree.isChecked()) {
                            mUseScoreOrderId = resultData;
                        } else {
                            mExtraPayOrderId = resultData;
                        }
                        openWXPay();
                    }

                } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                    // A generic failure toast is shown, not the server message, and only when that
                    // message is non-empty.
                    EasyToastUtils.showShortToast(getString(R.string.app_load_failure_tip));
                }
            }
        });

        //查询订单支付状态
        mViewModel.getOrderInfoData.observeRequest(this, new RequestObserver<GetOrderInfoResponse>() {
            @Override
            public void onRequestResult(GetOrderInfoResponse result) {
                LogUtils.debug(TAG, "addDataObserver getOrderInfoData");
                if (result != null && result.isSuccess()) {
                    LogUtils.debug(TAG, String.valueOf(result.getData()));
                    GetOrderInfoResponse.Data data = result.getData();
                    //支付成功：显示支付成功对话框
                    if (data != null && data.isOrderPaid()) {
                        PaySuccessDialog dialog = new PaySuccessDialog();
                        dialog.setOrderInfo(data);
                        dialog.setCloseCallback(new PaySuccessDialog.CloseCallback() {
                            @Override
                            public void close() {
                                // Closing the dialog finishes this screen and the confirm screen
                                // only when the static confirm-screen reference is set; otherwise
                                // both stay open.
                                if (ConfirmOrderActivity.confirmOrderActivity != null) {
                                    finish();
                                    ConfirmOrderActivity.confirmOrderActivity.finish();
                                }
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "pay_success");
                        // Marks the dialog as shown so later onResume calls no longer query the
                        // order.
                        mPaySuccessDialogTimes = 1;
                    } else {
                        //(尝试)调起支付
                        if (mIsClickToPay) {
                            openWXPay();
                        }
                    }
                }
            }
        });

        //查询用户可用积分
        mViewModel.getUsableScoreData.observeRequest(this, new RequestObserver<GetUsableScoreResponse>() {
            @Override
            public void onRequestResult(GetUsableScoreResponse result) {
                LogUtils.debug(TAG, "addDataObserver getUsableScoreData");
                if (result != null && result.isSuccess()) {
                    LogUtils.debug(TAG, "getUsableScoreData: " + result.getData().toString());
                    mUsableScore = result.getData();
                    //设置积分
                    mBinding.layoutPriceListView.tvTotalScore.setText(getString(R.string.app_order_pay_total_score_tip, mUsableScore.getTotalScore()));
                    mBinding.layoutPriceListView.tvValidScore.setText(getString(R.string.app_order_pay_score_convert_tip, mUsableScore.getUsableScore(), mUsableScore.getUsableAmount()));

                    //如果用户可用积分为0，不能使用积分抵用
                    if (mUsableScore.getUsableAmount().equals("0")) {
                        mBinding.layoutPriceListView.cbValidScoreAgree.setBackgroundResource(R.mipmap.ic_checkbox_grey);
                        mBinding.layoutPriceListView.llValidScore.setAlpha(0.5f);
                    }

                } else {
                    //默认不能抵用
                    mBinding.layoutPriceListView.cbValidScoreAgree.setBackgroundResource(R.mipmap.ic_checkbox_grey);
                    mBinding.layoutPriceListView.llValidScore.setAlpha(0.5f);
                }
            }
        });

        //界面启动时就获取一次积分和积分可抵用金额
        getValidScore();
    }

    /**
     * 获取用户积分和积分可抵用金额
     */
    private void getValidScore() {
        // Sends the cached user ID and the ID of each photo in the order; with no photo list an
        // empty ID list is sent.
        GetUsableScoreRequest request = new GetUsableScoreRequest();
        request.setUserId(Cache.getInstance().getUserId());
        ArrayList<String> pictureIds = new ArrayList<>();
        if (mOrderPhotoList != null && mOrderPhotoList.size() > 0) {
            for (PictureData pictureData : mOrderPhotoList) {
                pictureIds.add(pictureData.getId());
            }
        }
        request.setPictureIds(pictureIds);
        mViewModel.getUsableScore(request);
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.llBack.setOnClickListener(view -> {
            finish();
        });

        //勾选图片使用协议
        mBinding.layoutPayTypeView.llPhotoAgree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the whole row toggles the agreement checkbox, which the pay button
                // requires to be checked.
                mBinding.layoutPayTypeView.cbPhotoAgree.setChecked(!mBinding.layoutPayTypeView.cbPhotoAgree.isChecked());
            }
        });

        //勾选是否使用积分抵用
        //如果抵用积分不为0
        mBinding.layoutPriceListView.llValidScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling is allowed only after a successful score query with a non-zero usable
                // amount.
                if (mUsableScore != null && !mUsableScore.getUsableAmount().equals("0")) {
                    mBinding.layoutPriceListView.cbValidScoreAgree.setChecked(!mBinding.layoutPriceListView.cbValidScoreAgree.isChecked());
                    //设置实付金额和底部支付金额
                    mBinding.layoutPriceListView.tvRealPrice.setText(mBinding.layoutPriceListView.cbValidScoreAgree.isChecked() ? "￥" + mUsableScore.getPayAmount() + "元" : getString(R.string.app_person_order_total_price, mExtraPhotoTotalPrice));
                    mBinding.tvPayTotalPrice.setText(mBinding.layoutPriceListView.cbValidScoreAgree.isChecked() ? mUsableScore.getPayAmount() : String.valueOf(mExtraPhotoTotalPrice));
                }
            }
        });

        //点击去支付
        mBinding.tvToPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!mBinding.layoutPayTypeView.cbPhotoAgree.isChecked()) {
                    EasyToastUtils.showShortToast(getString(R.string.app_pay_photo_please_to_agree_use));
                } else {
                    //无订单时创建订单，已有订单时查询订单信息
                    if (mBinding.layoutPriceListView.cbValidScoreAgree.isChecked()) {
                        if (TextUtils.isEmpty(mUseScoreOrderId)) {
                            createOrder(OrderCreateRequest.ORDER_PAY_ISSCORE_Y);
                        } else {
                            mViewModel.getOrderInfo(mUseScoreOrderId);
                        }
                    } else {
                        if (TextUtils.isEmpty(mExtraPayOrderId)) {
                            createOrder(OrderCreateRequest.ORDER_PAY_ISSCORE_N);
                        } else {
                            mViewModel.getOrderInfo(mExtraPayOrderId);
                        }
                    }
                    //设置是否是点击进入
                    mIsClickToPay = true;
                }
            }
        });
    }

    /**
     * 创建订单
     */
    private void createOrder(int isScore) {
        //先请求Cache 获取公共参数，再请求购买图片接口
        OrderCreateRequest orderCreateInfo = Cache.getInstance().getOrderCreateInfo();
        if (orderCreateInfo != null) {
            //设置剩余参数
            orderCreateInfo.setStatus(OrderCreateRequest.ORDER_STATUS_NOT_PAY);  //订单状态
            orderCreateInfo.setPaymentType(OrderCreateRequest.ORDER_PAY_TYPE_WECHAT); //支付方式
            // The amount is always the full price from the Intent; only the isScore flag differs
            // between the two kinds of order.
            orderCreateInfo.setAmount(mExtraPhotoTotalPrice); //订单总价
            orderCreateInfo.setIsScore(isScore); //订单是否使用积分
            ArrayList<String> pictureIds = new ArrayList<>();
            if (mOrderPhotoList != null) {
                for (PictureData pictureData : mOrderPhotoList) {
                    pictureIds.add(pictureData.getId());
                }
            }
            // Sent even when empty, as an empty list rather than null.
            orderCreateInfo.setPictureIds(pictureIds); //订单支付图片id
            mViewModel.orderCreate(orderCreateInfo);
        }
    }


    /**
     * 调起微信支付
     */
    private void openWXPay() {

        //区分积分抵用订单和普通订单的订单ID
        String openWXOrderId = mBinding.layoutPriceListView.cbValidScoreAgree.isChecked()
                ? mUseScoreOrderId : mExtraPayOrderId;

        //微信AppID
        String wxAppID = "YOUR_WECHAT_APP_ID";
        //微信小程序的原始ID
        String userName = "YOUR_MINI_PROGRAM_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxAppID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //这里填写的是想要拉起的小程序的原始ID
        req.userName = userName;
        //传递给小程序的参数：orderId
        req.path = "pages/main/iosAppPay/iosAppPay?orderId=" + openWXOrderId;
        //拉起小程序的类型：正式版 0
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //发送到微信
        api.sendReq(req);
    }


    private void initAgreementClick() {
        SpannableStringBuilder authorSpan = new SpannableStringBuilder(mBinding.layoutPayTypeView.tvPhotoAgreement.getText());
        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        mBinding.layoutPayTypeView.tvPhotoAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        //同意协议点击
        int startAllClick = 0;
        // Both span ranges are measured back from the end of the text, so they depend on the
        // layout string's length.
        int endAllClick = mBinding.layoutPayTypeView.tvPhotoAgreement.getText().length();
        ClickableSpan clickAgreeSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //切换同意协议勾选状态
                mBinding.layoutPayTypeView.cbPhotoAgree.setChecked(!mBinding.layoutPayTypeView.cbPhotoAgree.isChecked());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the clickable span's default link colour handling but removes the
                // underline.
                ds.setUnderlineText(false);
            }
        };
        // Example: for a 30-character text the agree span covers 0 to 19 and the protocol span 20
        // to 30, so the character at 19 belongs to neither.
        int endAgreeClick = endAllClick - 11;
        authorSpan.setSpan(clickAgreeSpan, startAllClick, endAgreeClick, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //使用协议点击
        ClickableSpan clickCopyrightSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                //打开使用协议
                startActivity(new Intent(PayOrderActivity.this, PhotoUseWebActivity.class));
            }
        };
        int startCopyRightClick = endAllClick - 10;
        int endCopyRightClick = endAllClick;
        authorSpan.setSpan(clickCopyrightSpan, startCopyRightClick, endCopyRightClick, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //同意协议文字颜色
        authorSpan.setSpan(new ForegroundColorSpan(getColor(R.color.common_divider_line_color)), startAllClick, endAgreeClick, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //使用协议高亮
        authorSpan.setSpan(new ForegroundColorSpan(getColor(R.color.app_login_bottom_click_agreement)), startCopyRightClick, endCopyRightClick, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.layoutPayTypeView.tvPhotoAgreement.setText(authorSpan);
        // A fully transparent highlight stops the tapped span from flashing a background colour.
        mBinding.layoutPayTypeView.tvPhotoAgreement.setHighlightColor(Color.parseColor("#00ffffff"));
    }


    /**
     * 设置 paddingTop 为状态栏高度
     */
    private void initStatusHeight() {
        // Padding the top bar by the status bar height draws its content below the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        mBinding.layoutTop.llRoot.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        // The bar height is 40dp plus the status bar, for example 120px plus 72px giving 192px on
        // a device where 40dp is 120px.
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //点击支付，并且未支付成功：查询支付订单信息
        if (mIsClickToPay && mPaySuccessDialogTimes < PAY_SUCCESS_DIALOG_MAX_TIMES) {
            // Cleared before querying so an unpaid result here does not relaunch the mini program.
            mIsClickToPay = false;
            //判断是使用积分抵用创建的订单，还是普通创建的订单ID
            String order = mBinding.layoutPriceListView.cbValidScoreAgree.isChecked() ? mUseScoreOrderId : mExtraPayOrderId;
            // With no order ID yet, for example when order creation failed, nothing is queried.
            if (!TextUtils.isEmpty(order)) {
                mViewModel.getOrderInfo(order);
            }
        }
    }
}
