package com.brarodor.ecologicalcity.eventmsg;

/**
 * EventBus event carrying one message string.
 */
public class EventMsg {

    private final String msg;

    public EventMsg(String msg) {
        // The message is fixed at construction; subscribers can only read it.
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
