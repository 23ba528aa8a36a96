/*
 * Builds the search suggestions: a local history section and a hot-words section fetched from the
 * server. Each section is a header string followed by a CircleTag that holds its words. setData
 * runs in both request callbacks, so history still shows when the request fails. A search-delete
 * event clears the adapter and rebuilds it from local history and the cached hot words.
 */
package com.calnovio.android.fragment.discovery;

import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.HotNewAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.modle.CircleTag;
import com.calnovio.android.util.CircleTagUtil;
import com.calnovio.android.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotNewFragment extends BaseFragment {
    EasyRecyclerView recyclerView;
    /**
     * Cached hot words; kept when a reply is empty, so later rebuilds can reuse them without a new
     * request.
     */
    private List<String> mDataList = new ArrayList<>();
    private HotNewAdapter mAdapter;
    private OnHolderItemClickListener mItemClickListener;

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_new_hot_tag;
    }

    @Override
    protected void initEventAndData() {
        // The request starts before the adapter exists; its callbacks later pass mAdapter to
        // setData.
        getDataList();
        mAdapter = new HotNewAdapter(getActivity());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        if (mItemClickListener != null) {
            mAdapter.setOnItemClickListener(mItemClickListener);
        }
    }

    private void getDataList() {
        showProgressDialog();
        CircleManager.newInstance().getSearchHotWord(new IBaseRequestCallback<List<String>>() {
            @Override
            public void onRequestSuccess(List<String> datas) {
                dismissProgressDialog();
                if (datas != null && !datas.isEmpty()) {
                    mDataList.clear();
                    mDataList.addAll(datas);
                }
                setData();
            }

            @Override
            public void onRequestError(int error, String msg) {
                dismissProgressDialog();
                ToastUtil.showToast(msg);
                setData();
            }
        });
    }

    /**
     * The list is raw because it mixes header strings and CircleTag items. An empty section is
     * left out entirely. For example, 3 history words and no hot words give two items: the history
     * header and one tag. The result is appended to whatever the adapter holds.
     */
    private void setData() {
        List list = new ArrayList();
        // History is read fresh from local storage each time, so it reflects any deletion.
        ArrayList<String> historyList = CircleTagUtil.getHistoryListFromLocal(getActivity());//历史搜索先从本地读取
        if (historyList != null && historyList.size() > 0) {
            list.add("历史搜索");
            CircleTag localTag = new CircleTag();
            localTag.setTagList(historyList);
            list.add(localTag);
        }
        if (mDataList.size() > 0) {
            list.add("热门搜索");
            CircleTag newTag = new CircleTag();
            newTag.setTagList(mDataList);
            list.add(newTag);
        }
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChangeEvent(FinishActivityEvent event) {
        // Clears first because setData appends; the rebuild reuses mDataList and makes no new
        // request.
        if (event.getFinishType() == FinishActivityEvent.EVENT_SEARCH_DELETE) {
            mAdapter.clear();
            setData();
        }
    }

    public void setOnItemClickListener(OnHolderItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }
}
