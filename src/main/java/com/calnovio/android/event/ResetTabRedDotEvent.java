/*
 * Event carrying one reset kind fixed at construction: ON_REQUEST_DATA (1), ON_CIRCLE_COUNT_CHANGE
 * (2) or ON_VOTE_COUNT (3).
 */
package com.calnovio.android.event;

public class ResetTabRedDotEvent {

    public static final int ON_REQUEST_DATA = 1;
    public static final int ON_CIRCLE_COUNT_CHANGE = 2;// 更新我的小红点
    public static final int ON_VOTE_COUNT = 3;// 更新榜单的小红点

    private int resetType;

    public ResetTabRedDotEvent(int resetType) {
        this.resetType = resetType;
    }

    public int getResetType() {
        return resetType;
    }
}
