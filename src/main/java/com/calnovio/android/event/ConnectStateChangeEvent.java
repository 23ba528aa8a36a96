/*
 * Event carrying one connection state code, fixed at construction; the only codes defined here are
 * LOGIN_SUCCESS (16) and GET_GROUP_LIST_SUCCESS (17).
 */
package com.calnovio.android.event;

public class ConnectStateChangeEvent {

    public static final int LOGIN_SUCCESS = 16;
    public static final int GET_GROUP_LIST_SUCCESS = 17;

    private int connectState;

    public ConnectStateChangeEvent(int connectState) {
        this.connectState = connectState;
    }

    public int getConnectState() {
        return connectState;
    }
}
