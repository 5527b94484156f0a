/*
 * Holds one RequestLiveData per login call and forwards each request, together with its LiveData,
 * to mRepository from NetViewModel. LoginActivity observes sendSmsCodeData and smsLoginData to
 * react to the results.
 */
package com.dorlatra.modulelogin;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dorlatra.commonlib.model.net.MainNetRepository;
import com.dorlatra.commonlib.model.net.request.OneKeyLoginRequest;
import com.dorlatra.commonlib.model.net.request.SendSmsCodeRequest;
import com.dorlatra.commonlib.model.net.request.SmsLoginRequest;
import com.dorlatra.commonlib.model.net.response.CommonResultResponse;
import com.dorlatra.commonlib.model.net.response.SmsLoginResponse;
import com.valratix.androidb.mvvm.viewmodel.NetViewModel;
import com.valratix.androidb.mvvm.viewmodel.livedata.RequestLiveData;

public class LoginViewModel extends NetViewModel<MainNetRepository> {
    
    /**
     * Public so the activity can observe the fields directly; each method passes the matching one
     * to the repository along with its request.
     */
    public RequestLiveData<CommonResultResponse> sendSmsCodeData = new RequestLiveData<>();
    public RequestLiveData<SmsLoginResponse> smsLoginData = new RequestLiveData<>();
    public RequestLiveData<SmsLoginResponse> oneKeyLoginData = new RequestLiveData<>();
    
    public LoginViewModel(@NonNull Application application) {
        super(application);
    }
    
    //获取短信验证码
    public void sendSmsCode(SendSmsCodeRequest request){
        // With no repository the call returns silently and the LiveData never updates, so no
        // observer fires; the two methods below behave the same way.
        if (mRepository != null){
            mRepository.sendSmsCode(request,sendSmsCodeData);
        }
    }
    
    //短信登录
    public void smsLogin(SmsLoginRequest request){
        if (mRepository != null){
            mRepository.smsLogin(request,smsLoginData);
        }
    }
    
    //一键登录
    public void oneKeyLogin(OneKeyLoginRequest request){
        if (mRepository != null){
            mRepository.oneKeyLogin(request,oneKeyLoginData);
        }
    }
    
}
