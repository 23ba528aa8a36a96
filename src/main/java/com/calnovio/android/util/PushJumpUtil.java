/*
 * Routes a push notification's type code to a screen. toActivityByJumpID builds an Intent for the
 * Activity that matches the code and attaches the id under the extra key that Activity reads. It
 * then starts the Intent from the given context and returns it. Codes without a screen, including
 * the update code, start nothing and return null.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.content.Intent;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.discovery.ProjectDetailActivity;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.activity.discovery.VoteDetailActivity;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.event.EventPeopleListActivity;
import com.calnovio.android.activity.home.SchoolDetailActivity;
import com.calnovio.android.activity.home.SocialDetailActivity;
import com.calnovio.android.activity.message.InteractiveMsgActivity;
import com.calnovio.android.activity.personal.CertStatActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;

public class PushJumpUtil {
    public static final String JUMP_ID = "jump_id";
    public static final String TYPE_ID = "type_id";

    /**
     * 跳转到指定参会人员列表
     */
    public static final int JUMP_EVENT_PEOPLE_LIST = 1;
    /**
     * 跳转到报名加入的活动列表
     */
    public static final int JUMP_EVENT_LIST = 2;
    /**
     * 跳转到指定活动详情
     */
    public static final int JUMP_EVENT_DETAIL = 3;
    /**
     * 跳转到校友圈文章详情
     */
    public static final int JUMP_CIRCLE_DETAIL = 4;
    /**
     * 跳转到小组话题详情
     */
    public static final int JUMP_TALK_DETAIL = 5;
    /**
     * 跳转到认证状态界面
     */
    public static final int JUMP_CERT_STATE = 6;
    /**
     * 消息通知
     */
    public static final int JUMP_MESSAGE = 8;
    /**
     * 跳转到校友会详情
     */
    public static final int JUMP_SCHOOL_DETAIL = 10;
    /**
     * 跳转到社团详情
     */
    public static final int JUMP_GROUP_DETAIL = 11;
    /**
     * 跳转到不同用户详情页
     */
    public static final int JUMP_USER_PRFILE = 12;
    /**
     * 跳转到圈子内容详情页
     */
    public static final int JUMP_GROUP_CONTENT = 13;
    /**
     * 跳转到圈子首页
     */
    public static final int JUMP_GROUP = 14;
    /**
     * 投票详情
     */
    public static final int JUMP_VOTE_DETAIL = 15;
    /**
     * 招聘详情
     */
    public static final int JUMP_JOB_DETAIL = 16;

    /**
     * 升级app
     */
    public static final int JUMP_UPDATE = 20;

    /**
     * 根据类别跳转到指定Activity
     *
     * @param context   环境
     * @param typeID    类别
     * @param id        ID
     * @param isNewTask 是否在新任务栈中启动
     * @return 启动的Intent，无对应页面时为null
     */
    public static Intent toActivityByJumpID(Context context, int typeID, String id, boolean isNewTask) {
        Intent intent = new Intent();
        if (isNewTask) {
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, such as a
            // service or receiver that handles the push; CLEAR_TOP removes the screens above an
            // existing instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        switch (typeID) {
            case JUMP_EVENT_PEOPLE_LIST:
                intent.setClass(context, EventPeopleListActivity.class);
                // Extra keys differ per target, for example "event_id" here but "eventId" for
                // event details, and each must match what the receiving Activity reads.
                intent.putExtra("event_id", id);
                break;
            // The list code opens the same detail screen as a single event, so for both codes the
            // id must be an event id.
            case JUMP_EVENT_LIST:
            case JUMP_EVENT_DETAIL:
                intent.setClass(context, EventDetailActivity.class);
                intent.putExtra("eventId", id);
                break;
            case JUMP_CIRCLE_DETAIL:
                intent.setClass(context, CircleDetailActivity.class);
                intent.putExtra("CIRCLE_ID", id);
                break;
            case JUMP_TALK_DETAIL:
                intent.setClass(context, TalkDetailActivity.class);
                intent.putExtra("KEY_TALK_ID", id);
                break;
            // The certification and message screens need no id, so the id argument is ignored for
            // these two codes.
            case JUMP_CERT_STATE:
                intent.setClass(context, CertStatActivity.class);
                break;
            case JUMP_MESSAGE:
                intent.setClass(context, InteractiveMsgActivity.class);
                break;
            case JUMP_SCHOOL_DETAIL:
                intent.setClass(context, SchoolDetailActivity.class);
                intent.putExtra("school_id", id);
                break;
            case JUMP_GROUP_DETAIL:
                intent.setClass(context, SocialDetailActivity.class);
                intent.putExtra("social_id", id);
                break;
            case JUMP_USER_PRFILE:
                intent.setClass(context, UserProfileActivity.class);
                intent.putExtra("user_id", id);
                // The profile screen also receives need_hide_view set to true, and the group
                // content screen below gets flag_show_head set to true.
                intent.putExtra("need_hide_view", true);
                break;
            case JUMP_GROUP_CONTENT:
                intent.setClass(context, GroupTalkDetailActivity.class);
                intent.putExtra("flag_group_id", id);
                intent.putExtra("flag_show_head", true);
                break;
            case JUMP_GROUP:
                intent.setClass(context, GroupDetailActivity.class);
                intent.putExtra("flag_group_id", id);
                break;
            case JUMP_VOTE_DETAIL:
                intent.setClass(context, VoteDetailActivity.class);
                intent.putExtra("flag_vote_id", id);
                break;
            case JUMP_JOB_DETAIL:
                intent.setClass(context, ProjectDetailActivity.class);
                intent.putExtra("project_id", id);
                break;
            case JUMP_UPDATE:
                // The update code stores an empty string under "update" and then falls through
                // into default, so it starts nothing and returns null.
                SharedPreferencesUtil.putStringByKey(context, "update", "");
                // 升级只记录标记，不启动页面
            default:
                // Any code not listed above ends here, and the null Intent tells the caller that
                // no screen was opened.
                intent = null;
                break;
        }
        if (intent != null) {
            // The Intent is started here, so a caller must not start the returned Intent again or
            // the screen opens twice.
            context.startActivity(intent);
        }
        return intent;
    }
}
