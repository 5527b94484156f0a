/*
 * Generic reply wrapper with code, msg and a data payload of type T fixed by each subclass.
 * isSuccess compares code as a string with NetConfig.SUCCESS_CODE, so callers check it before
 * trusting getData.
 */
package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

import com.dorlatra.commonlib.model.net.NetConfig;
import com.valratix.androidb.mvvm.model.net.response.JsonResponse;

/**
 * 服务端统一回包 {"code": "0", "msg": "...", "data": ...}
 */
@Keep
public class CommonDataResponse<T> extends JsonResponse {
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return NetConfig.SUCCESS_CODE.equals(code);
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
