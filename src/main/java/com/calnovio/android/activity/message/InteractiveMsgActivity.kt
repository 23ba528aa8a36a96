/*
 * Shows the user's interactive messages in a swipe-to-refresh list that pages further as it is
 * scrolled, and lets the user delete a message, follow or unfollow its sender, or open its target.
 * Refreshes and load-more both go through loadData, and they share the lastId cursor. A zero
 * cursor means the first page, so the success callback replaces the list instead of appending to
 * it. Delete, follow and item clicks read the row from the adapter's data at the tapped position.
 */
package com.calnovio.android.activity.message

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper
import com.calnovio.android.R
import com.calnovio.android.activity.WebViewActivity
import com.calnovio.android.adapter.message.InteractiveMsgAdapter
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.CommonManager
import com.calnovio.android.logic.UserInfoManager
import com.calnovio.android.logic.callback.IFollowCallBack
import com.calnovio.android.logic.callback.IMessageListCallBack
import com.calnovio.android.modle.Message
import com.calnovio.android.network.NetConstant
import com.calnovio.android.util.JumpUtils
import com.calnovio.android.util.ToastUtil
import com.calnovio.android.view.SlideRecyclerView
import com.calnovio.android.view.dialog.CretDialog
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration

import java.util.ArrayList

/**
 * 互动消息
 */
class InteractiveMsgActivity : BaseAppActivity(), RecyclerArrayAdapter.OnItemClickListener, InteractiveMsgAdapter.OnChatDeleteOnClickListener, SwipeRefreshHelper.OnSwipeRefreshListener {

    private lateinit var mRecyclerView: SlideRecyclerView
    private lateinit var mSwipeRefreshHelper: SwipeRefreshHelper
    private lateinit var mAdapter: InteractiveMsgAdapter
    /**
     * Paging cursor sent to requestMessageList. It is 0 for the first page; otherwise it is the
     * message_id of the last loaded row.
     */
    private var lastId: Int = 0

    override fun getLayout(): Int {
        return R.layout.activity_interactive_msg
    }

    override fun initEventAndData() {
        setupToolbar("互动消息", true)

        initRecyclerView()
    }


    private fun initRecyclerView() {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.refresh)
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.tabTextSelected))
        // The helper wraps the layout and reports pull-to-refresh through onfresh.
        mSwipeRefreshHelper = SwipeRefreshHelper(swipeRefreshLayout)
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this)

        mAdapter = InteractiveMsgAdapter(this)
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addItemDecoration(DividerDecoration(resources.getColor(R.color.dialog_content), 1, 24, 0))

        // For loaded ids 50, 48, 45, the cursor becomes 45 and the next page is requested after
        // it. If the list is empty, lastId keeps its value, which is 0 after a refresh, so the
        // request acts as a first page.
        mAdapter.setMore(R.layout.view_more, object : RecyclerArrayAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                if (mAdapter.allData.isNotEmpty()) {
                    lastId = mAdapter.allData.get(mAdapter.allData.size - 1).message_id
                }
                loadData(false)
            }
        })

        mAdapter.setOnChatDeleteOnClickListener(this)
        mAdapter.setOnItemClickListener(this)

        // Called last, after the adapter and every listener are attached, so the first result has
        // somewhere to go.
        mSwipeRefreshHelper.autoRefresh()
    }

    override fun onfresh() {
        // Resetting the cursor makes the success callback clear the old rows before adding the new
        // page.
        lastId = 0
        loadData(true)
    }

    /**
     * The progress dialog is shown only for a refresh. onfresh passes true and load-more passes
     * false.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            showProgressDialog()
        }

        CommonManager.newInstance().requestMessageList(-1, lastId, object : IMessageListCallBack {
            override fun onRequestListSuccess(data: ArrayList<Message>) {
                // This runs for load-more as well, so the refresh indicator is stopped whichever
                // path started the request.
                mSwipeRefreshHelper.refreshComplete()
                dismissProgressDialog()
                // lastId is read when the response arrives, not when the request was made.
                if (lastId == 0) {
                    mAdapter.clear()
                }
                mAdapter.addAll(data)
                mAdapter.notifyDataSetChanged()
            }

            override fun onRequestListFailed(errMsg: String) {
                mSwipeRefreshHelper.refreshComplete()
                dismissProgressDialog()
                // An error text equal to this literal counts as no more data. Nothing is added and
                // no toast is shown. Every other error text is toasted.
                if ("结果为空" == errMsg) {
                    mAdapter.addAll(ArrayList())
                    mAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast(errMsg)
                }
            }

        })
    }


    /**
     * The id is read before the request and closeMenu shuts the swiped row.
     */
    override fun onChatDelete(position: Int) {
        val id = mAdapter.allData.get(position).message_id
        mRecyclerView.closeMenu()
        doDeleteMsg(id, position)
    }

    /***
     * 删除消息
     */
    private fun doDeleteMsg(messageId: Int, position: Int) {
        showProgressDialog()
        CommonManager.newInstance().deleteMsg(messageId.toString(), object : IBaseRequestCallback<String> {
            override fun onRequestSuccess(t: String) {
                dismissProgressDialog()
                // The row is looked up again by message id after the request, not by the position
                // captured when delete was tapped.
                val index = mAdapter.allData.indexOfFirst { it.message_id == messageId }
                if (index >= 0) {
                    mAdapter.remove(index)
                }
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                dismissProgressDialog()
                ToastUtil.showToast(errMsg)
            }
        })
    }

    /**
     * The toggle depends on followStatus. With "0", the request sends 1 and the row becomes "1".
     * Any other value sends 0 and the row becomes "0".
     */
    override fun onFollowUser(position: Int, followStatus: String) {
        val uid = mAdapter.allData.get(position).uid
        showProgressDialog()

        val manager = AccountManager.newInstance()
        val loginUid = manager.loginUid
        UserInfoManager.newInstance().follow(loginUid, uid, if ("0" == followStatus) 1 else 0, object : IFollowCallBack {
            override fun followSuccess() {
                dismissProgressDialog()
                // The local status only changes after the server confirms, and only that row is
                // redrawn.
                mAdapter.allData.get(position).follow_status = if ("0" == followStatus) "1" else "0"
                mAdapter.notifyItemChanged(position)
            }

            override fun followFailed(code: Int, msg: String) {
                dismissProgressDialog()
                // For this code a dialog is built as well as the toast, which is shown for every
                // failure.
                if (code == NetConstant.FOLLOW_VERIFICATION_1021) {
                    CretDialog.builder(this@InteractiveMsgActivity).build()
                }
                showToast(msg)
            }

        })
    }

    override fun onItemClick(position: Int) {
        val message = mAdapter.allData.get(position)
        mRecyclerView.closeMenu()
        // A non-empty url opens the web view with the message title. Otherwise aid is parsed with
        // Integer.parseInt, which throws if aid is not numeric.
        if (!TextUtils.isEmpty(message.url)) {
            WebViewActivity.jumpActivity(this, message.title, message.url, -1)
        } else {
            JumpUtils.toActivityByAID(this, Integer.parseInt(message.aid), message.oid, false)
        }
    }

}
