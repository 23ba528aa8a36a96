/*
 * Pages through the logged-in user's groups using the "all" filter. Two fields are shared state:
 * pageIndex is the next page to fetch and refreshCount is a refresh generation. onRefresh resets
 * the page to 1 and bumps the generation, and onMoreShow advances the page; getDataList snapshots
 * both so its callbacks can recognise stale replies. Page 1 replaces the adapter contents and
 * later pages append. Tapping a group whose user_status is "0" shows a toast instead of opening
 * the group.
 */
package com.calnovio.android.fragment.discovery

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import com.calnovio.android.R
import com.calnovio.android.activity.discovery.group.GroupDetailActivity
import com.calnovio.android.adapter.discovery.group.GroupNewMyAdapter
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.fragment.BaseFragment
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.GroupManager
import com.calnovio.android.modle.group.MyGroupBean
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class GroupNewFragment : BaseFragment(), 
        RecyclerArrayAdapter.OnItemClickListener,
        RecyclerArrayAdapter.OnMoreListener,
        SwipeRefreshLayout.OnRefreshListener{


    /**
     * Starts at 1; it is raised before a page is requested and lowered again if that page fails.
     */
    private var pageIndex = 1
    /**
     * Each refresh increments this; callbacks compare their snapshot with it and ignore replies
     * that belong to an earlier refresh.
     */
    private var refreshCount = 0
    private lateinit var mAdapter: GroupNewMyAdapter
    internal lateinit var recyclerView: EasyRecyclerView

    fun newInstance(): GroupNewFragment {
        val args = Bundle()
        val fragment = GroupNewFragment()
        fragment.arguments = args
        return fragment
    }
    override fun getLayout(): Int {
        return  R.layout.fragment_new_child_ranking
    }
    // fragment中的初始化方法
    override fun initEventAndData() {
        mAdapter = GroupNewMyAdapter(activity)
        mAdapter.setNoMore(R.layout.view_nomore2)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setMore(R.layout.view_more,this)
        recyclerView.setAdapterWithProgress(mAdapter)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setRefreshListener(this)
        // The first load goes through onRefresh, so it counts as generation 1 and page 1 clears
        // the empty adapter.
        onRefresh()
    }

    override fun onRefresh() {
        pageIndex = 1
        refreshCount++
        getDataList()
    }

    override fun onMoreShow() {
        // Raised before the request; onRequestError undoes this if the page fails.
        pageIndex++
        getDataList()
    }

    private fun getDataList(){
        val groupManager = GroupManager.newInstance()
        val manager = AccountManager.newInstance()
        val loginUid= manager.loginUid
        // Snapshots taken now, because pageIndex and refreshCount may change before the callback
        // runs; the request itself uses the same pageIndex value.
        val requestPage = pageIndex
        val requestRefresh = refreshCount
        groupManager.getMyGroupteamList(loginUid,"all",pageIndex,object : IBaseRequestCallback<List<MyGroupBean>> {
            override fun onRequestSuccess(response: List<MyGroupBean>) {
                // The list is cleared only once page 1 has arrived, so the old items stay visible
                // while a refresh is loading. Responses from before the latest refresh are dropped.
                if (requestRefresh != refreshCount) return
                if (requestPage == 1) {
                    mAdapter.clear()
                }
                loadData(response)
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                // Rolls back only for a failed page above 1 in the current generation when no
                // later onMoreShow has moved pageIndex. For example, if page 3 fails with
                // pageIndex still 3, it drops to 2 so the next onMoreShow asks for 3 again; if
                // pageIndex is already 4, it is left alone.
                if (requestRefresh == refreshCount && requestPage > 1 && pageIndex == requestPage) pageIndex--
                showToast(errMsg)
            }

})
    }

    private fun loadData(mGroupTeamBeanList: List<MyGroupBean>) {
        // Always appends; the clearing for page 1 happens in onRequestSuccess before this call.
        mAdapter.addAll(mGroupTeamBeanList)
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {
        //点击item
        val bean = mAdapter.allData[position]
        // A user_status of "0" stops navigation and shows a toast in its place.
        if ("0" == bean.user_status) {
            showToast("小组审核中...")
            return
        }
        GroupDetailActivity.startGroupDetail(activity, bean.groupteam_id);
    }
    override fun onMoreClick() {
    }
}
