package com.calnovio.android.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Thin wrapper that reports analytics events to Umeng by enum constant.
 */
public class UMengEventUtil {

    public static void onEvent(Context context, UMengEvent event) {
        // The event id sent is the constant's name(). The analytics backend matches events by this
        // exact, case-sensitive string.
        MobclickAgent.onEvent(context, event.name());
    }

    /**
     * Only the names matter to reporting, not order or ordinal, so new constants may go anywhere.
     * Renaming one changes the reported event id.
     */
    public enum UMengEvent {
        check_seaElchee,    // 查看海汇
        elchee_shareWXF,    // 海汇-分享微信好友
        elchee_shareWXP,    // 海汇-分享微信朋友圈
        elchee_shareQQF,    // 海汇-分享QQ好友
        elchee_shareBook,   // 海汇-分享海归通讯录
        check_activityList, // 查看活动列表
        activity_citySearch,    // 活动-城市搜索/切换
        activity_issueSucceed,  // 活动-发布成功
        activity_post_event,    // 活动-参与活动
        activity_comment,   // 活动-评论
        activity_zan,   // 活动-点赞
        check_activityDetail,   // 查看活动详情
        activity_shareCricle,   // 活动-分享海归圈
        activity_shareWXF,  // 活动-分享微信好友
        /**
         * Keep this spelling, and the next, as is; the name is the reported id.
         */
        activty_shareWXP,   // 活动-分享微信朋友圈
        acivity_shareQQF,   // 活动-分享QQ好友
        activity_shareHGF,  // 活动-分享海归粉
        activity_aliyPay,   // 活动-支付宝支付
        activity_applySucceed,  // 活动-报名成功
        activity_indent,    // 活动-立即报名(点击直接创建订单)
        activity_WXPay, // 活动-微信支付
        check_cricleList,   // 查看海归圈列表

        /**
         * The "cricle" spelling is part of these ids and must stay unchanged.
         */
        cricle_issueSucceed,    // 海归圈-发布成功
        cricle_zan, // 海归圈-点赞
        cricle_comment, // 海归圈-评论
        cricle_shareWXF,    // 海归圈-分享微信好友
        cricle_shareWXP,    // 海归圈-分享微信朋友圈
        cricle_shareQQF,    // 海归圈-分享QQ好友
        cricle_shareHGF,    // 海归圈-分享海归粉
        check_seatalkList,  // 查看海谈列表
        seaTalk_issueSucceed,   // 海谈-发布成功
        seaTalk_collect,    // 海谈-收藏
        seaTalk_comment,    // 海谈-评论
        seaTalk_shareWXF,   // 海谈-分享微信好友
        seaTalk_shareWXP,   // 海谈-分享微信朋友圈
        seaTalk_shareQQF,   // 海谈-分享QQ好友
        seaTalk_shareHGF,   // 海谈-分享海归粉
        seaTalk_shareCricle,    // 海谈-分享海归圈
        seatalk_type_emotional, // 海谈-情感婚恋
        seatalk_type_policy,    // 海谈-政策法规
        seatalk_type_immigration,   // 海谈-生活移民
        seatalk_type_entrepreneurship,  // 海谈-创业就业
        seatalk_type_lifeWay,   // 海谈-生活
        seatalk_type_professional,  // 海谈-职场

        seatalk_type_resources, // 海谈-圈子资源
        seatalk_type_other, // 海谈-其他
        check_GEMList,  // 查看华人榜列表
        GEM_issueSucceed,   // 华人榜-发布成功
        GEM_collect,    // 华人榜-收藏
        /**
         * Capital C differs from GEM_collect's casing and is sent exactly as written.
         */
        GEM_Comment,    // 华人榜-评论
        GEM_shareWXF,   // 华人榜-分享微信好友
        GEM_shareWXP,   // 华人榜-分享微信朋友圈
        GEM_shareQQF,   // 华人榜-分享QQ好友
        GEM_shareHGF,   // 华人榜-分享海归粉
        GEM_shareCricle,    // 华人榜-分享海归圈
        welfare_shareWXF,   // 公益广场-分享微信好友
        welfare_shareWXP,   // 公益广场-分享微信朋友圈
        message_image,  // 聊天-发图片
        message_voice,  // 聊天-发语音
        message_text,   // 聊天-发文字
        message_num,    // 消息数
        message_share,  // 聊天-分享事件
        check_groupList,    // 查看小组列表
        group_apply,    // 小组-申请创建小组
        group_classify, // 小组-分类
        group_search,   // 小组-搜索
        group_applyJoin,    // 小组-申请加入
        group_shareWXF, // 小组-分享微信好友
        group_shareWXP, // 小组-分享微信朋友圈
        group_shareQQF, // 小组-分享QQ好友
        group_shareHGF, // 小组-分享海归粉
        check_myFenS,   // 查看我的粉丝
        check_lookMe,   // 查看-谁看过我
        check_mygroupes,    // 查看我的小组
        apply_HGRenz,   // 申请-海归认证
        apply_BlueVip,  // 申请-蓝V
        apply_YellowVip,    // 申请-黄V
        user_shareWXF,  // 用户-分享微信好友
        user_shareWXP,  // 用户-分享微信朋友圈
        user_shareQQF,  // 用户-分享QQ好友
        user_shareHGF,  // 用户-分享海归粉
        alumnus_statistics, // 查看海归通讯录个人主页
        organization_statistics,    // 查看校友会
        ranking_list_statistics,    // 查看华人榜页面

