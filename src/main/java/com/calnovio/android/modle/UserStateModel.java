package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so any change to the fields changes the computed one.
 */
public class UserStateModel implements Serializable {
    private int black;//黑名单 1是  0 否
    private int blacked;//陌路黑 1是  0 否
    private int chat;// 陌路聊 1是  0 否
    private int thread;//动态话题 1是  0 否
    private int circle;//圈子 1是  0 否
    private int near;//附近 1是  0 否
    private int disabled;//是否被关掉

    /**
     * Any nonzero value reads as true, not only 1.
     */
    public boolean getBlack() {
        return (black == 0) ? false : true;
    }

    public boolean getBlacked() {
        return (blacked == 0) ? false : true;
    }

    public boolean getDisabled() {
        return (disabled == 0) ? false : true;
    }
}
