/*
 * Shows a project and its comments in one RecyclerView, with the project at row 0 and comments
 * from row 1 onward. initView gets the project from the hosting ProjectManageDetailActivity or,
 * failing that, from Realm by project_id. It then shows the locally loaded comments and asks
 * CommentManager for page 1, which callCommentListSuccess later swaps into the adapter. Taps on
 * other users' comments and any touch-down on the list are passed on to the activity. The Realm
 * opened in initView stays open until onDestroy.
 */
package com.calnovio.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.ProjectManageDetailActivity;
import com.calnovio.android.adapter.ProjectManageDetailAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.UserInfo;

import io.realm.Realm;

import java.util.List;

public class ProjectManageDetailFragment extends BaseFragment implements ICommentListcallback {

    @Bind(R.id.coment_recyclerview)
    RecyclerView commentRecyclerView;

    private ProjectManageDetailAdapter adapter;
    private ProjectInfo projectInfo;
    private List<Comment> mCommentArrayList;
    private String projectId;
    /**
     * Opened lazily in initView, only when the activity has no ProjectInfo, and kept open until
     * onDestroy because the object returned by findFirst is read from this instance.
     */
    private Realm realm;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_project_detail, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            // A retained rootView may still be attached to the previous container; it is detached
            // so it can be returned and attached again, since a view can have only one parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);
        initView();
        hasPreloadView();
        return rootView;
    }

    /**
     * This stores the object, and builds the list only if initView found no project to build it
     * with. initView overwrites it when the activity is a ProjectManageDetailActivity.
     */
    public void notifyData(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
        if (adapter == null) {
            initView();
        }
    }

    /**
     * Redraws the list only when a project is known; the Realm instance opened here is closed
     * before the adapter is notified, and adapter must already exist at that point.
     */
    public void updateSignStatue() {
        if (projectInfo != null) {
            Realm signRealm = Realm.getDefaultInstance();
            signRealm.beginTransaction();
            signRealm.commitTransaction();
            signRealm.close();
            adapter.notifyDataSetChanged();
        }
    }

    public void initView() {
        Activity activity = getActivity();
        // Outside ProjectManageDetailActivity, projectInfo is left as notifyData set it.
        if (activity instanceof ProjectManageDetailActivity) {
            projectInfo = ((ProjectManageDetailActivity) activity).getProjectInfo();
            projectId = ((ProjectManageDetailActivity) activity).getProjectId();
            if (projectInfo == null) {
                if (realm == null) {
                    realm = Realm.getDefaultInstance();
                }
                projectInfo = realm.where(ProjectInfo.class)
                        .equalTo("project_id", projectId)
                        .findFirst();
            }
        }

        // Neither the activity nor Realm has the project yet: notifyData builds the list later.
        if (projectInfo == null) {
            return;
        }
        // The list returned by loadCommentList shows at once, and page 1 from callCommentList
        // replaces it when the callback arrives.
        CommentManager.newInstance().callCommentList(7, projectInfo.getProject_id(), 1, this);
        mCommentArrayList = CommentManager.newInstance().loadCommentList(7, projectInfo.getProject_id());
        adapter = new ProjectManageDetailAdapter(getActivity(), projectInfo, mCommentArrayList);

        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row 0 is the project, so row n shows comment n - 1; for example, row 3 maps to
                // index 2 of the adapter's list.
                if (position != 0) {
                    if (mCommentArrayList == null) {
                        return;
                    }
                    UserInfo selfInfo = AccountManager.newInstance().getLoginUser();
                    Comment comment = adapter.getComments().get(position - 1);
                    // Taps on the user's own comment do nothing; any other comment is passed to
                    // the activity together with its row.
                    if (selfInfo.getUid().equals(comment.getUid())) {
                    } else {
                        if (!(getActivity() instanceof ProjectManageDetailActivity)) {
                            return;
                        }
                        ((ProjectManageDetailActivity) getActivity()).commentUser(position, comment);
                    }
                }
            }
        });
        commentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the RecyclerView still scroll and handle the touch after
                // the activity has been told of it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!(getActivity() instanceof ProjectManageDetailActivity)) {
                        return false;
                    }
                    ((ProjectManageDetailActivity) getActivity()).commentEvent();
                }
                return false;
            }
        });
    }

    /**
     * Needs projectInfo to be set, which happens once initView or notifyData has found the
     * project.
     */
    public void recall() {
        CommentManager.newInstance().callCommentList(7, projectInfo.getProject_id(), 1, this);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in initView, after which the ProjectInfo read from it can no
        // longer be used.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    public void clickDetail() {
        // Position 0 is the project header.
        commentRecyclerView.smoothScrollToPosition(0);
    }

    public void clickComment() {
        // Row 1 is the first comment.
        commentRecyclerView.smoothScrollToPosition(1);
    }

    @Override
    public void callCommentListSuccess(List<Comment> commentList) {
        // Replaces the adapter's list with the fetched page; mCommentArrayList keeps the list
        // loaded in initView.
        adapter.setComments(commentList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void callCommentListFailed(String errMsg) {

    }

    /**
     * Reads through the adapter, so callers get the list currently on screen, which after a
     * successful fetch is no longer mCommentArrayList.
     */
    public List<Comment> getmCommentArrayList() {
        return adapter.getComments();
    }
}
