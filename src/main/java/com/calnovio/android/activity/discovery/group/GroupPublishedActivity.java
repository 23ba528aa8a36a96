/*
 * Shows the current user's own topics in one swipe-refresh list with no paging. Each refresh,
 * including the automatic one at start-up, calls getMyContentList with the login uid and shows
 * whatever list comes back. A null or empty response hides the list and shows the empty tip
 * instead. Only the refresh listener is set, so there is no load-more; each request brings back
 * the whole list.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.group.GroupPublishedAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.FreshContentListBean;

import java.util.ArrayList;
import java.util.List;

public class GroupPublishedActivity
        extends BaseAppActivity
        implements SwipeRefreshHelper.OnSwipeRefreshListener
{
    private RecyclerView                mRecyclerView;
    private SwipeRefreshLayout          mRefreshLayout;
    private SwipeRefreshHelper          mSwipeRefreshHelper;
    private GroupPublishedAdapter       mAdapter;
    private List<FreshContentListBean>  mGroupBeanList;
    @BindView(R.id.txt_empty_tips)
    TextView                            mTxtEmptyTips;

    @Override protected int getLayout()
    {
        return R.layout.activity_newest;
    }

    /**
     * initView finds the recycler that setSpanSize needs, so it has to run before setSpanSize.
     */
    @Override protected void initEventAndData()
    {
        initView();
        initToolbar();
        setSpanSize();
    }

    private void initToolbar()
    {
        setupToolbar("发布的", true);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initView()
    {
        mGroupBeanList = new ArrayList<>();
        mRecyclerView = (RecyclerView)findViewById(R.id.vertical_recyclerview);
        mRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        // Starts the first request through onfresh without waiting for a pull.
        mSwipeRefreshHelper.autoRefresh();
    }

    /**
     * Creates the adapter on the first call only; after that it just tells the adapter to redraw.
     */
    private void setSpanSize()
    {
        if (mAdapter == null)
        {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new GroupPublishedAdapter(this);
            mAdapter.setData(mGroupBeanList);
            mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        }
        else
        {
            mAdapter.notifyDataSetChanged();
        }
    }

    //获取我发布的话题列表
    private void getToppedTalkDataList()
    {
        // The request takes no page number, so every call fetches the full list.
        String token =  AccountManager.newInstance().getLoginUid();
        GroupManager.newInstance().getMyContentList(token, new IBaseRequestCallback<List<FreshContentListBean>>()
        {
            @Override
            public void onRequestSuccess(List<FreshContentListBean> beanList)
            {
                // The field is reset here and then pointed at the response list itself, which is
                // also handed to the adapter; on an empty response it stays null.
                mGroupBeanList = null;
                mSwipeRefreshHelper.refreshComplete();
                // Drops the recycler's current child views before the new data is bound.
                mRecyclerView.removeAllViews();
                if (beanList != null && beanList.size() > 0)
                {
                    mGroupBeanList = beanList;
                    mAdapter.setData(mGroupBeanList);
                    mAdapter.notifyDataSetChanged();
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
                // A failed request only stops the indicator, so the items already shown stay in
                // place.
                mSwipeRefreshHelper.refreshComplete();
            }
        });
    }


    /**
     * Holds no page state, so every refresh repeats the whole request.
     */
    @Override public void onfresh()
    {
        getToppedTalkDataList();
    }
}
