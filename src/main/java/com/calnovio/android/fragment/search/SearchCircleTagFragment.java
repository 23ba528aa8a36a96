/*
 * Shows circle tags matching a keyword typed in search, as a single page of results in a vertical
 * list. onCreate builds the list and adapter, initEventAndData attaches the adapter to the view,
 * and searchCircleTag refills the shared list. A click listener takes effect only if it is set
 * before onCreate, because it is handed to the adapter there.
 */
package com.calnovio.android.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.calnovio.android.R;
import com.calnovio.android.adapter.search.SearchCircleTagAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.modle.CircleTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 在搜索中的搜索
 *
 */
public class SearchCircleTagFragment extends BaseFragment {

    private List<CircleTag> mDataList;
    private SearchCircleTagAdapter mAdapter;
    private OnHolderItemClickListener mListener;

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_hot_tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchCircleTag relies on this list and adapter, so it must run after onCreate.
        mDataList = new ArrayList<>();
        mAdapter = new SearchCircleTagAdapter(getContext(), mDataList);
        if (mListener != null) {
            mAdapter.setOnItemClickListener(mListener);
        }
    }

    @Override
    protected void initEventAndData() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    public void setOnItemClickListener(OnHolderItemClickListener listener) {
        mListener = listener;
    }

    public void searchCircleTag(String tag) {
        // Empty or null text clears the results at once, without a request.
        if (TextUtils.isEmpty(tag)) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        CircleManager.newInstance().searchCircleTagByKeyword(tag, 1, new IBaseRequestCallback<List<CircleTag>>() {
            @Override
            public void onRequestSuccess(List<CircleTag> listData) {
                // An empty result or an error keeps the previous tags on screen; only a non-empty
                // result replaces them.
                if (listData != null && !listData.isEmpty()) {
                    mDataList.clear();
                    mDataList.addAll(listData);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
            }
        });
    }
}
