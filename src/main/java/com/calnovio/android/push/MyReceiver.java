/*
 * Handles JPush broadcasts by action. Registration, custom messages and received notifications are
 * only logged, while an opened notification leads to navigation. The bundle's EXTRA JSON is parsed
 * into a PushModel, and getIntent reports it to GroupManager. getIntent then either starts
 * MainActivity when the app is not in the foreground, or builds the target intent through
 * PushJumpUtil. onXNotificationBuildManager loads the icon with Glide and, once the bitmap is
 * ready, posts a custom RemoteViews notification whose tap action is that intent.
 */
package com.calnovio.android.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.PushModel;
import com.calnovio.android.util.PushJumpUtil;
import com.calnovio.android.util.TimeUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver implements IBaseRequestCallback<String> {

    private static final String TAG = "jpush";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Actions other than the four matched here fall through and are ignored.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.i(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(
                intent.getAction())) {
            Log.i(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(
                intent.getAction())) {
            Log.i(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        }
    }

    /**
     * 打开通知
     */
    private void openNotification(Context context, Bundle bundle) {
        if (bundle != null) {
            try {
                // If parserBundle returns null, getIntent throws. The catch swallows the
                // exception, so nothing is opened.
                getIntent(context, parserBundle(bundle));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理推送下来的通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
    }

    private PushModel parserBundle(Bundle bundle) { // 解析推送内容
        // Stays null when the EXTRA key is absent or its JSON fails to parse. Missing fields
        // become 0 for the ints and an empty string for the strings, through optInt and optString.
        PushModel pushModel = null;
        try {
            String key = "cn.jpush.android.EXTRA";
            if (bundle.containsKey(key)) {
                JSONObject jsonObject = new JSONObject(bundle.getString(key));
                pushModel = new PushModel();
                pushModel.setJump_id(jsonObject.optInt("jump_id"));
                pushModel.setOid(jsonObject.optString("oid"));
                pushModel.setIcon_url(jsonObject.optString("icon_url"));
                pushModel.setTitle(jsonObject.optString("title"));
                // The notification body is read from the "alert" key and stored as the content.
                pushModel.setContent(jsonObject.optString("alert"));
                pushModel.setTid(jsonObject.optInt("tid"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushModel;
    }

    /**
     * 是否处于前台
     */
    private boolean isForeground(Context context) {
        // A null context counts as background. So does the case where no running process matches
        // the package name with IMPORTANCE_FOREGROUND.
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 自定义通知
     */
    private void onXNotificationBuildManager(final Context context, Bundle bundle) {
        final PushModel pushModel = parserBundle(bundle);
        String icon_url = pushModel.getIcon_url();
        final String title = pushModel.getTitle(); // 标题
        final String message = pushModel.getContent(); // 内容
        // The notification is built only inside onResourceReady, so if the icon fails to load,
        // nothing is posted. SIZE_ORIGINAL keeps the bitmap at its full size.
        Glide.with(context).load(icon_url).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                XNotificationBuildManager.Builder builder = new XNotificationBuildManager.Builder();
                String timeStr = TimeUtils.format(new Date(System.currentTimeMillis()));
                // The header reads as the app name, a middle dot, then the current time as
                // formatted by TimeUtils.
                RemoteViews views = remoteViews(title, message, context.getString(com.calnovio.android.R.string.app_name) + " · " + timeStr, resource);
                // getIntent runs here, while the notification is being built. So the GroupManager
                // report, and the start of MainActivity when in the background, happen before any
                // tap.
                builder.mContext(context)
                        .setSmallIcon(com.calnovio.android.R.mipmap.ic_launcher)
                        .setNotifyId(7)
                        .setRemoteViewStyles(views)
                        .sendCustomNotification(NotificationIntentHelper.onPendingIntentClass(context, getIntent(context, pushModel)));
            }
        });
    }

    private Intent getIntent(Context context, PushModel pushModel) { // 跳转
        // Sends jump_id, oid and tid as strings to GroupManager, with this receiver as the
        // callback.
        GroupManager.newInstance().jpushCallBack(pushModel.getJump_id()+"", pushModel.getOid(), pushModel.getTid()+"", this);
        Intent intent;
        if (!isForeground(context)) {
            // In the background, MainActivity is opened with the jump data and JUMP_ACTION_PUSH.
            // NEW_TASK is required because a receiver context is not an Activity, and CLEAR_TOP
            // brings an existing MainActivity to the top.
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("jump_id", pushModel.getJump_id());
            intent.putExtra("type_id", pushModel.getOid());
            intent.putExtra("jump_action", MainActivity.JUMP_ACTION_PUSH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // In the foreground, PushJumpUtil builds the target intent from jump_id and oid, with
            // the final flag set to true.
            intent = PushJumpUtil.toActivityByJumpID(context, pushModel.getJump_id(), pushModel.getOid(), true);
        }
        return intent;
    }

    /**
     * 自定义布局
     */
    public RemoteViews remoteViews(String app_title, String chat_content, String time_number, Bitmap bitmap) {
        // 获取自定义通知布局
        RemoteViews mRemoteViews = new RemoteViews(XNotification.context.getPackageName(), com.calnovio.android.R.layout.customer_notitfication_layout);
        // time_number goes into the app-name text view, and the package name comes from
        // XNotification's static context rather than a parameter.
        mRemoteViews.setTextViewText(com.calnovio.android.R.id.txt_app_name, time_number);
        mRemoteViews.setTextViewText(com.calnovio.android.R.id.txt_title, app_title);
        mRemoteViews.setTextViewText(com.calnovio.android.R.id.txt_content, chat_content);
        mRemoteViews.setImageViewBitmap(com.calnovio.android.R.id.img_pic, bitmap);
        return mRemoteViews;
    }


    /**
     * Both callbacks are empty, so the outcome of the GroupManager report is not used.
     */
    @Override
    public void onRequestSuccess(String result) {

    }

    @Override
    public void onRequestError(int errorCode, String errorMsg) {

    }
}
