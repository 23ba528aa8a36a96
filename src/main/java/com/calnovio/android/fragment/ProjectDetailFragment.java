/*
 * Shows a project's details and its comments in one RecyclerView inside ProjectDetailActivity.
 * onCreateView inflates or reuses rootView, binds the view and calls initView. notifyData supplies
 * the ProjectInfo and rebuilds the list. initView works only once a project is set: it creates the
 * adapter, routes taps on comments to replies and touches to commentEvent, then fetches the
 * comments for the id given to setProjectId.
 */
package com.calnovio.android.fragment;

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
import com.calnovio.android.activity.ProjectDetailActivity;
import com.calnovio.android.adapter.ProjectDetailAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailFragment extends BaseFragment{


    @Bind(R.id.coment_recyclerview)
    RecyclerView commentRecyclerView;

    private ProjectDetailAdapter adapter;
    private List<Comment> mCommentArrayList = new ArrayList<>();
    private ProjectInfo projectInfo;
    private String projectId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_project_detail, container, false);
        } else {
            // A view can have only one parent, so the reused rootView is detached first; adding it
            // while attached would throw IllegalStateException.
            ViewGroup parent = (ViewGroup)rootView.getParent();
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
     * Each call builds a new adapter and fetches the comments again.
     */
    public void notifyData(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
        initView();
    }

    public void initView() {
        if(projectInfo != null){
            adapter = new ProjectDetailAdapter(getActivity(), projectInfo, mCommentArrayList);
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            commentRecyclerView.setAdapter(adapter);

            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position 0 is the project header, so position n maps to comment n - 1; for
                    // example, a tap at position 3 opens a reply to comment index 2.
                    if(position != 0) {
                        /**
                         * 回复评论；
                         */
                        if (mCommentArrayList == null) {
                            return;
                        }
                        UserInfo loginInfo = AccountManager.newInstance().getLoginUser();
                        final Comment comment = mCommentArrayList.get(position - 1);
                        // Tapping one's own comment does nothing.
                        if (loginInfo.getUid().equals(comment.getUid())) {
                            return;
                        }
                        if (getActivity() instanceof ProjectDetailActivity) {
                            ((ProjectDetailActivity)getActivity()).commentUser(position, comment);

                        }
                    }

                }
            });
            commentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch-down on the list calls commentEvent. Returning false lets
                    // scrolling and item clicks carry on as usual.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && getActivity() instanceof ProjectDetailActivity) {
                        ((ProjectDetailActivity)getActivity()).commentEvent();
                    }
                    return false;
                }
            });
            getProjectCommentList();
        }
    }

    public void getProjectCommentList() {
        CommentManager.newInstance().callCommentList(7, projectId, 1, new ICommentListcallback() {
            @Override
            public void callCommentListSuccess(List<Comment> dataList) {
                // The contents are replaced in place, so the adapter and callers of
                // getCommentArrayList keep seeing the same list. On failure, the old list stays as
                // it is.
                mCommentArrayList.clear();
                mCommentArrayList.addAll(dataList);
                adapter.setComments(mCommentArrayList);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void callCommentListFailed(String errMsg) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void clickComment() {

        // Position 1 is the first comment, right after the header.
        commentRecyclerView.smoothScrollToPosition(1);
    }

    public void clickDetail() {
        // Position 0 is the project header.
        commentRecyclerView.smoothScrollToPosition(0);
    }


    /**
     * Returns the live list rather than a copy, so changes to it show in the adapter.
     */
    public List<Comment> getCommentArrayList() {
        return mCommentArrayList;
    }

    /**
     * Must be set before initView runs, or the comment fetch uses a null id.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
