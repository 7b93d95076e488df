/*
 * Turns WeChat responses of the login type into a MsgBean posted on the default EventBus and then
 * closes this activity; every other response type goes to the parent class's handler.
 */
package com.easy.clean.wxapi;

import com.easy.clean.bean.MsgBean;
import com.easy.clean.model.entity.eventbus.MsgEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Compared with getType(); only this value takes the EventBus path.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录返回

    //登录授权的回调在此处理并通过EventBus发出，其他类型交给父类处理
    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp.getType() == RETURN_MSG_TYPE_LOGIN){
            MsgBean msgBean = new MsgBean();
            if(baseResp.errCode == BaseResp.ErrCode.ERR_OK){
                msgBean.setMsg1("weixin_shouquan");
                // The cast assumes login-type responses are SendAuth.Resp; any other class would
                // throw ClassCastException.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                //返回授权的临时票据code
                String temporaryCode = resp.code;
                // On failure msg2 is never set, so subscribers should check msg1 first.
                msgBean.setMsg2(temporaryCode);
            } else {
                //授权失败
                msgBean.setMsg1("login failed");
            }
            //发出通知
            EventBus.getDefault().post(new MsgEvent(msgBean));
            //关闭当前页面
            finish();
        }else {
            // Other types keep the parent's handling, and this method does not call finish() for
            // them.
            super.onResp(baseResp);
        }

    }
}
