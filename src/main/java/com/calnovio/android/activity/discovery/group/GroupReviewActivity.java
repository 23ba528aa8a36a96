/*
 * Shows a swipe-refresh list of recommendations for the group whose id arrives in the start
 * intent. The open flag from the intent decides the text on the submit view. Each refresh shows a
 * progress dialog, calls getRecommendList with the group id and replaces the list contents.
 * Leaving by the toolbar arrow or by the system back key first posts FinishActivityEvent(124).
 */
package com.calnovio.android.activity.discovery.group;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.group.GroupReviewAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.SquareTypeListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupReviewActivity
        extends BaseAppActivity
        implements SwipeRefreshHelper.OnSwipeRefreshListener
{
    /**
     * Intent extra keys written by startGroupReview and read back in initView.
     */
    public static final String FLAG_GROUP_TEAM_ID = "flag_groupteam_id";
    public static final String FLAG_GROUP_TEAM_OPEN = "flag_group_team_open";
    private RecyclerView                mRecyclerView;
    private SwipeRefreshHelper          mSwipeRefreshHelper;
    private GroupReviewAdapter          mAdapter;
    private List<SquareTypeListBean>    mSquareTypeList;
    /**
     * Assigned by GroupReviewActivity_ViewBinding from the view with id txt_submit_review.
     */
    @BindView(R.id.txt_submit_review)
    TextView mTxtSubmitReview;

    private String mGroupTeamId;
    private String mGroupTeamOpen;
    @Override protected int getLayout()
    {
        return R.layout.activity_group_submit_review;
    }



    @Override protected void initEventAndData()
    {
        initView();
        initToolbar();
    }

    private void initToolbar()
    {
        setupToolbar("申请小组", true);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> {
            // Posted before finish so that both ways out send the same event as onBackPressed.
            EventBus.getDefault().post(new FinishActivityEvent(124));
            finish();
        });
    }



    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new FinishActivityEvent(124));
        super.onBackPressed();
    }

    /**
     * Starts this activity from any context, putting the group id and open flag under the keys
     * that initView reads.
     */
    public static void startGroupReview(String id,String open,Context context){
        Intent intent = new Intent(context, GroupReviewActivity.class);
        intent.putExtra(FLAG_GROUP_TEAM_ID,id);
        intent.putExtra(FLAG_GROUP_TEAM_OPEN,open);
        context.startActivity(intent);
    }


    private void initView()
    {
        mGroupTeamId = getIntent().getStringExtra(FLAG_GROUP_TEAM_ID);
        mGroupTeamOpen = getIntent().getStringExtra(FLAG_GROUP_TEAM_OPEN);
        // A null or missing flag is treated the same as any value other than "1", so the text is
        // replaced.
        if(!"1".equals(mGroupTeamOpen)){
            mTxtSubmitReview.setText("已提交审核");
        }
        mSquareTypeList = new ArrayList<>();
        mRecyclerView = (RecyclerView)findViewById(R.id.vertical_recyclerview);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupReviewAdapter(this);
        // The adapter holds mSquareTypeList, which the success callback clears and refills in
        // place.
        mAdapter.setData(mSquareTypeList);
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        // The automatic refresh calls onfresh, so the first initData runs without a pull.
        mSwipeRefreshHelper.autoRefresh();
    }


    private void initData()
    {
        // Each refresh shows the dialog, and both callbacks dismiss it, so it closes on success
        // and on error alike.
        showProgressDialog();
        GroupManager.newInstance().getRecommendList(mGroupTeamId, new IBaseRequestCallback<List<SquareTypeListBean>>()
        {
            @Override
            public void onRequestSuccess(List<SquareTypeListBean> beanList)
            {
                dismissProgressDialog();
                mRecyclerView.removeAllViews();
                mSwipeRefreshHelper.refreshComplete();
                // Clearing happens before the null check, so a null response leaves an empty list.
                mSquareTypeList.clear();
                if(beanList != null)
                {
                    mSquareTypeList.addAll(beanList);
                    mAdapter.setData(mSquareTypeList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int code, String msg)
            {
                dismissProgressDialog();
                mSwipeRefreshHelper.refreshComplete();
                showToast(msg);
            }
        });
    }

    @Override public void onfresh()
    {
        initData();
    }
}
