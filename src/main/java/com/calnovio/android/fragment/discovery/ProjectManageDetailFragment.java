/*
 * Shows a project and its comments in one vertical list, where row 0 is the project header and
 * each later row is one comment. initView takes the project and its id from the host activity, or
 * from a Realm-cached copy if the activity has no project. Only then does it build the adapter and
 * start two comment requests. notifyData calls initView again for as long as no adapter exists.
 * Comment results reach the adapter in one of two ways. This fragment's own callback passes the
 * list straight to the adapter. getProjectCommentList instead refills the shared mCommentArrayList
 * in place. Taps and touches on the list are passed up to the host activity whenever it is a
 * ProjectManageDetailActivity.
 */
package com.calnovio.android.fragment.discovery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.ProjectManageDetailActivity;
import com.calnovio.android.adapter.discovery.ProjectManageDetailAdapter;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.UserInfo;

import butterknife.BindView;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ProjectManageDetailFragment extends BaseFragment implements ICommentListcallback {

    @BindView(R.id.coment_recyclerview)
    RecyclerView commentRecyclerView;
    /**
     * The list object given to the adapter when it is built; getProjectCommentList clears and
     * refills it in place.
     */
    private List<Comment> mCommentArrayList = new ArrayList<>();
    private ProjectManageDetailAdapter adapter;
    private ProjectInfo projectInfo;
    private String projectId;


    @Override
    protected int getLayout() {
        return R.layout.fragment_project_detail;
    }

    @Override
    protected void initEventAndData() {
        initView();
        hasPreloadView();
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Stores the project, and builds the list if initView found none to build it with. Once built,
     * the adapter keeps the instance it was built with, so nothing redraws here.
     */
    public void notifyData(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
        if (adapter == null) {
            initView();
        }
    }

    /**
     * Does nothing until a project is known; otherwise it runs a Realm transaction and then
     * redraws every row of the list.
     */
    public void updateSignStatue() {
        if (projectInfo != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.commitTransaction();
            realm.close();
            adapter.notifyDataSetChanged();
        }
    }

    public void initView() {
        if (getActivity() instanceof ProjectManageDetailActivity) {
            ProjectManageDetailActivity projectManageDetailActivity = (ProjectManageDetailActivity) getActivity();
            projectInfo = projectManageDetailActivity.getProjectInfo();
            projectId = projectManageDetailActivity.getProjectId();
            // Fall back to the cached project when the activity has none
            if (projectInfo == null) {
                Realm realm = Realm.getDefaultInstance();
                // Looks the project up by its project_id field. copyFromRealm gives a detached
                // object that stays readable after the realm is closed below.
                ProjectInfo cached = realm.where(ProjectInfo.class).equalTo("project_id", projectId).findFirst();
                projectInfo = cached == null ? null : realm.copyFromRealm(cached);
                realm.close();
            }
        }
        // Neither the activity nor the cache has the project yet: notifyData builds the list later.
        if (projectInfo == null) {
            return;
        }
        // First of two comment loads: this one answers through this fragment's own callback, using
        // the id taken from projectInfo.
        CommentManager.newInstance().callCommentList(7, projectInfo.getProject_id(), 1, this);
        adapter = new ProjectManageDetailAdapter(getActivity(), projectInfo, mCommentArrayList);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener((view, position) -> {
            // Row 0 is the header, so row n shows comment n - 1. For example, tapping row 3 opens
            // comments index 2. Taps on the header and on the logged-in user's own comments are
            // ignored.
            if (position != 0) {
                if (mCommentArrayList == null) {
                    return;
                }
                UserInfo loginUser = AccountManager.newInstance().getLoginUser();
                Comment comment = adapter.getComments().get(position - 1);
                if (loginUser.getUid().equals(comment.getUid())) {
                    return;
                }
                if (getActivity() instanceof ProjectManageDetailActivity) {
                    ((ProjectManageDetailActivity) getActivity()).commentUser(position, comment);
                }
            }
        });
        // Every finger-down on the list notifies the activity. Returning false lets the
        // RecyclerView still scroll and deliver item clicks.
        commentRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (getActivity() instanceof ProjectManageDetailActivity) {
                    ((ProjectManageDetailActivity) getActivity()).commentEvent();
                }
            }
            return false;

        });
        // Second load, keyed by projectId instead of the project's own id.
        getProjectCommentList();
    }


    /**
     * projectId is only set when the host is a ProjectManageDetailActivity. Failures are ignored,
     * so the list keeps whatever it showed before.
     */
    public void getProjectCommentList() {
        CommentManager.newInstance().callCommentList(7, projectId, 1, new ICommentListcallback() {
            @Override
            public void callCommentListSuccess(List<Comment> comments) {
                mCommentArrayList.clear();
                mCommentArrayList.addAll(comments);
                adapter.setComments(mCommentArrayList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void callCommentListFailed(String msg) {

            }
        });
    }

    /**
     * Reloads through this fragment's callback, so projectInfo must already be set.
     */
    public void recall() {
        CommentManager.newInstance().callCommentList(7, projectInfo.getProject_id(), 1, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void clickDetail() {
        // Position 0 is the project header.
        commentRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Row 1 is the first comment, just below the header.
     */
    public void clickComment() {
        commentRecyclerView.smoothScrollToPosition(1);
    }

    /**
     * Hands the returned list to the adapter as it is and leaves mCommentArrayList unchanged.
     */
    @Override
    public void callCommentListSuccess(List<Comment> comments) {
        adapter.setComments(comments);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns whatever list the adapter holds, which after callCommentListSuccess is not
     * mCommentArrayList.
     */
    public List<Comment> getmCommentArrayList() {
        return adapter.getComments();
    }


    @Override
    public void callCommentListFailed(String msg) {

    }
}
