/*
 * Shows official messages in an EasyRecyclerView that has built-in pull-to-refresh and load-more
 * paging. It uses the same lastId cursor scheme as the interactive list, except that message ids
 * arrive as strings and are parsed to ints. No progress dialog is shown. Item taps either open a
 * web page or jump in-app by aid, and doClick handles the back and search icons.
 */
package com.calnovio.android.activity.message

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.calnovio.android.R
import com.calnovio.android.activity.WebViewShareActivity
import com.calnovio.android.activity.personal.FeedbackActivity
import com.calnovio.android.adapter.message.OfficialMsgAdapter
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.logic.CommonManager
import com.calnovio.android.modle.OfficialMsgBean
import com.calnovio.android.util.JumpUtils
import com.calnovio.android.util.ToastUtil
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

import java.util.ArrayList

/**
 * 消息      --官方消息
 */
class OfficialMsgActivity : BaseAppActivity(),
        RecyclerArrayAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mRecyclerView: EasyRecyclerView
    private lateinit var mAdapter: OfficialMsgAdapter
    /**
     * Paging cursor. It is 0 for the first page; otherwise it is the parsed message_id of the last
     * row.
     */
    private var lastId: Int = 0

    override fun getLayout(): Int {
        return R.layout.activity_official_msg
    }

    override fun initEventAndData() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mAdapter = OfficialMsgAdapter(this)
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // This variant lets the view show its progress state until the adapter gets data.
        mRecyclerView.setAdapterWithProgress(mAdapter)
        mRecyclerView.setRefreshListener(this)

        mAdapter.setMore(R.layout.view_more, object : RecyclerArrayAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                if (mAdapter.allData.isNotEmpty()) {
                    // A last row with message_id "120" gives lastId 120. A non-numeric id makes
                    // parseInt throw.
                    lastId = Integer.parseInt(mAdapter.allData.get(mAdapter.allData.size - 1).message_id)
                }
                loadData()
            }
        })
        mAdapter.setOnItemClickListener(this)
        // The first load runs directly through the refresh handler, so the cursor starts at 0.
        onRefresh()
    }

    override fun onRefresh() {
        lastId = 0
        loadData()
    }

    private fun loadData() {

        CommonManager.newInstance().getMessageIm(lastId, object : IBaseRequestCallback<List<OfficialMsgBean>> {
            override fun onRequestSuccess(data: List<OfficialMsgBean>) {
                // A zero cursor means a refresh, so existing rows are replaced rather than
                // appended to.
                if (lastId == 0) {
                    mAdapter.clear()
                }
                mAdapter.addAll(data)
                mAdapter.notifyDataSetChanged()
            }

            override fun onRequestError(errCode: Int, errMsg: String) {
                // Error code 9 is handled like an empty page: an empty list is added and no toast
                // is shown.
                if (errCode == 9) {
                    mAdapter.addAll(ArrayList())
                    mAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast(errMsg)
                }
            }
        })
    }

    override fun onItemClick(position: Int) {
        val bean = mAdapter.allData.get(position)
        val url = bean.url
        // A null or empty url falls back to the in-app jump. There, aid!! throws if aid is null
        // and toInt throws if aid is not numeric.
        if (url == null || url.isEmpty()) {
            JumpUtils.toActivityByAID(this, bean.aid!!.toInt(), bean.oid, false)
        } else {
            WebViewShareActivity.jumpActivity(this, bean.title, bean.url, false, true)
        }
    }

    /**
     * Dispatches on the clicked view's id. Ids not listed here are ignored.
     */
    fun doClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()

            R.id.iv_square_search -> gotoActivity(FeedbackActivity::class.java)
        }
    }
}
