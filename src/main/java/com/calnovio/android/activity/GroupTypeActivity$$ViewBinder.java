/*
 * Binds GroupTypeActivity's one required view: the expandable list is found by id, cast and
 * assigned to expandableParent. unbind clears that field so the activity releases the view.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class GroupTypeActivity$$ViewBinder<T extends GroupTypeActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.expandable_parent,
				"field 'expandableParent'");
		target.expandableParent = finder
				.<ExpandableListView>castView(view, R.id.expandable_parent, "field 'expandableParent'");
	}

	@Override
	public void unbind(T target) {
		target.expandableParent = null;
	}
}