        activity_search_hg, // 活动-搜索
        circle_search_hg,   // 海归圈-搜索
        seatalk_search_hg,  // 海谈-搜索
        creat_schoolteam_hg,    // 创建校友会、专业组
        push_circleSchool_hg,   // 校友会-发海归圈
        push_seatalkSchool_hg,  // 校友会-发海谈
        phb_share_hg,   // 校友会-华人榜-分享
        phb_shareCircle_hg, // 校友会-华人榜-海归圈
        phb_shareWXF_hg,    // 校友会-华人榜-分享微信好友
        phb_shareWXC_hg,    // 校友会-华人榜-分享微信朋友圈
        phb_shareQQ_hg, // 校友会-华人榜-分享QQ
        phb_sealeteArea_hg, // 校友会-华人榜-搜索地区
        do_groupteam_hg,    // 校友会-专业组-参与活动
        do_creatGT_hg,  // 校友会-专业组-创建专业组
        check_gtNum_hg, // 校友会-专业组-查看成员
        check_gtGC_hg,  // 校友会-专业组-查看群聊
        groupteam_search_hg,    // 校友会-专业组-搜索
        gt_shareCircle_hg,  // 校友会-专业组-海归圈
        gt_shareWXF_hg, // 校友会-专业组-分享微信好友
        gt_shareWXC_hg, // 校友会-专业组-分享朋友圈
        gt_shareQQ_hg,  // 校友会-专业组-分享QQ
        do_qtp_hg,  // 校友会-其他页-点赞
        qtp_commentNum_hg,  // 校友会-其他页-评论数
        qtp_shareCircle_hg, // 校友会-其他页-海归圈
        qtp_shareWXF_hg,    // 校友会-其他页-分享微信好友
        qtp_shareWXC_hg,    // 校友会-其他页-分享朋友圈
        qtp_shareQQ_hg, // 校友会-其他页-分享QQ
        nearby_search_hg,   // 发现-附近的人-搜索
        nearby_SX_hg,   // 发现-附近的人-筛选
        do_people_gz_hg,    // 发现-附近的人-关注
        do_people_dzh_hg,   // 发现-附近的人-打招呼
        do_people_school_hg,    // 发现-附近的人-同校友

        yq_share_mainbtn,   // 邀请-主分享按钮
        yq_share_towxp, // 邀请-分享到微信朋友圈
        yq_share_towxf, // 邀请-分享到微信好友
        yq_share_toqqf, // 邀请-分享到QQ好友
        yq_share_totxl, // 邀请-分享到通讯录好友

        rk_share_mainbtn,   // 热门-主分享按钮
        rk_share_towxp, // 热门-分享到微信朋友圈
        rk_share_towxf, // 热门-分享到微信好友
        rk_share_toqqf, // 热门-分享到QQ好友
        rk_share_tohgc, // 热门-分享到海归圈

        // 截屏分享
        screen_shot_statistics, // 截屏分享-总次数
        screen_shot_share,  // 截屏分享-分享给好友
        shot_share_wxf, // 截屏分享到微信好友
        shot_share_wxc, // 截屏分享到朋友圈
        shot_share_qq,  // 截屏分享到qq好友

        // TabHost
        check_home, // 首页
        check_event,    // 活动
        check_discovery,    // 发现
        check_message,  // 消息
        check_personal, // 我的
    }
}
