/*
 * Shows one square sub-category as a paged list with pull-to-refresh and load-more. The category
 * id comes from the fragment's "data" argument. Before the first request it warns if fine-location
 * permission is missing. If the stored latitude still equals the default, it asks for a location
 * fix first, and page 1 is requested whether the fix succeeds or fails. pageIndex is shared by
 * refresh, load-more and the response handler: refresh resets it to 1, load-more advances it, and
 * a failed load-more steps it back. A page with other than 20 items turns load-more off.
 */
package com.calnovio.android.fragment.discovery;

import android.Manifest;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.SquareClassifyAdapter;
import com.calnovio.android.base.Constant;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.SquareTypeListBean;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 海淘广场二级分类列表
 */

public class SquareClassifyFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    private RecyclerView mRecyclerView;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * The same list object goes to the inner adapter. It is only cleared and appended to, never
     * replaced.
     */
    private List<SquareTypeListBean> mSquareTypeListBean;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Page number of the request in flight or last made; starts at 1.
     */
    private int pageIndex = 1;
    private String mTypeId;

    @Override
    protected void initEventAndData() {
        initData();
        //实例化list
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.refresh_recyclerView);
        //设置刷新下拉颜色
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        //设置list的显示样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SquareClassifyAdapter squareClassifyAdapter = new SquareClassifyAdapter(getActivity(), mSquareTypeListBean);
        mAdapter = new RecyclerAdapterWithHF(squareClassifyAdapter);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    private void initData() {
        mSquareTypeListBean = new ArrayList<>();
        // The fragment must be created with arguments that carry the category id under "data".
        mTypeId = getArguments().getString("data");
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            AndroidUtils.showToast("您当前尚未开启定位权限，请手动开启定位权限以保证附近数据准确性!");
        }
        // A latitude still equal to the default means no fix has been obtained. Both the success
        // and the error callback load the list, so it loads either way.
        if (AMapLBSManager.newInstance().getLatitude() == Constant.DEFAULT_LATITUDE) {
            AMapLBSManager.newInstance().requestLocation(new AMapLBSManager.RequestLocationListener() {
                @Override
                public void onRequestedSuccess() {
                    getTypeDataList();
                }

                @Override
                public void onRequestedError() {
                    getTypeDataList();
                }
            });
        } else {
            getTypeDataList();
        }
    }


    private void getTypeDataList() {
        // Each response is handled against the current pageIndex. A refresh or load-more that
        // changes it while a request is pending changes which branch runs.
        GroupManager.newInstance().getTypeTopList(mTypeId, pageIndex, new IBaseRequestCallback<List<SquareTypeListBean>>() {
            @Override
            public void onRequestSuccess(List<SquareTypeListBean> squareTypeListBeans) {
                // A null or empty page stops the refresh or load-more state, and on page 1 it
                // clears the list.
                if (squareTypeListBeans != null && squareTypeListBeans.size() > 0) {
                    //如果为刷新或第一次加载，清除原数据
                    if (pageIndex == 1) {
                        mSquareTypeListBean.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        //加载更多，停止加载更多动画
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    // On page 1 this follows the clear, so a refresh replaces the list and later
                    // pages extend it. For example, pages of 20 and then 13 items give 33 rows,
                    // and load-more is then switched off.
                    mSquareTypeListBean.addAll(squareTypeListBeans);
                    mAdapter.notifyDataSetChanged();

                    //如果数据不足20
                    if (squareTypeListBeans.size() != 20) {
                        //停止加载更多
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                } else if (pageIndex == 1) {
                    mSquareTypeListBean.clear();
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }
            }

            @Override
            public void onRequestError(int error, String msg) {
                ToastUtil.showToast(msg);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    // Steps back so the next load-more asks for the same page again. For example,
                    // a failed page 3 returns pageIndex to 2, and the next loadMore requests 3.
                    pageIndex--;
                }
            }
        });
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getTypeDataList();
    }

    @Override
    public void loadMore() {
        // pageIndex advances only when rows are already shown, so a load-more on an empty list
        // asks for the current page again.
        if (!mSquareTypeListBean.isEmpty()) {
            pageIndex++;
        }
        getTypeDataList();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_square_classify;
    }
}
