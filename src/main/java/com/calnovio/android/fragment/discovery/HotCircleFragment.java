/*
 * Fetches hot circle tags once in onCreate and shows them in a vertical list. The adapter also
 * gets search history and a hot-tag flag. Because the adapter is built in onCreate from the
 * current field values, setOnItemClickListener and setCircleHotTag only reach it when called
 * before onCreate. The RecyclerView is attached later, in initEventAndData.
 */
package com.calnovio.android.fragment.discovery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.HotCircleAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.modle.CircleTag;

import java.util.ArrayList;
import java.util.List;

public class HotCircleFragment extends BaseFragment {
    private List<CircleTag> mDataList;
    private HotCircleAdapter mAdapter;
    private OnHolderItemClickListener mItemClickListener;
    private List<String> mHistoryDataList;
    private boolean mIsCircleHotTag;


    @Override
    protected int getLayout() {
        return R.layout.fragment_search_hot_tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataList = new ArrayList<>();
        // mHistoryDataList is still null here unless setHistoryList ran earlier.
        mAdapter = new HotCircleAdapter(mDataList, mHistoryDataList);
        mAdapter.setCircleHotTag(mIsCircleHotTag);
        if (mItemClickListener != null) {
            mAdapter.setOnItemClickListener(mItemClickListener);
        }
        // The request starts before the view exists; the tags go into mDataList, which the adapter
        // already holds.
        getDataList();
    }

    @Override
    protected void initEventAndData() {
        RecyclerView mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getDataList() {
        CircleManager.newInstance().getHotCircle(new IBaseRequestCallback<List<CircleTag>>() {
            @Override
            public void onRequestSuccess(List<CircleTag> circleTags) {
                // A null or empty reply keeps the current tags, and errors are ignored, so the
                // list simply stays as it was.
                if (circleTags != null && !circleTags.isEmpty()) {
                    mDataList.clear();
                    mDataList.addAll(circleTags);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int error, String msg) {

            }
        });
    }


    public void setOnItemClickListener(OnHolderItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    /**
     * Refills the existing list in place, so an adapter already holding it sees the new entries.
     * historyList must be non-null for addAll.
     */
    public void setHistoryList(List<String> historyList) {
        if (mHistoryDataList != null) {
            mHistoryDataList.clear();
        } else {
            mHistoryDataList = new ArrayList<>();
        }
        mHistoryDataList.addAll(historyList);
    }

    public void setCircleHotTag(boolean flag) {
        mIsCircleHotTag = flag;
    }
}
