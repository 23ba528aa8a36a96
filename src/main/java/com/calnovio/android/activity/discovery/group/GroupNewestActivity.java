/*
 * Shows one of three paged topic lists in a swipe-refresh recycler view, chosen by the string
 * extra "flag_activity_new": "flag_newest", "flag_replied", or any other value (including no
 * extra) for the favourites list. A refresh resets pageIndex to 1 and a load-more advances it, and
 * both then call initToolbarAndLoad, which sets the toolbar and starts the matching GroupManager
 * request for the current page. Each request's callback merges the page into the shared
 * mGroupBeanList that the adapter reads, and compares the page size with 20 to decide whether
 * load-more stays on. A failed later page rolls pageIndex back so that page is requested again.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.GroupNewestAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.FreshContentListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as both listeners on the refresh helper, so a pull calls onfresh and a scroll
 * to the end calls loadMore on this activity.
 */
public class GroupNewestActivity
        extends BaseAppActivity
        implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener
{
    private RecyclerView                mRecyclerView;
    private SwipeRefreshLayout          mRefreshLayout;
    private SwipeRefreshHelper          mSwipeRefreshHelper;
    private GroupNewestAdapter          mAdapter;
    /**
     * Created once in initView and kept as the same instance; the callbacks clear and append to it
     * rather than replacing it.
     */
    private List<FreshContentListBean>  mGroupBeanList;
    /**
     * Assigned by GroupNewestActivity_ViewBinding from the view with id txt_empty_tips.
     */
    @BindView(R.id.txt_empty_tips)
    TextView                            mTxtEmptyTips;

    /**
     * One-based page number shared by all three loaders and their callbacks; the callbacks read it
     * after the request returns, so they see whatever value it holds at that moment.
     */
    private int pageIndex = 1;

    /**
     * The same layout is used by GroupPublishedActivity, so both find the recycler, refresh layout
     * and empty tip under the same ids.
     */
    @Override protected int getLayout()
    {
        return R.layout.activity_newest;
    }

    /**
     * initView must run first because setSpanSize sets the layout manager and adapter on the
     * mRecyclerView that initView looks up.
     */
    @Override protected void initEventAndData()
    {
        initView();
        setSpanSize();
    }

