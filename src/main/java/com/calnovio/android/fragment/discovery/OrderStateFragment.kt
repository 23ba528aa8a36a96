/*
 * Lists the logged-in user's event orders for one order state, pages through them and opens an
 * order's detail when one is tapped. The state string comes from the arguments set by newInstance.
 * The user is read before the views are wired, and initView starts the first load through
 * onRefresh. Each reply passes through setPaymentState, which marks every event paid or unpaid
 * according to the state. A page-1 reply replaces the rows, error 3008 counts as an empty page,
 * and a cancel-order event from EventBus reloads from page 1.
 */
package com.calnovio.android.fragment.discovery

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.calnovio.android.R
import com.calnovio.android.activity.event.OrderDetailActivity
import com.calnovio.android.adapter.discovery.OrderStateAdapter
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.fragment.BaseFragment
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.EventManager
import com.calnovio.android.logic.IAccountManager
import com.calnovio.android.logic.callback.IEventOrderListCallback
import com.calnovio.android.modle.Event
import com.calnovio.android.modle.UserInfo
import com.calnovio.android.network.NetConstant
import com.calnovio.android.util.ViewIdUtils
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderStateFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnMoreListener {

    private lateinit var mOrderStateListView: EasyRecyclerView
    private lateinit var mAdapter: OrderStateAdapter
    /**
     * Set only when arguments exist, yet getDataList always reads it, so the fragment needs to be
     * created through newInstance.
     */
    private lateinit var mState: String
    private lateinit var mUserInfo: UserInfo//用户信息
    private var pageIndex = 1

    override fun getLayout(): Int {
        return R.layout.fragment_order_state
    }

    override fun initEventAndData() {
        // initData runs first because initView calls onRefresh, which reads mUserInfo and mState.
        initData()
        initView()
    }

    private fun initData() {
        val manager: IAccountManager = AccountManager.newInstance()
        mUserInfo = manager.loginUser
        if (arguments != null) {
            // If the key is missing, calling toString on the null result gives the text "null",
            // which is then sent as the state.
            mState = arguments?.getString("state").toString()

        }
    }

    private fun initView() {
        mAdapter = OrderStateAdapter(activity)
        mAdapter.setNoMore(R.layout.view_nomore2)
        mAdapter.onItemClickListener = this
        mAdapter.setMore(R.layout.view_more, this)
        mOrderStateListView = rootView.findViewById(R.id.lv_order_state)

        mOrderStateListView.setRefreshListener(this)
        mOrderStateListView.setAdapterWithProgress(mAdapter)
        mOrderStateListView.layoutManager = LinearLayoutManager(activity)
        // The first load goes through onRefresh, so it starts at page 1 and its reply clears the
        // adapter.
        onRefresh()
    }

    override fun onRefresh() {
        pageIndex = 1
        // Nothing is cleared here: old rows stay on screen until the page-1 reply clears them in
        // the callback.
        getDataList()
    }

    override fun onMoreShow() {
        // For example, when pageIndex goes from 1 to 2 and a refresh sets it back to 1 before the
        // reply comes, that page-2 reply no longer matches and is discarded.
        pageIndex++
        getDataList()
    }

    override fun onMoreClick() {

    }

    private fun getDataList() {
        val manager = EventManager.newInstance()
        val requestPage = pageIndex
        manager.getEventOrderState(mUserInfo.uid, mState, requestPage.toString(), object : IEventOrderListCallback {
            override fun onEventListSuccess(data: List<Event>) {
                val list = setPaymentState(data)
                // The page is taken when the request is sent, and only a page-1 reply replaces the
                // list. A later page whose load was overtaken by a refresh is dropped.
                if (requestPage > 1 && requestPage != pageIndex) return
                if (requestPage == 1) {
                    mAdapter.clear()
                }
                mAdapter.addAll(list)
                mAdapter.notifyDataSetChanged()

            }

            override fun onEventListCallFailed(errCode: Int, errMsg: String) {
                if (errCode == NetConstant.CODE_3008) {//3008 is handled as an empty page, without a toast
                    // On page 1 this empties the list; on a later page the rows already shown are
                    // kept.
                    if (requestPage == 1) {
                        mAdapter.clear()
                    }
                    mAdapter.addAll(ArrayList())
                    mAdapter.notifyDataSetChanged()
                    return
                }
                showToast(errMsg)
            }

        })
    }

    /**
     * 状态为1时，即未支付时：isPaymentState => false
     * 状态为2时，即已支付：isPaymentState => true
     * @param eventList
     */
    private fun setPaymentState(eventList: List<Event>?): List<Event>? {
        eventList!!.forEach {
            when (mState) {
                "1" -> it.isPaymentState = false
                "2" -> it.isPaymentState = true
            }

        }
        return eventList
    }

    override fun onItemClick(position: Int) {
        val event = mAdapter.allData[position] as Event
        // Only an overdue order that is also unpaid is blocked with a toast; paid overdue orders
        // still open their detail.
        if (R.drawable.event_overdue == ViewIdUtils.getEventIdByTime(event.stime, event.etime, event.cftime)) {
            if (!event.isPaymentState) {
                showToast("该活动已过期")
                return
            }
        }
        // Only the first ticket is checked: qrUrl stays empty unless that ticket has a non-empty
        // qr_url.
        var qrUrl = ""
        if (event.ticket != null && event.ticket!!.size > 0) {
            if (event.ticket!![0]?.qr_url != null && !TextUtils.isEmpty(event.ticket!![0]?.qr_url)) {
                qrUrl = event.ticket!![0]?.qr_url.toString()
            }
        }

        OrderDetailActivity.startOrderDetailAc(activity, event,qrUrl)

    }

    /**
     * Delivered on the main thread, so onRefresh can touch the adapter; every finish type except
     * CANCLE_ORDER is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FinishActivityEvent) {
        when (event.finishType) {
            FinishActivityEvent.CANCLE_ORDER -> {
                onRefresh()
            }
        }
    }

    companion object {

        var REQUEST_CODE = 10000
            private set

        /**
         * The state is stored under "state", the same key initData reads.
         */
        fun newInstance(state: String): OrderStateFragment {
            val fragment = OrderStateFragment()
            val bundle = Bundle()
            bundle.putString("state", state)
            fragment.arguments = bundle
            return fragment
        }
    }

}
