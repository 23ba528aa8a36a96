/*
 * Binds one ordinary member row of a group member list and runs the admin actions reachable from
 * it. setData shows the avatar, name and a muted marker from a CommonBean and hides the role
 * label. It installs a row click that opens the member's profile after LoginDialog completes, plus
 * a manage-icon click that picks a menu from isMine, isManager and disable_sendMsg. Every menu
 * choice ends in one GroupManager request keyed by the bean's groupteam_id and uid. Success posts
 * a FinishActivityEvent and leaves the row as it is.
 */
package com.calnovio.android.adapter.discovery.group.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.GroupUserListBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.GroupTeamDialog;
import com.calnovio.android.view.dialog.LoginDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class GroupMemberTeamCommonHolder extends BaseViewHolder<GroupUserListBean.CommonBean> {
    public TextView mTxtTitle;
    public View mViewLine;
    public RelativeLayout mRlGroupItem;
    private NetworkImageView mImgGroupPic;
    private TextView mTxtGroupTitle;
    private TextView mTxtGroupCity;
    private ImageView mImgTeam;
    private ImageView mTxtGroupDisMsg;
    private Context mContext;

    public GroupMemberTeamCommonHolder(ViewGroup parent, Activity context) {
        super(parent, R.layout.item_group_team_member);
        mContext = context;
        mTxtTitle = $(R.id.txt_title);
        mViewLine = $(R.id.view_line);
        mRlGroupItem = $(R.id.rl_group_item);
        mImgGroupPic = $(R.id.img_group_pic);
        mTxtGroupTitle = $(R.id.txt_group_title);
        mTxtGroupCity = $(R.id.txt_group_city);
        mImgTeam = $(R.id.img_team);
        mTxtGroupDisMsg = $(R.id.txt_group_disMsg);
    }

    @Override
    public void setData(final GroupUserListBean.CommonBean bean) {
        mTxtTitle.setVisibility(View.GONE);
        mTxtTitle.setVisibility(View.GONE);
        // Ordinary member rows get no role label, while manager rows use this view for 管理员 or 组长.
        mTxtGroupCity.setVisibility(View.GONE);
        mImgGroupPic.setImageWithUrl(PictureUtil.getAvatarUrl(bean.avatar), R.drawable.default_head_icon);
        mTxtGroupTitle.setText(bean.uname);
        mImgTeam.setImageResource(R.drawable.ic_group_manage);
        // Unlike manager rows, status is not checked here: disable_sendMsg "1" alone shows the
        // muted marker, and any other value, null included, hides it.
        mTxtGroupDisMsg.setVisibility("1".equals(bean.disable_sendMsg) ? View.VISIBLE : View.GONE);
        // The icon shows whenever either flag is set, so the isManager branch below can run for
        // any member row, whatever its status.
        mImgTeam.setVisibility(bean.isMine || bean.isManager ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind and capture this bean, so recycled holders act on
        // the member currently shown.
        mRlGroupItem.setOnClickListener(v -> {
            LoginDialog.builder(mContext).setOnCompleteListener(() -> {
                //跳转个人主页
                UserProfileActivity.startActivity(mContext, bean.uid);
            }).build();
        });

        // isMine wins over isManager; with neither flag set the icon is hidden and this handler is
        // never reached.
        mImgTeam.setOnClickListener(v -> {
            if (bean.isMine) {
                if ("1".equals(bean.disable_sendMsg)) {
                    // 我且自己被禁言 -> 可以解除禁言
                    disableSendManager(bean);
                } else {
                    // A member who is not muted gets the showGroupMemberDialog menu, which offers
                    // mute, leader transfer and promotion to manager.
                    transferLeader(bean);
                }
            } else if (bean.isManager) {
                // Both dialogs return a string s that goes straight to setDisableSendMsg, without
                // the confirmation step the isMine menus add.
                if ("1".equals(bean.disable_sendMsg)) {
                    //我是管理,被操作人被禁言时,操作人可以解除禁言
                    GroupTeamDialog.showDisableSendMsgDialog((Activity) mContext, s -> setDisableSendMsg(bean, s));
                } else {
                    //我是管理,被操作人没禁言,我可以设置被操作人禁言
                    GroupTeamDialog.showGroupTeamManagerDialog((Activity) mContext, s -> setDisableSendMsg(bean, s));
                }
            }
        });


    }

    /**
     * Each of the three choices shows a DialogUtils confirmation and runs its request from that
     * dialog's click listener.
     */
    private void transferLeader(GroupUserListBean.CommonBean data) {
        GroupTeamDialog.showGroupMemberDialog((Activity) mContext, new GroupTeamDialog.OnAddManagerClick() {
            @Override
            public void doDisableSendMsg(String s) {
                DialogUtils.showDialog(mContext, "是否设置禁言？", (dialog, which) -> {
                    setDisableSendMsg(data, s);
                });
            }

            @Override
            public void doTransferLeader() {
                DialogUtils.showDialog(mContext, "是否转让组长？", (dialog, which) -> {
                    setTransferLeader(data);
                });
            }

            @Override
            public void doAddManager() {
                DialogUtils.showDialog(mContext, "是否设置管理员？", (dialog, which) -> {
                    addManager(data);
                });
            }
        });
    }

    /**
     * Offers the same three choices as transferLeader, through showDisableSendMsgManagerDialog,
     * for a muted member.
     */
    private void disableSendManager(GroupUserListBean.CommonBean data) {
        GroupTeamDialog.showDisableSendMsgManagerDialog((Activity) mContext, new GroupTeamDialog.OnAddManagerClick() {
            @Override
            public void doDisableSendMsg(String s) {
                DialogUtils.showDialog(mContext, "是否设置禁言？", (dialog, which) -> {
                    setDisableSendMsg(data, s);
                });
            }

            @Override
            public void doTransferLeader() {
                DialogUtils.showDialog(mContext, "是否转让组长？", (dialog, which) -> {
                    setTransferLeader(data);
                });
            }

            @Override
            public void doAddManager() {
                DialogUtils.showDialog(mContext, "是否设置管理员？", (dialog, which) -> {
                    addManager(data);
                });
            }
        });
    }


    /**
     * Promotes this member with GroupManager.addManager; an error toasts the server message and
     * drops the code, and success posts the finish event for EVENT_GROUP_TAM_MEMBER.
     */
    private void addManager(GroupUserListBean.CommonBean bean) {
        GroupManager.newInstance().addManager(bean.groupteam_id, bean.uid, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String response) {
                ToastUtil.showToast("设置成功");
                //发送一个finish activity事件
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EVENT_GROUP_TAM_MEMBER));
            }

            @Override
            public void onRequestError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Transfers leadership to this member and reports the outcome the same way addManager does.
     */
    private void setTransferLeader(GroupUserListBean.CommonBean bean) {
        GroupManager.newInstance().setTransferLeader(bean.groupteam_id, bean.uid, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String response) {
                ToastUtil.showToast("操作成功");
                //发送一个finish activity事件
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EVENT_GROUP_TAM_MEMBER));
            }

            @Override
            public void onRequestError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Forwards the dialog's string s unchanged along with groupteam_id and uid; success and error
     * are handled as in addManager.
     */
    private void setDisableSendMsg(GroupUserListBean.CommonBean bean, String s) {
        GroupManager.newInstance().setDisableSendMsg(bean.groupteam_id, bean.uid, s, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String response) {
                ToastUtil.showToast("操作成功");
                //发送一个finish activity事件
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EVENT_GROUP_TAM_MEMBER));
            }

            @Override
            public void onRequestError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


}
