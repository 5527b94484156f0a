/*
 * Screen registered under the router path /login/OneKeyLoginActivity. When the service is
 * available, initView does nothing further and the screen only shows its layout; addDataObserver
 * registers no observers.
 */
package com.dorlatra.modulelogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.carrier.onekey.OneKeyLoginService;
import com.dorlatra.commonlib.ui.base.BaseActivity;
import com.dorlatra.modulelogin.databinding.ActivityOnekeyLoginBinding;

/**
 * 本机号码一键登录：运营商一键登录不可用时转到短信登录，带上收到的参数
 */
@Route(path = "/login/OneKeyLoginActivity")
public class OneKeyLoginActivity extends BaseActivity<ActivityOnekeyLoginBinding, LoginViewModel> {

    @Override
    protected ActivityOnekeyLoginBinding initViewBinding(LayoutInflater inflater) {
        return ActivityOnekeyLoginBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!OneKeyLoginService.isAvailable(this)) {
            // putExtras copies every extra of the incoming intent, so what the caller sent reaches
            // LoginActivity; finish removes this screen so back does not return to it.
            startActivity(new Intent(this, LoginActivity.class).putExtras(getIntent()));
            finish();
        }
    }

    @Override
    protected void addDataObserver(@NonNull LoginViewModel viewModel) {
    }
}
