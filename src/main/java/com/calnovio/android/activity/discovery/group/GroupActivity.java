/*
 * Shows the list of groups and reloads it from GroupManager on every resume and on each
 * pull-to-refresh. A pull-to-refresh first makes sure a location is known, so nearby data can use
 * it. The scroll listener records the first visible row and its pixel offset whenever scrolling
 * stops, and each successful load scrolls back to that spot. On first launch a one-time guide
 * overlay highlights the create button, then a preference flag stops it from showing again. The
 * header buttons open search, close the screen or start group creation.
 */
package com.calnovio.android.activity.discovery.group;

import android.Manifest;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.discovery.group.GroupAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.base.Constant;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.CalculatorBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.ShowCaseImageView;
import com.calnovio.android.util.ShowCaseView;
import com.calnovio.android.util.UMengEventUtil;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 小组列表
 */
public class GroupActivity extends BaseAppActivity implements View.OnClickListener,SwipeRefreshHelper.OnSwipeRefreshListener {

    private RecyclerView mRecyclerView;
    private GroupAdapter mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private GroupBean mGroupBeanList;
    /**
     * Adapter position of the first visible row, saved when scrolling stops; restored after each
     * reload.
     */
    private int scrolledX;
    /**
     * Pixel offset of that row's top edge from the list's top padding, usually zero or negative.
     */
    private int scrolledY;

    /**
     * Bound by GroupActivity_ViewBinding; setTaskGuide and addCoverView read its screen position
     * and size.
     */
    TextView mTxtGroupCreate;

    @Override
    protected void initEventAndData() {
        // initView must run before setSpanSize, which uses mRecyclerView and the empty GroupBean
        // created there.
        initView();
        setSpanSize();
        setTaskGuide();
    }

