/*
 * Receives callbacks from WeChat. onCreate builds an IWXAPI and passes the launch intent to it,
 * which calls back onReq or onResp; onNewIntent swaps in the new intent and dispatches again.
 * onReq handles messages shown from WeChat: it parses the message's messageExt JSON into WXExtInfo
 * and starts SplashActivity with pid, cartype and origin "0". onResp logs the result, reads extMsg
 * for mini-program launches, and finishes.
 */
package com.dorlatra.moto.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dorlatra.commonlib.model.bean.WXExtInfo;
import com.dorlatra.commonlib.utils.LogUtils;
import com.dorlatra.moto.splash.SplashActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private static final String TAG = "_WXEntryActivity";
    private IWXAPI api;
    private Context mContext;
    /**
     * Ensures each instance starts SplashActivity at most once, even if a new intent calls onReq
     * again before finish takes effect.
     */
    private boolean isJumped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Exceptions from dispatching the launch intent are printed and swallowed, so creation
        // still completes.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent() so it reflects the latest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.debug(TAG, "onReq11 : " + baseReq.getType());
        //微信分享，用户从微信处拿到分享的参数
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            String extInfo = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
            LogUtils.debug(TAG, "extInfo : " + extInfo);

            // If parsing yields null, nothing is started, but the activity still finishes below.
            WXExtInfo wxExtInfo = JSON.parseObject(extInfo, WXExtInfo.class);
            if (wxExtInfo != null) {
                if (!isJumped) {
                    Intent intent = new Intent(WXEntryActivity.this, SplashActivity.class);
                    intent.putExtra("pid", wxExtInfo.getPid());
                    intent.putExtra("cartype", wxExtInfo.getCartype());
                    // origin "0" sends SplashActivity.jumpToMain to the photo detail or invite
                    // branch instead of link handling.
                    intent.putExtra("origin", "0");
                    startActivity(intent);
                    isJumped = true;
                }
            }
            // Only show-message requests finish here; other request types leave the activity open.
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.debug(TAG, "onResp : " + baseResp.getType() + ", code: " + baseResp.errCode + ", errStr: " + baseResp.errStr);
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                // Only mini-program launch responses read extMsg. Every response, whatever its
                // type or errCode, finishes the activity below.
                WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;
                String extMsg = resp.extMsg;
                LogUtils.debug(TAG, "onResp  extMsg: " + extMsg);
                break;
            default:
                break;
        }
        finish();
    }

}
