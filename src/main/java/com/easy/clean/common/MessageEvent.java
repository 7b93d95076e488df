/*
 * Carries one string fixed at construction; there is no setter, so an event's text never changes.
 */
package com.easy.clean.common;

/**
 * EventBus消息, 例如 "热门活动" / "营销中心" 切换首页的tab
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
