/*
 * Event naming which red dot to reset, RED_DOT_TYPE_MESSAGE (1) or RED_DOT_TYPE_USER (2), fixed at
 * construction; the unread count and the show flag are optional extras set afterwards.
 */
package com.calnovio.android.event;

public class ResetRedDotEvent {

    public static final int RED_DOT_TYPE_MESSAGE = 1;
    public static final int RED_DOT_TYPE_USER = 2;

    private int redDotType;

    /**
     * Stays 0, and needShowRedDot stays false, unless the sender calls the setters before posting.
     */
    private int unReadCount;

    private boolean needShowRedDot;

    public ResetRedDotEvent(int redDotType) {
        this.redDotType = redDotType;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getRedDotType() {
        return redDotType;
    }

    public boolean isNeedShowRedDot() {
        return needShowRedDot;
    }

    public void setNeedShowRedDot(boolean needShowRedDot) {
        this.needShowRedDot = needShowRedDot;
    }
}
