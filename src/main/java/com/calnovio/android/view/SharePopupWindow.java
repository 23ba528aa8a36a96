/*
 * Builds and runs a bottom share popup for one ShareModel. prepareShareWindow picks an icon list
 * from the model's share type and, for some types, from whether the logged-in uid owns the item.
 * It binds that list to a grid through ShareAdapter, dims the host activity window, and restores
 * the window on dismiss. Each grid tap goes to ShareItemClickListener, which maps the tapped icon
 * resource back to an action: a ShareSDK platform share, a share into the app's chat or circle
 * screens, report, block, delete, or group exit. mShareModel and shareIcons are the state shared
 * between setup and clicks, so prepareShareWindow must run before the window is shown. Server
 * actions report their result through toasts and post a FinishActivityEvent on EventBus when they
 * succeed.
 */
package com.calnovio.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.activity.discovery.ReportActivity;
import com.calnovio.android.activity.message.ChooseChatActivity;
import com.calnovio.android.adapter.home.ShareAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.DefridenfCallBack;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.CircleShareModel;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * PopupWindow whose context must be an Activity, because the window dimming and restoring go
 * through that activity's window attributes.
 */
public class SharePopupWindow extends PopupWindow {
    /**
     * Set by prepareShareWindow. Every click handler, share builder and analytics method reads its
     * type, uid, extra id, title, url and images from here.
     */
    private ShareModel mShareModel;
    private Activity activity;
    /**
     * Drawable ids in grid order. The same array is given to ShareAdapter and indexed by the click
     * position, so the icon id itself selects the action. It is only assigned by a matching case
     * in prepareShareWindow.
     */
    private int[] shareIcons;
    /**
     * Optional listener handed to the ShareSDK platform at tap time. When it is null, no listener
     * is set on the platform.
     */
    private PlatformActionListener platformActionListener;
    Context context;

    /**
     * The cast runs immediately, so a non-Activity context throws ClassCastException at
     * construction.
     */
    public SharePopupWindow(Context context) {
        this.context = context;
        activity = (Activity) context;
    }

