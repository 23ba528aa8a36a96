/*
 * Serves two guide pages to a ViewPager. Both views are inflated once in the constructor and
 * reused, so instantiateItem only attaches the stored view for that position and returns the view
 * itself as its key, and destroyItem detaches that same view.
 */
package com.calnovio.android.activity.personal

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calnovio.android.R

class IdentifiedPagerAdapter(context: Context) : PagerAdapter() {
    private val firstView = LayoutInflater.from(context).inflate(R.layout.item_identified_guide, null)
    private val secondView = LayoutInflater.from(context).inflate(R.layout.item_identified_guide_two, null)

    private val imageArray = arrayOf(firstView, secondView)

    override fun getCount(): Int {
        return imageArray.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(imageArray[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(imageArray[position])
        return imageArray[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This check works because instantiateItem returns the page view itself as the key.
        return view === `object`
    }

}
