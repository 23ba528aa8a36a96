/*
 * Shows one paged ranking list. setInfo has to supply the api, type, region and display texts
 * before the view is built. onRefresh loads page 1 and the load-more footer requests later pages.
 * setData turns page 1 into a header built from my_data plus the first three entries, adds the
 * remaining rows, and shows a RankEmptyBean when page 1 is empty. Scrolling posts an alpha value
 * over EventBus for the parent to tint its tab bar, and an EVENT_RANK_JOIN event triggers a
 * reload.
 */
package com.calnovio.android.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.rank.RankChildAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.RankEmptyBean;
import com.calnovio.android.modle.RankListInfo;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The page index is 1-based. It is incremented before a load-more request and decremented
     * again if that request fails.
     */
    protected int pageIndex = 1;
    /**
     * True while a refresh of page 1 is in flight and false during load more. Both the response
     * guard and setData read it.
     */
    private boolean isFirst;
    private String api;
    private String title;
    private String url;
    private String type;
    private String region;
    private String regionName;

    EasyRecyclerView recyclerView;
    private RankChildAdapter mAdapter;
    private RankListInfo mRankListInfo;
    /**
     * This is the running sum of vertical scroll deltas. onRefresh never resets it.
     */
    private int overallYScroll = 0;
    /**
     * The scroll distance in pixels over which the posted alpha rises to full.
     */
    private int height = 640;

    @Override
    protected int getLayout() {
        return R.layout.fragment_new_child_ranking;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The region is read here, so setInfo must run before initEventAndData.
        mAdapter = new RankChildAdapter(getActivity(),region);
        recyclerView.setAdapterWithProgress(mAdapter);
        // 设置LayoutManager为LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setErrorView(R.layout.view_error);
        recyclerView.setRefreshListener(this);
        mAdapter.setMore(R.layout.view_more, () -> {
            // Twenty entries counts as a full page. For example, a 20-row page requests page 2,
            // while a 13-row page makes no request and only refreshes the adapter. mRankListInfo
            // holds the latest successful response and must be non-null here.
            if (mRankListInfo.data.size() == 20) {
                pageIndex++;
                isFirst = false;
                getBillboardData();
            } else {
                List<RankListInfo.Datas> datas = new ArrayList<RankListInfo.Datas>();
                mAdapter.addAll(datas);
                mAdapter.notifyDataSetChanged();
            }
        });

        // Loads page 1 once the list is set up.
        onRefresh();
        // Tapping the error view shows the progress view and retries from page 1.
        recyclerView.getErrorView().setOnClickListener(v -> {
            recyclerView.showProgress();
            onRefresh();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallYScroll = overallYScroll + dy;// 累加y值
                // For example, an offset of 320 gives 0x7a + (255 - 0x7a) * 320 / 640, about 188. At
                // the top the alpha is 0x7a, and past 640 it is 255.
                if (overallYScroll <= 0) { // 设置标题的背景颜色
                    setSystemBarAlpha(0x7a);
                } else if (overallYScroll <= height) { // 滑动距离不超过height时，透明度渐变
                    float scale = (float) overallYScroll / height;
                    float alpha = 0x7a + (255 - 0x7a) * scale;
                    setSystemBarAlpha((int) alpha);
                } else {
                    setSystemBarAlpha(255);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Carries the alpha as a decimal string in typeId. RankFragment parses it back with
     * Integer.parseInt. An event is posted on every scroll callback.
     */
    private void setSystemBarAlpha(int alpha) {
        FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_RANK_ALPHA);
        event.setTypeId(String.valueOf(alpha));
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and marking the load as first makes setData rebuild the header and
        // clear the old rows.
        pageIndex = 1;
        isFirst = true;
        getBillboardData();
    }

    public void setInfo(String api, String title, String url, String type, String region, String regionName) {
        this.api = api;
        this.title = title;
        this.url = url;
        this.type = type;
        this.region = region;
        this.regionName = regionName;
    }

    private void getBillboardData() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        // Captures whether this request was a refresh at the time it was sent.
        final boolean first = isFirst;
        TalkManager.newInstance().getBillboardListData(loginUid, pageIndex, api, type, region, new IBaseRequestCallback<RankListInfo>() {
            @Override
            public void onRequestSuccess(RankListInfo response) {
                // Drops a load-more response that arrives after a refresh has started, so an old
                // page is not appended to the new list.
                if (!first && isFirst) return;
                mRankListInfo = response;
                setData(response);
            }

            @Override
            public void onRequestError(int code, String message) {
                if (!first && isFirst) return;
                showToast(message);
                // A failed first load replaces the list with the error view. A failed load more
                // rolls pageIndex back so the next attempt asks for the same page, and pauses the
                // footer.
                if (first) {
                    recyclerView.showError();
                } else {
                    pageIndex--;
                    mAdapter.pauseMore();
                }
            }
        });
    }

    /**
     * This reads the current isFirst field, not the value captured with the request.
     */
    private void setData(RankListInfo response) {
        List<Object> datas = new ArrayList<>();
        if (response.data.size() != 0) {
            if (isFirst) {
                mAdapter.clear();
                RankListInfo.MyData myData = response.my_data;
                List<RankListInfo.Datas> dataS = new ArrayList<>();
                // The header takes up to three entries by position, while the loop below skips
                // entries by their ranking value. For example, a first page with rankings "1" to
                // "20" gives one header plus 17 rows.
                dataS.add(response.data.get(0));
                if (response.data.size() >= 2) dataS.add(response.data.get(1));
                if (response.data.size() >= 3) dataS.add(response.data.get(2));
                // The response's my_data object is reused as the header item and filled with the
                // top entries and the texts from setInfo.
                myData.datas = dataS;
                myData.title = title;
                myData.url = url;
                myData.region = region;
                myData.regionName = regionName;
                datas.add(myData);
            }
            for (RankListInfo.Datas data : response.data) {
                // This filter runs on every page, so no later page shows rankings "1", "2" or "3"
                // as rows.
                if ("1".equals(data.ranking) || "2".equals(data.ranking) || "3".equals(data.ranking)) {

                } else {
                    datas.add(data);
                }
            }
        } else {
            // An empty page 1 shows an empty-state item that copies join_status and
            // region_after_str from my_data, which must therefore be non-null. An empty later page
            // adds a single empty string item.
            if (pageIndex == 1) {
                mAdapter.clear();
                RankEmptyBean emptyBean = new RankEmptyBean();
                emptyBean.region = region;
                emptyBean.regionName = regionName;
                emptyBean.title = title;
                emptyBean.url = url;
                emptyBean.join_status = response.my_data.join_status;
                emptyBean.region_after_str = response.my_data.region_after_str;
                datas.add(emptyBean);
            } else {
                datas.add("");
            }
        }
        mAdapter.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Only EVENT_RANK_JOIN is handled, and it reloads the list from page 1. Other event types
        // are ignored.
        switch (event.getFinishType()) {
            case FinishActivityEvent.EVENT_RANK_JOIN:
                onRefresh();
                break;
        }
    }
}
