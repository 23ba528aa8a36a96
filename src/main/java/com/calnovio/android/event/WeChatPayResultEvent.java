/*
 * Event carrying an int payment result code set once in the constructor; no codes are defined
 * here.
 */
package com.calnovio.android.event;

public class WeChatPayResultEvent {

    private int resultCode;

    public WeChatPayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
