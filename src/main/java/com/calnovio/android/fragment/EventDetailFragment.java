/*
 * Shows one event in the first row of a RecyclerView, with its comments in the rows below it.
 * onCreate restores the event from the arguments and starts two requests. One request fills in the
 * event's joined-user avatars and count, and the other loads the comments into mCommentDataList.
 * Each callback updates that shared data and notifies the adapter. The host drives the rest:
 * notifyOnCommentDataChange reloads the comments, onCommentBtnClick scrolls to them, and tapping a
 * comment passes it to EventDetailActivity.commentUser.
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
import com.calnovio.android.adapter.EventDetailAdapter;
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

public class EventDetailFragment extends BaseFragment {
    private LinearLayoutManager mLayoutManager;
    private EventDetailAdapter mAdapter;
    private Event mEventDetail;
    private RecyclerView mRecyclerView;
    private List<Comment> mCommentDataList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the requests are sent, so their callbacks always have a list to fill. It
        // is later handed to the adapter.
        mCommentDataList = new ArrayList<>();
        // Both requests read mEventDetail as soon as they are issued, so setEventDetail must be
        // called before onCreate. It keeps the event in the arguments, so a fragment the system
        // recreates without the host still has it.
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
            // The adapter is kept across view creation and holds the same event and comment list
            // that the callbacks update.
            if (mAdapter == null) {
                mAdapter = new EventDetailAdapter(getContext(), mEventDetail, mCommentDataList);
            }
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Row 0 is the event, so position 3 maps to comment index 2. Clicks are
                    // ignored when the host is not an EventDetailActivity.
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

    @Override
    protected void lazyLoad() {

    }

    /**
     * Must be called before the fragment is created. It also stores the event in a new arguments
     * Bundle under the key that onCreate reads.
     */
    public void setEventDetail(Event event) {
        this.mEventDetail = event;
        Bundle args = new Bundle();
        args.putSerializable("event", event);
        setArguments(args);
    }

    private void getCommentList() {
        CommentManager.newInstance().callCommentList(3, mEventDetail.getEvent_id(),
                1, new ICommentListcallback() {

                    @Override
                    public void callCommentListSuccess(List<Comment> commentList) {
                        // Each response replaces the whole list, and a null list leaves it empty,
                        // so calling again after a new comment does not duplicate rows.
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
        EventManager.newInstance().callEventUserList(mEventDetail.getEvent_id(),
                1, 20,
                new IEventUserListCallback() {

                    @Override
                    public void callEventUserListSuccess(List<UserInfo> userInfoList, int userConst) {
                        // Builds the avatar URLs into a fresh list and stores them on the shared
                        // event together with userConst as the count. It then redraws only row 0,
                        // where the event is shown.
                        if (mEventDetail != null && userInfoList != null) {
                            List<String> tempList = new ArrayList<>();
                            for (UserInfo user : userInfoList) {
                                tempList.add(PictureUtil.getAvatarUrl(getContext(), user.getAvatar(), 100, 100));
                            }
                            mEventDetail.setJoinEventUserAvatarList(tempList);
                            mEventDetail.setJoinEventUserCount(userConst);
                            mAdapter.notifyItemChanged(0);
                        }

                    }

                    @Override
                    public void callEventUserListError(String msg) {
                    }
                });
    }

    /**
     * Reloads all comments, for the host to call after the set of comments changes.
     */
    public void notifyOnCommentDataChange() {
        getCommentList();
    }

    public void onCommentBtnClick() {
        // Brings row 1, the first comment, to the top of the list. mLayoutManager exists only
        // after onCreateView has run.
        mLayoutManager.scrollToPositionWithOffset(1, 0);
    }
}
