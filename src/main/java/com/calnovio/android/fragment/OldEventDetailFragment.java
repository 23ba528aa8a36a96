/*
 * Shows one event and its comments in a single RecyclerView, whose adapter receives the event
 * object and the comment list built here. onCreate starts two requests. The joined-user request
 * stores avatar URLs and a count on the event and refreshes row 0. The comment request refills the
 * list and refreshes every row. Row clicks and onCommentBtnClick treat row 0 as the event and
 * later rows as comments, so comment i sits at position i + 1.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.EventDetailActivity;
import com.calnovio.android.adapter.OldEventDetailAdapter;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.logic.callback.IEventUserListCallback;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情-旧
 */

public class OldEventDetailFragment extends BaseFragment {

    private RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;
    private OldEventDetailAdapter mAdapter;

    private Event mEventDetail;

    /**
     * The adapter holds this same list object, so the callbacks refill it in place with clear and
     * addAll and never replace it.
     */
    private List<Comment> mCommentDataList;

    public OldEventDetailFragment(){

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCommentDataList = new ArrayList<>();

        // Both requests read mEventDetail.getEvent_id(), so setEventDetail must be called before
        // onCreate. Otherwise they throw a NullPointerException. It keeps the event in the
        // arguments, so a fragment the system recreates without the host still has it.
        mEventDetail = (Event) getArguments().getSerializable("event");
        getEventUserList();
        getCommentList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_event_detail, container, false);

            mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

            if (mAdapter == null) {
                // Created once. The adapter reads mEventDetail and mCommentDataList directly, so
                // later changes to either show after a notify call.
                mAdapter = new OldEventDetailAdapter(getContext(), mEventDetail, mCommentDataList);
            }
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The position is reduced by 1 because row 0 is the event, so a tap on
                    // position 3 replies to the comment at index 2. This happens only when the
                    // host is an EventDetailActivity.
                    if (getActivity() instanceof EventDetailActivity) {
                        ((EventDetailActivity) getActivity()).commentUser(mCommentDataList.get(position - 1));
                    }
                }
            });
            mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }

        return rootView;
    }

    /**
     * Replaces any earlier arguments with a bundle that holds only this event.
     */
    public void setEventDetail(Event eventDetail) {

        mEventDetail = eventDetail;
        Bundle args = new Bundle();
        args.putSerializable("event", eventDetail);
        setArguments(args);
    }

    private void getCommentList() {

        // Fetches page 1 of the comments. A null list clears the comments shown, and a failure
        // leaves them unchanged.
        CommentManager.newInstance().callCommentList(3, mEventDetail.getEvent_id(), 1, new ICommentListcallback() {
            @Override
            public void callCommentListSuccess(List<Comment> commentList) {

                mCommentDataList.clear();

                if (commentList != null) {
                    mCommentDataList.addAll(commentList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void callCommentListFailed(String errMsg) {

            }
        });
    }

    private void getEventUserList() {

        // Asks for page 1 with up to 20 users. The count stored is the callback's userCount, not
        // the size of the avatar list.
        EventManager.newInstance().callEventUserList(mEventDetail.getEvent_id(), 1, 20, new IEventUserListCallback() {
            @Override
            public void callEventUserListSuccess(List<UserInfo> userInfoList, int userCount) {

                if (mEventDetail != null && userInfoList != null) {

                    List<String> tempList = new ArrayList<>();

                    for (UserInfo user : userInfoList) {
                        // Each avatar is turned into a 100 x 100 image URL before being stored on
                        // the event.
                        tempList.add(PictureUtil.getAvatarUrl(getContext(), user.getAvatar(), 100, 100));
                    }

                    mEventDetail.setJoinEventUserAvatarList(tempList);
                    mEventDetail.setJoinEventUserCount(userCount);

                    mAdapter.notifyItemChanged(0);
                }
            }

            @Override
            public void callEventUserListError(String msg) {

            }
        });
    }

    public void notifyOnCommentDataChange() {

        // Refetches only the first page, replacing the comments now shown.
        getCommentList();
    }

    public void onCommentBtnClick() {

        if (mLayoutManager != null && mRecyclerView != null) {

            // Position 1 is the first comment, and scrolling by its top offset brings it to the
            // top edge; nothing happens when that row is not laid out.
            View view = mLayoutManager.findViewByPosition(1);
            if (view != null) {

                mRecyclerView.smoothScrollBy(0, view.getTop());
            }
        }
    }
}
