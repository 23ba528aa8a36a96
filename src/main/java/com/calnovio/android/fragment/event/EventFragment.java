/*
 * Shows a paged, pull-to-refresh list of nearby events for one city with banner ads, plus controls
 * to pick a city, search, post an event and open a menu. mCity holds the city that list requests
 * use; it is set by a location check at start-up, by the city picker result or by the location
 * dialog, and the chosen city is saved in SharedPreferences under LOCATE_CITY_CODE and
 * LOCATE_CITY_NAME. SwipeRefreshHelper drives loading: onfresh resets to page 1 and reloads events
 * and banners, loadMore advances curPage, and the list callback decides whether to clear, append
 * or mark the end.
 */
package com.calnovio.android.fragment.event;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.event.PostEventNewActivity;
import com.calnovio.android.activity.personal.HotCityPickerActivity;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.event.EventAdapter;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.IEventManager;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.logic.callback.IEventListCallback;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.view.PopEventMenu;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Request code for the event editor; onActivityResult reloads the list when the editor returns
     * RESULT_OK under it.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * City used by list requests; its code starts empty, and getEventListData then falls back to
     * "0755".
     */
    private City mCity = new City();
    public static final int REQUEST_CODE_SELECT_CITY = 10;
    private TextView mTvCityView;
    private TextView mTxtSearchEvent;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private SwipeRefreshHelper mRefreshHelper;

    /**
     * 1-based page number, advanced before a load-more request and rolled back if that request
     * fails.
     */
    private int curPage = 1;

    private EventAdapter mAdapter;
    private List<Event> mEventList = new ArrayList<>();
    private List<BannerAD> mBannerAdList = new ArrayList<>();
    /**
     * Prevents stacking several CretDialogs when more requests fail with CODE_14 before the first
     * dialog is clicked.
     */
    private boolean isShowCretDialog;
    /**
     * loadMore fetches only while this is 1, and each list request sets it back to 1.
     */
    private int mLoadMoreType = 1;
    /**
     * Cleared only after a successful location request, so later calls to checkCityLocation skip
     * locating; a failed request leaves it set.
     */
    private boolean needCheckCityLocation = true;

    public static EventFragment newInstance() {
        Bundle args = new Bundle();
        EventFragment fragment = new EventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_event;
    }

    /**
     * Left empty: loading starts in initEventAndData through autoRefresh instead.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initEventAndData() {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        mTxtSearchEvent = (TextView) rootView.findViewById(R.id.et_search_event);
        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        rootView.findViewById(R.id.ib_public).setOnClickListener(this);
        rootView.findViewById(R.id.ib_event).setOnClickListener(this);
        mTvCityView = (TextView) rootView.findViewById(R.id.toolbar_city);
        mTvCityView.setOnClickListener(this);
        mTxtSearchEvent.setOnClickListener(this);

        // The location request completes asynchronously, so the first refresh started by
        // initRecycleView can run before any city is set and then uses the fallback code.
        checkCityLocation();
        initRecycleView();
    }

    private void initRecycleView() {
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except adapter position 0 gets a 6dp top gap, so the first item sits
                // flush at the top.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = AndroidUtils.dip2px(getActivity(), 6);
                }
            }
        });

        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
        mAdapter = new EventAdapter(mEventList, mBannerAdList);
        // The RecyclerView holds the RecyclerAdapterWithHF wrapper, while data changes are still
        // notified on the inner mAdapter.
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener(this);
        // Both listeners are registered before this first automatic refresh so that it reaches
        // onfresh.
        mRefreshHelper.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_city:
                jumpToSelectCity();
                break;
            case R.id.ib_public:
                publicEvent();
                break;
            case R.id.ib_event:
                showPopMenu(v);
                break;
            case R.id.et_search_event:
                SearchNewActivity.startActivity(getActivity(), "3");
                break;
        }
    }

    private void showPopMenu(View v) {
        PopEventMenu view = new PopEventMenu(getActivity());
        int[] location = new int[2];
        v.getLocationInWindow(location);// 获取控件在窗口中的位置
        // Anchors the menu at the window's top end with a 10dp end offset and a y offset of the
        // button's bottom plus 5dp; for a button at y 100px, 48px tall, on a 2x density screen, y
        // is 100 + 48 + 10 = 158px.
        view.showAtLocation(v, Gravity.END | Gravity.TOP, AndroidUtils.dip2px(getActivity(),10), (location[1]+v.getHeight())+ AndroidUtils.dip2px(getActivity(),5));// 展示在toolbar的右上角
        VisitSaveUtil.setEvent("event/list:click:extend");
    }


    /**
     * 刷新回调的方法
     */
    @Override
    public void onfresh() {
        // Resetting curPage makes the list callback clear the old rows instead of appending;
        // banners are reloaded only here, not on load-more.
        curPage = 1;
        mLoadMoreType = 1;
        getEventListData();
        getBannerAd();
    }

    /**
     * 分页加载回调的方法
     */
    @Override
    public void loadMore() {
        // The page is advanced before the request so the callback sees it; onEventListCallFailed
        // steps it back, so after a failed request for page 3 the next load-more asks for page 3
        // again.
        curPage++;
        if (mLoadMoreType == 1) {
            getEventListData();
        }
    }

    private void getEventListData() {
        UMengEventUtil.onEvent(getContext(), UMengEventUtil.UMengEvent.check_activityList);
        mLoadMoreType = 1;
        String cityCode = mCity.getCity_code();
        // An empty code, as when neither the location check nor the picker has set mCity yet,
        // falls back to "0755", the same code setDefaultCity saves.
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = "0755";
        }
        // Only curPage and the city code vary between calls; the other arguments are fixed.
        EventManager.newInstance().callEventListData(IEventManager.EVENT_LIST_TYPE.NearbyList, curPage, -1, "", "", cityCode, "", new IEventListCallback() {

            @Override
            public void onEventListSuccess(List<Event> result, IEventManager.EVENT_LIST_TYPE type) {
                // Re-enabled on every success, before the end-of-data check below can mark the
                // list finished again.
                mRefreshHelper.setLoadMoreEnable(true);
                // Page 1 replaces the rows and ends the refresh state; later pages append and end
                // the load-more state.
                if (curPage == 1) {
                    mEventList.clear();
                    mRefreshHelper.refreshComplete();
                } else {
                    mRefreshHelper.loadMoreComplete(true);
                }
                mEventList.addAll(result);
                mAdapter.notifyDataSetChanged();
                // A page of exactly 20 items means more may follow; any other count ends paging,
                // so 13 items on page 2 calls setNoMoreData while 20 items leaves paging on, and
                // an empty page also ends it.
                if (result.size() != 20) {
                    mRefreshHelper.setNoMoreData();
                }
            }

            @Override
            public void onEventListCallFailed(String msg, int code, IEventManager.EVENT_LIST_TYPE type) {
                // CODE_14 rolls back the page and ends the refresh or load-more state like other
                // errors, but shows a CretDialog instead of a toast, and only one until its click
                // resets the flag.
                if (code == NetConstant.Companion.getCODE_14()) {
                    if (curPage != 1) {
                        curPage--;
                        mRefreshHelper.loadMoreComplete(true);
                    } else {
                        mRefreshHelper.refreshComplete();
                    }
                    if (isShowCretDialog) {
                        return;
                    }
                    isShowCretDialog = true;
                    CretDialog.builder(getActivity()).setOnDialogClick(() -> isShowCretDialog = false).build();
                    return;
                }
                // For other errors refreshComplete runs first in every case, then the page
                // rollback below, and the message is toasted.
                mRefreshHelper.refreshComplete();
                if (curPage != 1) {
                    curPage--;
                    mRefreshHelper.loadMoreComplete(true);
                } else {
                    mRefreshHelper.refreshComplete();
                }
                showToast(msg);
            }
        });

    }

    public void jumpToSelectCity() {
        UMengEventUtil.onEvent(getContext(), UMengEventUtil.UMengEvent.activity_citySearch);
        // The picked city comes back under REQUEST_CODE_SELECT_CITY in onActivityResult.
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, HotCityPickerActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CITY:
                    // A picked city is shown, saved as the stored city and used at once by a
                    // refresh from page 1; a null Intent is skipped.
                    if (data != null) {
                        String cityName = data.getStringExtra("LOCATE_CITY_NAME");
                        String cityCode = data.getStringExtra("LOCATE_CITY_CODE");
                        setCityView(cityName, cityCode);
                        //设置为选中的城市
                        setLocationCityData(cityName, cityCode);
                        mRefreshHelper.autoRefresh();
                    }
                    break;
                // Matches the code passed in publicEvent, so returning OK from the event editor
                // reloads the list.
                case REQUEST_CODE:
                    mRefreshHelper.autoRefresh();
                    break;
            }
        }
        // Passed to the superclass for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getBannerAd() {
        String uid = AccountManager.newInstance().getLoginUid();
        // Banners for the login uid replace the current list on success, and a null or empty reply
        // clears it; failures are ignored, so the previous banners stay shown.
        CommonManager.newInstance().requestBannerAd(uid, 2, new IBannerAdCallBack() {
            @Override
            public void onRequestBannerSuccess(List<BannerAD> ads) {
                mBannerAdList.clear();
                if (ads != null && !ads.isEmpty()) {
                    mBannerAdList.addAll(ads);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestBannerFailed(String msg) {
            }
        });
    }

    private void publicEvent() {
        // Analytics are recorded on every tap, before the login and identity check.
        UMengEventUtil.onEvent(getActivity(), UMengEventUtil.UMengEvent.activity_post_event);
        StatService.onEvent(getActivity(), "activity_post_event", "活动发布");
        VisitSaveUtil.setEvent("event/list:click:add");
        if (DialogUtils.checkUserLoginAndIdentify(getContext())) {
            showProgressDialog("", false);
            UpdateDialogManager.getDefault().checkVersion(getContext(), UpdateVersionType.TYPE_POST_EVENT, new UpdateDialogManager.OnCheckVersionCallback() {
                @Override
                public void onHasNewVersion(VersionEntity versionEntity) {
                    dismissProgressDialog();
                }

                @Override
                public void onNoNewVersion() {
                    dismissProgressDialog();
                    // Started for a result under REQUEST_CODE so that a successful post reloads
                    // the list.
                    startActivityForResult(new Intent(getActivity(),
                            PostEventNewActivity.class), REQUEST_CODE);
                }

                @Override
                public void onHasCheckVersionError() {
                    dismissProgressDialog();
                    startActivityForResult(new Intent(getActivity(),
                            PostEventNewActivity.class), REQUEST_CODE);
                }

                @Override
                public void onCancelUpdateVersion() {
                    dismissProgressDialog();
                    startActivityForResult(new Intent(getActivity(),
                            PostEventNewActivity.class), REQUEST_CODE);
                }
            });

        }
    }

    /**
     * Whether locating succeeds or fails, the city to show is chosen next; success only differs by
     * stopping later checks.
     */
    private void checkCityLocation() {
        if (!needCheckCityLocation) {
            return;
        }
        AMapLBSManager.newInstance().requestLocation(new AMapLBSManager.RequestLocationListener() {
            @Override
            public void onRequestedSuccess() {
                needCheckCityLocation = false;
                loadCityLocation();
            }

            @Override
            public void onRequestedError() {
                loadCityLocation();
            }
        });
    }

    /**
     * With a saved code equal to the located code, the saved city is shown. If they differ, the
     * dialog appears only when the located code differs from LOCATE_FIRST_CITY; since
     * showLocationDialog stores the located code there, a user saved on city A and located in B is
     * asked once, and later starts in B show A. With nothing saved, a located "0755" is saved as
     * the default without asking, and any other location asks.
     */
    private void loadCityLocation() {
        final String cityCode = SharedPreferencesUtil.getStringByKey(getContext(), "LOCATE_CITY_CODE", "");
        final String cityName = SharedPreferencesUtil.getStringByKey(getContext(), "LOCATE_CITY_NAME", "");
        if (!TextUtils.isEmpty(cityCode)) {
            if (cityCode.equals(AMapLBSManager.newInstance().getCityCode())) { //缓存的定位城市和判定的城市一样
                setCityView(cityName, cityCode);
            } else {
                //情况1： 第一次定位和当前的城市不一样 情况2:已经定位过两次后的情况
                //第一次定位时，定位城市 和第一次登录保存的城市
                String firstLocationCityCode = SharedPreferencesUtil.getStringByKey(getContext(), "LOCATE_FIRST_CITY", "");
                if (!firstLocationCityCode.equals(AMapLBSManager.newInstance().getCityCode())) {
                    showLocationDialog();
                } else {
                    setCityView(cityName, cityCode);
                }
            }
        } else {  //缓存不存在
            if ("0755".equals(AMapLBSManager.newInstance().getCityCode())) {
                setDefaultCity();
                setCityView("深圳", "0755");
            } else {
                showLocationDialog();
            }
        }
    }

    private void showLocationDialog() {
        // The listeners are given in order: the first keeps the saved city, or saves the default
        // if none exists, without refreshing; the second switches to the located city, saves it
        // and refreshes.
        DialogUtils.showDialog(getContext(), "检测到您当前的定位的位置为" + AMapLBSManager.newInstance().getCityName() + "，是否切换到该城市?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //优先使用上一个城市
                        String cityCode = SharedPreferencesUtil.getStringByKey(getContext(), "LOCATE_CITY_CODE", "");
                        String cityName = SharedPreferencesUtil.getStringByKey(getContext(), "LOCATE_CITY_NAME", "");
                        if (TextUtils.isEmpty(cityCode)) {
                            setDefaultCity();
                            setCityView("深圳", "0755");
                        } else {
                            setCityView(cityName, cityCode);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String cityCode = AMapLBSManager.newInstance().getCityCode();
                        String cityName = AMapLBSManager.newInstance().getCityName();
                        setLocationCityData(cityName, cityCode);
                        setCityView(cityName, cityCode);
                        mRefreshHelper.autoRefresh();
                    }
                });
        // Written as soon as the dialog is shown, whatever the answer, so loadCityLocation does
        // not ask again for the same located city.
        SharedPreferencesUtil.putStringByKey(getContext(), "LOCATE_FIRST_CITY", AMapLBSManager.newInstance().
                getCityCode());
    }

    /**
     * Changes only the in-memory city and the label; saving is left to setLocationCityData or
     * setDefaultCity, and reloading to callers that refresh.
     */
    private void setCityView(String cityName, String cityCode) {
        mCity.setCity_code(cityCode);
        mCity.setCity_name(cityName);
        mTvCityView.setText(cityName);
    }

    private void setDefaultCity() {
        // Callers pair this with setCityView using the same code and name, so the label matches
        // what is saved.
        SharedPreferencesUtil.putStringByKey(getContext(), "LOCATE_CITY_CODE", "0755");
        SharedPreferencesUtil.putStringByKey(getContext(), "LOCATE_CITY_NAME", "深圳");
    }

    private void setLocationCityData(String cityName, String cityCode) {
        SharedPreferencesUtil.putStringByKey(getContext(), "LOCATE_CITY_CODE", cityCode);
        SharedPreferencesUtil.putStringByKey(getContext(), "LOCATE_CITY_NAME", cityName);
    }
}
