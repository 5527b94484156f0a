/*
 * Parses responses with Gson and checks that CommonResultResponse counts only the string code 0 as
 * success. A code of 1001 must fail while still exposing its msg, and an empty object with no code
 * at all must fail too.
 */
package com.dorlatra.commonlib.model.net.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class CommonDataResponseTest {

    @Test
    public void onlyCodeZeroIsSuccess() {
        Gson gson = new Gson();
        CommonResultResponse ok = gson.fromJson("{\"code\":\"0\",\"msg\":\"ok\",\"data\":\"o-1\"}", CommonResultResponse.class);
        assertTrue(ok.isSuccess());
        assertEquals("o-1", ok.getData());
        CommonResultResponse failed = gson.fromJson("{\"code\":\"1001\",\"msg\":\"验证码错误\"}", CommonResultResponse.class);
        assertFalse(failed.isSuccess());
        assertEquals("验证码错误", failed.getMsg());
        assertFalse(gson.fromJson("{}", CommonResultResponse.class).isSuccess());
    }
}
