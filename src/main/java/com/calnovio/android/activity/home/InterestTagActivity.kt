/*
 * Loads a list of interest tags into a recycler list, collects the tag ids the user picks and
 * sends them to the server before opening the main screen. initEventAndData builds the views and
 * then requests the tag list, whose success callback fills the adapter. Picked ids reach this
 * screen as event-bus events and collect in mResultList, which the confirm button reads. The
 * confirm button with nothing picked, or any menu item, opens the main screen without saving.
 */
package com.calnovio.android.activity.home

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.calnovio.android.R
import com.calnovio.android.activity.MainActivity
import com.calnovio.android.adapter.home.InterestTagAdapter
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.modle.InterestListBean
import com.jude.easyrecyclerview.EasyRecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InterestTagActivity : BaseAppActivity(), View.OnClickListener {

    private lateinit var mAdapter: InterestTagAdapter
    private lateinit var mEasyRv: EasyRecyclerView;
    /**
     * Keyed by the id parsed to Int, so repeated events for one id keep one entry; HashMap
     * iteration order means the saved string need not follow the order of picking.
     */
    private val mResultList = HashMap<Int, String>()

    override fun initEventAndData() {
        setupToolbar("", false)
        // initView must run first because the request callback in initData uses the lateinit
        // mAdapter.
        initView();
        initData();

    }


    private fun initView() {
        mEasyRv = findViewById<View>(R.id.recycler_view) as EasyRecyclerView
        mAdapter = InterestTagAdapter(this)
        mEasyRv.setAdapterWithProgress(mAdapter)
        val layoutManager = LinearLayoutManager(this)
        mEasyRv.layoutManager = layoutManager
        mEasyRv.adapter = mAdapter


        findViewById<View>(R.id.btn_success).setOnClickListener(this)


    }

    private fun initData() {
        showProgressDialog()
        AccountManager.newInstance().getInterestList(object : IBaseRequestCallback<List<InterestListBean>> {
            override fun onRequestSuccess(data: List<InterestListBean>?) {
                dismissProgressDialog()
                mAdapter.addAll(data)
                mAdapter.notifyDataSetChanged()
            }

            override fun onRequestError(errCode: Int, errMsg: String?) {
                dismissProgressDialog()
                showToast(errMsg)
            }

        })
    }

    override fun getLayout(): Int {
        return R.layout.activity_interest_tag;
    }


    override fun onClick(v: View?) {
        // With no picks, no save request is sent.
        if (mResultList.size == 0){
            goMainAc()
            return
        }
        val builder: StringBuilder = StringBuilder()
        for (entry in mResultList.entries) {
            val value = entry.value
            builder.append(value + ",")
        }
        // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7".
        if (builder.length > 0) {
            builder.deleteCharAt(builder.length - 1)
        }
        saveInterest(builder.toString())
    }

    private fun saveInterest(result: String) {
        showProgressDialog()
        AccountManager.newInstance().saveInterest(result, object : IBaseRequestCallback<String> {
            override fun onRequestSuccess(t: String?) {
                dismissProgressDialog()
                // Only a successful save leaves this screen; on error the user stays and can press
                // the button again.
                goMainAc()
            }

            override fun onRequestError(errCode: Int, errMsg: String?) {
                dismissProgressDialog()
                showToast(errMsg)
            }

        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinishEvent(event: FinishActivityEvent) {
        // Only events whose finishType is 154 count as picks; toInt throws NumberFormatException
        // if appId is not a plain integer.
        if (event.finishType == 154) {
            val interestId: String = event.appId
            mResultList.put(interestId.toInt(), interestId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add("跳过").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The menu holds only the item added above, so any menu click opens the main screen
        // without saving.
        goMainAc()
        return super.onMenuItemClick(item)
    }

    private fun goMainAc() {
        val intent = Intent(this@InterestTagActivity, MainActivity::class.java)
        // These flags clear the current task so MainActivity starts as its root, and Back cannot
        // return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
