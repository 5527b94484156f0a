package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

/**
 * 发送短信的回包
 */
@Keep
public class SendSmsCodeResponse extends CommonDataResponse<Boolean> {

}
