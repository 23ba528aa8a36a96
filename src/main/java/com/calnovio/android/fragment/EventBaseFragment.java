/*
 * Base for paged event lists. Each subclass picks the list type in initLoad, and that type decides
 * the cache key, the request form and whether a banner is fetched. onCreate shows the last cached
 * list for that type, lazyLoad refreshes once the fragment is visible, and onfresh and loadMore
 * request pages through EventManager. The success callback replaces or appends rows, saves the
 * whole list to the cache and stops load more after a short page. resetSearch copies new search
 * filters into the fields that later requests send.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.event.EventAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.IEventManager;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.logic.callback.IEventListCallback;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.Event;
import com.calnovio.android.network.event.EventSearchCondition;
import com.calnovio.android.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class EventBaseFragment extends BaseFragment
        implements IEventListCallback, SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IBannerAdCallBack
{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    protected EventAdapter adapter;
    /**
     * Shared with the adapter, so the banner callbacks refill it in place and never replace it.
     */
    private List<BannerAD> bannerAds = new ArrayList<>();
    protected int curPage;
    protected ArrayList<Event> eventList;
    protected IEventManager.EVENT_LIST_TYPE listType;
    /**
     * Event type filter; it stays -1 until a search condition sets it, and it is sent in both
     * request forms.
     */
    protected int type = -1;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    protected IEventManager eventManager = EventManager.newInstance();//用于网络请求
    public String uid = "";  // 用户自己Id

    /**
     * Cache keys for three of the list types; UserJoinList has no key and is never cached.
     */
    private static final String KEY_CACHE_NEAR_EVENT_LIST = "NEAR_EVENT_LIST";     // 附近活动
    private static final String KEY_CACHE_HOT_EVENT_LIST = "HOT_EVENT_LIST";      // 热门活动
    private static final String KEY_CACHE_OFF_EVENT_LIST = "OFF_EVENT_LIST";      // 官方活动

    /**
     * Search filters sent with non-user list requests; they keep these defaults until
     * initSearhData copies a condition in.
     */
    private int province = -1;
    private int city = -1;
    private int district = -1;
    private String stime;
    private String etime;
    private int minpeople;
    private int maxpeople;
    private int mincost;
    private int maxcost;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curPage = 1;
        // This default comes before initLoad so that subclasses can override it. The cache lookup
        // below must come after initLoad so that it uses the subclass's type.
        listType = IEventManager.EVENT_LIST_TYPE.OfficialList;

        eventList = new ArrayList<Event>();

        uid = AccountManager.newInstance().getLoginUid();

        initLoad();

        // Replaces the new empty list with the cached one, so the adapter built later in
        // initEventAndData starts with the saved rows. For UserJoinList no branch matches, and the
        // list stays empty.
        if (listType == IEventManager.EVENT_LIST_TYPE.NearbyList){
            eventList = PreferencesUtil.loadObjects(getActivity(),KEY_CACHE_NEAR_EVENT_LIST);
        } else if (listType == IEventManager.EVENT_LIST_TYPE.HotList){
            eventList = PreferencesUtil.loadObjects(getActivity(),KEY_CACHE_HOT_EVENT_LIST);
        } else if (listType == IEventManager.EVENT_LIST_TYPE.OfficialList){
            eventList = PreferencesUtil.loadObjects(getActivity(),KEY_CACHE_OFF_EVENT_LIST);
        }
    }

    protected abstract void initLoad();

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initEventAndData() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        // The adapter shares eventList and bannerAds, so all later changes happen in place.
        adapter = new EventAdapter(eventList, bannerAds);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        //设置上拉加载更多的函数
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        //设置自动加载更多
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        hasPreloadView(); // 1st
        lazyLoad(); // 2nd
    }

    // 可见时加载函数
    @Override
    protected void lazyLoad() {
        if (isPreloadview && isVisible && !isLoaded) {
            // With no cached rows, autoRefresh is posted so it runs after initEventAndData
            // returns. With cached rows, onfresh is called directly, and the old rows stay until
            // page 1 replaces them.
            if (eventList.isEmpty()){
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshHelper.autoRefresh();
                    }
                });
            } else {
                onfresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventListSuccess(List<Event> data,IEventManager.EVENT_LIST_TYPE eventListType) {
        // Page 1 clears the old rows, cached ones included, and marks the fragment loaded, so
        // lazyLoad will not fire again.
        if (curPage == 1) {
            eventList.clear();
            hasLoaded();
            mSwipeRefreshHelper.refreshComplete();
        }
        eventList.addAll(data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshHelper.loadMoreComplete(true);

        // The whole accumulated list is saved, not just this page, so the cache holds every page
        // loaded so far.
        if (listType == IEventManager.EVENT_LIST_TYPE.NearbyList){
            PreferencesUtil.saveObjects(getActivity(),KEY_CACHE_NEAR_EVENT_LIST,eventList);
        } else if (listType == IEventManager.EVENT_LIST_TYPE.HotList){
            PreferencesUtil.saveObjects(getActivity(),KEY_CACHE_HOT_EVENT_LIST,eventList);
        } else if (listType == IEventManager.EVENT_LIST_TYPE.OfficialList){
            PreferencesUtil.saveObjects(getActivity(),KEY_CACHE_OFF_EVENT_LIST,eventList);
        }

        // 20 is the page size sent in non-user requests, and any other count ends paging. Pages of
        // 20 then 7 stop after the second. If the last page holds exactly 20, paging stops only
        // when a later page comes back short.
        if (data.size() != 20){
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onEventListCallFailed(String errMsg, int code, IEventManager.EVENT_LIST_TYPE eventListType) {
        mSwipeRefreshHelper.refreshComplete();
        // A failed load more steps curPage back, so the same page is asked for next time; a failed
        // refresh leaves curPage at 1.
        if (curPage != 1) {
            curPage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        showToast(errMsg);
    }

    @Override
    public void onfresh() {
        curPage = 1;
        // Re-enables load more, which a short page in onEventListSuccess may have turned off.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        if (listType == IEventManager.EVENT_LIST_TYPE.UserJoinList){  // 请求个人活动列表
            // The user list sends only type and uid as filters, with no page size and no banner
            // request.
            eventManager.callEventListData(listType,curPage,type,uid,null,null,null,this);
        } else {
            // The banner is only requested on refresh of non-user lists. Its result fills the
            // adapter's banner row.
            CommonManager.newInstance().requestBannerAd(uid, 2, this);

            eventManager.callEventListData(listType,curPage,20,type,province,city,district,
                    stime,etime,minpeople,maxpeople,mincost,maxcost,null,null,null,this);
        }
    }

    @Override
    public void loadMore() {
        // Incremented before the request and stepped back in onEventListCallFailed if the request
        // fails.
        curPage++;
        if (listType == IEventManager.EVENT_LIST_TYPE.UserJoinList){
            eventManager.callEventListData(listType,curPage,type,uid,null,null,null,this);
        } else {
            eventManager.callEventListData(listType,curPage,20,type,province,city,district,
                    stime,etime,minpeople,maxpeople,mincost,maxcost,null,null,null,this);
        }
    }


    private void initSearhData(EventSearchCondition condition) {
        // A null condition leaves every filter at its previous value.
        if (null != condition){
            province = condition.getProId();
            city = condition.getCityid();
            district = condition.getDistrictId();
            stime = condition.getStime();
            etime = condition.getEtime();
            minpeople = condition.getPeopleLower();
            maxpeople = condition.getPeopleUpper();
            mincost = condition.getCostLower();
            maxcost = condition.getCostUpper();
            type = condition.getType();
        }
    }

    /***
     * 重置搜索条件后的操作
     */
    @Override
    public void resetSearch(){
        EventSearchCondition condition = EventManager.newInstance().getSearchCondition();
        initSearhData(condition);
        // Before initEventAndData has run these are null, so no refresh starts now; the new
        // filters take effect with the first later request.
        if (null != recyclerview && null != mSwipeRefreshHelper){
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshHelper.autoRefresh();
                }
            });
        }
    }

    /***
     * banner广告
     * @param ads
     */
    @Override
    public void onRequestBannerSuccess(List<BannerAD> ads) {
        bannerAds.clear();
        // Null ads leave the banner list empty, which removes any earlier banners.
        if (ads != null) {
            bannerAds.addAll(ads);
        }
        // adapter is null until initEventAndData has run.
        if (null != adapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestBannerFailed(String errMsg) {
        // On failure the earlier banners are kept, and the adapter is only notified.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
