/*
 * Shows four tabbed pages in a ViewPager. fragments, titles and tabIcons are parallel lists: index
 * i in each describes the same tab, so they must change together. initEventAndData fills the two
 * lists in the same order and hands the fragments to the inner adapter. It then links the
 * TabLayout and labels each tab by index. viewPager and tabLayout must already be set when it
 * runs.
 */
package com.calnovio.android.activity.discovery.group

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.widget.LinearLayout

import com.calnovio.android.R
import com.calnovio.android.base.BaseAppActivity
import com.calnovio.android.fragment.discovery.GroupMyPostFragment
import com.calnovio.android.fragment.discovery.GroupNewFragment
import com.calnovio.android.fragment.discovery.GroupNewMsgFragment

class GroupManagerActivity : BaseAppActivity() {

    /**
     * One icon per tab. The label loop reads tabIcons[i] for every title index, so fewer icons
     * than titles throws.
     */
    private val tabIcons = intArrayOf(R.drawable.select_group_manager1, R.drawable.select_group_manager2, R.drawable.select_group_manager3, R.drawable.select_group_manager4)
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var titles: ArrayList<String>
    internal lateinit var viewPager: ViewPager
    internal lateinit var tabLayout: TabLayout

    override fun getLayout(): Int {
        return R.layout.activity_group_manager
    }


    override fun initEventAndData() {
        setupToolbar("管理",true)
        fragments = ArrayList()
        fragments.add(GroupNewFragment().newInstance())
        fragments.add(GroupMyPostFragment().newInstance())
        fragments.add(GroupNewMsgFragment().newInstance(GroupNewMsgFragment.GROUP_TALK))
        fragments.add(GroupNewMsgFragment().newInstance(GroupNewMsgFragment.GROUP_SAVE))
        titles = ArrayList()
        titles.add("我的小组")
        titles.add("我的发布")
        titles.add("我的回复")
        titles.add("收藏话题")

        val adapter = MainPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter, so the text and icons can only be
        // set after this call.
        tabLayout.setupWithViewPager(viewPager)

        for (i in titles.indices) {
            val tab = tabLayout.getTabAt(i)
            tab?.text = titles[i]
            tab?.icon = resources.getDrawable(tabIcons[i])
        }

        // The TabLayout's first child is the strip that holds the tab views. SHOW_DIVIDER_MIDDLE
        // draws dividers only between tabs, three for four tabs, inset 20 pixels at each end.
        val llTab = tabLayout.getChildAt(0) as LinearLayout
        llTab.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        llTab.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_divider)
        llTab.dividerPadding = 20
    }

    /**
     * Inner so it can read the activity's fragments list. The page count follows that list's size.
     */
    private inner class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): android.support.v4.app.Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }
}
