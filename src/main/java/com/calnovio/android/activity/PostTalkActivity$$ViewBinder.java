/*
 * Binds the content editor, the refresh layout and the list of a PostTalkActivity into its fields,
 * and clears those fields again on unbind.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class PostTalkActivity$$ViewBinder<T extends PostTalkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: the quoted description names the field in the error ButterKnife
    // raises when the id is not found in the layout.
    view = finder.findRequiredView(source, R.id.post_talk_content, "field 'mPostTalkContent'");
    target.mPostTalkContent = finder.castView(view, R.id.post_talk_content, "field 'mPostTalkContent'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Only the three field references are dropped here.
   */
  @Override public void unbind(T target) {
    target.mPostTalkContent = null;
    target.refresh = null;
    target.recyclerview = null;
  }
}
