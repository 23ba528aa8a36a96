/*
 * Shows a paged welfare list with banner ads, with pull-to-refresh and load-more.
 * SwipeRefreshHelper calls onfresh, which loads page 1 and the banners, and loadMore, which loads
 * the next page. Results arrive through the WelfareCallback methods, which check curpage to tell a
 * refresh from a load-more. welfareList and mBannerAdList are the same list objects the adapter
 * holds, so they are changed in place and then notifyDataSetChanged is called. The top-right
 * button opens a PopWelfareMenu.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.WelfareDiscoveryAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.logic.callback.WelfareCallback;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.Welfare;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.view.PopWelfareMenu;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryWelfareActivity extends BaseAppActivity
    implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, WelfareCallback
    , View.OnClickListener {

  @Bind({R.id.recyclerview}) RecyclerView recyclerview;
  @Bind(R.id.refresh) SwipeRefreshLayout refresh;
  @Bind(R.id.welfare_back) ImageButton welfareBack;
  @Bind(R.id.mine_more_welfare) ImageButton mineMoreWlfare;

  private WelfareDiscoveryAdapter welfareAdapter;
  private SwipeRefreshHelper mSwipeRefreshHelper;

  private List<Welfare> welfareList = new ArrayList<>();
  private int curpage = 1;//当前为第几页
  private IUserInfoManager welfareManager;

  /**
   * This value is replaced with the login uid in onCreate, before the first request is made.
   */
  private String uid = "1";//登录id
  private int status = 1;
  private PopWelfareMenu mPopupWindow;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_discovery_welfare);
    ButterKnife.bind(this);
    setupToolbar();
    //设置uid
    uid = AccountManager.newInstance().getLoginUid();

    refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
    // mBannerAdList is declared further down, but its field initializer runs before onCreate, so a
    // non-null empty list is passed here.
    welfareAdapter = new WelfareDiscoveryAdapter(this, welfareList, mBannerAdList);
    recyclerview.setAdapter(new RecyclerAdapterWithHF(welfareAdapter));
    recyclerview.setLayoutManager(new LinearLayoutManager(this));
    mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
    mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
    mSwipeRefreshHelper.setOnLoadMoreListener(this);
    mSwipeRefreshHelper.setLoadMoreEnable(true);
    welfareManager = UserInfoManager.newInstance();

    //自动刷新
    recyclerview.post(new Runnable() {
      // Posting the call delays autoRefresh until after the RecyclerView has been attached and
      // laid out.
      @Override public void run() {
        mSwipeRefreshHelper.autoRefresh();
      }
    });
    welfareBack.setOnClickListener(this);
    mineMoreWlfare.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.welfare_back:
        finish();
        break;
      case R.id.mine_more_welfare:
        showPopMenu(v);
        break;
    }
  }

  @Override public void onfresh() {
    // Setting the page back to 1 is what makes the response handlers treat this request as a
    // refresh.
    curpage = 1;
    welfareManager.getAllWelfareList(uid, curpage, status, this);
    getBannerAd();
  }

  @Override public void loadMore() {
    // The page number goes up before the request is sent. onWelfareCallFailed lowers it again, so
    // the next loadMore asks for the same page.
    curpage++;
    welfareManager.getAllWelfareList(uid, curpage, status, this);
  }

  //福利列表请求成功
  @Override public void onWelfareSuccess(List<Welfare> data) {
    // curpage 1 marks a refresh response: old items are dropped for a non-null page and the
    // refresh spinner is stopped.
    if (curpage == 1) {
      // A null page keeps the old items, so a failed-looking refresh does not blank the list.
      if (data != null) {
        welfareList.clear();
      }
      mSwipeRefreshHelper.refreshComplete();
    } else {
      mSwipeRefreshHelper.loadMoreComplete(true);
    }
    if (data != null) {
      welfareList.addAll(data);
      welfareAdapter.notifyDataSetChanged();
      // Load-more is switched on again for every non-null page, then switched off unless the page
      // holds exactly 20 items. For example, 20 items leaves it on; 13 items turns it off and
      // marks the list as having no more data. An empty page also turns it off.
      mSwipeRefreshHelper.setLoadMoreEnable(true);
      //数据不足20条  禁止加载
      if (data.size() != 20) {
        mSwipeRefreshHelper.setLoadMoreEnable(false);
        mSwipeRefreshHelper.setNoMoreData();
      }
    }
  }

  //福利请求失败
  @Override public void onWelfareCallFailed(String errMsg) {
    if (curpage == 1) {
      mSwipeRefreshHelper.refreshComplete();
    } else {
      //上拉加载失败
      curpage--;
      mSwipeRefreshHelper.loadMoreComplete(true);
    }
  }

  /**
   * The button's window position is measured only on the first click and then reused.
   */
  private int[] mViewLocation;

  private void showPopMenu(View view) {
    if (mPopupWindow == null) {
      mPopupWindow = new PopWelfareMenu(this);
    }
    if (mViewLocation == null) {
      mViewLocation = new int[2];
      view.getLocationInWindow(mViewLocation);
    }
    // The menu is placed 10dp from the right edge of the window and 5dp below the bottom of the
    // button.
    mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT,
        AndroidUtils.dip2px(this, 10.0F),
        mViewLocation[1] + view.getHeight() + AndroidUtils.dip2px(this, 5.0F));
  }

  private List<BannerAD> mBannerAdList = new ArrayList<>();

  private void getBannerAd() {
    CommonManager.newInstance()
        .requestBannerAd(AccountManager.newInstance().getLoginUid(), 8,
            new IBannerAdCallBack() {
              @Override public void onRequestBannerSuccess(List<BannerAD> bannerAD) {
                // A null or empty banner response keeps the banners already shown.
                if (bannerAD != null && !bannerAD.isEmpty()) {
                  mBannerAdList.clear();
                  mBannerAdList.addAll(bannerAD);
                  welfareAdapter.notifyDataSetChanged();
                }
              }

              @Override public void onRequestBannerFailed(String errMsg) {

              }
            });
  }

}
