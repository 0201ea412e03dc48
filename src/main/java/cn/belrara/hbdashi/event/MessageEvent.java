/*
 * Carries a single string, fixed at construction, to whichever subscriber receives it.
 */
package cn.belrara.hbdashi.event;

/**
 * EventBus 消息：我的发布页切换类型时发出
 */
public class MessageEvent {

    private String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
