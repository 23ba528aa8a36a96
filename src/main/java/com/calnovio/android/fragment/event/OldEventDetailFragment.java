/*
 * Shows one event's detail as a single vertical list: position 0 is the event row and the
 * following positions show its comments. onCreate reads the event from the arguments and starts
 * two requests, one for the avatars of users who joined and one for the comments. Their callbacks
 * update the event object or the comment list and then refresh the adapter built in
 * initEventAndData. The host activity drives the list through notifyOnCommentDataChange,
 * onCommentBtnClick and onHomeBtnClick, and it receives row clicks through its commentUser method.
 */
package com.calnovio.android.fragment.event;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.adapter.event.OldEventDetailAdapter;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.logic.callback.IEventUserListCallback;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OldEventDetailFragment extends BaseFragment {
    private Event mEventDetail;
    private OldEventDetailAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private List<Comment> mCommentDataList;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before either request starts, so the comment callback always has a list to fill;
        // the same instance is later handed to the adapter.
        mCommentDataList = new ArrayList<>();
        // The arguments keep the event when the system recreates this fragment without the host.
        mEventDetail = (Event) getArguments().getSerializable("event");

        //获取用户头像列表
        getEventUserList();
        getCommentList();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_event_detail;
    }

    @Override
    protected void initEventAndData() {
        mRecyclerView = rootView.findViewById(R.id.event_detail_list);
        mAdapter = new OldEventDetailAdapter(getContext(), mEventDetail, mCommentDataList);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Position 0 is the event row, so a click at position p maps to comment p - 1; for
        // example, the first comment sits at position 1 and is read from index 0. A click reaches
        // the host only when it is an EventDetailActivity.
        mAdapter.setItemClickListener((view, position) -> {
            if (getActivity() instanceof EventDetailActivity) {
                ((EventDetailActivity) getActivity()).commentUser(mCommentDataList.get(position - 1));
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A new FinishActivityEvent is posted at every scroll state change, so one fling
                // can post several in a row: dragging, settling and idle.
                EventBus.getDefault().post(new FinishActivityEvent(116));
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Must be called before onCreate, because both requests made there read the event id from this
     * object; it is kept in the arguments, so a fragment the system recreates still has it.
     */
    public void setEventDetail(Event eventDetail) {
        this.mEventDetail = eventDetail;
        Bundle args = new Bundle();
        args.putSerializable("event", eventDetail);
        setArguments(args);
    }

    @Override
    protected void lazyLoad() {

    }

    private void getCommentList() {
        CommentManager.newInstance().callCommentList(3, mEventDetail.getEvent_id(), 1,
                new ICommentListcallback() {
                    @Override
                    public void callCommentListSuccess(List<Comment> dataList) {
                        // Clearing first makes a reload replace the comments rather than append to
                        // them, and a null result leaves the list empty. On failure the list and
                        // the adapter stay as they were.
                        mCommentDataList.clear();
                        if (dataList != null) {
                            mCommentDataList.addAll(dataList);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void callCommentListFailed(String msg) {
                    }
                });
    }

    private void getEventUserList() {
        EventManager.newInstance().callEventUserList(mEventDetail.getEvent_id(), 1, 20, new IEventUserListCallback() {
            @Override
            public void callEventUserListSuccess(List<UserInfo> userInfoList, int total) {
                // Builds a 100 by 100 avatar URL for each returned user and stores the URLs on the
                // event object; the user count is taken from total, not from the list size. Only
                // row 0, the event row, is redrawn.
                if (mEventDetail != null) {
                    if (userInfoList != null) {
                        List<String> imgList = new ArrayList<>();
                        for (UserInfo info : userInfoList) {
                            imgList.add(PictureUtil.getAvatarUrl(getContext(), info.getAvatar(), 100, 100));
                        }
                        mEventDetail.setJoinEventUserAvatarList(imgList);
                        mEventDetail.setJoinEventUserCount(total);
                        mAdapter.notifyItemChanged(0);
                    }
                }
            }

            @Override
            public void callEventUserListError(String message) {

            }
        });
    }

    /**
     * Reloads the whole comment list rather than inserting a single comment.
     */
    public void notifyOnCommentDataChange() {
        getCommentList();
    }


    /**
     * Scrolls by the on-screen top of row 1, the first comment, so that row ends at the top: a top
     * of 900 px scrolls down 900 px, and a negative top scrolls back up. findViewByPosition
     * returns null when that row is not laid out, and then nothing happens.
     */
    public void onCommentBtnClick() {
        if (mLayoutManager != null && mRecyclerView != null) {
            View itemView = mLayoutManager.findViewByPosition(1);
            if (itemView != null) {
                int scrollTo = itemView.getTop();
                mRecyclerView.smoothScrollBy(0, scrollTo);
            }
        }
    }

    /**
     * Jumps to row 0 with no offset and no animation, unlike the smooth scroll to the comments.
     */
    public void onHomeBtnClick() {
        if (mLayoutManager != null) {
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

}
