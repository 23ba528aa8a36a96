/*
 * Binds one manager or leader row of a group member list and runs the admin actions reachable from
 * it. setData fills the avatar, name, role label and muted marker from a ManagerBean and installs
 * two click handlers. The row opens the member's profile once LoginDialog completes, and the
 * manage icon opens an action menu chosen from isMine, isManager, disable_sendMsg and status. Each
 * action ends in one GroupManager request keyed by the bean's groupteam_id and uid. On success the
 * holder leaves the bean as it is; it toasts and posts a FinishActivityEvent instead.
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

public class GroupMemberHolder extends BaseViewHolder<GroupUserListBean.ManagerBean> {
    public TextView mTxtTitle;
    public View mViewLine;
    public RelativeLayout mRlGroupItem;
    private NetworkImageView mImgGroupPic;
    private TextView mTxtGroupTitle;
    private TextView mTxtGroupCity;
    private ImageView mImgTeam;
    private ImageView mTxtGroupDisMsg;
    private Context mContext;

    /**
     * The Activity is kept as mContext because the GroupTeamDialog helpers take an Activity; the
     * casts below hold since only an Activity can be passed in.
     */
    public GroupMemberHolder(ViewGroup parent, Activity context) {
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
    public void setData(final GroupUserListBean.ManagerBean bean) {
        // The shared item_group_team_member layout has its own title line, which this holder hides
        // on every bind.
        mTxtTitle.setVisibility(View.GONE);
        mImgGroupPic.setImageWithUrl(PictureUtil.getAvatarUrl(bean.avatar), R.drawable.default_head_icon);
        mTxtGroupTitle.setText(bean.uname);
        mImgTeam.setImageResource(R.drawable.ic_group_manage);
        //如果状态为管理员并且被禁言
        mTxtGroupDisMsg.setVisibility("1".equals(bean.disable_sendMsg) && "2".equals(bean.status) ? View.VISIBLE : View.GONE);
        // The icon shows on every row for the leader (isMine), and on status "2" rows for a manager
        // (isManager). A GONE icon takes no clicks.
        mImgTeam.setVisibility(bean.isMine || ("2".equals(bean.status) && bean.isManager) ? View.VISIBLE : View.GONE);
        // For the role label, status "2" shows 管理员 and any other status, null included, shows 组长.
        // For example, status "2" with disable_sendMsg "1" shows 管理员 plus the muted marker, while
        // a muted row of any other status shows no marker.
        mTxtGroupCity.setText("2".equals(bean.status) ? "管理员" : "组长");
        // Handlers are set on every bind and capture this call's bean, so a recycled holder always
        // acts on the member it currently shows.
        mRlGroupItem.setOnClickListener(v -> {
            LoginDialog.builder(mContext).setOnCompleteListener(() -> {
                //跳转个人主页
                UserProfileActivity.startActivity(mContext, bean.uid);
            }).build();
        });
        // isMine is checked first, so a row that has both flags goes to the isMine menus. Given
        // the visibility rule above, the isManager branch only runs on status "2" rows, and a row
        // with neither flag has a hidden icon and no action.
        mImgTeam.setOnClickListener(v -> {
            if (bean.isMine) {
                if ("1".equals(bean.disable_sendMsg)) {
                    // 我且自己被禁言 -> 可以解除禁言
                    disMsgManager(bean);
                } else if ("2".equals(bean.status)) {
                    // 我且是管理员 -> 可以设置禁言、转让组长、取消管理员
                    delManager(bean);
                } else {
                    //我是组长 -> 可以设置禁言、转让组长
                    transferLeader(bean);
                }
            } else if (bean.isManager) {
                // Both dialogs hand back a string s that is passed unchanged to setDisableSendMsg,
                // with none of the extra confirmation step the isMine menus add.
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
     * Menu for the isMine case when the row is not muted and has status "2". Each of its three
     * choices shows a DialogUtils confirmation and sends its request from that dialog's click
     * listener.
     */
    private void delManager(GroupUserListBean.ManagerBean data) {
        GroupTeamDialog.showRemoveManagerDialog((Activity) mContext, new GroupTeamDialog.OnAddManagerClick() {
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
                DialogUtils.showDialog(mContext, "是否解除管理员？", (dialog, which) -> {
                    addManager(data);
                });
            }
        });
    }

    /**
     * Sends GroupManager.addManager for this member's group and uid; on error the server message
     * is toasted and the code is ignored.
     */
    private void addManager(GroupUserListBean.ManagerBean bean) {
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
     * Menu for the isMine case when the row is neither muted nor status "2"; it offers only mute
     * and leader transfer, each behind a confirmation.
     */
    private void transferLeader(GroupUserListBean.ManagerBean data) {
        GroupTeamDialog.showGroupTeamDialog((Activity) mContext, new GroupTeamDialog.OnTransferLeaderClick() {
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
        });
    }

    /**
     * Menu for the isMine case when disable_sendMsg is "1"; after a confirmation, its two choices
     * go to setDisableSendMsg and setTransferLeader.
     */
    private void disMsgManager(GroupUserListBean.ManagerBean data) {
        GroupTeamDialog.showDisMsgManagerDialog((Activity) mContext, new GroupTeamDialog.OnTransferLeaderClick() {

            @Override
            public void doDisableSendMsg(String s) {
                //解禁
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
        });
    }

    /**
     * Transfers leadership to this member; like the other requests, it reports the result by toast
     * and a finish event and leaves the row unchanged.
     */
    private void setTransferLeader(GroupUserListBean.ManagerBean bean) {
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
     * Passes the dialog's string s through to the request unchanged; this holder neither builds
     * nor checks it.
     */
    private void setDisableSendMsg(GroupUserListBean.ManagerBean bean, String s) {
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
