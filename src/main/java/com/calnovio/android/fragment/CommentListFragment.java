/*
 * Shows a paged list of comments for one event, loading pages through CommentManager into a
 * RecyclerView with pull-to-refresh and load-more. setEventInfo sets aid and oid, which every
 * request carries, so it must be called before the first refresh. onfresh and loadMore set curPage
 * and request that page. The callbacks then read curPage to decide whether to replace the rows,
 * append to them or undo a failed page step. The adapter holds commentList itself, so the
 * callbacks change that list in place and then notify.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.TalkCommentAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.ICommentManager;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentListFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener,OnLoadMoreListener, ICommentListcallback {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    protected TalkCommentAdapter adapter;

    /**
     * Page number of the request in flight; 1 marks a refresh, and both callbacks compare against
     * it to clear rows or roll back.
     */
    protected int curPage;
    protected List<Comment> commentList;
    /**
     * Stays 0 until setEventInfo sets it to 3; it is sent unchanged with every comment request.
     */
    int aid = 0;
    protected ICommentManager commentManager = CommentManager.newInstance();//用于网络请求

    private SwipeRefreshHelper mSwipeRefreshHelper;
    public String uid = "";  // 用户自己Id

    private String oid = "";  //请求Id
    private Event eventInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        curPage = 1;
        commentList = new ArrayList<Comment>();

        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (null != userInfo){
            uid = userInfo.getUid();
        }
    }

    /**
     * Throws NullPointerException if eventInfo is null; if it never runs, requests go out with aid
     * 0 and an empty oid.
     */
    public void setEventInfo(Event eventInfo) {
        this.eventInfo = eventInfo;
        aid = 3;
        oid = this.eventInfo.getEvent_id();
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void initEventAndData() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        adapter = new TalkCommentAdapter(getActivity(), commentList);
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerview.setAdapter(recyclerAdapterWithHF);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // 对recyclerView的监听
        recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
            }
        });
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls normally.
                return false;
            }
        });
        hasPreloadView(); // 1st
        lazyLoad(); // 2nd
    }

    public List<Comment> getCommentList(){
        return commentList;
    }

    @Override
    protected void lazyLoad() {
        if (isPreloadview && isVisible && !isLoaded) {
            // Posted, so autoRefresh runs after initEventAndData has returned and the view is
            // attached.
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshHelper.autoRefresh();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onfresh() {
        curPage = 1;
        commentManager.callCommentList(aid,oid,curPage,this);
    }

    @Override
    public void loadMore() {
        // Incremented before the request, and callCommentListFailed steps it back: if page 3
        // fails, curPage returns to 2 and the next loadMore asks for 3 again.
        curPage++;
        commentManager.callCommentList(aid,oid,curPage,this);
    }

    @Override
    public void callCommentListSuccess(List<Comment> commentList) {
        // The parameter shadows the field, hence this.commentList. Page 1 replaces the old rows
        // and marks the fragment loaded, so lazyLoad will not start another refresh.
        if (curPage == 1) {
            this.commentList.clear();
            hasLoaded();
            mSwipeRefreshHelper.refreshComplete();
        }
        this.commentList.addAll(commentList);
        adapter.notifyDataSetChanged();
        // Load more is re-enabled after every success, with no check on how many comments the page
        // returned.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
    }

    @Override
    public void callCommentListFailed(String errmsg) {
        // Runs for both kinds of failure; only a load-more failure also rolls back the page and
        // closes the footer.
        mSwipeRefreshHelper.refreshComplete();
        if (curPage != 1) {
            curPage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        showToast(errmsg);
    }
}
