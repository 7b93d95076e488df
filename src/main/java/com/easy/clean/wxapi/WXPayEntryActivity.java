/*
 * A callback activity for WeChat SDK responses. It turns pay results into an app-wide event and
 * leaves every other response type to its base class.
 */
package com.easy.clean.wxapi;

import com.easy.clean.bean.MsgBean;
import com.easy.clean.model.entity.eventbus.MsgEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends WXCallbackActivity {

    //微信支付的结果在此处理并通过EventBus发出("0" 表示支付成功)，其他类型交给父类处理
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MsgBean msgBean = new MsgBean();
            msgBean.setMsg1("weixin_pay");
            // msg1 tags the event for subscribers, and msg2 carries errCode as text, so -2 becomes
            // "-2".
            msgBean.setMsg2(String.valueOf(baseResp.errCode));
            //发出通知
            EventBus.getDefault().post(new MsgEvent(msgBean));
            //关闭当前页面
            finish();
        } else {
            super.onResp(baseResp);
        }
    }
}
