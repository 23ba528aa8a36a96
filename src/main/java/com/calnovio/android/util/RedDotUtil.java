package com.calnovio.android.util;

import android.content.Context;

import com.calnovio.android.event.ResetTabRedDotEvent;
import com.calnovio.android.modle.LongNetWorkBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 小红点数据：保存消息计数轮询得到的徽章数据，变化时通过 EventBus 发出 ResetTabRedDotEvent
 */
public class RedDotUtil {

    private static RedDotUtil instance;

    /**
     * 最近一次轮询得到的徽章数据
     */
    private LongNetWorkBean.BadgeBean mBadgeBean;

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
     * 圈子新消息已查看：通知圈子的小红点更新
     */
    public void modifyCircleNewMessageData(Context context) {
        EventBus.getDefault().post(new ResetTabRedDotEvent(ResetTabRedDotEvent.ON_CIRCLE_COUNT_CHANGE));
    }
}
