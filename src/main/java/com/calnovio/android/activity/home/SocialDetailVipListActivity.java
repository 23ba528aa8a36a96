/*
 * Pages through an association's members with pull-to-refresh and load-more, following the same
 * flow as the event list screen. onRefresh resets pageIndex to 1, onLoadMore advances it, and the
 * callback replaces the rows on page 1 and appends them on later pages. On an error, the
 * showDialog flag picks the branch instead of the page number, and that flag is true only for
 * refreshes. mDataList mirrors the adapter's rows for the emptiness checks.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.SocialDetailVipListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.UserInfo;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SocialDetailVipListActivity extends BaseAppActivity implements
    SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {

  public static final String             KEY_SCHOOL_ID = "school_id";
  private SocialDetailVipListAdapter     mAdapter;
  private List<UserInfo> mDataList;
  private String                   mSchoolId;

  /**
   * Set by the view binding, and initView dereferences it.
   */
  EasyRecyclerView                       recyclerView;
  /**
   * 1-based number of the last page requested.
   */
  private int                            pageIndex     = 1;

  @Override
  protected int getLayout() {
    return R.layout.activity_social_detail_vip;
  }

  @Override
  protected void initEventAndData() {
    mSchoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);

    setupToolbar("会员", true);

    initView();
  }

  private void initView() {
    mDataList = new ArrayList<>();
    mAdapter = new SocialDetailVipListAdapter(this);
    recyclerView.setAdapterWithProgress(mAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setErrorView(R.layout.view_error);
    recyclerView.setRefreshListener(this);
    mAdapter.setMore(R.layout.view_more, this);

    // Loads page 1 before the error view's retry listener is attached.
    onRefresh();
    recyclerView.getErrorView().setOnClickListener(view -> {
      recyclerView.showProgress();
      onRefresh();
    });
  }

  @Override
  public void onRefresh() {
    pageIndex = 1;
    getDataList(true);
  }

  @Override
  public void onLoadMore() {
    // For example, with members already loaded pageIndex goes from 1 to 2, but with none the same
    // page is requested again.
    if (!mDataList.isEmpty()) pageIndex += 1;
    getDataList(false);
  }

  private void getDataList(boolean showDialog) {
    if (showDialog) showProgressDialog();

    UserInfoManager.newInstance().getSocialDetailVipList(mSchoolId, pageIndex, new IBaseRequestCallback<List<UserInfo>>() {
      @Override
      public void onRequestSuccess(List<UserInfo> data) {
        dismissProgressDialog();
        // Page 1 replaces the contents, later pages append; mDataList mirrors the adapter for
        // the emptiness check. A null or empty page ends load-more.
        if (pageIndex == 1) {
          mDataList.clear();
          mAdapter.clear();
        }
        if (data != null && data.size() > 0) {
          mAdapter.addAll(data);
          mDataList.addAll(data);
          mAdapter.notifyDataSetChanged();
        } else {
          mAdapter.stopMore();
        }
      }

      @Override
      public void onRequestError(int errorCode, String msg) {
        dismissProgressDialog();
        showToast(msg);
        // A failed refresh stops the swipe spinner and keeps any rows already shown. It shows the
        // error view only when nothing has loaded.
        if (showDialog) {
          recyclerView.setRefreshing(false);
          if (mDataList.isEmpty()) recyclerView.showError();
        } else {
          // A failed load-more steps back one page so the next attempt retries it; for example, a
          // failed page 2 leaves pageIndex at 1 and the next onLoadMore asks for page 2 again.
          // With an empty list onLoadMore did not advance, so nothing is undone.
          if (!mDataList.isEmpty()) pageIndex -= 1;
          mAdapter.pauseMore();
        }
      }
    });
  }
}