    /**
     * Called on every refresh and every load-more, so the toolbar is set up again and the flag
     * extra is read again on each page load.
     */
    private void initToolbarAndLoad()
    {

        String flagTempt = getIntent().getStringExtra("flag_activity_new");

        if ("flag_newest".equals(flagTempt))
        {
            // Only this branch also clears a preference and posts a FinishActivityEvent, and it
            // does so for every page it loads.
            getToppedTalkDataList();
            setupToolbar("最新话题", true);
        }
        else if ("flag_replied".equals(flagTempt))
        {
            getReplyContentList();
            setupToolbar("回复的", true);
        }
        else
        {
            getFavoriteContentList();
            setupToolbar("收藏话题", true);
        }

        // Replaces the navigation icon set by setupToolbar with a back arrow that simply finishes
        // the activity.
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initView()
    {
        mGroupBeanList = new ArrayList<>();
        mRecyclerView = (RecyclerView)findViewById(R.id.vertical_recyclerview);
        mRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        // The helper wraps the SwipeRefreshLayout and calls back into this activity for refresh
        // and load-more.
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Starts the first load without a user pull; the load goes through onfresh, so pageIndex
        // starts at 1.
        mSwipeRefreshHelper.autoRefresh();
    }

    /**
     * The first call creates the adapter and points it at mGroupBeanList; any later call only asks
     * it to redraw.
     */
    private void setSpanSize()
    {
        if (mAdapter == null)
        {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new GroupNewestAdapter(this);
            mAdapter.setData(mGroupBeanList);
            // The recycler receives the RecyclerAdapterWithHF wrapper, but the callbacks notify
            // mAdapter itself.
            mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        }
        else
        {
            mAdapter.notifyDataSetChanged();
        }
    }

    //获取最新话题列表
    private void getToppedTalkDataList()
    {
        // Stores false under "has_group_guide_num" and posts FinishActivityEvent(137) before each
        // newest-list request.
        SharedPreferencesUtil.putBoolByKey(GroupNewestActivity.this, "has_group_guide_num", false);
        EventBus.getDefault().post(new FinishActivityEvent(137));
        // The login uid is sent as the token argument of the list request.
        String token =  AccountManager.newInstance().getLoginUid();
        GroupManager.newInstance().getFreshContentList(token, pageIndex, new IBaseRequestCallback<List<FreshContentListBean>>()
        {
            @Override
            public void onRequestSuccess(List<FreshContentListBean> beanList)
            {
                // Example: page 1 returns 20 items, so the list is cleared, 20 are added and
                // load-more stays on; page 2 then returns 7, the list grows to 27 and loading more
                // is switched off.
                if (beanList != null && beanList.size() > 0)
                {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Clearing only on page 1 makes a refresh replace the list while later pages
                    // append to it.
                    if(pageIndex == 1)
                    {
                        mGroupBeanList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }else
                    {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mGroupBeanList.addAll(beanList);
                    mAdapter.setData(mGroupBeanList);
                    mAdapter.notifyDataSetChanged();
                    // Any size other than 20, smaller or larger, is taken as the last page.
                    if (beanList.size() != 20)
                    {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    }else
                    {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }
                else if (pageIndex > 1)
                {
                    // An empty later page ends the load-more footer and marks the end, but leaves
                    // the items already shown in place.
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }
                else
                {
                    // A null or empty response hides the whole list and shows the empty tip, on
                    // page 1.
                    mRefreshLayout.setVisibility(View.GONE);
                    mTxtEmptyTips.setVisibility(View.VISIBLE);
                }
                // Runs after every success branch, so the refresh indicator also stops on the
                // empty-list paths.
                mSwipeRefreshHelper.refreshComplete();
            }

            @Override
            public void onRequestError(int code, String msg)
            {
                showToast(msg);
                // Stops whichever indicator matches the failed request. A failed later page steps
                // pageIndex back.
                if(pageIndex == 1)
                {
                    mSwipeRefreshHelper.refreshComplete();
                }else
                {
                    // Example: if page 3 fails, pageIndex returns to 2, and the next loadMore adds
                    // one again and asks for page 3.
                    pageIndex -= 1;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    //获取我回复的话题列表
    private void getReplyContentList()
    {
        // Works the same way as the newest-list loader, with the same page handling and 20-item
        // end rule, but it does not touch the preference or post an event.
        String token =  AccountManager.newInstance().getLoginUid();
        GroupManager.newInstance().getReplyContentList(token, pageIndex,new IBaseRequestCallback<List<FreshContentListBean>>()
        {
            @Override
            public void onRequestSuccess(List<FreshContentListBean> beanList)
            {
                if (beanList != null && beanList.size() > 0)
                {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if(pageIndex == 1)
                    {
                        mGroupBeanList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }else
                    {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mGroupBeanList.addAll(beanList);
                    mAdapter.setData(mGroupBeanList);
                    mAdapter.notifyDataSetChanged();
                    if (beanList.size() != 20)
                    {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    }else
                    {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }
                else if (pageIndex > 1)
                {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }
                else
                {
                    // A null or empty first page hides the list and shows the empty tip.
                    mRefreshLayout.setVisibility(View.GONE);
                    mTxtEmptyTips.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String msg)
            {
                showToast(msg);
                if(pageIndex == 1)
                {
                    mSwipeRefreshHelper.refreshComplete();
                }else
                {
                    pageIndex -= 1;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }


    //获取我的收藏话题列表
    private void getFavoriteContentList()
    {
        // Loads the favourites page for pageIndex and merges it into mGroupBeanList exactly as the
        // replied-list loader does.
        String token =  AccountManager.newInstance().getLoginUid();
        GroupManager.newInstance().getFavoriteContentList(token, pageIndex,new IBaseRequestCallback<List<FreshContentListBean>>()
        {
            @Override
            public void onRequestSuccess(List<FreshContentListBean> beanList)
            {
                if (beanList != null && beanList.size() > 0)
                {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if(pageIndex == 1)
                    {
                        mGroupBeanList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }else
                    {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mGroupBeanList.addAll(beanList);
                    mAdapter.setData(mGroupBeanList);
                    mAdapter.notifyDataSetChanged();
                    if (beanList.size() != 20)
                    {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    }else
                    {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }
                else if (pageIndex > 1)
                {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }
                else
                {
                    mRefreshLayout.setVisibility(View.GONE);
                    mTxtEmptyTips.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestError(int code, String msg)
            {
                showToast(msg);
                if(pageIndex == 1)
                {
                    mSwipeRefreshHelper.refreshComplete();
                }else
                {
                    pageIndex -= 1;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }


    @Override public void onfresh()
    {
        // Resetting to 1 makes the success callback clear the old items before adding the new
        // first page.
        pageIndex = 1;
        initToolbarAndLoad();
    }

    @Override
    public void loadMore()
    {
        // The page advances only when something is already listed; with an empty list, load-more
        // asks for page 1 again.
        if(!mGroupBeanList.isEmpty()) pageIndex += 1;
        initToolbarAndLoad();
    }
}
