/*
 * Connects CircleMessageViewHolder's nine view fields to the views in a row's layout. bind looks
 * up each view by its resource id in the given source and casts it to the field's declared type,
 * one field at a time; unbind sets the same nine fields back to null so the holder stops
 * referencing the row's views.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

/**
 * The type bound limits this binder to CircleMessageViewHolder and its subclasses, whose
 * package-visible fields it writes directly.
 */
public class CircleMessageViewHolder$$ViewBinder<T extends CircleMessageViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the views, such as the row's root view; target receives the
   * results.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each assignment below overwrites it before it is cast.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field description
    // goes into that failure's message; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.circle_message_header , "field 'mCircleMessageHeader'");
    target.mCircleMessageHeader = finder.castView(view, R.id.circle_message_header , "field 'mCircleMessageHeader'");
    view = finder.findRequiredView(source, R.id.circle_message_image, "field 'mCircleMessageImage'");
    target.mCircleMessageImage = finder.castView(view, R.id.circle_message_image, "field 'mCircleMessageImage'");
    view = finder.findRequiredView(source, R.id.circle_message_collect, "field 'mCircleMessageCollect'");
    target.mCircleMessageCollect = finder.castView(view, R.id.circle_message_collect, "field 'mCircleMessageCollect'");
    view = finder.findRequiredView(source, R.id.circle_message_text, "field 'mCircleMessageText'");
    target.mCircleMessageText = finder.castView(view, R.id.circle_message_text, "field 'mCircleMessageText'");
    view = finder.findRequiredView(source, R.id.circle_message_data_layout, "field 'mCircleMessageDataLayout'");
    target.mCircleMessageDataLayout = finder.castView(view, R.id.circle_message_data_layout, "field 'mCircleMessageDataLayout'");
    view = finder.findRequiredView(source, R.id.circle_message_name, "field 'mCircleMessageName'");
    target.mCircleMessageName = finder.castView(view, R.id.circle_message_name, "field 'mCircleMessageName'");
    view = finder.findRequiredView(source, R.id.circle_message_content, "field 'mCircleMessageContent'");
    target.mCircleMessageContent = finder.castView(view, R.id.circle_message_content, "field 'mCircleMessageContent'");
    view = finder.findRequiredView(source, R.id.circle_message_content_layout, "field 'mCircleMessageContentLayout'");
    target.mCircleMessageContentLayout = finder.castView(view, R.id.circle_message_content_layout, "field 'mCircleMessageContentLayout'");
    view = finder.findRequiredView(source, R.id.circle_message_time, "field 'mCircleMessageTime'");
    target.mCircleMessageTime = finder.castView(view, R.id.circle_message_time, "field 'mCircleMessageTime'");
  }

  /**
   * Must cover the same fields as bind; a field missed here keeps its view reachable after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mCircleMessageHeader = null;
    target.mCircleMessageImage = null;
    target.mCircleMessageCollect = null;
    target.mCircleMessageText = null;
    target.mCircleMessageDataLayout = null;
    target.mCircleMessageName = null;
    target.mCircleMessageContent = null;
    target.mCircleMessageContentLayout = null;
    target.mCircleMessageTime = null;
  }
}
