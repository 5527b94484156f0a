/*
 * Runs the SMS-code login screen, where the phone-and-code panel is shown first and can be swapped
 * with the local-number panel. Text watchers on the phone and code fields gate the get-code and
 * login buttons. CountDownRunnable, posted on a main-thread Handler, ticks mDownTime once a second
 * and controls the get-code button until the count reaches zero. Taps build SendSmsCodeRequest and
 * SmsLoginRequest objects for LoginViewModel, and addDataObserver reacts to the results: a failed
 * code request ends the countdown, and a successful login stores the user id and token, posts a
 * login event, closes the screen and routes to mJumpToPath when one was passed in.
 */
package com.dorlatra.modulelogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.net.request.SendSmsCodeRequest;
import com.dorlatra.commonlib.model.net.request.SmsLoginRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.SmsLoginResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.protocol.PrivacyWebActivity;
import com.dorlatra.commonlib.ui.protocol.UserWebActivity;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.PhoneNumUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.modulelogin.databinding.ActivityLoginBinding;
import com.dorlatra.modulelogin.dialog.AgreementRemindDialog;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    private static final String TAG = "_LoginActivity";
    // 手机号位数
    private static final int PHONE_NUM_LENGTH = 11;
    //验证码倒计时
    private int mDownTime = 60;
    /**
     * Non-null while a countdown is running. The get-code click uses it to refuse a second
     * request, and the runnable sets it back to null when the count hits zero.
     */
    private CountDownRunnable mDownRunnable;
    /**
     * Bound to the main looper because the countdown runnable updates views. The close button,
     * back press and onDestroy remove its callbacks, so no tick runs after the screen closes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //登录成功后跳转到传递过来的路径
    public String mJumpToPath;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The phone-and-code panel is the starting view; the two panel toggles below swap these
        // same visibilities.
        mBinding.layoutLoginOther.getRoot().setVisibility(View.VISIBLE);
        mBinding.layoutLoginLocal.getRoot().setVisibility(View.GONE);
        initStatus();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // 获取传递过来的登录成功后要跳转的地址
            mJumpToPath = intent.getStringExtra("jumpToPath");
            LogUtils.debug(TAG, "initData mJumpToPath: " + mJumpToPath);
        }
    }

    @Override
    protected void initEvent() {
        initAgreementClick();
        //关闭
        mBinding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacksAndMessages(null);
                finish();
            }
        });
        //切换到本机号码登录
        mBinding.layoutLoginOther.tvToLocalPhoneLogin.setOnClickListener(v -> {
            mBinding.layoutLoginOther.getRoot().setVisibility(View.GONE);
            mBinding.layoutLoginLocal.getRoot().setVisibility(View.VISIBLE);
        });
        //其他手机号输入
        mBinding.layoutLoginOther.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone field always disables get-code, even mid-countdown. A non-empty
                // one re-enables it only when no countdown is running, so typing cannot cut a
                // countdown short.
                if (!TextUtils.isEmpty(s.toString())) {
                    //判断是否在倒计时(不在倒计时时设置点击事件)
                    if (mDownTime >= 60 || mDownTime <= 0) {
                        mBinding.layoutLoginOther.tvGetAuthCode.setAlpha(1.0f);
                        mBinding.layoutLoginOther.tvGetAuthCode.setEnabled(true);
                    }
                } else {
                    mBinding.layoutLoginOther.tvGetAuthCode.setAlpha(0.3f);
                    mBinding.layoutLoginOther.tvGetAuthCode.setEnabled(false);
                }
                updateLoginButton();
            }
        });

        //验证码输入
        mBinding.layoutLoginOther.etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        //验证码按钮
        mBinding.layoutLoginOther.tvGetAuthCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String inputPhoneNum = mBinding.layoutLoginOther.etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(inputPhoneNum)) {
                    return;
                }

                if (!PhoneNumUtils.validatePhoneNumber(inputPhoneNum)) {
                    EasyToastUtils.showShortToast(getString(R.string.app_login_input_phone_error_tip));
                    return;
                }

                //获取验证码，添加倒计时
                if (mDownRunnable == null) {
                    LogUtils.debug(TAG, "countDown start....");
                    mDownTime = 60;
                    mDownRunnable = new CountDownRunnable();
                    mHandler.postDelayed(mDownRunnable, 0);

                    // 请求获取短信验证码接口
                    SendSmsCodeRequest smsCodeRequest = new SendSmsCodeRequest();
                    smsCodeRequest.setMobile(inputPhoneNum);
                    // 短信场景
                    smsCodeRequest.setScene(1);
                    mViewModel.sendSmsCode(smsCodeRequest);

                }
            }
        });

        //登录按钮
        mBinding.layoutLoginOther.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginByOtherPhone();
            }
        });

        //使用其他手机号登录
        mBinding.layoutLoginLocal.tvOtherPhoneLogin.setOnClickListener(v -> {
            mBinding.layoutLoginOther.getRoot().setVisibility(View.VISIBLE);
            mBinding.layoutLoginLocal.getRoot().setVisibility(View.GONE);
        });

        //本机号码登录
        mBinding.layoutLoginLocal.tvLocalPhoneLogin.setOnClickListener(v -> {
        });

        //微信登录
        mBinding.ivWechat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //点击没有任何反应
            }
        });

        //同意协议
        mBinding.llLoginAgree.setOnClickListener(v -> mBinding.cbLoginAgree.setChecked(!mBinding.cbLoginAgree.isChecked()));
    }

    //通过其他手机号方式登录
    private void loginByOtherPhone() {
        String phoneNum = mBinding.layoutLoginOther.etPhoneNum.getText().toString().trim();
        String authCode = mBinding.layoutLoginOther.etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            EasyToastUtils.showShortToast(getString(R.string.app_login_input_phone_hint));
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            EasyToastUtils.showShortToast(getString(R.string.app_login_input_auth_code_hint));
            return;
        }

        //是否同意用户协议和隐私政策
        if (!mBinding.cbLoginAgree.isChecked()) {
            AgreementRemindDialog agreementRemindDialog = new AgreementRemindDialog();
            agreementRemindDialog.setLoginListener(new AgreementRemindDialog.LoginClickListener() {

                @Override
                public void agreeAndLogin() {
                    SmsLoginRequest request = new SmsLoginRequest();
                    request.setMobile(phoneNum);
                    request.setCode(authCode);
                    mViewModel.smsLogin(request);
                }

                @Override
                public void userAgreeClick() {
                    jumpAgreeWebPage(UserWebActivity.class);
                }

                @Override
                public void privacyAgreeClick() {
                    jumpAgreeWebPage(PrivacyWebActivity.class);
                }
            });
            agreementRemindDialog.show(getSupportFragmentManager(), "agreement_remind");
        } else {
            SmsLoginRequest request = new SmsLoginRequest();
            request.setMobile(phoneNum);
            request.setCode(authCode);
            mViewModel.smsLogin(request);
        }
    }

    private void loginSuccess2Jump() {
        //设置全局登录状态为true
        Cache.getInstance().setLogin(true);
        //登录成功字样
        EasyToastUtils.showShortToast(getString(R.string.app_login_login_success));

        //关闭当前页面
        finish();

        //跳转到传递过来的路径
        if (!TextUtils.isEmpty(mJumpToPath)) {
            ARouter.getInstance().build(mJumpToPath).navigation();
        }
    }

    /**
     * 用户协议、隐私政策点击
     */
    private void initAgreementClick() {
        // Spans sit at fixed character offsets into the layout's agreement text: 0–13 toggles the
        // checkbox, length-14 to length-8 opens the privacy page, and the last 6 characters open
        // the user agreement. With a 40-character text, for example, the two links cover 26–32 and
        // 34–40. The offsets must change whenever that string changes, and a text shorter than 14
        // characters makes setSpan throw.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mBinding.tvBottomAgreement.getText());
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpan objects.
        mBinding.tvBottomAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        int length = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mBinding.cbLoginAgree.setChecked(!mBinding.cbLoginAgree.isChecked());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips the default link colour and underline. The two links get
                // their colour from the ForegroundColorSpans added below; the checkbox span keeps
                // the plain text colour.
                ds.setUnderlineText(false);
            }
        }, 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                jumpAgreeWebPage(PrivacyWebActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, length - 14, length - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                jumpAgreeWebPage(UserWebActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor(R.color.app_login_bottom_click_agreement)), length - 14, length - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor(R.color.app_login_bottom_click_agreement)), length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvBottomAgreement.setText(spannableStringBuilder);
        // A transparent highlight stops a tapped link from flashing a background box.
        mBinding.tvBottomAgreement.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    /**
     * 适配刘海屏、状态栏高度
     */
    private void initStatus() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // llTop becomes a white spacer exactly as tall as the status bar, pushing the content
        // below it down.
        mBinding.llTop.setBackgroundColor(getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.llTop.getLayoutParams();
        layoutParams.height = statusBarHeight;
        mBinding.llTop.setLayoutParams(layoutParams);
    }

    /**
     * 跳转协议网页
     *
     * @param clz /
     */
    private void jumpAgreeWebPage(Class<?> clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }

    @Override
    protected void addDataObserver(@NonNull LoginViewModel viewModel) {
        //获取验证码
        viewModel.sendSmsCodeData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse result) {
                // On failure the server's message is shown, and the countdown that was already
                // started is ended so a new code can be requested.
                if (result != null && result.isSuccess()) {
                    LogUtils.debug(TAG, "addDataObserver send sms code success ");
                } else {
                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        EasyToastUtils.showShortToast(result.getMsg());
                    }
                    if (mDownRunnable != null) {
                        // The pending tick is removed first, so the old post cannot run again
                        // after the reset.
                        mHandler.removeCallbacks(mDownRunnable);
                        // Set to 1 so that run's decrement reaches 0 and takes the reset branch at
                        // once, restoring the button and clearing mDownRunnable.
                        mDownTime = 1;
                        mDownRunnable.run();
                    }
                }
            }
        });

        viewModel.smsLoginData.observeRequest(this, new RequestObserver<SmsLoginResponse>() {
            @Override
            public void onRequestResult(SmsLoginResponse result) {
                // A successful result with null data does nothing, and the screen stays open.
                if (result != null && result.isSuccess()) {
                    LogUtils.debug(TAG, "addDataObserver smsLoginData success");
                    SmsLoginResponse.Data data = result.getData();
                    if (data != null) {
                        // The id and token go both to the in-memory Cache and to
                        // SharedPreferences. The event is posted before loginSuccess2Jump finishes
                        // this screen.
                        Cache.getInstance().setUserId(data.getUserId());
                        Cache.getInstance().setToken(data.getAccessToken());
                        SharePreferenceUtils.setUserId(data.getUserId());
                        SharePreferenceUtils.setToken(data.getAccessToken());
                        SharePreferenceUtils.setIsCameraman(data.getIsCameraman());
                        SharePreferenceUtils.setCameramanId(data.getCameramanId());
                        //登录成功通知
                        EventBus.getDefault().post(new MessageEvent("login_success"));
                        //登录成功跳转页面
                        loginSuccess2Jump();
                    }
                } else if (result != null) {
                    // The server message is shown as given; a null result shows nothing.
                    EasyToastUtils.showShortToast(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //移除倒计时回调
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除倒计时回调
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Login is enabled only with an 11-character phone number and a 4-character code. This check
     * runs when the code text or the phone text changes.
     */
    private void updateLoginButton() {
        Editable code = mBinding.layoutLoginOther.etAuthCode.getText();
        // The phone is measured after trim but the code is not, so a space in the code field
        // counts toward its four characters.
        if (mBinding.layoutLoginOther.etPhoneNum.getText().toString().trim().length() == PHONE_NUM_LENGTH && !TextUtils.isEmpty(code) && code.length() == 4) {
            mBinding.layoutLoginOther.tvLogin.setAlpha(1.0f);
            mBinding.layoutLoginOther.tvLogin.setEnabled(true);
        } else {
            mBinding.layoutLoginOther.tvLogin.setAlpha(0.3f);
            mBinding.layoutLoginOther.tvLogin.setEnabled(false);
        }
    }

    /**
     * Each run lowers mDownTime by one. Above zero it shows the remaining seconds and reposts
     * itself after 1000 ms; at zero or below it restores the get-code button and clears
     * mDownRunnable. Starting from 60 with a first post at 0 ms, the text shows 59 at once, and
     * the reset happens about 59 seconds later.
     */
    private class CountDownRunnable implements Runnable {
        @Override
        public void run() {
            mDownTime--;
            LogUtils.debug(TAG, ": " + mDownTime);
            if (mDownTime <= 0) {
                boolean hasPhone = !TextUtils.isEmpty(mBinding.layoutLoginOther.etPhoneNum.getText());
                // Re-enabled only if the phone field has text, the same rule the phone watcher
                // applies.
                mBinding.layoutLoginOther.tvGetAuthCode.setAlpha(hasPhone ? 1.0f : 0.3f);
                mBinding.layoutLoginOther.tvGetAuthCode.setEnabled(hasPhone);
                // Undoes the setClickable(false) applied on every tick.
                mBinding.layoutLoginOther.tvGetAuthCode.setClickable(true);
                mBinding.layoutLoginOther.tvGetAuthCode.setText(getString(R.string.app_login_get_auth_code));
                mHandler.removeCallbacks(this);
                mDownRunnable = null;
            } else {
                mBinding.layoutLoginOther.tvGetAuthCode.setAlpha(0.3f);
                mBinding.layoutLoginOther.tvGetAuthCode.setClickable(false);
                mBinding.layoutLoginOther.tvGetAuthCode.setText(getString(R.string.app_login_count_down_second, mDownTime));
                if (mHandler != null) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    }
}
