/*
 * Account menu screen that opens the user agreement page, the privacy page and the account
 * deletion screen. The phone number it receives under AccountClearActivity.PHONE_CLEAR is kept
 * only to hand it on to the deletion screen under the same key. A toast helper is created with the
 * view and released when the activity is destroyed.
 */
package com.dorlatra.moduleperson.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.commonlib.ui.protocol.PrivacyWebActivity;
import com.dorlatra.commonlib.ui.protocol.UserWebActivity;
import com.dorlatra.commonlib.utils.EasyToastUtils;
import com.dorlatra.commonlib.utils.NoDoubleClickListener;
import com.dorlatra.commonlib.utils.ScreenUtils;
import com.dorlatra.moduleperson.PersonViewModel;
import com.dorlatra.moduleperson.R;
import com.dorlatra.moduleperson.databinding.ActivityAccountBinding;

public class MyAccountActivity extends BaseActivity<ActivityAccountBinding, PersonViewModel> {

    private static final String TAG = "_" + MyAccountActivity.class.getSimpleName();

    /**
     * Created in initView and recycled in onDestroy.
     */
    private EasyToastUtils mToast;
    private String mPhone;

    @Override
    protected ActivityAccountBinding initViewBinding(LayoutInflater inflater) {
        return ActivityAccountBinding.inflate(inflater);
    }

    /**
     * No view-model data is observed; the screen only navigates.
     */
    @Override
    protected void addDataObserver(PersonViewModel viewModel) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.layoutTop.tvTitle.setText(getString(R.string.app_person_my_info_account));
        mToast = new EasyToastUtils(this);
        initStatusHeight();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent, and that null is then passed on to the deletion
            // screen.
            mPhone = intent.getStringExtra(AccountClearActivity.PHONE_CLEAR);
        }
    }

    @Override
    protected void initEvent() {
        mBinding.layoutTop.llBack.setOnClickListener(v -> back());

        mBinding.llUserAgree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, UserWebActivity.class));
            }
        });

        mBinding.llPrivacyAgree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, PrivacyWebActivity.class));
            }
        });

        mBinding.llAccountClear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each tap builds a fresh intent carrying the number as stored at initData.
                Intent clearIntent = new Intent(MyAccountActivity.this, AccountClearActivity.class);
                clearIntent.putExtra(AccountClearActivity.PHONE_CLEAR, mPhone);
                startActivity(clearIntent);
            }
        });
    }

    private void initStatusHeight() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // The top bar is padded by the status bar height and grown by the same amount above the
        // dp40 dimension.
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
        super.onDestroy();
        // The toast helper is recycled after the base teardown; it exists only if initView ran.
        mToast.recycleAll();
    }
}
