/*
 * Butter Knife binding for SearchNewResultFragment. The constructor looks up the tab layout and
 * the pager in source and assigns them to the fragment, failing if either is missing or of the
 * wrong type. unbind clears both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.calnovio.android.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SearchNewResultFragment_ViewBinding implements Unbinder {
	private SearchNewResultFragment target;

	@UiThread
	public SearchNewResultFragment_ViewBinding(SearchNewResultFragment target, View source) {
		this.target = target;

		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'mTabLayout'", TabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'mViewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchNewResultFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTabLayout = null;
		target.mViewPager = null;
	}
}
