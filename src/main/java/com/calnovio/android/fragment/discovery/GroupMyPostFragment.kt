/*
 * Lists the logged-in user's group posts, fetched in a single request with no paging.
 * initEventAndData wires the adapter, the layout manager and the refresh listener, then starts the
 * first load. Pull-to-refresh empties the adapter and fetches the whole list again. Tapping a row
 * opens the talk detail screen for that post's content_id.
 */
package com.calnovio.android.fragment.discovery

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.calnovio.android.R
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity
import com.calnovio.android.adapter.discovery.group.GroupMyPostAdapter
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.fragment.BaseFragment
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.GroupManager
import com.calnovio.android.modle.group.FreshContentListBean
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class GroupMyPostFragment :BaseFragment(), RecyclerArrayAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * This is lateinit and is not assigned in this class, so it must be set before
     * initEventAndData runs, or accessing it throws.
     */
    internal lateinit var recyclerView: EasyRecyclerView
    private lateinit var mAdapter: GroupMyPostAdapter

    /**
     * This is a member function rather than a companion one, so it needs an existing instance; it
     * returns a separate fragment with an empty arguments Bundle.
     */
    fun newInstance(): GroupMyPostFragment {
        val args = Bundle()
        val fragment = GroupMyPostFragment()
        fragment.arguments = args
        return fragment
    }
    override fun getLayout(): Int {
        return  R.layout.fragment_new_child_ranking
    }
    // fragment中的初始化方法
    override fun initEventAndData() {
        mAdapter = GroupMyPostAdapter(activity)
        mAdapter.setNoMore(R.layout.view_nomore2)
        mAdapter.setOnItemClickListener(this)
        recyclerView.setAdapterWithProgress(mAdapter)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setRefreshListener(this)
        getDataList()
    }

    override fun onRefresh() {
        // Clearing happens before the request, so the list stays empty while loading, and it stays
        // empty if the request fails.
        mAdapter.clear()
        getDataList()
    }
    private fun getDataList(){
        val manager = AccountManager.newInstance()
        val loginId = manager.loginUid
        val groupManager = GroupManager.newInstance()
        groupManager.getMyContentList(loginId,object :IBaseRequestCallback<List<FreshContentListBean>>{
            override fun onRequestSuccess(response: List<FreshContentListBean>?) {
                // Appends the whole response; because onRefresh clears first, each load replaces
                // the list instead of growing it.
                mAdapter.addAll(response)
                mAdapter.notifyDataSetChanged()
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                showToast(errMsg)
            }
        })
    }

    override fun onItemClick(position: Int) {
        // position indexes allData, the same list that addAll filled, so the row maps directly to
        // its bean.
        GroupTalkDetailActivity.startGroupTalkDetail(activity,mAdapter.allData.get(position).content_id,true)
    }
}
