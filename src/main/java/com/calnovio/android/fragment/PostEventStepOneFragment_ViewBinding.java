/*
 * Binds PostEventStepOneFragment's background image and its grid from its view. The image also
 * gets a click listener that calls clickBg, and the binding keeps that view so unbind can remove
 * the listener.
 */
package com.calnovio.android.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class PostEventStepOneFragment_ViewBinding implements Unbinder {
  private PostEventStepOneFragment target;

  private View imgPostEventBgView;

  public PostEventStepOneFragment_ViewBinding(final PostEventStepOneFragment target, View source) {
    this.target = target;

    View view;
    // The image is looked up once as a plain View for the listener and cast to ImageView for the
    // field, both from the same id.
    view = Utils.findRequiredView(source, R.id.img_post_event_bg, "field 'imgPostEventBg' and method 'clickBg'");
    target.imgPostEventBg = Utils.castView(view, R.id.img_post_event_bg, "field 'imgPostEventBg'", ImageView.class);
    imgPostEventBgView = view;
    // Debounced, so a quick double tap on the image calls clickBg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBg();
      }
    });
    target.postEventGrid = Utils.findRequiredViewAsType(source, R.id.post_event_grid, "field 'postEventGrid'", MyGridView.class);
  }

  @Override
  public void unbind() {
    PostEventStepOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPostEventBg = null;
    target.postEventGrid = null;

    // Removing the listener drops the view's reference to the fragment captured by it.
    imgPostEventBgView.setOnClickListener(null);
    imgPostEventBgView = null;
  }
}
