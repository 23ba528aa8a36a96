/*
 * Shows another user's honours, using the user id passed in the "ouid" extra: medals, a regional
 * ranking and an overall ranking. initRecyclerView sets up an EasyRecyclerView with a progress
 * view, an error view and pull-to-refresh. Every load, including the first, goes through onRefresh
 * to initData, which asks TalkManager for the medal data. On success mHonor is replaced and
 * setData rebuilds the adapter as one flat list of title and section beans. On failure a toast and
 * the error view appear, and tapping the error view shows progress and retries.
 */
package com.calnovio.android.activity.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.HonorPersonAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.group.HonorInfoBean;
import com.calnovio.android.modle.group.HonorInfoChirldTitleBean;
import com.calnovio.android.modle.group.HonorInfoMedalBean;
import com.calnovio.android.modle.group.HonorInfoRegionBean;
import com.calnovio.android.modle.group.HonorInfoTitleBean;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HonorPersonListActivity extends BaseAppActivity implements
    SwipeRefreshLayout.OnRefreshListener {

  EasyRecyclerView recyclerView;
  protected HonorPersonAdapter adapter;

  /**
   * An empty instance until the first successful response replaces it.
   */
  private HonorInfoBean mHonor = new HonorInfoBean();
  private String ouid;

  @Override
  protected int getLayout() {
    return R.layout.activity_person_honor;
  }

  @Override
  protected void initEventAndData() {
    setupToolbar("TA的荣誉", true);
    // Passed to the request as it is, and may be null if the extra is missing.
    ouid = getIntent().getStringExtra("ouid");
    initRecyclerView();
  }

  private void initRecyclerView() {
    // The adapter field is assigned inline, and the adapter is shown with a progress view until
    // data arrives.
    recyclerView.setAdapterWithProgress(adapter = new HonorPersonAdapter(this));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setErrorView(R.layout.view_error);
    recyclerView.setRefreshListener(this);
    onRefresh();
    // Tapping the error view shows the progress view again before retrying the same request.
    recyclerView.getErrorView().setOnClickListener(v -> {
      recyclerView.showProgress();
      onRefresh();
    });
  }

  @Override
  public void onRefresh() {
    initData();
  }

  private void initData() {
    AccountManager.newInstance().getLoginUid();
    TalkManager.newInstance()
        .getUserMedalData(ouid, new IBaseRequestCallback<HonorInfoBean>() {
          @Override
          public void onRequestSuccess(HonorInfoBean resultInfo) {
            // Replaces mHonor wholesale. setData expects medal, ranking, and its total list to be
            // non-null; the region list may be missing.
            mHonor = resultInfo;

            setData();
          }

          @Override
          public void onRequestError(int errorCode, String msg) {
            showToast(msg);
            recyclerView.showError();
          }
        });
  }

  /**
   * Rebuilds all items from mHonor. For example, 2 medals, an empty region list and 3 overall
   * entries give title1, medal, title2, title4 and totalList. No medals and no rankings give
   * title1, title2 and false.
   */
  private void setData() {
    // Cleared first, so a refresh replaces the items instead of appending them.
    adapter.clear();

    HonorInfoTitleBean title1 = new HonorInfoTitleBean();
    title1.infoTitle = "功勋卓著";
    title1.infoPic = R.drawable.ic_honor_tiletle_1;
    HonorInfoTitleBean title2 = new HonorInfoTitleBean();
    title2.infoTitle = "名列前茅";
    title2.infoPic = R.drawable.ic_honor_tiletle_2;

    List<HonorInfoBean.HonorInfo> medalList = mHonor.medal;
    HonorInfoMedalBean medal = new HonorInfoMedalBean();
    medal.medalData = medalList;

    HonorInfoChirldTitleBean title3 = new HonorInfoChirldTitleBean();
    title3.infoTitle = "地区排行";
    List<HonorInfoBean.Region> region = mHonor.ranking.region;
    if (null != region && region.size() > 0) {
      // The region subtitle is the first region's region_str, wrapped in full-width parentheses.
      title3.infoChirldTitle = "（" + region.get(0).region_str + "）";
    }
    HonorInfoRegionBean areaList = new HonorInfoRegionBean();
    areaList.regionData = region;
    HonorInfoChirldTitleBean title4 = new HonorInfoChirldTitleBean();
    title4.infoTitle = "总排行";
    HonorInfoRegionBean totalList = new HonorInfoRegionBean();
    List<HonorInfoBean.Region> rankings = mHonor.ranking.all;
    totalList.regionData = rankings;

    List objects = new ArrayList();
    objects.add(title1);
    if (medalList.size() > 0) {
      objects.add(medal);
    }
    objects.add(title2);
    // The ranking sections are added only when they have entries. The region section comes before
    // the overall one.
    if ((null != region && region.size() > 0) || rankings.size() > 0) {
      if (null != region && region.size() > 0) {
        objects.add(title3);
        objects.add(areaList);
      }
      if (rankings.size() > 0) {
        objects.add(title4);
        objects.add(totalList);
      }
    } else {
      // A Boolean false is added as an item in place of both ranking sections when neither has
      // entries.
      objects.add(false);
    }
    adapter.addAll(objects);
    // notifyDataSetChanged is called explicitly after addAll so the whole list redraws.
    adapter.notifyDataSetChanged();
  }
}
