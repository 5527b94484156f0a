package com.dorlatra.commonlib.model.net.response;

import androidx.annotation.Keep;

/**
 * 普通操作回包，例如关注接口调用后返回的友好提示
 */
@Keep
public class CommonResultResponse extends CommonDataResponse<String> {
}
