/*
 * Mutable pair of strings sent between components, with one string for the type and one for the
 * data; both start null until the setters run.
 */
package com.easy.clean.bean;

/**
 * EventBus消息内容: msg1 是消息类型(如 "weixin_shouquan"), msg2 是附带的数据
 */
public class MsgBean {

    private String msg1;
    private String msg2;

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }
}
