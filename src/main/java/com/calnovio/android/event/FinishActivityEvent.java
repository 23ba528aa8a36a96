/*
 * Event object that carries an int code, finishType, and up to four optional strings; subscribers
 * compare getFinishType() against the constants below, as BaseTalkFragment does with
 * EVENT_ONFRESH_TALK. The codes run from 100 to 159, and three pairs share a value (118, 137 and
 * 140), so a comparison against either name of a pair also matches events built with the other.
 * The strings mean nothing to the class itself; only chatUserId can be set through a constructor,
 * the rest only through setters.
 */
package com.calnovio.android.event;

public class FinishActivityEvent {

    /**
     * 关闭聊天界面
     */
    public static final int CHAT_ACTIVITY = 100;

    /**
     * 关闭群验证界面
     */
    public static final int GROUP_VERIFY_ACTIVITY = 101;

    /**
     * 修改群主信息
     */
    public static final int GROUP_DETAIL_MODIFY = 102;

    /**
     * 创建群聊成功
     */
    public static final int CREATE_GROUP_SUCCESS = 103;

    /**
     * 关闭设置界面
     */
    public static final int EXIT_SETTING_ACTIVITY = 104;

    /**
     * 好友选择
     */
    public static final int CHOOSE_FRIEND = 105;

    /**
     * 关闭订单界面
     */
    public static final int CANCLE_ORDER = 106;

    /**
     * 相片编辑
     */
    public static final int PHOTO_EDITOR_ACTIVITY = 107;

    /**
     * 关闭申请认证界面
     */
    public static final int APPLY_V_ACTIVITY = 108;

    /**
     * 关闭检测功能
     */
    public static final int CHECK_FRIEND_ACTIVITY = 109;

    /**
     * 关闭话题删除界面
     */
    public static final int TALK_DELETE_ACTIVITY = 110;

    /**
     * 话题修改界面
     */
    public static final int TALK_UPDATE_ACTIVITY = 111;

    /**
     * 认证状态界面
     */
    public static final int CERT_STAT_ACTIVITY = 112;

    /**
     * 关闭发布话题界面
     */
    public static final int POST_TALK_ACTIVITY = 113;

    /**
     * 关闭国外认证界面
     */
    public static final int ABROAD_EXP_ACTIVITY = 114;

    /**
     * 关闭分享
     */
    public static final int SHARE_EVENT = 115;

    /**
     * 关于入口的分享
     */
    public static final int SHARE_EVENT_MAIN = 116;

    /**
     * 关闭支付界面
     */
    public static final int PAY_MONEY_ACTIVITY = 117;

    /**
     * 视频上传成功
     */
    public static final int EVENT_UPLOAD_VIDEO_SUCCESS = 118;

    /**
     * 待完成的任务 详情
     */
    public static final int TASK_HONOR_DATA = 118;

    /**
     * 待完成的任务 清除
     */
    public static final int TASK_INTENT_MAIN = 119;

    /**
     * 申请加群成功
     */
    public static final int EVENT_ADD_GROUP_SUCCESS = 120;
    /**
     * 社区进入列表
     */
    public static final int EVENT_SQUARE_SEARCH = 121;
    /**
     * 发现搜索列表点击进入
     */
    public static final int EVENT_SQUARE_SEARCH_CLICK = 122;
    /**
     * 关闭音频录制组件
     */
    public static final int EVENT_CIRCLE_AUDIO = 123;
    /**
     * 私聊刷新群列表
     */
    public static final int EVENT_REFRECH_GROUP_DETAIL = 124;
    /**
     * 社区首页不选中私聊component
     */
    public static final int EVENT_ITEM_CONTENT_CLICK = 125;

    /**
     * dialog点完按钮 调用 方法
     */
    public static final int EVENT_ITEM_FEATURED_CLICK = 126;

    /**
     * 社区页面 item点击 CB/HAIGUI 不同进入 文章详情 交互不同
     */
    public static final int EVENT_ITEM_SQUARE_CB_CLICK = 127;
    /**
     * 社区页面点击 进入申请入口
     */
    public static final int EVENT_ITEM_SQUARE_CLICK = 128;
    /**
     * 小组本页面 membet 跳转成员列表
     */
    public static final int EVENT_GROUP_TAM_MEMBER = 129;
    /**
     * 小组本页面 退组
     */
    public static final int EVENT_GROUP_EXIT = 130;
    /**
     * 解散群组
     */
    public static final int EVENT_GROUP_DEL = 131;
    /**
     * 小组本页面 下角注 点赞
     */
    public static final int EVENT_GROUP_TALK_DZ = 132;
    /**
     * 小组本页面 内容超出文字 充裕显示
     */
    public static final int EVENT_GROUP_TALK_CONTENT = 133;
    /**
     * 刷新 tab fl1
     */
    public static final int EVENT_VOTE_FL1 = 134;
    /**
     * 刷新 tab fl2
     */
    public static final int EVENT_VOTE_FL2 = 135;
    /**
     * 刷新 tab fl3
     */
    public static final int EVENT_VOTE_FL3 = 136;

