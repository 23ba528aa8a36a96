/*
 * Shows a paged list of SchoolDetail items for the logged-in user, with pull-to-refresh and
 * load-more. initEventAndData wires the RecyclerView, the adapter and the SwipeRefreshHelper, then
 * starts a refresh automatically while the list is empty. A refresh resets pageIndex to 1 and a
 * load-more advances it, and both then call getSchoolFriendData. Its callback replaces or extends
 * mDataList, which the adapter shares, and tells the helper whether more pages may follow. The
 * callback reads pageIndex when it runs, not a value captured when the request was sent.
 */
package com.calnovio.android.fragment.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.home.SchoolFriendAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 校友圈Fragment
 */
public class SchoolFragment extends BaseFragment
		implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
	private RecyclerView mRecyclerView;
	private LinearLayoutManager mLayoutManager;
	private List<SchoolDetail> mDataList = new ArrayList<>();
	private SwipeRefreshHelper mSwipeRefreshHelper;
	private SchoolFriendAdapter mAdapter;
	/**
	 * 1-based page number sent with each request; page 1 means the results replace the list
	 * instead of being appended.
	 */
	private int pageIndex = 1;

	/**
	 * True while a CretDialog opened for the CODE_14 error is showing, so that repeated failures
	 * open only one; the dialog's click handler resets it.
	 */
	private boolean isShowCretDialog;
	
	public static SchoolFragment newInstance() {
		Bundle args = new Bundle();
		SchoolFragment fragment = new SchoolFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initEventAndData() {
		mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		mLayoutManager = new LinearLayoutManager(getContext());
		mRecyclerView.setLayoutManager(mLayoutManager);

		// The adapter is handed mDataList itself, so the screen changes only when that list is
		// modified and notifyDataSetChanged is called.
		mAdapter = new SchoolFriendAdapter(mDataList, getContext());

		RecyclerAdapterWithHF mAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
		mRecyclerView.setAdapter(mAdapterWithHF);

		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
				// Positions 0 and 1 get no top gap, while every later item is pushed down by 12dp
				// converted to pixels.
				if (pos == 0 || pos == 1){
					outRect.set(0, 0, 0, 0);
				}else {
					outRect.set(0, AndroidUtils.dip2px(getContext(), 12), 0, 0);
				}
			}
		});

		SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.tabTextSelected));

		mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
		mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
		mSwipeRefreshHelper.setOnLoadMoreListener(this);

		// Fetches automatically only while mDataList holds nothing, so items already loaded stay
		// as they are.
		if(mDataList.isEmpty()){
			mSwipeRefreshHelper.autoRefresh();
		}
	}

	/**
	 * 获取校友圈列表
	 */
	private void getSchoolFriendData() {
		String uid = AccountManager.newInstance().getLoginUid();
		UserInfoManager.newInstance()
				.getSchoolList(uid, pageIndex, 20, new IBaseRequestCallback<List<SchoolDetail>>() {
					@Override
					public void onRequestSuccess(List<SchoolDetail> response) {
						// A null or empty page ends the refresh or load-more; on page 1 it also
						// empties the list.
						if (response != null && response.size() > 0) {
							if (pageIndex == 1) {
								mDataList.clear();
								mSwipeRefreshHelper.refreshComplete();
								mSwipeRefreshHelper.setLoadMoreEnable(true);
							} else {
								mSwipeRefreshHelper.loadMoreComplete(true);
							}
							mDataList.addAll(response);
							mAdapter.notifyDataSetChanged();

							// A page shorter than the requested 20 is treated as the last one:
							// with 13 items, no-more-data is set and load-more is turned off,
							// while exactly 20 keeps load-more on.
							if (response.size() != 20){
								mSwipeRefreshHelper.setNoMoreData();
								mSwipeRefreshHelper.setLoadMoreEnable(false);
							}else {
								mSwipeRefreshHelper.setLoadMoreEnable(true);
							}
						} else if (pageIndex == 1) {
							mDataList.clear();
							mAdapter.notifyDataSetChanged();
							mSwipeRefreshHelper.refreshComplete();
						} else {
							mSwipeRefreshHelper.loadMoreComplete(false);
						}
					}

					@Override
					public void onRequestError(int errorCode, String msg) {
						// On the CODE_14 error, the refresh or load-more indicator is ended and no
						// toast is shown, and a CretDialog opens unless one is already showing.
						if (errorCode == NetConstant.Companion.getCODE_14()) {
							if (pageIndex == 1) {
								mSwipeRefreshHelper.refreshComplete();
							}
							mSwipeRefreshHelper.loadMoreComplete(false);
							if (isShowCretDialog){
								return;
							}
							isShowCretDialog = true;
							CretDialog.builder(getActivity())
									.setOnDialogClick(() -> isShowCretDialog = false)
									.build();
							return;
						}

						AndroidUtils.showToast(msg);

						if (pageIndex == 1) {
							mSwipeRefreshHelper.refreshComplete();
						} else {
							// Undoes the increment made in loadMore so that the next attempt asks
							// for the same page; for example, a failed page 3 leaves pageIndex at
							// 2.
							pageIndex--;
							mSwipeRefreshHelper.loadMoreComplete(true);
						}
					}
				});
	}
	
	@Override
	public void onfresh() {
		pageIndex = 1;
		getSchoolFriendData();
	}
	
	@Override
	public void loadMore() {
		// With an empty list the page number is not advanced, so load-more asks for the current
		// page again instead of skipping ahead.
		if (!mDataList.isEmpty()) {
			pageIndex++;
		}
		getSchoolFriendData();
	}

	@Override
	public void onResume() {
		super.onResume();
		UMengEventUtil.onEvent(getContext(), UMengEventUtil.UMengEvent.alumnus_statistics);
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_school;
	}
}
