// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view); the SDK is not served here.
// Hands WeChat's callback intents to the WeChat SDK and closes on each request or response.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, null, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The response is dropped here, so no share or login listener hears of it. Umeng's
        // activity passes the response on to its share handler.
        finish();
    }

    /** An intent that is not a WeChat callback closes the page. */
    private void handle(Intent intent) {
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }
}
