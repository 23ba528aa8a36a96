/*
 * Connects PostEventFourActivity to its layout: bind fetches nine required views by id from the
 * source, casts each one to its field's type and stores it on the target, and unbind sets those
 * same fields back to null. No click listeners are attached here; the activity wires its buttons
 * itself in initView, so every field must be bound before that runs.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class PostEventFourActivity$$ViewBinder<T extends com.calnovio.android.activity.PostEventFourActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the field when the layout lacks the id,
    // so every id listed here must exist in activity_post_event_four.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'tvPre'");
    target.tvPre = finder.castView(view, R.id.tv_pre, "field 'tvPre'");
    view = finder.findRequiredView(source, R.id.tv_phone_next, "field 'tvPhoneNext'");
    target.tvPhoneNext = finder.castView(view, R.id.tv_phone_next, "field 'tvPhoneNext'");
    view = finder.findRequiredView(source, R.id.image_ll_phone, "field 'imageLlPhone'");
    target.imageLlPhone = finder.castView(view, R.id.image_ll_phone, "field 'imageLlPhone'");
    view = finder.findRequiredView(source, R.id.et_new_content, "field 'etNewContent'");
    target.etNewContent = finder.castView(view, R.id.et_new_content, "field 'etNewContent'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.post_img, "field 'mPostImg'");
    target.mPostImg = finder.castView(view, R.id.post_img, "field 'mPostImg'");
    view = finder.findRequiredView(source, R.id.image_text_down, "field 'imageTextDown'");
    target.imageTextDown = finder.castView(view, R.id.image_text_down, "field 'imageTextDown'");
    view = finder.findRequiredView(source, R.id.image_ll_down, "field 'imageLlDown'");
    target.imageLlDown = finder.castView(view, R.id.image_ll_down, "field 'imageLlDown'");
  }

  /**
   * Clearing each field releases the target's hold on the views of the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.tvNext = null;
    target.tvPre = null;
    target.tvPhoneNext = null;
    target.imageLlPhone = null;
    target.etNewContent = null;
    target.mBottomLayout = null;
    target.mPostImg = null;
    target.imageTextDown = null;
    target.imageLlDown = null;
  }
}
