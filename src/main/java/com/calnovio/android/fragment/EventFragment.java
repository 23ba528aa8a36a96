/*
 * Shows a paged, pull-to-refresh list of events with banner ads above it, filtered by a sort type
 * and a city, plus a keyword search that shares the same list and paging. SwipeRefreshHelper
 * drives onfresh and loadMore. These call either getEventListData, which uses this fragment as its
 * callback, or searchEventByKeyWorld, which uses an inner callback; mLoadMoreType chooses between
 * them. curPage, mEventList and mLoadMoreType are shared by both paths. On success, page 1
 * replaces the list, and a page that does not hold exactly 20 items ends load-more; on failure,
 * curPage steps back. A city picked in another screen returns through onActivityResult and changes
 * the query parameters.
 */
package com.calnovio.android.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.CityPickerActivity;
import com.calnovio.android.activity.PostEventOneActivity;
import com.calnovio.android.adapter.EventAdapter;
import com.calnovio.android.base.BaseAppActivity;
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
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.CretDialog;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.PopEventMenu;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshHelper.OnSwipeRefreshListener,
        OnLoadMoreListener, IEventListCallback, PopupWindow.OnDismissListener {

    /**
     * Request code for PostEventOneActivity; a RESULT_OK reply with this code triggers an auto
     * refresh.
     */
    public static final int REQUEST_CODE = 1000;

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.et_search_event)
    EditText mEtSearchEvent;

    private EventAdapter mAdapter;

    /**
     * Request code for CityPickerActivity; the reply carries the chosen City under "SELECT_CITY".
     */
    public static final int REQUEST_CODE_SELECT_CITY = 10;

    private SwipeRefreshHelper mRefreshHelper;

    /**
     * Null until a city comes back from the picker; its region id is used only when the toolbar
     * text differs from cityName.
     */
    private City mCity;

    private TextView toolbarCity;

    /**
     * Located city name, read once at first view creation; getEventListData compares the toolbar
     * text against it to choose location codes or a region id.
     */
    private String cityName;

    /**
     * 1-based page number shared by the list and search paths; loadMore raises it before the
     * request and the failure handlers lower it again.
     */
    private int curPage = 1;

    private List<Event> mEventList = new ArrayList<>();

    private List<BannerAD> mBannerAdList = new ArrayList<>();

    /**
     * Set by the sort dialog; the default NearbyList matches its first item.
     */
    private IEventManager.EVENT_LIST_TYPE mSelectedType = IEventManager.EVENT_LIST_TYPE.NearbyList;

    private PopEventMenu mPopupWindow;

    /**
     * Measured once, on the first pop-up, and reused afterwards, so later moves of the button do
     * not shift the menu.
     */
    private int[] mViewLocation;

    /**
     * 1 means the list holds typed event results and loadMore calls getEventListData; 2 means
     * search results and loadMore repeats the search.
     */
    private int mLoadMoreType = 1;

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so setup runs only once; binding is
        // repeated because onDestroyView unbinds.
        if (rootView == null) {
            // Inflated without a parent; the container attaches it.
            rootView = inflater.inflate(R.layout.fragment_my_event, null);
            ButterKnife.bind(this, rootView);
            rootView.findViewById(R.id.ib_sort).setOnClickListener(this);
            rootView.findViewById(R.id.ib_public).setOnClickListener(this);
            rootView.findViewById(R.id.ib_event).setOnClickListener(this);
            toolbarCity = (TextView) rootView.findViewById(R.id.toolbar_city);
            // String.valueOf turns a null city into the text "null", which then also becomes
            // cityName.
            cityName = String.valueOf(AMapLBSManager.newInstance().getLastLocation().getCity());
            toolbarCity.setText(cityName);
            initRecycleView();
            initEditText();
        } else {
            // A view can have only one parent, so the kept view is detached from its old container
            // before it is returned again; adding it while still attached throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private void initRecycleView() {
        // Adds a 6dp gap above every row except adapter position 0.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = AndroidUtils.dip2px(getActivity(), 6);
                }
            }
        });

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        // The adapter holds these same list instances, so data changes are made by mutating them
        // and notifying mAdapter.
        mAdapter = new EventAdapter(mEventList, mBannerAdList);

        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);

        mRefreshHelper.setOnSwipeRefreshListener(this);

        mRefreshHelper.setOnLoadMoreListener(this);

        mRefreshHelper.setLoadMoreEnable(true);

        // Starts the first load; the refresh reaches onfresh through the listener set above.
        mRefreshHelper.autoRefresh();

    }

    private void initEditText() {

        mEtSearchEvent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 判断是否是发送键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearchEvent, getContext());
                    // Empty text shows a prompt and sends no request.
                    if (TextUtils.isEmpty(mEtSearchEvent.getText().toString())) {
                        showToast(getActivity(), "请输入关键字");
                    } else {
                        // Resetting to page 1 makes the success handler replace the list rather
                        // than append to it.
                        curPage = 1;
                        searchEventByKeyWorld(mEtSearchEvent.getText().toString());
                    }
                }
                // Returning false lets the default editor action handling still run.
                return false;
            }
        });
    }

    /**
     * Requests a page of search results only when a user is logged in with a non-empty uid;
     * otherwise it returns with no request and no callback, so curPage keeps any increment made by
     * loadMore.
     */
    private void searchEventByKeyWorld(String key) {
        UserInfo info = AccountManager.newInstance().getLoginUser();
        if (info != null && !TextUtils.isEmpty(info.getUid())) {
            EventManager.newInstance().searchEvent(info.getUid(), key, new IEventListCallback() {

                @Override
                public void onEventListSuccess(List<Event> data, IEventManager.EVENT_LIST_TYPE esventListType) {
                    // The first search page, and the first search reply after typed-list results
                    // (mode 1), replace the list instead of appending.
                    if (curPage == 1 || mLoadMoreType == 1) {
                        mEventList.clear();
                        mRefreshHelper.refreshComplete();
                        mRefreshHelper.setLoadMoreEnable(true);
                    }
                    // From now on loadMore continues this search instead of reloading the typed
                    // list.
                    mLoadMoreType = 2;
                    mEventList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    mRefreshHelper.loadMoreComplete(true);
                    // Only a full page of 20 keeps load-more on. For example, 13 results disable
                    // it and mark that there is no more data.
                    if (data.size() != 20) {
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                }

                @Override
                public void onEventListCallFailed(String errMsg, IEventManager.EVENT_LIST_TYPE esventListType) {
                    mRefreshHelper.refreshComplete();
                    // A failed later page steps curPage back so the next load-more asks for the
                    // same page again; for example, a failure on page 3 leaves curPage at 2, and
                    // the next loadMore requests 3.
                    if (curPage != 1) {
                        curPage--;
                        mRefreshHelper.loadMoreComplete(true);
                    } else {
                        mRefreshHelper.refreshComplete();
                    }
                    showToast(getActivity(), errMsg);
                }
            }, curPage, -1);
        }
    }

    @Override
    public void onClick(View view) {
        // Routes the sort, publish and menu buttons; other ids are ignored.
        switch (view.getId()) {
            case R.id.ib_sort:
                showSimpleListDialog();
                break;
            case R.id.ib_public:
                publicEvent();
                break;
            case R.id.ib_event:
                showPopMenu(view);
                break;
        }
    }

    /**
     * Creates the menu once and reuses it, anchored top-right 10dp from the right edge. Its top is
     * the button's measured window y plus its height plus 5dp; for a button at y=80 that is 40
     * high, at 3x density, the top is 80 + 40 + 15 = 135.
     */
    private void showPopMenu(View view) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopEventMenu(getActivity());
        }
        if (mViewLocation == null) {
            mViewLocation = new int[2];
            view.getLocationInWindow(mViewLocation);
        }
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, AndroidUtils.dip2px(getActivity(), 10),
                mViewLocation[1] + view.getHeight() + AndroidUtils.dip2px(getActivity(), 5));
    }

    private void showSimpleListDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setIcon(R.mipmap.ic_launcher);
        String[] items = new String[]{"最新", "最热", "官方", "取消"};
        builder.setTitle("排序");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mSelectedType = IEventManager.EVENT_LIST_TYPE.NearbyList;
                        break;
                    case 1:
                        mSelectedType = IEventManager.EVENT_LIST_TYPE.HotList;
                        break;
                    case 2:
                        mSelectedType = IEventManager.EVENT_LIST_TYPE.OfficialList;
                        break;
                }
                // Indexes 0 to 2 set the type; index 3 keeps the current type and starts no
                // refresh.
                if (which != 3) {
                    // The refresh is posted to the list view's queue instead of being run inside
                    // the dialog's click handler.
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshHelper.autoRefresh();
                        }
                    });
                }
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * The login dialog completes first, then the second dialog, and only then does
     * PostEventOneActivity open. It opens only when the host activity is a BaseAppActivity, and
     * its result returns under REQUEST_CODE.
     */
    public void publicEvent() {
        LoginDialog.builder(getActivity())
                .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        CretDialog.builder(getActivity())
                                .setOnCompleteListener(new CretDialog.OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        if (getActivity() instanceof BaseAppActivity) {
                                            startActivityForResult(new Intent(getActivity(), PostEventOneActivity.class), REQUEST_CODE);
                                        }
                                    }
                                }).build();
                    }
                }).build();
    }

    @Override
    public void onfresh() {
        // Any pull-to-refresh goes back to the typed list on page 1, even if search results were
        // showing, and reloads the banners too.
        curPage = 1;
        mLoadMoreType = 1;
        getEventListData(mSelectedType);
        getBannerAd();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request. A search load-more re-reads the edit text, so
        // text that was changed but not submitted is what gets searched.
        curPage++;
        if (mLoadMoreType == 1) {
            getEventListData(mSelectedType);
        } else {
            searchEventByKeyWorld(mEtSearchEvent.getText().toString());
        }

    }

    private void getEventListData(IEventManager.EVENT_LIST_TYPE listType) {

        //友盟统计，埋点
        UMengEventUtil.onEvent(getContext(), UMengEventUtil.UMengEvent.check_activityList);

        // Setting mode 1 here means a city change or a refresh turns later load-more calls back to
        // the typed list.
        mLoadMoreType = 1;

        String s_city = "";
        String city_code = "";
        int s_city_id = 0;
        // While the toolbar still shows the located name, the query uses the location's ad code
        // and city code with region id 0. Otherwise the codes stay empty and the region id comes
        // from mCity, or is 0 if none was picked.
        if (toolbarCity.getText().toString().equals(cityName)) {
            s_city = AMapLBSManager.newInstance().getLastLocation().getAdCode();
            city_code = AMapLBSManager.newInstance().getLastLocation().getCityCode();
        } else {
            if (mCity == null) {
                s_city_id = 0;
            } else {
                // Integer.parseInt throws NumberFormatException if the region id is not a decimal
                // integer.
                s_city_id = Integer.parseInt(mCity.getRegion_id());
            }
        }

        EventManager.newInstance().callEventListData(listType, curPage, -1, "", s_city, city_code, s_city_id, this);
    }

    @Override
    public void onEventListSuccess(List<Event> data, IEventManager.EVENT_LIST_TYPE esventListType) {

        // Unlike the search callback, this handler clears the list only on page 1, and it does not
        // depend on mLoadMoreType.
        if (curPage == 1) {
            mEventList.clear();
            mRefreshHelper.refreshComplete();
            mRefreshHelper.setLoadMoreEnable(true);
        }

        mEventList.addAll(data);

        mAdapter.notifyDataSetChanged();

        mRefreshHelper.loadMoreComplete(true);

        // Same rule as the search path: only exactly 20 items keep load-more on.
        if (data.size() != 20) {
            mRefreshHelper.setLoadMoreEnable(false);
            mRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onEventListCallFailed(String errMsg, IEventManager.EVENT_LIST_TYPE esventListType) {
        // The refresh indicator is stopped on every failure; a later page also rolls curPage back
        // and ends the load-more state.
        mRefreshHelper.refreshComplete();
        if (curPage != 1) {
            curPage--;
            mRefreshHelper.loadMoreComplete(true);
        } else {
            mRefreshHelper.refreshComplete();
        }
        showToast(getActivity(), errMsg);
    }

    @Override
    public void onDismiss() {

    }

    @OnClick(R.id.toolbar_city)
    public void jumpToSelectCity() {
        UMengEventUtil.onEvent(getContext(), UMengEventUtil.UMengEvent.activity_citySearch);
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, CityPickerActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies other than RESULT_OK are ignored here but still passed to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CITY:
                    if (data != null) {
                        if (data.hasExtra("SELECT_CITY")) {
                            mCity = (City) data.getSerializableExtra("SELECT_CITY");
                            // The new toolbar text usually differs from cityName, which switches
                            // getEventListData to the region id. If the picked name equals the
                            // located name, the location codes are still used.
                            toolbarCity.setText(mCity.getRegion_name());
                            curPage = 1;
                            // Reloads page 1 directly, without a refresh animation and without
                            // reloading the banners.
                            getEventListData(mSelectedType);
                        }
                    }
                    break;
                case REQUEST_CODE:
                    mRefreshHelper.autoRefresh();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; onCreateView binds them again when the kept view is reused.
        ButterKnife.unbind(this);
    }

    private void getBannerAd() {
        // On success the banner list is replaced, and a null or empty reply empties it. On
        // failure, the banners already shown stay.
        CommonManager.newInstance().requestBannerAd(AccountManager.newInstance().getLoginUid(), 2, new IBannerAdCallBack() {
            @Override
            public void onRequestBannerSuccess(List<BannerAD> bannerAD) {
                mBannerAdList.clear();
                if (bannerAD != null && !bannerAD.isEmpty()) {
                    mBannerAdList.addAll(bannerAD);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestBannerFailed(String errMsg) {

            }
        });
    }

    /**
     * toolbarCity is assigned in onCreateView, so this throws NullPointerException if it is called
     * before the view exists.
     */
    public void setCityGone(){
        toolbarCity.setVisibility(View.GONE);
    }

}