    private void initView() {
        // An empty bean, so the adapter has data before the first load returns.
        mGroupBeanList = new GroupBean();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        SwipeRefreshLayout disSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        disSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(disSwipeRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        findViewById(R.id.iv_my_talk).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.txt_group_create).setOnClickListener(this);
        findViewById(R.id.search_layout).setOnClickListener(this);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only idle states are recorded, so a row seen while flinging is never saved as
                // the restore point.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mGroupBeanList != null) {
                        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        scrolledX = lm.findFirstVisibleItemPosition();
                        View first = lm.findViewByPosition(scrolledX);
                        // For example, if row 3 is first and its top sits 30 px above the padding,
                        // this stores 3 and -30, and the reload brings row 3 back to that spot.
                        scrolledY = first == null ? 0 : lm.getDecoratedTop(first) - mRecyclerView.getPaddingTop();
                    }
                }
            }
        });
    }

    private void setTaskGuide() {
        if (!SharedPreferencesUtil.getBoolByKey(this, "KEY_GUIDE_GROUP_TEAM", false)) {
            // Posting waits until the button has been laid out, so getLocationOnScreen and the
            // measured sizes are real values rather than zero.
            mTxtGroupCreate.post(() -> {
                ShowCaseView showCaseView = new ShowCaseView(GroupActivity.this);
                ArrayList<View> views = new ArrayList<>();

                View firstItemView = addCoverView(showCaseView);
                views.add(firstItemView);

                showCaseView.addViews(views);
                showCaseView.show();
                // Set right after showing, so the guide appears at most once even if the user
                // never taps it.
                SharedPreferencesUtil.putBoolByKey(this, "KEY_GUIDE_GROUP_TEAM", true);
            });
        }
    }

    private View addCoverView(ShowCaseView showCaseView) {
        ArrayList<CalculatorBean> calculatorBeens = new ArrayList<>();

        int location[] = new int[2];
        mTxtGroupCreate.getLocationOnScreen(location);

        CalculatorBean calculatorBean = new CalculatorBean();
        // The highlight is centred on the button; for example, a 120×48 button at screen (600, 40)
        // gives a centre of (660, 64), using integer division.
        calculatorBean.setmCircleCenterX(location[0] + mTxtGroupCreate.getMeasuredWidth() / 2);
        calculatorBean.setmCircleCenterY(location[1] + mTxtGroupCreate.getMeasuredHeight() / 2);
        calculatorBean.setmCircleRadius(10);
        calculatorBean.setmFocusHeight(mTxtGroupCreate.getMeasuredHeight());
        calculatorBean.setmFocusWidth(mTxtGroupCreate.getMeasuredWidth());
        calculatorBean.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE);

        calculatorBeens.add(calculatorBean);

        View coverView = LayoutInflater.from(GroupActivity.this).inflate(R.layout.item_group_team_guide, null, false);
        ShowCaseImageView coverImage = (ShowCaseImageView) coverView.findViewById(R.id.image_showcase);
        coverImage.setAnimationEnabled(false);
        coverImage.setCalculatorBeen(calculatorBeens);
        // Tapping anywhere on the overlay image closes the whole guide.
        coverImage.setOnClickListener(v -> {
            showCaseView.dismiss();
        });
        return coverView;

    }

    private void setSpanSize() {
        // The first call builds the layout manager and adapter; any later call only redraws the
        // rows.
        if (mAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);

            mAdapter = new GroupAdapter(this);
            mAdapter.setData(mGroupBeanList);
            // The adapter is wrapped for header and footer support, so getLayoutManager and
            // mAdapter stay the objects to use for data and scrolling.
            RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
            mRecyclerView.setAdapter(recyclerAdapterWithHF);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group;
    }

    private void checkLocationPermission() {
        // A missing permission only shows a toast; the flow still goes on to locate and load.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AndroidUtils.showToast("您当前尚未开启定位权限，请手动开启定位权限以保证附近数据准确性!");
        }
        // 仍为默认纬度时先请求定位
        if(AMapLBSManager.newInstance().getLatitude() == Constant.DEFAULT_LATITUDE) {
            // The list loads whether locating succeeds or fails, so a refresh always ends in a
            // load that calls refreshComplete.
            AMapLBSManager.newInstance().requestLocation(new AMapLBSManager.RequestLocationListener() {
                @Override
                public void onRequestedSuccess() {
                    getToppedTalkDataList();
                }

                @Override
                public void onRequestedError() {
                    getToppedTalkDataList();
                }
            });
        }else {
            getToppedTalkDataList();
        }
    }

    private void getToppedTalkDataList() {
        showProgressDialog();
        GroupManager.newInstance().getGroupTeam(new IBaseRequestCallback<GroupBean>() {
            @Override
            public void onRequestSuccess(GroupBean group) {
                // Stops the pull-to-refresh spinner; this is also called after loads started from
                // onResume.
                mSwipeRefreshHelper.refreshComplete();
                dismissProgressDialog();
                // On a null result the adapter keeps its old data, but the field stays null, so
                // the scroll listener stops saving positions until a later non-null load.
                mGroupBeanList = null;
                if (null != group) {
                    mGroupBeanList = group;
                    mAdapter.setData(mGroupBeanList);
                }
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(scrolledX, scrolledY);
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                dismissProgressDialog();
                mSwipeRefreshHelper.refreshComplete();
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_my_talk:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.groupteam_search_hg);
                // Both search entries open the same search screen with the same argument; only
                // this one also logs an analytics event.
                SearchNewActivity.startActivity(this,"13");
                break;
            case R.id.search_layout:
                SearchNewActivity.startActivity(this,"13");
                break;
            case R.id.txt_group_create:
                // Creation opens only when the login-and-identity check passes.
                if (DialogUtils.checkUserLoginAndIdentify(this)) {
                    UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.do_creatGT_hg);
                    gotoActivity(GroupAddActivity.class);
                }
                break;
        }

    }

    @Override
    public void onfresh() {
        checkLocationPermission();
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen comes back to the front, so a group created in
        // GroupAddActivity shows up on return.
        getToppedTalkDataList();
        super.onResume();
    }
}
