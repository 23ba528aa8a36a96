/*
 * Shows the logged-in user's task list and turns a tap on a task into the action its jump id
 * selects. The list is fetched from TalkManager on every resume into userList, which the adapter
 * shares, so new data appears by clearing and refilling that list and then notifying the adapter.
 * Check-in (id "1") marks the tapped task finished in place and posts an EventBus event. The
 * circle, talk and event post paths first run an UpdateDialogManager version check and go on to
 * the post screen only when no new version is reported, the check fails or the update is
 * cancelled.
 */
package com.calnovio.android.fragment.discovery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleActivity;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.activity.discovery.PostTalkTypeActivity;
import com.calnovio.android.activity.discovery.TalkCategoryActivity;
import com.calnovio.android.activity.event.PostEventNewActivity;
import com.calnovio.android.activity.home.ShareInviteNewActivity;
import com.calnovio.android.activity.personal.UserEditActivity;
import com.calnovio.android.adapter.discovery.TaskAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.Task;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskFragment extends BaseFragment {

    /*用户任务列表*/
    RecyclerView recyclerview;
    protected TaskAdapter adapter;
    /**
     * Shared by reference with the adapter and only mutated in place, never reassigned, so the
     * adapter always sees the current rows.
     */
    private ArrayList<Task> userList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void initEventAndData() {
        adapter = new TaskAdapter(getActivity(), userList);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        //禁用嵌套滚动
        recyclerview.setNestedScrollingEnabled(false);
        //固定长度
        recyclerview.setHasFixedSize(true);
        // The listener receives the tapped Task itself, so position is not used; the action is
        // chosen by the string jump id, and an id not listed here does nothing.
        adapter.setOnItemClickListener((view, position, mTask) -> {

            switch (mTask.getJump_id()) {
                // Check-in updates this task object in place instead of reloading the whole list.
                case "1":
                    checkWrite(mTask);
                    break;
                case "2":
                    // Sharing requires login; when checkUserLogin returns false the case ends
                    // without navigating.
                    if (!DialogUtils.checkUserLogin(getContext())) {
                        break;
                    }
                    gotoActivity(ShareInviteNewActivity.class);
                    break;
                case "3":
                    UserEditActivity.startActivity(getActivity(),null);
                    break;
                case "4":
                    gotoActivity(CircleActivity.class);
                    break;
                case "5":
                    // Ids 5 and 6 both run a version check first, but with different update types
                    // and different final gates: postCircle needs login and identity, postTalk
                    // only identity.
                    checkUpdateVersion();
                    break;
                case "6":
                    checkVersion();
                    break;
                case "7":
                    gotoActivity(TalkCategoryActivity.class);
                    break;
                case "8":
                    publicEvent();
                break;
                // Hands RESULT_OK with an empty Intent back to the hosting activity and closes it;
                // control then falls into default, which only breaks.
                case "9":
                    Intent intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                default:
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means that returning from any screen opened here shows
        // updated task states.
        initDate();
    }

    /**
     * Fetches tasks for the current login uid; on success the rows are replaced wholesale, and on
     * error the old rows stay and the message is toasted.
     */
    private void initDate() {
        final String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTaskData(uid, new IBaseRequestCallback<List<Task>>() {
            @Override
            public void onRequestSuccess(List<Task> mTaskList) {
                // Clear and addAll keep the same list instance the adapter was built with.
                userList.clear();
                userList.addAll(mTaskList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /*签到*/
    private void checkWrite(Task mTask) {
        // Sends the check-in for the login uid; on success the tapped task's finish flag becomes
        // "1" and a TASK_HONOR_DATA FinishActivityEvent is broadcast for other subscribers, while
        // a failure leaves the task unchanged.
        final String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTaskCheckInData(uid, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String s) {
                showToast(s);
                mTask.setFinish("1");
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.TASK_HONOR_DATA));
            }

            @Override
            public void onRequestError(int i, String s) {
                showToast(s);
            }
        });
    }

    /**
     * Every callback dismisses the progress dialog, and all of them except onHasNewVersion go on
     * to postCircle, so a failed or cancelled check still lets the user post.
     */
    private void checkUpdateVersion() {
        showProgressDialog();
        UpdateDialogManager.getDefault().checkVersion(getActivity(), UpdateVersionType.TYPE_POST_CIRCLE, new UpdateDialogManager.OnCheckVersionCallback() {
            @Override
            public void onHasNewVersion(VersionEntity versionEntity) {
                dismissProgressDialog();
            }

            @Override
            public void onNoNewVersion() {
                dismissProgressDialog();
                postCircle();
            }

            @Override
            public void onHasCheckVersionError() {
                dismissProgressDialog();
                postCircle();
            }

            @Override
            public void onCancelUpdateVersion() {
                dismissProgressDialog();
                postCircle();
            }
        });
    }

    /**
     * Opens the circle post screen only for a user who passes both the login and the identity
     * check.
     */
    private void postCircle() {
        if (DialogUtils.checkUserLoginAndIdentify(getActivity())) {
            startActivity(new Intent(getActivity(), PostCircleActivity.class));
        }
    }

    /**
     * Same flow as checkUpdateVersion, but for talk posting, ending in postTalk.
     */
    private void checkVersion() {
        showProgressDialog();
        UpdateDialogManager.getDefault().checkVersion(getActivity(), UpdateVersionType.TYPE_POST_TALK, new UpdateDialogManager.OnCheckVersionCallback() {
            @Override
            public void onHasNewVersion(VersionEntity versionEntity) {
                dismissProgressDialog();
            }

            @Override
            public void onNoNewVersion() {
                dismissProgressDialog();
                postTalk();
            }

            @Override
            public void onHasCheckVersionError() {
                dismissProgressDialog();
                postTalk();
            }

            @Override
            public void onCancelUpdateVersion() {
                dismissProgressDialog();
                postTalk();
            }
        });
    }

    private void postTalk() {
        if (DialogUtils.checkUserIdentify(getActivity())) {
            gotoActivity(PostTalkTypeActivity.class);
        }
    }

    /**
     * Unlike the other two post paths, login and identity are checked before the version check, so
     * no progress dialog appears for a user who fails them; the editor is started without a
     * request code, so no result comes back here.
     */
    private void publicEvent() {
        if (DialogUtils.checkUserLoginAndIdentify(getContext())) {
            showProgressDialog("", false);
            UpdateDialogManager.getDefault().checkVersion(getContext(), UpdateVersionType.TYPE_POST_EVENT, new UpdateDialogManager.OnCheckVersionCallback() {
                @Override
                public void onHasNewVersion(VersionEntity versionEntity) {
                    dismissProgressDialog();
                }

                @Override
                public void onNoNewVersion() {
                    dismissProgressDialog();
                    startActivity(new Intent(getActivity(),
                            PostEventNewActivity.class));
                }

                @Override
                public void onHasCheckVersionError() {
                    dismissProgressDialog();
                    startActivity(new Intent(getActivity(),
                            PostEventNewActivity.class));
                }

                @Override
                public void onCancelUpdateVersion() {
                    dismissProgressDialog();
                    startActivity(new Intent(getActivity(),
                            PostEventNewActivity.class));
                }
            });

        }
    }
}
