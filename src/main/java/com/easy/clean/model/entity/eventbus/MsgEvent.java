/*
 * Event-bus payload carrying either a text message or a MsgBean; each constructor fills one field
 * and leaves the other null.
 */
package com.easy.clean.model.entity.eventbus;

import com.easy.clean.bean.MsgBean;

public class MsgEvent {

    private String mMsg;
    private MsgBean msgBean;

    public MsgEvent(String msg) {
        mMsg = msg;
    }

    public MsgEvent(MsgBean bean) {
        msgBean = bean;
    }

    public String getMsg() {
        return mMsg;
    }

    public MsgBean getMsgBean() {
        return msgBean;
    }

}
