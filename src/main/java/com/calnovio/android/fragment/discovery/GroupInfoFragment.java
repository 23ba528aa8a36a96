/*
 * Displays a group's details and lets the user act on the group according to their role in it.
 * initEventAndData binds the views and must run before any UpdateViewEvent is handled, because
 * onUpdateViewEvent writes to those fields without null checks. Each event fills the views, caches
 * the group id, notice and introduction, and picks a role layout from the user's status. onClick
 * then uses the cached values to open editing, member, invite or report screens, and it calls
 * GroupInfoManager to change mute or quit the group, with results coming back through callbacks.
 */
package com.calnovio.android.fragment.discovery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupAnnouncementActivity;
import com.calnovio.android.activity.discovery.GroupIntroductionActivity;
import com.calnovio.android.activity.discovery.GroupInviteFriendActivity;
import com.calnovio.android.activity.discovery.GroupMemberActivity;
import com.calnovio.android.activity.discovery.GroupTypeActivity;
import com.calnovio.android.activity.discovery.ReportActivity;
import com.calnovio.android.db.SessionDBService;
import com.calnovio.android.event.ChatEvent;
import com.calnovio.android.event.UpdateViewEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupMuteCallback;
import com.calnovio.android.logic.callback.IGroupQuitCallback;
import com.calnovio.android.modle.GroupDetail;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.GroupPeopleHeadView;
import com.calnovio.android.view.NetworkImageView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only by onUpdateViewEvent, so it stays null until the first event arrives, and onClick
     * ignores every tap until then.
     */
    private String mGroupId;
    /**
     * Cached so the announcement and introduction screens open showing the current text.
     */
    private String mGroupNotice;
    private String mGroupIntroduce;

    private TextView tvGroupNumber;
    private NetworkImageView ivOwnerAvatar;
    private TextView tvGroupOwnerName;
    private TextView tvGroupNotice;
    private TextView tvGroupType;
    private TextView tvGroupIntroduce;
    private TextView tvGroupAddress;
    private TextView tvGroupAllCount;

    private CheckBox cbMessageRemind;
    private TextView tvGroupCreateTime;
    GroupPeopleHeadView groupPeopleHeadView;

    public GroupInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_groupinfo;
    }

    /**
     * Member and invite rows get click listeners here for every user; the notice, type,
     * introduction, report and exit rows become clickable only later, in setManagerView or
     * setMemberView.
     */
    @Override
    protected void  initEventAndData() {

        tvGroupNumber = (TextView) rootView.findViewById(R.id.tv_group_number);
        ivOwnerAvatar = (NetworkImageView) rootView.findViewById(R.id.iv_owner_avatar);
        tvGroupOwnerName = (TextView) rootView.findViewById(R.id.tv_owner_name);
        tvGroupNotice = (TextView) rootView.findViewById(R.id.tv_group_notice);
        tvGroupType = (TextView) rootView.findViewById(R.id.tv_group_type);
        tvGroupIntroduce = (TextView) rootView.findViewById(R.id.tv_group_introduce);
        tvGroupAddress = (TextView) rootView.findViewById(R.id.tv_group_address);
        tvGroupCreateTime = (TextView) rootView.findViewById(R.id.tv_create_time);
        cbMessageRemind = (CheckBox) rootView.findViewById(R.id.cb_message_remind);
        cbMessageRemind.setOnClickListener(this);

        groupPeopleHeadView=(GroupPeopleHeadView)rootView.findViewById(R.id.group_head_view);
        tvGroupAllCount=(TextView)rootView.findViewById(R.id.tv_group_all_count);

        rootView.findViewById(R.id.layout_group_member).setOnClickListener(this);
        rootView.findViewById(R.id.layout_invite_friend).setOnClickListener(this);
    }

    /**
     * Runs on the main thread, so the view writes below happen on the UI thread; a null detail
     * leaves every view and cached field unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateViewEvent(UpdateViewEvent<GroupDetail> event) {
        GroupDetail groupDetail = event.getT();
        if (groupDetail != null) {
            mGroupId = groupDetail.getGroup_id();
            mGroupNotice = groupDetail.getNotice();
            mGroupIntroduce = groupDetail.getDes();
            tvGroupNumber.setText(groupDetail.getGroup_num());
            tvGroupOwnerName.setText(groupDetail.getOwner().getUname());
            ivOwnerAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(getActivity(), groupDetail.getOwner().getAvatar(), 48, 48),
                    R.drawable.default_head_icon);
            tvGroupNotice.setText(groupDetail.getNotice());
            tvGroupType.setText(buildGroupType(groupDetail.getType1(), groupDetail.getType2()));
            tvGroupIntroduce.setText(groupDetail.getDes());
            tvGroupAddress.setText(groupDetail.getAddress());
            // ctime is in seconds
            tvGroupCreateTime.setText(TimeUtils.getYearTime(Long.parseLong(groupDetail.getCtime()) * 1000L));
            // A mute value of 0 checks the box, meaning reminders are on; any other value leaves
            // it unchecked.
            cbMessageRemind.setChecked(groupDetail.getMute() == 0);

            // Statuses 2 and 3 get the editable rows, 1 gets report and exit, and any other value
            // hides the remind and invite rows. Nothing here resets visibility or listeners, so a
            // later event with a different status adds to the earlier setup instead of replacing
            // it.
            if (groupDetail.getGroupuser_status() == 2 || groupDetail.getGroupuser_status() == 3) {  //管理员
                setManagerView();
            } else if (groupDetail.getGroupuser_status() == 1) {
                setMemberView();

            } else {
                setOtherView();
            }
            // Writes the member count as "(N)", but the block below has the same condition and
            // overwrites it with the group_num string format; with 3 users, "(3)" is replaced at
            // once.
            if(groupDetail.getUser() != null && groupDetail.getUser().size() > 0){
                groupPeopleHeadView.setHeadViewList(groupDetail.getUser());
                tvGroupAllCount.setText(String.format(Locale.getDefault(),"(%s)", groupDetail.getUser().size()));
            }

        }

        if(groupDetail != null && groupDetail.getUser() != null && groupDetail.getUser().size() != 0) {
            groupPeopleHeadView.setHeadViewList(groupDetail.getUser());
            tvGroupAllCount.setText(String.format(Locale.getDefault(),getString(R.string.group_num),groupDetail.getUser().size() ));
        }
    }

    /**
     * Joins the two type levels with a slash: ("A","B") gives "A/B", ("A",null) gives "A",
     * (null,"B") gives "/B", and two empty inputs give "".
     */
    private String buildGroupType(String type1, String type2) {
        if (TextUtils.isEmpty(type1)) {
            type1 = "";
        }
        if (!TextUtils.isEmpty(type2)) {
            type1 += "/" + type2;
        }
        return type1;
    }

    /**
     * Shows the edit arrows and makes the three editable rows clickable; does nothing if the root
     * view is not yet inflated.
     */
    private void setManagerView() {
        if (rootView != null) {
            rootView.findViewById(R.id.iv_notice_arrow).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_type_arrow).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_introduce_arrow).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_group_notice).setOnClickListener(this);
            rootView.findViewById(R.id.layout_group_type).setOnClickListener(this);
            rootView.findViewById(R.id.layout_group_introduce).setOnClickListener(this);
        }
    }

    private void setMemberView() {
        if (rootView != null) {
            rootView.findViewById(R.id.layout_report).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_exit_group).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_report).setOnClickListener(this);
            rootView.findViewById(R.id.layout_exit_group).setOnClickListener(this);
        }
    }

    /**
     * Unlike the two methods above, this does not check rootView and relies on the layout already
     * being inflated.
     */
    private void setOtherView() {
        rootView.findViewById(R.id.layout_message_remind).setVisibility(View.GONE);
        rootView.findViewById(R.id.layout_invite_friend).setVisibility(View.GONE);
    }

    /**
     * A single dispatcher for every registered row and the checkbox, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_group_member:
                GroupMemberActivity.startActivity(getActivity(), mGroupId);
                break;
            case R.id.layout_group_notice:
                GroupAnnouncementActivity.startActivity(getActivity(), mGroupId, mGroupNotice);
                break;
            case R.id.layout_group_type:
                GroupTypeActivity.startActivity(getActivity(), mGroupId);
                break;
            case R.id.cb_message_remind:
                setMessageRemind();
                break;
            case R.id.layout_group_introduce:
                GroupIntroductionActivity.startActivity(getActivity(), mGroupId, mGroupIntroduce);
                break;
            case R.id.layout_invite_friend:
                // Opens the invite screen by class alone, so no group id is passed from this
                // fragment.
                gotoActivity(GroupInviteFriendActivity.class);
                break;
            case R.id.layout_report:
                // Passes the logged-in uid, the group id and the fixed value 5 to the report
                // screen.
                ReportActivity.startActivity(getActivity(), AccountManager.newInstance().getLoginUid(), mGroupId, 5);
                break;
            case R.id.layout_exit_group:
                // Quitting starts only from the dialog's positive button, so dismissing the dialog
                // leaves the group untouched.
                showDialog("\u662f\u5426\u786e\u8ba4\u9000\u51fa\u7fa4\u7ec4?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGroup();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * A CompoundButton flips its checked state before calling its click listener, so isChecked
     * already shows the new choice: checked sends 0 (not muted), unchecked sends 1.
     */
    private void setMessageRemind() {
        // checked means message reminders are on, i.e. the group is not muted
        int muteGroup;
        if (cbMessageRemind.isChecked()) {
            muteGroup = 0;
        } else {
            muteGroup = 1;

        }
        // On failure the box is set back to the state it had before the click.
        final boolean previousChecked = !cbMessageRemind.isChecked();
        // The success callback is empty because the checkbox already shows the requested state.
        GroupInfoManager.newInstance().getGroupMute(AccountManager.newInstance().getLoginUid(), mGroupId, muteGroup, new IGroupMuteCallback() {
            @Override
            public void onGroupMuteCallSuccess(String Msg) {

            }

            @Override
            public void onGroupMuteCallFailed(String Msg) {
                // Undoes the click, for example a box just unchecked (mute 1) is checked again
                // when the request fails.
                cbMessageRemind.setChecked(previousChecked);
            }
        });
    }

    /**
     * Asks the server to remove the logged-in user from the group; local cleanup and closing the
     * screen happen only in the success callback.
     */
    private void exitGroup() {
        GroupInfoManager.newInstance().getGroupQuit(AccountManager.newInstance().getLoginUid(), mGroupId, new IGroupQuitCallback() {
            @Override
            public void onGroupQuitCallSuccess(String msg) {
                String uid = AccountManager.newInstance().getLoginUid();
                // Deleting the local group session and posting ChatEvent with the group id are
                // skipped when either id is empty, yet the activity still finishes below.
                if (!TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(uid)) {
                    SessionDBService.getInstance().deleteSession(uid, ChatUtil.SESSION_TYPE_GROUP, mGroupId);
                    EventBus.getDefault().post(new ChatEvent(mGroupId));
                    showToast("\u9000\u51fa\u6210\u529f");
                }
                getActivity().finish();
            }

            @Override
            public void onGroupQuitCallFailed(String msg) {
                // On failure the screen stays open and shows the message from the callback.
                showToast(msg);
            }
        });


    }

    /**
     * Left empty: this fragment loads nothing itself and gets all of its data from
     * UpdateViewEvent.
     */
    @Override
    protected void lazyLoad() {

    }
}
