/*
 * Fills a group-info screen from a GroupDetail delivered over EventBus, then sends taps on its
 * rows to the screens that view or edit that group. The fragment registers for events in onCreate
 * and unregisters in onDestroy. onCreateView binds the widgets that onUpdateViewEvent later fills,
 * and that handler also stores the group id, notice and introduction that onClick passes on. The
 * member status in the detail decides which rows become clickable or hidden. The reminder checkbox
 * and the quit row send requests through GroupInfoManager. Their callbacks either restore the
 * checkbox or clear the local session and close the host activity.
 */
package com.calnovio.android.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.GroupAnnouncementActivity;
import com.calnovio.android.activity.GroupIntroductionActivity;
import com.calnovio.android.activity.GroupInviteFriendActivity;
import com.calnovio.android.activity.GroupMemberActivity;
import com.calnovio.android.activity.GroupTypeActivity;
import com.calnovio.android.activity.ReportActivity;
import com.calnovio.android.db.SessionDBService;
import com.calnovio.android.event.ChatEvent;
import com.calnovio.android.event.UpdateViewEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupMuteCallback;
import com.calnovio.android.logic.callback.IGroupQuitCallback;
import com.calnovio.android.modle.GroupDetail;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.GroupPeopleHeadView;
import com.calnovio.android.view.NetworkImageView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInfoFragment extends BaseFragment implements View.OnClickListener {


    private TextView tvGroupNumber;
    private NetworkImageView ivOwnerAvatar;
    private TextView tvGroupOwnerName;
    private TextView tvGroupNotice;
    private TextView tvGroupIntroduce;
    private TextView tvGroupAddress;
    private TextView tvGroupType;
    private TextView tvGroupCreateTime;
    private CheckBox cbMessageRemind;
    GroupPeopleHeadView projectPeopleHeadView;
    private TextView tvGroupAllCount;

    /**
     * Empty until the first GroupDetail event arrives, and onClick ignores every tap while it is
     * empty, so no screen opens without a group id.
     */
    private String mGroupId;
    /**
     * Cached from the last event and handed to GroupAnnouncementActivity here and
     * GroupIntroductionActivity below, so each editor opens with the current text.
     */
    private String mGroupNotice;
    private String mGroupIntroduce;

    public GroupInfoFragment() {}


    @Override
    protected void lazyLoad() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration spans the fragment's whole life, not its view's, and the handler writes
        // to fields bound in onCreateView, so events are expected only after the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. When reused it is first detached from
        // its old parent, because adding a View that still has a parent throws
        // IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_groupinfo, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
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
        projectPeopleHeadView = (GroupPeopleHeadView) rootView.findViewById(R.id.group_head_view);
        tvGroupAllCount = (TextView) rootView.findViewById(R.id.tv_group_all_count);

        // Only the checkbox, member and invite rows listen from the start; other rows get this
        // listener once the member status in an event is known.
        rootView.findViewById(R.id.layout_group_member).setOnClickListener(this);
        rootView.findViewById(R.id.layout_invite_friend).setOnClickListener(this);

        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateViewEvent(UpdateViewEvent<GroupDetail> event) {
        GroupDetail detailModel = event.getT();
        if (detailModel != null) {
            mGroupId = detailModel.getGroup_id();
            mGroupNotice = detailModel.getNotice();
            mGroupIntroduce = detailModel.getDes();
            tvGroupNumber.setText(detailModel.getGroup_num());
            tvGroupOwnerName.setText(detailModel.getOwner().getUname());
            ivOwnerAvatar.setImageWithUrl(
                    PictureUtil.getAvatarUrl(getActivity(), detailModel.getOwner().getAvatar(), 48, 48), R.drawable.default_head_icon);
            tvGroupNotice.setText(detailModel.getNotice());
            tvGroupType.setText(buildGroupType(detailModel.getType1(), detailModel.getType2()));
            tvGroupIntroduce.setText(detailModel.getDes());
            tvGroupAddress.setText(detailModel.getAddress());
            // ctime is read as a decimal count of seconds and scaled to milliseconds, so
            // "1500000000" becomes 1500000000000L; a value that does not parse as a long throws
            // NumberFormatException here, before the later views are set.
            tvGroupCreateTime.setText(TimeUtils.getYearTime(Long.parseLong(detailModel.getCtime()) * 1000));
            // A mute value of 0 shows the reminder as on; any other value shows it off.
            cbMessageRemind.setChecked(detailModel.getMute() == 0);
            // Status 2 or 3 opens the notice, type and introduction rows for editing, status 1
            // shows the report and quit rows, and every other value hides the reminder and invite
            // rows.
            if (detailModel.getGroupuser_status() == 2 || detailModel.getGroupuser_status() == 3) {
                setManagerView();
            } else if (detailModel.getGroupuser_status() == 1) {
                setMemberView();
            } else {
                setOtherView();
            }

            // Only a non-empty member list replaces the head views; an empty or null list leaves
            // the previous avatars and count as they were.
            if (detailModel.getUser() != null && detailModel.getUser().size() > 0) {
                projectPeopleHeadView.setHeadViewList(detailModel.getUser());
                tvGroupAllCount.setText(String.format(Locale.getDefault(), "(%s)", detailModel.getUser().size()));
            }

        }
        // Runs after the block above under the same non-empty condition, so the count finally
        // shown is the R.string.group_num format filled with the member count.
        if (detailModel != null && detailModel.getUser() != null && detailModel.getUser().size() != 0) {
            projectPeopleHeadView.setHeadViewList(detailModel.getUser());
            tvGroupAllCount.setText(String.format(Locale.getDefault(), getString(R.string.group_num), detailModel.getUser().size()));

        }
    }

    /**
     * Joins the two type labels with a slash, dropping an empty part only on the left: ("Sports",
     * "Football") gives "Sports/Football", ("Sports", null) gives "Sports", (null, "Football")
     * gives "/Football", and two empty values give "".
     */
    private String buildGroupType(String type1, String type2) {
        String groupType = "";
        if (!TextUtils.isEmpty(type1)) {
            groupType = type1;
        }
        if (!TextUtils.isEmpty(type2)) {
            groupType = groupType + "/" + type2;
        }
        return groupType;
    }

    /**
     * 群主/管理员权限
     */
    private void setManagerView() {
        // Makes the notice, type and introduction rows show an arrow and respond to taps; onClick
        // sends each to its own editor.
        if (rootView != null) {
            rootView.findViewById(R.id.iv_notice_arrow).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_type_arrow).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_introduce_arrow).setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.layout_group_notice).setOnClickListener(this);
            rootView.findViewById(R.id.layout_group_type).setOnClickListener(this);
            rootView.findViewById(R.id.layout_group_introduce).setOnClickListener(this);
        }
    }

    /**
     * 群成员
     */
    private void setMemberView() {
        if (rootView != null) {
            // The report and quit rows become visible only here, and their taps reach the
            // layout_report and layout_exit_group cases in onClick.
            rootView.findViewById(R.id.layout_report).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_exit_group).setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.layout_report).setOnClickListener(this);
            rootView.findViewById(R.id.layout_exit_group).setOnClickListener(this);
        }
    }

    /**
     * 其他权限
     */
    private void setOtherView() {
        // Hides the reminder and invite rows; their listeners stay attached, but a view that is
        // GONE receives no taps.
        rootView.findViewById(R.id.layout_message_remind).setVisibility(View.GONE);
        rootView.findViewById(R.id.layout_invite_friend).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(mGroupId)) {
            // Each row id maps to one destination, and a row whose listener was never attached for
            // the current status cannot reach its case.
            switch (v.getId()) {
                case R.id.layout_group_notice:
                    GroupAnnouncementActivity.startActivity(getActivity(), mGroupId, mGroupNotice);
                    break;
                case R.id.cb_message_remind:
                    setMessageRemind();
                    break;
                case R.id.layout_invite_friend:
                    gotoActivity(GroupInviteFriendActivity.class);
                    break;
                case R.id.layout_group_member:
                    GroupMemberActivity.startActivity(getActivity(), mGroupId);
                    break;
                case R.id.layout_group_type:
                    GroupTypeActivity.startActivity(getActivity(), mGroupId);
                    break;
                case R.id.layout_group_introduce:
                    GroupIntroductionActivity.startActivity(getActivity(), mGroupId, mGroupIntroduce);
                    break;
                case R.id.layout_report:
                    // Passes the logged-in user id, the group id and a fixed 5 to the report
                    // screen.
                    ReportActivity.startActivity(getActivity(), AccountManager.newInstance().getLoginUid(), mGroupId, 5);
                    break;
                case R.id.layout_exit_group:
                    // Quitting waits for the dialog: only the listener given to showDialog calls
                    // exitGroup.
                    showDialog("是否确认退出群组?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitGroup();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 设置消息提醒
     */
    private void setMessageRemind() {
        // A CheckBox toggles before its click listener runs, so "checked" here is the new state:
        // checked sends 0 and unchecked sends 1. When the request fails the box returns to its
        // previous state.
        final int muteFlag = cbMessageRemind.isChecked() ? 0 : 1;
        // The request carries the login uid, the group id and the new flag. Success needs no UI
        // change because the checkbox already shows the new state.
        GroupInfoManager.newInstance().getGroupMute(AccountManager.newInstance().getLoginUid(), mGroupId, muteFlag, new
                IGroupMuteCallback() {
                    @Override
                    public void onGroupMuteCallSuccess(String msg) {

                    }

                    @Override
                    public void onGroupMuteCallFailed(String msg) {
                        cbMessageRemind.setChecked(muteFlag != 0);
                        showToast(getActivity(), msg);
                    }
                });
    }

    /**
     * 退出群组
     */
    private void exitGroup() {
        // Asks the server to remove the logged-in user from mGroupId; the dialog listener in
        // onClick is the only caller.
        GroupInfoManager.newInstance().getGroupQuit(AccountManager.newInstance().getLoginUid(), mGroupId, new
                IGroupQuitCallback() {
                    @Override
                    public void onGroupQuitCallSuccess(String msg) {
                        String loginUserId = AccountManager.newInstance().getLoginUid();
                        if (!TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(loginUserId)) {
                            // Deletes the local chat session stored for this group under session
                            // type 103 and posts a ChatEvent carrying the group id to other
                            // subscribers; the toast appears only when both ids are present.
                            SessionDBService.getInstance().deleteSession(loginUserId, 103, mGroupId);
                            EventBus.getDefault().post(new ChatEvent(mGroupId));
                            showToast(getActivity(), "退出成功");
                        }
                        // The host activity closes after a successful quit even when either id was
                        // empty and the session was left in place.
                        getActivity().finish();
                    }

                    @Override
                    public void onGroupQuitCallFailed(String msg) {
                        // On failure the screen stays open and only the server's message is shown.
                        showToast(getActivity(), msg);
                    }
                });
    }
}
