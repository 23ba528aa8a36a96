/*
 * Wires ImBgSettingActivity's three RelativeLayout fields to their layout views and attaches click
 * handlers to two of them. Taps on im_bg_photo call clickPhoto and taps on im_takephoto call
 * clickTakePhoto, each through a debouncing listener that drops rapid repeat taps. unbind clears
 * all three fields.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

// Generated code from Butter Knife. Do not modify!
public class ImBgSettingActivity$$ViewBinder<T extends ImBgSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_select, "field 'imSelect'");
    target.imSelect = finder.castView(view, R.id.im_select, "field 'imSelect'");
    // The lookup for this view binds a field and a method, so it receives both the cast and a
    // click listener.
    view = finder.findRequiredView(source, R.id.im_bg_photo, "field 'imBgPhoto' and method 'clickPhoto'");
    target.imBgPhoto = finder.castView(view, R.id.im_bg_photo, "field 'imBgPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.im_takephoto, "field 'imTakephoto' and method 'clickTakePhoto'");
    target.imTakephoto = finder.castView(view, R.id.im_takephoto, "field 'imTakephoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTakePhoto();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.imSelect = null;
    target.imBgPhoto = null;
    target.imTakephoto = null;
  }
}