    /**
     * Read in the click handler rather than in prepareShareWindow, so it can be set any time
     * before the user taps a platform icon.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /**
     * Fills the window from shareModel. Icon sets differ by case: a type 2 item owned by the login
     * uid gets six icons ending in delete, while another user's type 2 item gets five ending in
     * report.
     */
    public void prepareShareWindow(ShareModel shareModel) {
        this.mShareModel = shareModel;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_share, null);
        GridView layout_share_grid = contentView.findViewById(R.id.share_gridview);
        // Share types with no case here (for example 10, 14 or 19) assign nothing. shareIcons then
        // keeps its previous value, which is null on a first call.
        switch (shareModel.getShareType()) {
            //用户
            case 1: {
                // isBlock decides whether the last cell is unblock or block, so that cell toggles
                // the current block state.
                shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend,
                        R.drawable.icon_share_haigui, R.drawable.share_report, shareModel.isBlock() ? R.drawable.share_cancel_defriend : R.drawable.share_defriend};
            }
            break;
            //圈子
            case 2:
            case 6: {
                // The owner check calls equals on the login uid, so getLoginUid must return
                // non-null here. Types 2 and 6 share this list.
                if (AccountManager.newInstance().getLoginUid().equals(mShareModel.getUid())) {
                    shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend,
                            R.drawable.icon_share_haigui, R.drawable.share_report, R.drawable.share_delete};
                } else {
                    shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend,
                            R.drawable.icon_share_haigui, R.drawable.share_report};
                }
            }
            break;
            case 3:
            case 7:
            case 8:
            case 9:
            case 13: {
                // For these types ownership removes report instead of adding delete: owners get
                // five icons without report, others get six with it.
                if (AccountManager.newInstance().getLoginUid().equals(mShareModel.getUid())) {
                    shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend,
                            R.drawable.share_circle, R.drawable.icon_share_haigui};
                } else {
                    shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend,
                            R.drawable.share_circle, R.drawable.icon_share_haigui, R.drawable.share_report};
                }
            }
            break;
            //话题
            case 4: {
                // The owner gets delete in the last slot and others get report. Delete for type 4
                // is later routed to showDeleteTalkDialog.
                if (AccountManager.newInstance().getLoginUid().equals(mShareModel.getUid())) {
                    shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend,
                            R.drawable.share_circle, R.drawable.icon_share_haigui, R.drawable.share_delete};
                } else {
                    shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend,
                            R.drawable.share_circle, R.drawable.icon_share_haigui, R.drawable.share_report};
                }
            }
            break;
            case 5: {
                shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend,
                        R.drawable.icon_share_haigui};
            }
            break;
            //小组分享
            case 15: {
                // No ownership check for type 15. This is the only list containing exit group, and
                // it always includes report.
                shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_circle, R.drawable.share_qq_friend, R.drawable.share_weixin,
                        R.drawable.share_report, R.drawable.share_exit_group};
            }
            break;
            case 16: {
                shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_circle, R.drawable.share_weixin,
                        R.drawable.icon_share_haigui, R.drawable.share_report};
            }
            break;
            case 17: {
                shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_circle, R.drawable.share_qq_friend,
                        R.drawable.share_weixin, R.drawable.share_report};
            }
            break;
            // Type 18 always offers delete. In the click handler it falls into the group-content
            // delete branch, because it is neither 2 nor 4.
            case 18: {
                shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_circle, R.drawable.share_weixin,
                        R.drawable.icon_share_haigui, R.drawable.share_delete};
            }
            break;
            // Only the three platform icons, so every tap on these types reaches the default
            // branch of the click handler.
            case 21:
            case 22: {
                shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_weixin, R.drawable.share_qq_friend};
            }
            break;
            case 23: {
                shareIcons = new int[]{R.drawable.share_weixin_friend, R.drawable.share_circle, R.drawable.share_weixin,
                        R.drawable.share_report};
            }
            break;
        }
        // Returning here skips the content view, size, dimming, dismiss listener and grid click
        // listener.
        if (shareIcons == null || shareIcons.length == 0) {
            return;
        }
        // The adapter and the click listener read the same array, so grid position maps directly
        // to shareIcons[position].
        layout_share_grid.setAdapter(new ShareAdapter(context, shareIcons));
        TextView tvCancel = contentView.findViewById(R.id.btn_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(R.style.AnimBottom);
        // Dims the host activity to half alpha as soon as the window is prepared, not when it is
        // shown. Only the dismiss listener below sets it back to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        setBackgroundDrawable(new BitmapDrawable());
        // On dismiss, restores full alpha, adds FLAG_DIM_BEHIND to the activity window, then
        // reapplies the attributes.
        setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = activity.getWindow().getAttributes();
            params1.alpha = 1f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(params1);
        });
        layout_share_grid.setOnItemClickListener(new ShareItemClickListener(this));
    }

    /**
     * Confirm dialog that deletes the item through TalkManager using the model's extra id and the
     * login uid, which is captured when the dialog is built. Success toasts and posts
     * FinishActivityEvent with 138. Failure toasts the error text.
     */
    private void showDeleteTalkDialog() {
        final String useId = AccountManager.newInstance().getLoginUid();
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage("是否确定删除该话题？");
        dialog.setTitle("提示");
        dialog.setPositiveButton("确认", (dialog1, which) -> {
            TalkManager.newInstance().deleteTalk(mShareModel.getShareExtraId(), useId, new IBaseRequestCallback<String>() {

                @Override
                public void onRequestSuccess(String s) {
                        AndroidUtils.showToast("删除成功");
                        EventBus.getDefault().post(new FinishActivityEvent(138));
                }

                @Override
                public void onRequestError(int code, String error) {
                    AndroidUtils.showToast(error);
                }
            });
        });
        dialog.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
        dialog.setCancelable(true);
        dialog.create().show();
    }

    /**
     * Same confirm flow as the talk delete, but it calls CircleManager.deleteCircle with only the
     * extra id. Success posts FINISH_ACTIVITY_EVENT_FLAG_TO_DETAIL.
     */
    private void showDeleteDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage("是否确认删除？");
        dialog.setTitle("提示");
        dialog.setPositiveButton("确认", (dialog1, which) -> {
            CircleManager.newInstance().deleteCircle(mShareModel.getShareExtraId(), new IBaseRequestCallback<String>() {
                @Override
                public void onRequestSuccess(String s) {
                    AndroidUtils.showToast("删除圈子成功");
                    EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.FINISH_ACTIVITY_EVENT_FLAG_TO_DETAIL));
                }

                @Override
                public void onRequestError(int code, String error) {
                    AndroidUtils.showToast(error);
                }

            });
        });
        dialog.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
        dialog.setCancelable(true);
        dialog.create().show();
    }

    /**
     * Sends the delete at once without its own dialog; the click handler shows the confirm first.
     * Success posts FinishActivityEvent with 131.
     */
    private void deleteGroupTalk() {
        GroupManager.newInstance().delContent(mShareModel.getShareExtraId(), new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String s) {
                AndroidUtils.showToast("删除成功");
                EventBus.getDefault().post(new FinishActivityEvent(131));
            }

            @Override
            public void onRequestError(int code, String error) {
                AndroidUtils.showToast(error);
            }
        });
    }

    /**
     * Leaves the group identified by the model's extra id. The confirm dialog comes from the click
     * handler, and success posts EVENT_GROUP_EXIT.
     */
    private void exitGroup() {
        GroupManager.newInstance().exitGroupteam(mShareModel.getShareExtraId(), new IBaseRequestCallback<String>() {

            @Override
            public void onRequestSuccess(String o) {
                AndroidUtils.showToast("退出成功");
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EVENT_GROUP_EXIT));
            }

            @Override
            public void onRequestError(int code, String error) {
                AndroidUtils.showToast(error);
            }
        });
    }


    /**
     * Picture mode needs a non-empty image url, share type 3 and isFriend false. For example, a
     * type 3 item with an image tapped from share_weixin gets ShareSDK type 11 and a 500x400 image
     * url. The same item from share_weixin_friend gets type 4 and a 100x100 url.
     */
    private Platform.ShareParams buildShareParams(boolean isFriend) {
        String imageUrl = mShareModel.getImageUrl();
        boolean isPicture = !TextUtils.isEmpty(imageUrl) && mShareModel.getShareType() == 3 && !isFriend;
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setShareType(isPicture ? 11 : 4);
        mShareParams.setTitle(mShareModel.getTitle());
        mShareParams.setText(mShareModel.getText());
        mShareParams.setUrl(mShareModel.getUrl());
        mShareParams.setTitleUrl(mShareModel.getUrl());
        mShareParams.setSite(mShareModel.getTitle());
        mShareParams.setSiteUrl(mShareModel.getUrl());
        // Without an image url, the launcher icon bitmap is sent as image data instead, so the
        // share always carries an image.
        if (!TextUtils.isEmpty(imageUrl))
            mShareParams.setImageUrl(isPicture ? PictureUtil.getAvatarUrl(context, mShareModel.getImageUrl(), 500, 400) : PictureUtil
                    .getAvatarUrl(context, mShareModel.getImageUrl(), 100, 100));
        else
            mShareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        //小程序地址
        mShareParams.setWxPath("pages/event/detail?event_id=" + mShareModel.getShareExtraId());
        return mShareParams;
    }

    /**
     * Maps an icon id to a ShareSDK platform name and logs the matching analytics event as a side
     * effect, so each call counts one share. share_weixin gives "Wechat" with
     * setWeChatCircleEvent, and share_weixin_friend gives "WechatMoments" with
     * setWeChatFriendEvent.
     */
    private String getPlatform(int icon) {
        switch (icon) {
            case R.drawable.share_weixin: {
                setWeChatCircleEvent();
                return "Wechat";
            }
            case R.drawable.share_weixin_friend: {
                setWeChatFriendEvent();
                return "WechatMoments";
            }
            case R.drawable.share_qq_friend: {
                setQQEvent();
                return "QQ";
            }
            // Only the default branch of the click handler calls this, and with the current icon
            // lists it reaches it only with the three icons above, so this branch is not taken.
            default: {
                return "";
            }
        }
    }

    /**
     * Opens PostCircleActivity with a CircleShareModel under KEY_SHARE. If the login/identity
     * check fails or the extra id is empty, it shows a failure toast and starts nothing.
     */
    private void shareToCircle() {
        if (!DialogUtils.checkUserLoginAndIdentify(context) || TextUtils.isEmpty(mShareModel.getShareExtraId())) {
            AndroidUtils.showToast("分享失败,请稍后再试!");
            return;
        }
        Intent intent = new Intent(context, PostCircleActivity.class);
        CircleShareModel circleShareModel = new CircleShareModel();
        circleShareModel.setShareTitle(mShareModel.getTitle());
        // Uses the one-argument getAvatarUrl, unlike the sized variants in buildShareParams.
        circleShareModel.setShareURL(PictureUtil.getAvatarUrl(mShareModel.getImageUrl()));
        circleShareModel.setShareID(mShareModel.getShareExtraId());
        // Passes the raw share type as the category id, without the 16/18 to 13 remapping that
        // shareToFriend applies.
        circleShareModel.setShareCategoryID(mShareModel.getShareType());
        intent.putExtra("KEY_SHARE", circleShareModel);
        context.startActivity(intent);
    }

    /**
     * true blocks and false unblocks. After the user confirms, defriend is sent with 1 or 0 for
     * the login uid against the model's uid, and the toast text follows the same flag.
     */
    private void doBlock(boolean value) {
        DialogUtils.showDialog(context, value ? "确认拉黑该用户？" : "确认取消拉黑该用户？", (dialog, which) -> {
            // Closes the confirm dialog before the request starts, so the result is only shown as
            // a toast.
            dialog.dismiss();
            UserInfoManager.newInstance().defriend(AccountManager.newInstance().getLoginUid(), mShareModel.getUid(), value ? 1 : 0, new DefridenfCallBack() {
                @Override
                public void onDeleteFriendSuccess(java.util.List<String> s) {
                    AndroidUtils.showToast(value ? "拉黑用户成功" : "取消拉黑用户成功");
                }

                @Override
                public void onDeleteFriendFailed(String error) {
                    AndroidUtils.showToast(error);
                }

            });
        });
    }

    /**
     * Opens the chat picker with a bundle describing the item. Types 18 and 16 are sent as 13, and
     * the type travels as a string; a type 16 item therefore arrives with app id "13".
     */
    private void shareToFriend() {
        int shareType = mShareModel.getShareType();
        if (shareType == 18 || shareType == 16) {
            shareType = 13;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ChooseChatActivity.Companion.getKEY_SHARE_TITLE(), mShareModel.getTitle());
        bundle.putString(ChooseChatActivity.Companion.getKEY_GROUP_AVATAR(), mShareModel.getChatImageUrl());
        bundle.putString(ChooseChatActivity.Companion.getKEY_SHARE_IMAGE(), mShareModel.getImageUrl());
        //分享类型
        bundle.putString(ChooseChatActivity.Companion.getKEY_SHARE_APP_ID(), String.valueOf(shareType));
        bundle.putString(ChooseChatActivity.Companion.getKEY_SHARE_O_USER_ID(), mShareModel.getShareExtraId());
        bundle.putString(ChooseChatActivity.Companion.getKEY_SHARE_CONTENT(), mShareModel.getShareContent());
        ChooseChatActivity.Companion.startActivity(context, bundle);
    }

    //事件统计
    private void setWeChatFriendEvent() {
        // Analytics for the share_weixin_friend icon. Types without a case, such as 8 or 13, log
        // nothing; 14 and 15 share one key.
        switch (mShareModel.getShareType()) {
            case 1:
                //用户
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.user_shareWXF);
                break;
            case 2:
                //圈子
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.cricle_shareWXF);
                break;
            case 3:
                //活动
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.activity_shareWXF);
                break;
            case 4:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.seaTalk_shareWXF);
                break;
            case 5:
                //小组
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.group_shareWXF);
                break;
            case 6:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.welfare_shareWXF);
                break;
            case 7:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.GEM_shareWXF);
                break;
            case 14:
            case 15:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.gt_shareWXF_hg);
                break;
            case 23:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.qtp_shareWXF_hg);
                break;
        }
    }

    private void setWeChatCircleEvent() {
        // Analytics for the share_weixin icon. It covers the same types as the friend variant but
        // uses the second event key set.
        switch (mShareModel.getShareType()) {
            case 1:
                //用户
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.user_shareWXP);
                break;
            case 2:
                //圈子
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.cricle_shareWXP);
                break;
            case 3:
                //活动
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.activty_shareWXP);
                break;
            case 4:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.seaTalk_shareWXP);
                break;
            case 5:
                //小组
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.group_shareWXP);
                break;
            case 6:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.welfare_shareWXP);
                break;
            case 7:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.GEM_shareWXP);
                break;
            case 14:
            case 15:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.gt_shareWXC_hg);
                break;
            case 23:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.qtp_shareWXC_hg);
                break;

        }
    }

    private void setQQEvent() {
        // Analytics for share_qq_friend. Unlike the two WeChat methods, it has no case for type 6.
        switch (mShareModel.getShareType()) {
            case 1:
                //用户
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.user_shareQQF);
                break;
            case 2:
                //圈子
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.cricle_shareQQF);
                break;
            case 3:
                //活动
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.acivity_shareQQF);
                break;
            case 4:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.seaTalk_shareQQF);
                break;
            case 5:
                //小组
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.group_shareQQF);
                break;
            case 7:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.GEM_shareQQF);
                break;
            case 14:
            case 15:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.gt_shareQQ_hg);
                break;
            case 23:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.qtp_shareQQ_hg);
                break;
        }
    }

    private void setHaiGuiFriendEvent() {
        // Logged when the icon_share_haigui cell is tapped, just before shareToFriend. Types 14,
        // 15 and 23 have no case here, so they log nothing.
        switch (mShareModel.getShareType()) {
            case 1:
                //用户
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.user_shareHGF);
                break;
            case 2:
                //圈子
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.cricle_shareHGF);
                break;
            case 4:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.seaTalk_shareHGF);
                break;
            case 3:
                //活动
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.activity_shareHGF);
                break;
            case 7:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.GEM_shareHGF);
                break;
            case 5:
                //小组
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.group_shareHGF);
                break;
        }
    }

    private void setHaiGuiCircleEvent() {
        // Logged for the share_circle cell before shareToCircle. Only types 3, 4, 7, 14, 15 and 23
        // log an event.
        switch (mShareModel.getShareType()) {
            case 4:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.seaTalk_shareCricle);
                break;
            case 3:
                //活动
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.activity_shareCricle);
                break;
            case 7:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.GEM_shareCricle);
                break;
            case 14:
            case 15:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.gt_shareCircle_hg);
                break;
            case 23:
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.qtp_shareCircle_hg);
                break;
        }
    }

    /**
     * Keeps the popup it was created with and dismisses it after every tap, whichever action ran.
     */
    private class ShareItemClickListener implements AdapterView.OnItemClickListener {
        private PopupWindow pop;

        ShareItemClickListener(PopupWindow pop) {
            this.pop = pop;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
            // The icon id at the tapped position chooses the action, so reordering an icon list in
            // prepareShareWindow needs no change here.
            int imageId = shareIcons[position];
            switch (imageId) {
                case R.drawable.icon_share_haigui: {
                    setHaiGuiFriendEvent();
                    shareToFriend();
                }
                break;
                case R.drawable.share_circle: {
                    setHaiGuiCircleEvent();
                    shareToCircle();
                }
                break;
                case R.drawable.share_exit_group: {
                    DialogUtils.showDialog(context, "确定退出该小组？",
                            (dialog, which) -> exitGroup());
                }
                break;
                // Branches by share type: 2 uses the circle delete dialog and 4 the talk delete
                // dialog. Types 6 and 18, the other lists holding this icon, go to group content
                // delete after a confirm.
                case R.drawable.share_delete: {
                    if (mShareModel.getShareType() == 2) {
                        showDeleteDialog();
                    } else if (mShareModel.getShareType() == 4) {
                        showDeleteTalkDialog();
                    } else {
                        DialogUtils.showDialog(context, "确定删除该话题？",
                                (dialog, which) -> deleteGroupTalk());
                    }
                }
                break;
                // Refuses when the model uid equals the login uid, so the user cannot block their
                // own account. Only the type 1 list holds this icon.
                case R.drawable.share_defriend: {
                    if (AccountManager.newInstance().getLoginUid().equals(mShareModel.getUid())) {
                        AndroidUtils.showToast("不能拉黑自己");
                    } else
                        doBlock(true);
                }
                break;
                case R.drawable.share_cancel_defriend: {
                    doBlock(false);
                }
                break;
                // The report type is remapped before opening ReportActivity: 15 and 17 become 14,
                // 16 and 18 become 13, 23 becomes 15, and others pass through. A type 17 report is
                // therefore sent as 14.
                case R.drawable.share_report: {
                    int type;
                    switch (mShareModel.getShareType()) {
                        case 17:
                        case 15:
                            type = 14;
                            break;
                        case 18:
                        case 16:
                            type = 13;
                            break;
                        case 23:
                            type = 15;
                            break;
                        default:
                            type = mShareModel.getShareType();
                    }
                    ReportActivity.startActivity(context, mShareModel.getUid(), mShareModel.getShareExtraId(), type);
                }
                break;
                default: {
                    // Reached only for the three platform icons. getPlatform both names the
                    // platform and logs its analytics event.
                    Platform platform = ShareSDK.getPlatform(getPlatform(shareIcons[position]));
                    // The listener is attached only when one was given through
                    // setPlatformActionListener.
                    if (platformActionListener != null) {
                        platform.setPlatformActionListener(platformActionListener);
                    }
                    // Only share_weixin_friend counts as friend, which turns off picture mode in
                    // buildShareParams.
                    boolean isFriend = shareIcons[position] == R.drawable.share_weixin_friend;
                    platform.share(buildShareParams(isFriend));
                }
                break;
            }
            // Runs after every branch, including those that only open a confirm dialog, so the
            // popup closes and the activity alpha is restored before the user answers. Those
            // dialogs keep working from context and mShareModel.
            pop.dismiss();
        }
    }
}
