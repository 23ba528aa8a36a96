/*
 * Binds one pending application row for a group team. It shows the applicant's avatar and name,
 * opens their profile once the login dialog completes, and gives owners or managers an icon that
 * opens an approve/reject dialog. Either choice sends a status string through GroupManager. On
 * success it shows a toast and posts a FinishActivityEvent on the default EventBus; on error it
 * toasts the server message.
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
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.GroupTeamDialog;
import com.calnovio.android.view.dialog.LoginDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 审核组员
 */
public class GroupMemberTeamHolder extends BaseViewHolder<GroupUserListBean.ApplyBean>{


    /**
     * Holds the Activity passed to the constructor; the icon click casts it back to Activity for
     * the dialog.
     */
    private Context mContext;

    public TextView mTxtTitle;
    public View mViewLine;
    public RelativeLayout mRlGroupItem;

    private NetworkImageView mImgGroupPic;
    private TextView mTxtGroupTitle;
    private TextView mTxtGroupCity;
    private ImageView mImgTeam;
    private ImageView mTxtGroupDisMsg;

    public GroupMemberTeamHolder(ViewGroup viewGroup, Activity activity) {
        super(viewGroup, R.layout.item_group_team_member);
        mContext = activity;

        mTxtTitle = $(R.id.txt_title);
        mViewLine = $(R.id.view_line);

        mRlGroupItem = $(R.id.rl_group_item);
        mImgGroupPic = $(R.id.img_group_pic);
        mTxtGroupTitle = $(R.id.txt_group_title);
        mTxtGroupCity = $(R.id.txt_group_city);
        mImgTeam = $(R.id.img_team);
        mTxtGroupDisMsg = $(R.id.txt_group_disMsg);
    }


    /**
     * The layout is shared with GroupMemberTitleHolder, so each bind hides the title, message and
     * city views to leave only the member row.
     */
    @Override
    public void setData(final GroupUserListBean.ApplyBean bean) {

        mTxtTitle.setVisibility(View.GONE);
        mTxtGroupDisMsg.setVisibility(View.GONE);
        mTxtTitle.setVisibility(View.GONE);
        mTxtGroupCity.setVisibility(View.GONE);

        mImgGroupPic.setImageWithUrl(PictureUtil.getAvatarUrl(bean.avatar), R.drawable.default_head_icon);
        mTxtGroupTitle.setText(bean.uname);

        mImgTeam.setImageResource(R.drawable.ic_group_request);
        // The action icon appears only when isMine or isManager is true; an ordinary member with
        // both false sees no icon and cannot approve or reject.
        mImgTeam.setVisibility((bean.isMine || bean.isManager) ? View.VISIBLE : View.GONE);

        // The profile is opened from the LoginDialog completion callback rather than directly, so
        // the click always goes through that dialog first.
        mRlGroupItem.setOnClickListener(v ->
                LoginDialog.builder(mContext).setOnCompleteListener(() ->
                        UserProfileActivity.startActivity(mContext,bean.uid)).build());

        mImgTeam.setOnClickListener(v ->
                GroupTeamDialog.showJoinHandleDialog((Activity) mContext, bean, new GroupTeamDialog.OnAddHandleDialogClick() {
                    @Override
                    public void doAgree() {
                        // -1 拒绝， 1 同意
                        setJoinHandle(bean, "1");
                    }

                    @Override
                    public void doCancel() {
                        // Cancel in the dialog means rejection and sends "-1", not a no-op.
                        setJoinHandle(bean, "-1");
                    }

                }));

    }

    /**
     * Sends groupteam_id, uid and the status ("1" or "-1") for this application; the row itself is
     * not changed here.
     */
    private void setJoinHandle(GroupUserListBean.ApplyBean applyBean, String status)
    {
        GroupManager.newInstance().setJoinHandle(applyBean.groupteam_id, applyBean.uid, status, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String response) {
                ToastUtil.showToast("操作成功");
                // The event carries EVENT_GROUP_TAM_MEMBER so any subscriber for that kind can
                // react; this holder does not refresh the list itself.
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EVENT_GROUP_TAM_MEMBER));
            }

            @Override
            public void onRequestError(int code, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

}
