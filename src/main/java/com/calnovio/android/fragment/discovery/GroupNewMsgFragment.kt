/*
 * Shows a paged list of group content for the logged-in user, choosing between replied-to content
 * and favorited content by an int type kept in the fragment's arguments. initEventAndData reads
 * that type and wires the adapter with its load-more and no-more footers, then asks for page 1. A
 * refresh resets the page to 1 and empties the adapter before asking again, and reaching the
 * load-more footer moves on one page. Both request paths append each successful reply to the
 * adapter and show any error message as a toast. pageIndex is the state shared by refresh,
 * load-more and the two request methods.
 */
package com.calnovio.android.fragment.discovery

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import com.calnovio.android.R
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity
import com.calnovio.android.adapter.discovery.GroupTalkSaveAdapter
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.fragment.BaseFragment
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.GroupManager
import com.calnovio.android.logic.IAccountManager
import com.calnovio.android.modle.group.FreshContentListBean
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class GroupNewMsgFragment : BaseFragment(), RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    internal lateinit var recyclerView: EasyRecyclerView
    /**
     * The request methods read this page number when they build each call; onRefresh sets it back
     * to 1 and onMoreShow raises it by one.
     */
    private var pageIndex = 1
    /**
     * Stays 0 until initView reads the argument; a value other than GROUP_TALK or GROUP_SAVE makes
     * loadData send no request at all.
     */
    private var groupType: Int = 0
    private lateinit var mAdapter: GroupTalkSaveAdapter

    override fun getLayout(): Int {
        return R.layout.fragment_new_child_ranking
    }


    /**
     * Stores type under GROUP_TYPE in a new fragment's arguments, which is where initView reads it
     * back; the receiver is left unchanged.
     */
    fun newInstance(type: Int): GroupNewMsgFragment {
        val fragment = GroupNewMsgFragment()
        val args = Bundle()
        args.putInt(GROUP_TYPE, type)
        fragment.arguments = args
        return fragment
    }

    override fun initEventAndData() {
        // initView has to run first, because loadData reads groupType and the callbacks add to
        // mAdapter.
        initView()
        loadData()
    }

    private fun initView() {
        // The !! throws if the fragment was created without an arguments bundle.
        groupType = arguments!!.getInt(GROUP_TYPE)


        mAdapter = GroupTalkSaveAdapter(activity)
        mAdapter.setNoMore(R.layout.view_nomore2)
        // Passing this registers onMoreShow, which runs when the load-more footer comes into view.
        mAdapter.setMore(R.layout.view_more, this)
        mAdapter.onItemClickListener = this
        recyclerView.setAdapterWithProgress(mAdapter)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setRefreshListener(this)
    }


    private fun loadData() {
        // For example, a type of 1 loads replied content, 2 loads favorites, and any other value
        // loads nothing.
        if (groupType == GROUP_TALK) {
            getReplyContentList()
        } else if (groupType == GROUP_SAVE) {
            getFavoriteContentList()
        }
    }

    override fun onRefresh() {
        pageIndex = 1
        // The callbacks only append, so clearing here is what lets the page-1 results replace the
        // old rows.
        mAdapter.clear()
        loadData()
    }

    override fun onMoreShow() {
        // For example, after page 1 is shown, reaching the footer sets pageIndex to 2 and the next
        // request asks for page 2.
        pageIndex++
        loadData()
    }

    override fun onMoreClick() {

    }

    override fun onItemClick(position: Int) {
        // position indexes allData, and each row there is cast to FreshContentListBean to get its
        // content_id.
        GroupTalkDetailActivity.startGroupTalkDetail(activity, (mAdapter.allData[position] as FreshContentListBean).content_id, true)
    }


    private fun getReplyContentList() {
        // The login uid is read again on every request, not cached in the fragment.
        val manager: IAccountManager = AccountManager.newInstance()
        val loginUid = manager.loginUid
        GroupManager.newInstance().getReplyContentList(loginUid, pageIndex, object : IBaseRequestCallback<List<FreshContentListBean>> {
            override fun onRequestSuccess(response: List<FreshContentListBean>?) {
                // The nullable reply goes straight to addAll, which appends after any rows already
                // loaded.
                mAdapter.addAll(response)
                mAdapter.notifyDataSetChanged()
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                showToast(errMsg)
            }
        })
    }


    private fun getFavoriteContentList() {
        val manager: IAccountManager = AccountManager.newInstance()
        val loginUid = manager.loginUid
        GroupManager.newInstance().getFavoriteContentList(loginUid, pageIndex, object : IBaseRequestCallback<List<FreshContentListBean>> {
            override fun onRequestSuccess(response: List<FreshContentListBean>?) {
                mAdapter.addAll(response)
                mAdapter.notifyDataSetChanged()
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                showToast(errMsg)
            }
        })
    }

    /**
     * The type codes 1 and 2 and the argument key have private setters, so other classes can read
     * them but not change them.
     */
    companion object {
        var GROUP_TALK = 1
            private set
        var GROUP_SAVE = 2
            private set
        var GROUP_TYPE = "group_type"
            private set
    }


}
