/*
 * Shows the participants of one event as a list that grows 20 users per page, with pull-to-refresh
 * and load-more driven by SwipeRefreshHelper. The event id and the belong flag come from the
 * launching intent, and the flag is passed on to the row adapter. Refresh and load-more share
 * pageIndex: both set it and then call getDataList, which sends that page to EventManager. The
 * callback either replaces the list (page 1) or appends to it (later pages), then turns load-more
 * on or off.
 */
package com.calnovio.android.activity.event;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.event.EventPeopleListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IEventUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class EventPeopleListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,OnLoadMoreListener{
	public static final String KEY_EVENT_ID = "event_id";
	public static final String KEY_BELONG = "belong";

	private List<UserInfo> mDataList;
	private RecyclerAdapterWithHF mAdapter;
	private SwipeRefreshHelper mSwipeRefreshHelper;
	/**
	 * One-based page number of the next request; refresh resets it to 1 and load-more advances it.
	 */
	private int pageIndex = 1;
	private String mEventId;
	private boolean mIsBelong;

	@Override
	protected int getLayout() {
		return R.layout.activity_moreuser;
	}

	@Override
	protected void initEventAndData() {
		setupToolbar("活动参与者", true);
		mEventId = getIntent().getStringExtra(KEY_EVENT_ID);
		mIsBelong = getIntent().getBooleanExtra(KEY_BELONG, false);
		// initData has to run first because it creates mAdapter, which initView attaches to the
		// RecyclerView.
		initData();
		initView();
	}

	private void initData() {
		mDataList = new ArrayList<UserInfo>();
		EventPeopleListUserAdapter adapter = new EventPeopleListUserAdapter(this, mDataList, mIsBelong);
		mAdapter = new RecyclerAdapterWithHF(adapter);
		getDataList(true);
	}

	private void initView() {
		SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
		mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
		RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeRefreshLayout);
		mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
		mSwipeRefreshHelper.setOnLoadMoreListener(this);
		// The subtitle, input and follow rows of this layout are hidden on this screen.
		findViewById(R.id.more_user_subtitle).setVisibility(View.GONE);
		findViewById(R.id.rl_input_edittext).setVisibility(View.GONE);
		findViewById(R.id.rl_add_follow).setVisibility(View.GONE);
	}

	private void getDataList(boolean isShowProgress) {
 		if(isShowProgress){
			showProgressDialog();
		}
		// The callbacks judge by the page that was requested, not by pageIndex, because another
		// refresh or load-more can change pageIndex before a reply arrives.
		final int requestPage = pageIndex;
		EventManager.newInstance().callEventUserList(mEventId, requestPage, 20, new IEventUserListCallback() {
			@Override
			public void callEventUserListSuccess(List<UserInfo> userInfos, int total) {
				dismissProgressDialog();
				// A null or empty page ends the refresh or load-more and turns load-more off.
				if(userInfos != null && userInfos.size() > 0){
					// Page 1 replaces the whole list and re-enables load-more after a refresh;
					// later pages are appended.
					if(requestPage == 1){
						mDataList.clear();
						mSwipeRefreshHelper.refreshComplete();
						mSwipeRefreshHelper.setLoadMoreEnable(true);
					}else{
						mSwipeRefreshHelper.loadMoreComplete(true);
					}
					mDataList.addAll(userInfos);
					mAdapter.notifyDataSetChanged();
					// A page shorter than the page size is treated as the last one, e.g. 45 users
					// arrive as 20, 20 and 5, and the third page turns load-more off.
					if(userInfos.size() < 20){
						mSwipeRefreshHelper.setNoMoreData();
						mSwipeRefreshHelper.setLoadMoreEnable(false);
					}else {
						mSwipeRefreshHelper.setLoadMoreEnable(true);
					}
				}else{
					if(requestPage == 1){
						mDataList.clear();
						mAdapter.notifyDataSetChanged();
						mSwipeRefreshHelper.refreshComplete();
					}else{
						mSwipeRefreshHelper.loadMoreComplete(false);
					}
					mSwipeRefreshHelper.setNoMoreData();
					mSwipeRefreshHelper.setLoadMoreEnable(false);
				}
			}

			@Override
			public void callEventUserListError(String error) {
				dismissProgressDialog();
				showToast(error);
				if(requestPage == 1){
					mSwipeRefreshHelper.refreshComplete();
				}else{
					// A failed load-more undoes its increment so the next load-more asks for the
					// same page again, e.g. pageIndex 3 drops back to 2. If a refresh has already
					// reset pageIndex, it is left alone.
					if(pageIndex == requestPage){
						pageIndex--;
					}
					mSwipeRefreshHelper.loadMoreComplete(true);
				}
			}
		});
	}

	@Override
	public void onfresh() {
		pageIndex = 1;
		getDataList(false);
	}

	@Override
	public void loadMore() {
		// With nothing loaded yet, load-more does not advance and asks for the current page again.
		if (!mDataList.isEmpty()) {
			pageIndex++;
		}
		getDataList(false);
	}
}
