/*
 * Looks up the talk text field and photo grid of a PostTalkDetailActivity by id and stores them in
 * its fields, clearing them again on unbind; a missing view or one of the wrong type makes
 * ButterKnife throw an error naming the quoted field.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class PostTalkDetailActivity$$ViewBinder<T extends com.calnovio.android.activity.PostTalkDetailActivity> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.post_talk_content,
				"field 'mPostTalkContent'");
		target.mPostTalkContent = finder.castView(view, R.id.post_talk_content,
				"field 'mPostTalkContent'");
		view = finder.findRequiredView(source, R.id.post_talk_photo_grid,
				"field 'mPostTaklPhotoGrid'");
		target.mPostTaklPhotoGrid = finder.castView(view,
				R.id.post_talk_photo_grid, "field 'mPostTaklPhotoGrid'");
	}

	/**
	 * Nulling both fields drops the activity's hold on the views, so they must be bound again
	 * before any further use.
	 */
	@Override
	public void unbind(T target) {
		target.mPostTalkContent = null;
		target.mPostTaklPhotoGrid = null;
	}
}
