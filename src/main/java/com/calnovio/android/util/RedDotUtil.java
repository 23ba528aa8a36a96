/*
 * Process-wide holder for the counts behind tab red dots. Polling code pushes new data through the
 * add methods. Each add method stores the data and then posts a ResetTabRedDotEvent on the default
 * EventBus naming what changed, and subscribers read the stored values back. Values are stored
 * before posting, so handlers that run synchronously see the new data.
 */
package com.calnovio.android.util;

import android.content.Context;

import com.calnovio.android.base.Constant;
import com.calnovio.android.event.ResetTabRedDotEvent;
import com.calnovio.android.modle.LongNetWorkBean;
import com.calnovio.android.network.common.MessageCountData;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 小红点数据：保存消息计数轮询得到的徽章数据，变化时通过 EventBus 发出 ResetTabRedDotEvent
 */
public class RedDotUtil {

    private static RedDotUtil instance;

    /**
     * 最近一次轮询得到的徽章数据
     */
    private LongNetWorkBean.BadgeBean mBadgeBean;

    /**
     * 圈子的新消息数
     */
    private int mCircleNewMessageCount;

    public static RedDotUtil getInstance() {
        if (instance == null) {
            instance = new RedDotUtil();
        }
        return instance;
    }

    private RedDotUtil() {
    }

    /**
     * 保存轮询得到的徽章数据，并通知榜单的小红点更新
     */
    public void addVoteCount(LongNetWorkBean.BadgeBean badgeBean) {
        mBadgeBean = badgeBean;
        EventBus.getDefault().post(new ResetTabRedDotEvent(ResetTabRedDotEvent.ON_VOTE_COUNT));
    }

    /**
     * 保存各类新消息数（MessageCountWithUserAvatar），并通知圈子的小红点更新
     */
    public void addMessageCount(List<MessageCountData> counts) {
        // Reset before scanning, so a null list or a list with no circle entry gives zero. If
        // several entries have the circle type, the last one wins.
        mCircleNewMessageCount = 0;
        if (counts != null) {
            for (MessageCountData data : counts) {
                if (data.getAid() == Constant.PUBLIC_API_TYPE_CIRCLE) {
                    mCircleNewMessageCount = data.getNum();
                }
            }
        }
        // Posted even when the count did not change.
        EventBus.getDefault().post(new ResetTabRedDotEvent(ResetTabRedDotEvent.ON_CIRCLE_COUNT_CHANGE));
    }

    public int getCircleNewMessageCount() {
        return mCircleNewMessageCount;
    }

    /**
     * 圈子新消息已查看：清零并通知圈子的小红点更新
     */
    public void modifyCircleNewMessageData(Context context) {
        // Posts the same event as addMessageCount, so circle dot listeners redraw with zero.
        mCircleNewMessageCount = 0;
        EventBus.getDefault().post(new ResetTabRedDotEvent(ResetTabRedDotEvent.ON_CIRCLE_COUNT_CHANGE));
    }
}
