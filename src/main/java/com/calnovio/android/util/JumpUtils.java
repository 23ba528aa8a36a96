/*
 * Turns a content type code and an object id into navigation by calling the matching screen's own
 * static start method with the id. A few screens that need no id are started with a plain intent
 * that can optionally open in a new task. Type codes with no mapping do nothing, so callers can
 * pass any code without checking it first.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.content.Intent;

import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.discovery.GroupDetailActivity;
import com.calnovio.android.activity.discovery.GroupNoticeActivity;
import com.calnovio.android.activity.discovery.ProjectDetailActivity;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.home.SchoolDetailActivity;
import com.calnovio.android.activity.home.SocialDetailActivity;
import com.calnovio.android.activity.home.WebViewWelfareActivity;
import com.calnovio.android.activity.message.SystemNoticeActivity;
import com.calnovio.android.activity.personal.CertStatActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.base.Constant;

/**
 * 页面跳转：按类型(aid，见 Constant.PUBLIC_API_TYPE_*)和对象id(oid)打开对应页面。
 * 类型与页面的对应同聊天中分享消息的跳转（ChatActivity.shareJump）。
 */
public class JumpUtils {

    /**
     * 打开一个页面
     */
    public static void gotoActivity(Context context, Class<?> cls) {
        // No flags are set, so the context should be an Activity. The platform does not allow
        // starting from other contexts without a new-task flag.
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 按类型打开页面。类型为链接时 oid 是网址。isNewTask 为 true 时在新任务栈中打开（只用于不需要参数的页面）。
     * 没有对应页面的类型什么也不做。
     */
    public static void toActivityByAID(Context context, int aid, String oid, boolean isNewTask) {
        // oid is passed on unchanged, and its meaning depends on the case chosen. It is a URL for
        // the web view type and is ignored by the notice and certification screens. isNewTask
        // affects only the three cases that go through the private startActivity.
        switch (aid) {
            case Constant.PUBLIC_API_TYPE_USER:
                UserProfileActivity.startActivity(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_CIRCLE:
                CircleDetailActivity.startActivity(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_EVENT:
                EventDetailActivity.startActivity(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_TALK:
                TalkDetailActivity.startActivity(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_GROUP:
                // The false argument goes to that screen's start method, which decides its
                // meaning.
                GroupDetailActivity.startActivity(context, oid, false);
                break;
            case Constant.PUBLIC_API_TYPE_WELFARE:
                WebViewWelfareActivity.jumpWelfareActivity(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_PROJECT:
                ProjectDetailActivity.startActivity(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_SCHOOL_FRIEND:
                SchoolDetailActivity.startActivity(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_SOCIAL:
                SocialDetailActivity.startActivity(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_SYSTEM_NOTICE:
                // The notice screens and the certification screen take no oid and open without
                // parameters.
                startActivity(context, SystemNoticeActivity.class, isNewTask);
                break;
            case Constant.PUBLIC_API_TYPE_GROUP_NOTICE:
                startActivity(context, GroupNoticeActivity.class, isNewTask);
                break;
            case Constant.PUBLIC_API_TYPE_SCHOOL:
            // These two type codes share one screen, and both open it with the extra argument set
            // to true.
            case Constant.PUBLIC_API_TYPE_GROUP_TEAM_SHARE:
                GroupTalkDetailActivity.startGroupTalkDetail(context, oid, true);
                break;
            case Constant.PUBLIC_API_TYPE_GROUP_TEAM:
                // Fully qualified because a different class with the same simple name is already
                // imported for the GROUP case.
                com.calnovio.android.activity.discovery.group.GroupDetailActivity.startGroupDetail(context, oid);
                break;
            case Constant.PUBLIC_API_TYPE_WEB_VIEW:
                // Opens the web view with an empty title and oid as the address.
                WebViewActivity.jumpActivity(context, "", oid);
                break;
            case Constant.PUBLIC_API_TYPE_IDENTIFY:
                startActivity(context, CertStatActivity.class, isNewTask);
                break;
            // Unmapped codes end here and do nothing, so a new type becomes navigable only once it
            // has its own case above.
            default:
                break;
        }
    }

    private static void startActivity(Context context, Class<?> cls, boolean isNewTask) {
        Intent intent = new Intent(context, cls);
        if (isNewTask) {
            // NEW_TASK lets this start from a non-Activity context. CLEAR_TOP closes the
            // activities above the target when the target already runs in the task, instead of
            // stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
