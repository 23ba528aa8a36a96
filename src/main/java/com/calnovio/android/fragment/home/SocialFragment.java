/*
 * Shows a paged list of Social items for the logged-in user, with pull-to-refresh and load-more,
 * using the same flow as SchoolFragment. initEventAndData sets up the list and the
 * SwipeRefreshHelper, and refreshes automatically while mDataList is empty. onfresh and loadMore
 * set pageIndex and call getSocialList, whose callback updates mDataList, which the adapter
 * shares, and the helper's load-more state. The callback reads pageIndex at the moment it runs.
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
import com.calnovio.android.adapter.home.SocialAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.Social;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关组织界面
 */
public class SocialFragment extends BaseFragment
		implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
	private RecyclerView mRecyclerView;
	private LinearLayoutManager mLayoutManager;
	private List<Social> mDataList = new ArrayList<>();
	private SwipeRefreshHelper mSwipeRefreshHelper;
	private SocialAdapter mAdapter;
	/**
	 * 1-based page number for the next request; 1 means the results replace the list, and higher
	 * values append to it.
	 */
	private int pageIndex = 1;

	/**
	 * Stops a second CretDialog from opening while one is showing; the dialog's click handler sets
	 * this back to false.
	 */
	private boolean isShowCretDialog;
	
	public static SocialFragment newInstance() {
		Bundle args = new Bundle();
		SocialFragment fragment = new SocialFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initEventAndData() {
		mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		mLayoutManager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(mLayoutManager);

		// Sharing mDataList with the adapter means each clear or addAll must be followed by
		// notifyDataSetChanged before the screen changes.
		mAdapter = new SocialAdapter(mDataList, getActivity());

		RecyclerAdapterWithHF mAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
		mRecyclerView.setAdapter(mAdapterWithHF);

		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
				// The first two positions get no top gap, and from position 2 onward each item
				// gets a 12dp top offset converted to pixels.
				if (pos == 0 || pos == 1){
					outRect.set(0, 0, 0, 0);
				}else {
					outRect.set(0, AndroidUtils.dip2px(getActivity(), 12), 0, 0);
				}
			}
		});

		SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.tabTextSelected));

		mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
		mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
		mSwipeRefreshHelper.setOnLoadMoreListener(this);

		// An automatic refresh happens only when there is no data to show yet.
		if (mDataList.isEmpty()) {
			mSwipeRefreshHelper.autoRefresh();
		}
	}

	/**
	 * 获取相关组织
	 */
	private void getSocialList() {
		String uid = AccountManager.newInstance().getLoginUid();
		UserInfoManager.newInstance().getSocialList(uid, pageIndex, 20, new IBaseRequestCallback<List<Social>>() {
			@Override
			public void onRequestSuccess(List<Social> response) {
				// A null or empty response ends loading: on page 1 the list is cleared, otherwise
				// load-more is completed with no further data.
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

					// Any page with fewer than 20 items ends paging; for example, 7 items sets
					// no-more-data and turns load-more off.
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
					// An empty first page also turns off load-more, so no later page is requested
					// for an empty list.
					mSwipeRefreshHelper.setLoadMoreEnable(false);
				} else {
					mSwipeRefreshHelper.loadMoreComplete(false);
				}
			}

			@Override
			public void onRequestError(int errorCode, String msg) {
				// For CODE_14 this branch completes load-more with false, opens a CretDialog if
				// none is showing, and skips the toast.
				if (errorCode == NetConstant.Companion.getCODE_14()) {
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

				if (pageIndex == 1){
					mSwipeRefreshHelper.refreshComplete();
				}else {
					// Rolls back the increment from loadMore so that a retry asks for the same
					// page; a failed page 2 returns pageIndex to 1.
					pageIndex--;
					mSwipeRefreshHelper.loadMoreComplete(true);
				}
			}
		});
	}
	
	@Override
	public void onfresh() {
		pageIndex = 1;
		getSocialList();
	}
	
	@Override
	public void loadMore() {
		// When the list is empty, pageIndex stays where it is, so the current page is requested
		// again.
		if (!mDataList.isEmpty()) {
			pageIndex++;
		}
		getSocialList();
	}

	@Override
	public void onResume() {
		super.onResume();
		UMengEventUtil.onEvent(getActivity(), UMengEventUtil.UMengEvent.organization_statistics);
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_social;
	}
}
