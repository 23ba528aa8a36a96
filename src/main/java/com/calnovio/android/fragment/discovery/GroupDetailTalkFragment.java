/*
 * Lists a group's talk content in a RecyclerView. initEventAndData builds an adapter over an empty
 * list, wraps it in RecyclerAdapterWithHF and disables pull-to-refresh. setData later swaps in the
 * list supplied by the caller and redraws.
 */
package com.calnovio.android.fragment.discovery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.group.GroupDetailTalkAdapter;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.modle.group.GroupTeamDetail;

import java.util.ArrayList;

public class GroupDetailTalkFragment extends BaseFragment {

    private GroupDetailTalkAdapter adapter;
    ArrayList<GroupTeamDetail.ContentList> mContentLists ;

    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;

    public static GroupDetailTalkFragment newInstance() {
        Bundle args = new Bundle();
        GroupDetailTalkFragment fragment = new GroupDetailTalkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_group_detail_talk;
    }

    @Override
    protected void initEventAndData() {
        mContentLists = new ArrayList<>();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        adapter = new GroupDetailTalkAdapter(getActivity());
        adapter.setData(mContentLists);
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerview.setAdapter(recyclerAdapterWithHF);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Swipe refresh is off, so the content changes only through setData.
        refresh.setEnabled(false);
    }

    /**
     * adapter is null until initEventAndData runs, so calling this earlier throws
     * NullPointerException. The field keeps the caller's list object itself.
     */
    public void setData(ArrayList<GroupTeamDetail.ContentList> contentList) {
        mContentLists = contentList;
        adapter.setData(mContentLists);
        adapter.notifyDataSetChanged();
    }
}
