/*
 * Shows a project and its comments in one RecyclerView, with the project header at row 0 and
 * comment i at row i + 1. setProjectId must come first, and a project must be set through
 * notifyData before initView builds anything. Each initView call builds a new adapter, wires the
 * click and touch listeners and refetches the comments. Comment taps and touch presses are passed
 * to ProjectDetailActivity when it hosts the fragment.
 */
package com.calnovio.android.fragment.discovery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.ProjectDetailActivity;
import com.calnovio.android.adapter.discovery.ProjectDetailAdapter;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailFragment extends BaseFragment {


    private ProjectDetailAdapter adapter;
    @BindView(R.id.coment_recyclerview)
    RecyclerView commentRecyclerView;

    private List<Comment> mCommentArrayList = new ArrayList<>();

    /**
     * Must be set through setProjectId before initView runs, since the comment request uses it.
     */
    private String projectId;
    private ProjectInfo projectInfo;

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

    public void notifyData(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
        initView();
    }

    public void initView() {
        // Without project data nothing is built or fetched.
        if(projectInfo==null) return;
        adapter = new ProjectDetailAdapter(getActivity(),
                projectInfo
                ,mCommentArrayList);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Row 0 is the header. Row n maps to comment n - 1, e.g. row 3 opens comment 2.
                // Tapping your own comment does nothing.
                if (postion == 0) return;
                if (mCommentArrayList == null ) return;
                UserInfo userInfo = AccountManager.newInstance().getLoginUser();   // 判断是否为用户本身
                Comment comment = mCommentArrayList.get(postion-1);
                if (userInfo.getUid().equals(comment.getUid())) return;
                if(getActivity() instanceof ProjectDetailActivity) {
                    ((ProjectDetailActivity)getActivity()).commentUser(postion, comment);
                }

            }
        });
        commentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    if(getActivity() instanceof ProjectDetailActivity) {
                        ((ProjectDetailActivity)getActivity()).commentEvent();
                    }
                }
                // Returning false leaves the touch to the RecyclerView, so scrolling still works
                // after the activity is told of the press.
                return false;
            }
        });
        getProjectCommentList();
    }

    /**
     * Needs the adapter built by initView. The success list must not be null, as addAll throws on
     * null. A failure is ignored and the old comments stay shown.
     */
    public void getProjectCommentList() {
        CommentManager.newInstance().callCommentList(7, projectId, 1, new ICommentListcallback() {
            @Override
            public void callCommentListSuccess(List<Comment> commentArrayList) {
                mCommentArrayList.clear();
                ProjectDetailFragment.this.mCommentArrayList.addAll(commentArrayList);
                adapter.setComments(mCommentArrayList);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void callCommentListFailed(String error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void clickComment() {
        // Row 1 holds the first comment.
        commentRecyclerView.smoothScrollToPosition(1);

    }

    public void clickDetail() {
        // Row 0 is the project header.
        commentRecyclerView.smoothScrollToPosition(0);
    }

    public List<Comment> getCommentArrayList() {
        // Returns the live list, not a copy. It is cleared and refilled on each fetch.
        return mCommentArrayList;
    }





    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
