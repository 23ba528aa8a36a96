/*
 * Wires PostCircleActivity's post form. Six views are looked up and stored on the target. Two
 * layouts, the share row and the address row, only get debounced click listeners that call
 * doCheckShare and jumpToSearchAddress. Those two rows are not kept as fields, so unbind clears
 * just the six stored views. Every lookup is required, so the layout in use must contain all eight
 * ids, including the share title and picture that are shown only when an event is shared.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class PostCircleActivity$$ViewBinder<T extends PostCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.post_circle_content, "field 'mPostCircleContent'");
    target.mPostCircleContent = finder.castView(view, R.id.post_circle_content, "field 'mPostCircleContent'");
    view = finder.findRequiredView(source, R.id.post_circle_photo_grid, "field 'mPostCirclePhotoGrid'");
    target.mPostCirclePhotoGrid = finder.castView(view, R.id.post_circle_photo_grid, "field 'mPostCirclePhotoGrid'");
    view = finder.findRequiredView(source, R.id.post_circle_address_text, "field 'mPostCircleAddressText'");
    target.mPostCircleAddressText = finder.castView(view, R.id.post_circle_address_text, "field 'mPostCircleAddressText'");
    view = finder.findRequiredView(source, R.id.post_circle_share_box, "field 'mPostCircleShareBox'");
    target.mPostCircleShareBox = finder.castView(view, R.id.post_circle_share_box, "field 'mPostCircleShareBox'");
    view = finder.findRequiredView(source, R.id.tv_event_title, "field 'mShareTitleTextView'");
    target.mShareTitleTextView = finder.castView(view, R.id.tv_event_title, "field 'mShareTitleTextView'");
    view = finder.findRequiredView(source, R.id.iv_event_pic, "field 'mShareImageVIew'");
    target.mShareImageVIew = finder.castView(view, R.id.iv_event_pic, "field 'mShareImageVIew'");
    // Here the quoted text names only the method because this view is not stored; the local view
    // variable is reused for each lookup.
    view = finder.findRequiredView(source, R.id.post_circle_share_layout, "method 'doCheckShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doCheckShare();
      }
    });
    view = finder.findRequiredView(source, R.id.post_circle_address_layout, "method 'jumpToSearchAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSearchAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPostCircleContent = null;
    target.mPostCirclePhotoGrid = null;
    target.mPostCircleAddressText = null;
    target.mPostCircleShareBox = null;
    target.mShareTitleTextView = null;
    target.mShareImageVIew = null;
  }
}