    /**
     * Shares 137 with EVENT_REFESH_GROUP_RED, so subscribers cannot tell these two codes apart by
     * value.
     */
    public static final int EVENT_RANK_ALPHA = 137;

    public static final int EVENT_REFESH_GROUP_RED = 137;

    /**
     * 社区 详情 回复
     */
    public static final int EVENT_DETAIL_TALK = 138;
    /**
     * 进入动态 点击 参与排行
     */
    public static final int EVENT_RANK_JOIN = 139;

    /**
     * 动态详情 动态 点击进入
     */
    public static final int EVENT_DETAIL_CIRCLE = 140;

    /**
     * 删除动态后关闭详情, the same code as EVENT_DETAIL_CIRCLE (140)
     */
    public static final int FINISH_ACTIVITY_EVENT_FLAG_TO_DETAIL = 140;

    public static final int EVENT_RANK_FINSH_CITY = 141;

    public static final int EVENT_RANK_CITY = 142;
    /**
     * 删除图片
     */
    public static final int EVENT_DELETE_PIC = 143;
    /**
     * 回帖 编辑成功 刷新详情
     */
    public static final int EVENT_ONFRESH_TALK = 144;

    /**
     * 从tag进入搜索 true
     */
    public static final int EVENT_SEARCH_TAG = 145;

    /**
     * 跳转或者 点击标签 的时候 刷新 可删除标签
     */
    public static final int EVENT_SEARCH_DELETE = 146;

    /**
     * 提交帖子 刷新 红点
     */
    public static final int EVENT_SUBMIT = 147;

    /**
     * 详情页面投票 添加item 刷新列表
     */
    public static final int VOTE_COMMENT_ADD = 148;

    /**
     * 设置页面隐私设置 跳转 移除红点type
     */
    public static final int EVENT_PRIVACY_SETTING = 149;

    /**
     * 移除 static 集合指定item
     */
    public static final int EVENT_CTICLE_REMOVE_PIC = 150;

    /**
     * 进入circleFragment 切换指定 tab
     */
    public static final int EVENT_CTICLE_TAB_CHAGE = 151;

    /**
     * 成为背景墙 通知 fragment刷新
     */
    public static final int EVENT_CHAT_BG = 152;

    public static final int VOTE_REMOVE = 153;

    /**
     * 进入main 指定id
     */
    public static final int INTENTER_ID = 154;

    /**
     * 拉黑用户，返回跳板
     */
    public static final int DO_BLOCK_USER = 155;

    /**
     * 微信支付成功
     */
    public static final int PAY_SUCCESS_DLALOG = 156;

    /**
     * 群组信息更新
     */
    public static final int GROUP_UPDATE = 157;

    /**
     * 刷新我
     */
    public static final int FREASH_MINE = 158;

    /**
     * 删除评论
     */
    public static final int EVENT_DELETE_COMMENT = 159;

    /**
     * Stays 0 when built with the no-argument constructor and never set, which matches none of the
     * codes, since they all lie between 100 and 159.
     */
    private int finishType;
    /**
     * Set by the two-argument constructor or setChatUserId; null otherwise.
     */
    private String chatUserId;
    /**
     * appId, typeId and videoId start as null and are filled only through their setters, so a
     * handler must null-check any it reads.
     */
    private String appId;
    private String typeId;
    private String videoId;

    /**
     * Leaves all four strings null; suits codes that need no payload.
     */
    public FinishActivityEvent(int finishType) {
        this.finishType = finishType;
    }

    /**
     * Sets the code and chatUserId together; the other three strings stay null.
     */
    public FinishActivityEvent(int finishType, String chatUserId) {
        this.finishType = finishType;
        this.chatUserId = chatUserId;
    }

    /**
     * Creates an event with finishType 0, which needs setFinishType before posting for any code
     * check to match.
     */
    public FinishActivityEvent() {
    }

    public int getFinishType() {
        return finishType;
    }

    /**
     * Replaces the code, so one instance can be reposted as a different signal.
     */
    public void setFinishType(int finishType) {
        this.finishType = finishType;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
