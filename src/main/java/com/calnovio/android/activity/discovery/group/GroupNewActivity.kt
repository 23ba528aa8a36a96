/*
 * Shows the group discovery list. Start-up builds the adapter first, may show a one-time guide
 * over the create button, then fetches. Each successful fetch replaces every adapter row with a
 * fixed head followed by the content items. Events with finishType 157 ask for another page of one
 * group section. That section's page counter rises before the request and drops back on error, and
 * the response bean at row hotPos is redrawn. Pull-to-refresh repeats the first fetch.
 */
package com.calnovio.android.activity.discovery.group

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.solririx.common.library.util.SharedPreferencesUtil
import com.calnovio.android.R
import com.calnovio.android.adapter.discovery.group.GroupNewAdapter
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.callback.IBaseRequestCallback
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.GroupManager
import com.calnovio.android.modle.group.GroupBean
import com.calnovio.android.modle.group.GroupNewBean
import com.calnovio.android.util.AndroidUtils
import com.calnovio.android.util.CalculatorBean
import com.calnovio.android.util.DialogUtils
import com.calnovio.android.util.ShowCaseImageView
import com.calnovio.android.util.ShowCaseView
import com.calnovio.android.util.UMengEventUtil
import com.jude.easyrecyclerview.EasyRecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupNewActivity : BaseAppActivity(), SwipeRefreshLayout.OnRefreshListener {

    private  var mGroupBeanList = GroupNewBean()

    private lateinit var mAdapter: GroupNewAdapter
    internal lateinit var mRecyclerView: EasyRecyclerView
    internal lateinit var mTxtGroupCreate: TextView
    /**
     * 热门小组
     */
    private val hotPos = 1

    override fun getLayout(): Int {
        return R.layout.activity_new_group
    }

    /**
     * initView must run before getDataList, because the fetch callback uses mAdapter, which is
     * lateinit.
     */
    override fun initEventAndData() {
        initView()
        setTaskGuide()
        getDataList()
    }

    private fun initView() {
        EventBus.getDefault().post(FinishActivityEvent(137))

        mGroupBeanList = GroupNewBean()

        mAdapter = GroupNewAdapter(this)
        mAdapter.setNoMore(R.layout.view_nomore2)
        mRecyclerView.setAdapterWithProgress(mAdapter)

        val layoutManager = LinearLayoutManager(this)
        mRecyclerView.setLayoutManager(layoutManager)
        mRecyclerView.setRefreshListener(this)
    }


    /**
     * Dispatches on the view id. The create path opens GroupAddActivity only when
     * DialogUtils.checkUserLoginAndIdentify returns true, and logs an analytics event first.
     */
    fun doClick(v: View) {
        if (v.id == R.id.iv_back) {
            finish()
        } else if (v.id == R.id.txt_group_create) {//创建小组
            if (DialogUtils.checkUserLoginAndIdentify(this)) {
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.do_creatGT_hg)
                gotoActivity(GroupAddActivity::class.java)
            }
        }
    }

    override fun onRefresh() {
        getDataList()
    }

    private fun getDataList() {
        GroupManager.newInstance().getNewGroupTeam(object : IBaseRequestCallback<GroupNewBean> {
            override fun onRequestSuccess(bean: GroupNewBean) {
                loadData(bean)
            }

            override fun onRequestError(errCode: Int, errMsg: String?) {
                showToast(errMsg)
            }

        })
    }

    /**
     * Row order matters: the response bean must sit at index hotPos (1), because the page loaders
     * cast that row back to GroupNewBean. With three content items the list has six rows. With
     * none it has four, ending in a true placeholder.
     */
    private fun loadData(bean: GroupNewBean) {
        mAdapter.clear()

        val mMyAndHotBean = GroupNewBean.GroupTeamBean()
        mMyAndHotBean.my_groupteam = bean.my_groupteam

        val list = ArrayList<Any>()
        list.add("13")
        list.add(bean)//热门小组
        list.add(mMyAndHotBean)
        if (bean.content_list.isEmpty()) {
            list.add(true)
        } else {
            list.addAll(bean.content_list)
        }

        mAdapter.addAll(list)
        mAdapter.notifyDataSetChanged()

        // After filling, the list is nudged down by 48dp, which dip2px converts to pixels for this
        // screen.
        mRecyclerView.recyclerView.smoothScrollBy(0, AndroidUtils.dip2px(this, 48f))
    }

    /**
     * Only finishType 157 is acted on. A typeId of "hot" or "new" is passed on as the request
     * type, and any other value goes to the per-user recommendation. appId is parsed as the
     * section index, and toInt throws if it is not numeric.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateItem(event: FinishActivityEvent) {
        if (event.finishType == 157) {//更新子item
            val typeId = event.typeId//table
            val appId = event.appId//position
            if (typeId == "hot" || typeId == "new") {
                getGroupList(typeId, appId.toInt())
            } else {
                getRecommendByUser(appId.toInt())
            }
        }
    }

    /**
     * The page number is raised before the call, so page 1 requests page 2. On error it returns to
     * 1, so a retry asks for 2 again. On success the section's data is replaced by the new page,
     * not appended.
     */
    private fun getGroupList(type: String, position: Int) {
        showProgressDialog()

        // This relies on loadData having placed the response at index hotPos. Before the first
        // successful load the row is absent and this throws.
        val mGroupBean = (mAdapter.allData[hotPos] as GroupNewBean)
        val groupTeamBean = mGroupBean.group[position]
        groupTeamBean.page++
        mGroupBean.scrolledX = position

        GroupManager.newInstance().getNewGroupData(groupTeamBean.page,type, object : IBaseRequestCallback<List<GroupBean.GroupTeamBean>> {
            override fun onRequestSuccess(data: List<GroupBean.GroupTeamBean>?) {
                dismissProgressDialog()
                groupTeamBean.data = data
                mAdapter.update(mGroupBean,hotPos)
            }

            override fun onRequestError(errCode: Int, errMsg: String?) {
                groupTeamBean.page--
                showToast(errMsg)
                dismissProgressDialog()
            }
        })
    }


    /**
     * Works like getGroupList, with the same page bump and rollback, but calls the per-user
     * recommendation request, which takes no type.
     */
    private fun getRecommendByUser(position : Int) {
        showProgressDialog()

        val mGroupBean = (mAdapter.allData[hotPos] as GroupNewBean)
        val groupTeamBean = mGroupBean.group[position]
        groupTeamBean.page++
        mGroupBean.scrolledX = position

        GroupManager.newInstance().getRecommendByUser(groupTeamBean.page, object : IBaseRequestCallback<List<GroupBean.GroupTeamBean>> {
            override fun onRequestSuccess(data: List<GroupBean.GroupTeamBean>?) {
                dismissProgressDialog()
                groupTeamBean.data = data
                mAdapter.update(mGroupBean,hotPos)
            }

            override fun onRequestError(errCode: Int, errMsg: String?) {
                groupTeamBean.page--
                showToast(errMsg)
                dismissProgressDialog()
            }
        })
    }

    /**
     * 设置新手任务引导
     */
    private fun setTaskGuide() {
        // The flag is only written after the guide has been shown, so it appears once per install
        // unless the preference is cleared.
        if (!SharedPreferencesUtil.getBoolByKey(this, "KEY_GUIDE_GROUP_TEAM", false)) {
            // post defers the guide until the button has been laid out, so its measured size and
            // screen position are real.
            mTxtGroupCreate.post {
                val showCaseView = ShowCaseView(this)
                val showCaseViewList = ArrayList<View>()
                showCaseViewList.add(addCoverView(showCaseView))
                showCaseView.addViews(showCaseViewList)
                showCaseView.show()

                SharedPreferencesUtil.putBoolByKey(this, "KEY_GUIDE_GROUP_TEAM", true)
            }
        }
    }

    /**
     * 设置异形框
     */
    private fun addCoverView(showCaseView: ShowCaseView): View {
        val calculatorBeanList = ArrayList<CalculatorBean>()

        val headPos = IntArray(2)
        // Centre example: a 120x60 button at screen position (600, 100) gives a centre of (660,
        // 130). The focus shape is a rounded rectangle of the button's size.
        mTxtGroupCreate.getLocationOnScreen(headPos)

        val calculatorBean = CalculatorBean()
        calculatorBean.setmCircleCenterX(headPos[0] + mTxtGroupCreate.measuredWidth / 2)
        calculatorBean.setmCircleCenterY(headPos[1] + mTxtGroupCreate.measuredHeight / 2)
        calculatorBean.setmCircleRadius(10)
        calculatorBean.setmFocusHeight(mTxtGroupCreate.measuredHeight)
        calculatorBean.setmFocusWidth(mTxtGroupCreate.measuredWidth)
        calculatorBean.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE)
        calculatorBeanList.add(calculatorBean)

        // Inflated with no parent, so the view gets no layout parameters from a container. Tapping
        // the showcase closes the whole guide.
        val view = LayoutInflater.from(this).inflate(R.layout.item_group_team_guide, null, false)
        val showcase = view.findViewById<ShowCaseImageView>(R.id.image_showcase)
        showcase.setAnimationEnabled(false)
        showcase.setCalculatorBeen(calculatorBeanList)
        showcase.setOnClickListener { showCaseView.dismiss() }
        return view
    }
}
