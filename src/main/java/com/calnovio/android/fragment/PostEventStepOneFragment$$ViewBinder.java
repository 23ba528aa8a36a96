/*
 * Binds the cover image and photo grid of the first post-event step to the fragment, and routes
 * cover-image clicks to clickBg. Each view is looked up as required by id and cast to its field
 * type. The click goes through DebouncingOnClickListener, which drops rapid repeat taps. unbind
 * clears both fields.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class PostEventStepOneFragment$$ViewBinder<T extends PostEventStepOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_post_event_bg, "field 'imgPostEventBg' and method 'clickBg'");
    target.imgPostEventBg = finder.castView(view, R.id.img_post_event_bg, "field 'imgPostEventBg'");
    // view still holds the cover image here, so the listener is attached before view is reused for
    // the grid.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBg();
      }
    });
    view = finder.findRequiredView(source, R.id.post_event_grid, "field 'postEventGrid'");
    target.postEventGrid = finder.castView(view, R.id.post_event_grid, "field 'postEventGrid'");
  }

  @Override public void unbind(T target) {
    target.imgPostEventBg = null;
    target.postEventGrid = null;
  }
}
