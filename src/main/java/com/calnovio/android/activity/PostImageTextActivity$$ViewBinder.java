/*
 * Connects PostImageTextActivity's seven annotated fields to views in its layout and clears them
 * again. bind finds each required ID in source and casts the view to the field's type. It fails
 * with the quoted field name if the view is missing or of another type. unbind nulls the same
 * seven fields, and bind has to run after setContentView.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

@SuppressWarnings("all")
public class PostImageTextActivity$$ViewBinder<T extends com.calnovio.android.activity.PostImageTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_title, "field 'etNewTitle'");
    target.etNewTitle = finder.castView(view, R.id.et_new_title, "field 'etNewTitle'");
    view = finder.findRequiredView(source, R.id.et_new_content, "field 'etNewContent'");
    target.etNewContent = finder.castView(view, R.id.et_new_content, "field 'etNewContent'");
    // These are the two icons and the two clickable rows around them. The activity swaps the down
    // icon's image to show the keyboard state and listens for clicks on the rows, not the icons.
    view = finder.findRequiredView(source, R.id.image_text_down, "field 'imageTextDown'");
    target.imageTextDown = finder.castView(view, R.id.image_text_down, "field 'imageTextDown'");
    view = finder.findRequiredView(source, R.id.image_text_phone, "field 'imageTextPhone'");
    target.imageTextPhone = finder.castView(view, R.id.image_text_phone, "field 'imageTextPhone'");
    view = finder.findRequiredView(source, R.id.image_ll_down, "field 'imageLlDown'");
    target.imageLlDown = finder.castView(view, R.id.image_ll_down, "field 'imageLlDown'");
    view = finder.findRequiredView(source, R.id.image_ll_phone, "field 'imageLlPhone'");
    target.imageLlPhone = finder.castView(view, R.id.image_ll_phone, "field 'imageLlPhone'");
    view = finder.findRequiredView(source, R.id.sll_view, "field 'sllView'");
    target.sllView = finder.castView(view, R.id.sll_view, "field 'sllView'");
  }

  @Override
  public void unbind(T target) {
    target.etNewTitle = null;
    target.etNewContent = null;
    target.imageTextDown = null;
    target.imageTextPhone = null;
    target.imageLlDown = null;
    target.imageLlPhone = null;
    target.sllView = null;
  }
}
