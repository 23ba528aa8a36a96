/*
 * Shows three pages of MyPostEventFragment, created with the arguments "1", "2" and "3" for
 * positions 0 to 2. A ViewPager drives the pages and is kept in sync with a custom tab layout. The
 * first page comes from the "currentIndex" extra. A FinishActivityEvent received on the main
 * thread moves the pager to page 1 for CANCLE_ORDER and to page 0 for any other type.
 */
package com.calnovio.android.activity.event

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.ViewGroup

import com.calnovio.android.R
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.fragment.event.MyPostEventFragment
import com.calnovio.android.view.EnhanceTabLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPostEventActivity : BaseAppActivity() {
    private var mTabLayout: EnhanceTabLayout? = null
    internal var mViewPager: ViewPager? = null

    /**
     * The order of these titles must match the positions in getItem, and their count sets the
     * adapter's page count.
     */
    private val listTitle = arrayOf("活动签到", "活动修改", "活动提现")

    override fun getLayout(): Int {
        return R.layout.activity_order_state
    }

    override fun initEventAndData() {
        setupToolbar()
        mTitleTextView.text = "我发布的"
        mToolbar.setNavigationIcon(R.drawable.ic_back)
        mToolbar.setNavigationOnClickListener { finish() }
        initView()
    }

    private fun initView() {
        // 初始显示的页签下标，默认 0
        val currentIndex = intent.getIntExtra("currentIndex", 0)
        // Tabs are added before the pager is linked and given its adapter.
        mTabLayout = findViewById(R.id.tabLayout) as EnhanceTabLayout
        mViewPager = findViewById(R.id.viewpager) as ViewPager
        for (title in listTitle) {
            mTabLayout!!.addTab(title)
        }
        mTabLayout!!.setupWithViewPager(mViewPager)
        val fm = supportFragmentManager
        mViewPager!!.adapter = OrderStatePagerAdapter(fm, listTitle)
        val tabLayout = mTabLayout!!.tabLayout
        // The extra page listener on the inner TabLayout moves the selected tab when the user
        // swipes.
        mViewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        // ViewPager clamps an index outside 0 to 2 into that range.
        mViewPager!!.currentItem = currentIndex
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FinishActivityEvent) {
        if (event.finishType == FinishActivityEvent.CANCLE_ORDER) {
            mViewPager!!.currentItem = 1
        } else {
            mViewPager!!.currentItem = 0
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet.
     */
    inner class OrderStatePagerAdapter(fm: FragmentManager, private val sTitle: Array<String>) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment? {
            when (position) {
                0 -> return MyPostEventFragment.Companion.newInstance("1")
                1 -> return MyPostEventFragment.Companion.newInstance("2")
                2 -> return MyPostEventFragment.Companion.newInstance("3")
            }
            return getItem(position)
        }

        override fun getCount(): Int {
            return sTitle.size
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return sTitle[position]
        }

        // 不调用父类实现，页面不被销毁
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }

    }
}
