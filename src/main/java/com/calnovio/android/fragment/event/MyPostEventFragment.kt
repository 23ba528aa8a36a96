/*
 * Shows a refreshable, paged list of events in one of three modes set by the "state" argument, and
 * the mode picks both the EventManager query and what a tap does. Pull-to-refresh resets to page 1
 * and load-more moves to the next page. Results come back through the callback methods, where page
 * 1 replaces the rows and later pages are appended. In modes "1" and "2" a tap opens the scanner
 * only if camera permission is already held, and otherwise asks for it; mode "3" opens order
 * details.
 */
package com.calnovio.android.fragment.event

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import com.calnovio.android.R
import com.calnovio.android.activity.event.OrderDetailActivity
import com.calnovio.android.activity.event.ScanActivity
import com.calnovio.android.adapter.event.MyPostEventAdapter
import com.calnovio.android.fragment.BaseFragment
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.logic.EventManager
import com.calnovio.android.logic.callback.MyPublishEventListCallBack
import com.calnovio.android.modle.Event
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.ToastUtil
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import pub.devrel.easypermissions.EasyPermissions

class MyPostEventFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnItemClickListener, MyPublishEventListCallBack , EasyPermissions.PermissionCallbacks{

    private lateinit var myPostEventAdapter: MyPostEventAdapter

    companion object {
        /**
         * Bundle key that newInstance writes and initView reads back.
         */
        val KEY_EVENT_STATE = "state"
        /**
         * Only "1", "2" and "3" have branches; any other value makes initData and onItemClick do
         * nothing.
         */
        fun newInstance(state: String): MyPostEventFragment {
            val fragment = MyPostEventFragment()
            val bundle = Bundle()
            bundle.putString(KEY_EVENT_STATE, state)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays empty until initView reads the argument, so no query runs before that.
     */
    private var mState = ""

    override fun getLayout() = R.layout.fragment_new_child_ranking

    /**
     * initView must run first because it sets mState, which onRefresh needs in order to pick a
     * query.
     */
    override fun initEventAndData() {
        initView()
        onRefresh()
    }

    /**
     * One-based page shared by refresh, load-more and the success callback, which uses it to
     * choose between clearing and appending.
     */
    private var pageIndex = 1

    private lateinit var recyclerView: EasyRecyclerView
    private fun initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView)
        myPostEventAdapter = MyPostEventAdapter(activity)
        recyclerView.setAdapterWithProgress(myPostEventAdapter)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setRefreshListener(this)
        myPostEventAdapter.setOnItemClickListener(this)
        // Raises the page before fetching, so after page 1 is shown, reaching the end asks for
        // page 2 and appends it.
        myPostEventAdapter.setMore(R.layout.view_more, RecyclerArrayAdapter.OnLoadMoreListener { pageIndex++;initData() })
        if (null != arguments) {
            // If the key is missing, toString turns null into the text "null", which matches no
            // mode.
            mState = arguments!!.getString(KEY_EVENT_STATE).toString()
        }
    }

    /**
     * Going back to page 1 makes the success callback clear the old rows.
     */
    override fun onRefresh() {
        pageIndex = 1
        initData()
    }

    /**
     * Mode "1" asks getMyPostEvent for "2", mode "2" asks it for "3", and mode "3" lists events
     * for the logged-in uid.
     */
    private fun initData() {
        when (mState) {
            "1" -> EventManager.newInstance().getMyPostEvent("2", pageIndex, this)
            "2" -> EventManager.newInstance().getMyPostEvent("3", pageIndex, this)
            "3" -> EventManager.newInstance().getMyEventList(AccountManager.newInstance().getLoginUid(), pageIndex, this)
        }
    }

    override fun onGetPublishEventListSuccess(eventList: List<Event>) {

        // Page 1 means a refresh, so the old rows go before the new ones are added.
        if (pageIndex == 1) {
            myPostEventAdapter.clear()
        }
        myPostEventAdapter.addAll(eventList)
        myPostEventAdapter.notifyDataSetChanged()
    }

    /**
     * Adds no rows and shows the error text as a toast.
     */
    override fun onGetPublishEventListFailed(errMsg: String) {
        myPostEventAdapter.addAll(mutableListOf())
        ToastUtil.showToast(errMsg)
    }

    override fun onItemClick(position: Int) {
        when (mState) {
            "1" -> {
            val perms = arrayOf(Manifest.permission.CAMERA)
            // The !! throws if the fragment is no longer attached to an activity.
            if (EasyPermissions.hasPermissions(activity!!, *perms)) {
                val intent = Intent(activity, ScanActivity::class.java)
                // In this mode the tapped Event is passed to ScanActivity under "event_info".
                intent.putExtra("event_info", myPostEventAdapter.getItem(position))
                activity?.startActivity(intent)
            }else{
                // Granting the permission does not open the scanner, because onPermissionsGranted
                // is empty, so the user must tap again.
                EasyPermissions.requestPermissions(this, "我们需要获取录像权限，才可以开启录像功能。", 1000, *perms)
            }}
            "2" -> {
                val perms = arrayOf(Manifest.permission.CAMERA)

                if (EasyPermissions.hasPermissions(activity!!, *perms)) {
                    // This mode opens the scanner without any event extra.
                    activity?.startActivity(Intent(activity, ScanActivity::class.java))
                } else {
                    EasyPermissions.requestPermissions(this, "我们需要获取录像权限，才可以开启录像功能。", 1000, *perms)
                }
            }
            "3" -> OrderDetailActivity.startOrderDetailAc(activity,  myPostEventAdapter.getItem(position), true)
        }
    }

    /**
     * Shows a toast after any denial, whatever the request code.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        AndroidUtils.showToast("开启权限后才可以使用扫一扫功能.")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

}
