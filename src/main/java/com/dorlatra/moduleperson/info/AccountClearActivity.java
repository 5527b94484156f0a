/*
 * Lets the user delete their account after proving control of the phone number passed in the
 * intent. Tapping get-code sends an SMS code request and starts a one-second countdown on a
 * main-looper handler. The delete button is enabled only after a code has been requested and
 * exactly four characters are typed. Delete sends the number and code through the view model, and
 * the observer clears the cached and stored login on success before showing a dialog that logs out
 * and returns to the main route.
 */
package com.dorlatra.moduleperson.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlatra.commonlib.model.Cache;
import com.dorlatra.commonlib.model.bean.MessageEvent;
import com.dorlatra.commonlib.model.net.request.CancelRequest;
import com.dorlatra.commonlib.model.net.request.SendSmsCodeRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.dialog.CommonTipDialog;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.PhoneNumUtils;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.commonlib.utils.SharePreferenceUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ActivityAccountClearBinding;
import com.valratix.androidb.mvvm.view.observer.RequestObserver;

import org.greenrobot.eventbus.EventBus;

public class AccountClearActivity extends BaseActivity<ActivityAccountClearBinding, PersonViewModel> {

    /**
     * Intent extra key for the phone number; MyAccountActivity uses the same key when it opens
     * this screen.
     */
    public static String PHONE_CLEAR = "phone_clear";

    private static final String TAG = "_" + AccountClearActivity.class.getSimpleName();

    /**
     * Set by the first get-code tap and never reset, so anything typed before a code is requested
     * keeps delete disabled.
     */
    private boolean mClickGetCode = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while a countdown is scheduled; the get-code click starts a new countdown
     * and request only when it is null.
     */
    private CountDownRunnable mDownRunnable;
    /**
     * Seconds left, reset to 60 on each start and decremented before each display.
     */
    private int mDownTime = 60;
    private String mPhone;

    @Override
    protected ActivityAccountClearBinding initViewBinding(LayoutInflater inflater) {
        return ActivityAccountClearBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_person_my_info_account_clear));
        initStatusHeight();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no extra, mPhone stays null and goes out as is in both the SMS and delete
            // requests.
            mPhone = intent.getStringExtra(PHONE_CLEAR);
            mBinding.tvClearNumber.setText(
                    getString(R.string.app_person_my_info_account_clear_verify_tip_number,
                            PhoneNumUtils.changPhoneNumber(mPhone)));
        }
    }

    @Override
    protected void addDataObserver(PersonViewModel viewModel) {
        viewModel.sendSmsCodeData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse response) {
                // Only success is logged; a failed SMS request leaves the countdown running, so
                // another code can be asked for only after it ends.
                if (response != null && response.isSuccess()) {
                    LogUtils.debug(TAG, "sendSmsCodeData success");
                }
            }
        });

        viewModel.cancelData.observeRequest(this, new RequestObserver<CommonResultResponse>() {
            @Override
            public void onRequestResult(CommonResultResponse response) {
                if (response != null && response.isSuccess()) {
                    LogUtils.debug(TAG, "cancelData success");
                    // Login flag, user id and token are cleared in memory and in preferences
                    // before the dialog is shown.
                    Cache.getInstance().setLogin(false);
                    Cache.getInstance().setUserId("");
                    SharePreferenceUtils.setUserId("");
                    SharePreferenceUtils.setToken("");
                    clearConfirmDialog();
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    EasyToastUtils.showShortToast(response.getMsg());
                    LogUtils.error(TAG, "cancelData failure : " + response.getMsg());
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.llBack.setOnClickListener(v -> back());

        mBinding.tvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Set on every tap, including taps during a running countdown, which send no new
                // request.
                mClickGetCode = true;
                if (mDownRunnable == null) {
                    LogUtils.debug(TAG, "countDown start....");
                    mDownTime = 60;
                    mDownRunnable = new CountDownRunnable();
                    // Zero delay: the first run comes on the next main-loop pass, turning 60 into
                    // 59 and disabling the button at once.
                    mHandler.postDelayed(mDownRunnable, 0);

                    SendSmsCodeRequest request = new SendSmsCodeRequest();
                    request.setMobile(mPhone);
                    request.setScene(4);
                    mViewModel.sendSmsCode(request);
                }
            }
        });

        mBinding.etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example "123" or "12345" keep the button at 0.3 alpha and disabled, while
                // "1234" enables it once a code was requested.
                if (!mClickGetCode || TextUtils.isEmpty(s.toString()) || s.length() != 4) {
                    mBinding.tvClearAccount.setAlpha(0.3f);
                    mBinding.tvClearAccount.setEnabled(false);
                } else {
                    mBinding.tvClearAccount.setAlpha(1.0f);
                    mBinding.tvClearAccount.setEnabled(true);
                }
            }
        });

        mBinding.tvClearAccount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The code is trimmed before sending.
                String authCode = mBinding.etAuthCode.getText().toString().trim();

                CancelRequest request = new CancelRequest();
                request.setMobile(mPhone);
                request.setCode(authCode);

                mViewModel.cancel(request);
            }
        });
    }

    private void clearConfirmDialog() {
        // The callback runs when the dialog is confirmed: it posts log_out, opens the main route,
        // posts "person" 100 ms later on the main handler, then finishes.
        CommonTipDialog tipDialog = new CommonTipDialog(() -> {
            EventBus.getDefault().post(new MessageEvent("log_out"));
            ARouter.getInstance().build("/app/MainActivity").navigation(this);
            mHandler.postDelayed(() -> EventBus.getDefault().post(new MessageEvent("person")), 100);
            finish();
        });
        tipDialog.setCancel(false);
        tipDialog.setTipTextId(R.string.app_person_my_info_clear_account_success);
        tipDialog.show(getSupportFragmentManager(), "ClearConfirm_Dialog");
    }

    private void initStatusHeight() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // Same inset as the other screens: the top bar is padded by the status bar height and its
        // height grown by that amount.
        mBinding.layoutTop.llRoot.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.layoutTop.llRoot.getLayoutParams();
        lp.height = (int) getResources().getDimension(R.dimen.dp40) + statusBarHeight;
        mBinding.layoutTop.llRoot.setLayoutParams(lp);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the countdown from touching views of a destroyed
        // activity.
        if (mDownRunnable != null) {
            mHandler.removeCallbacks(mDownRunnable);
            mDownRunnable = null;
        }
        super.onDestroy();
    }

    private class CountDownRunnable implements Runnable {
        @Override
        public void run() {
            // Trace from a tap: shows 59 at once, then one fewer each second, and at the 59th
            // second after the tap reaches 0, which restores the button.
            mDownTime--;
            LogUtils.debug(TAG, ": " + mDownTime);
            if (mDownTime <= 0) {
                mBinding.tvGetCode.setAlpha(1.0f);
                mBinding.tvGetCode.setClickable(true);
                mBinding.tvGetCode.setText(getString(R.string.app_login_get_auth_code));
                // Nulling the runnable lets the next get-code tap start a fresh countdown and
                // request.
                mHandler.removeCallbacks(this);
                mDownRunnable = null;
            } else {
                mBinding.tvGetCode.setAlpha(0.3f);
                mBinding.tvGetCode.setClickable(false);
                mBinding.tvGetCode.setText(getString(R.string.app_login_count_down_second, mDownTime));
                if (mHandler != null)
                    mHandler.postDelayed(this, 1000);
            }
        }
    }
}
