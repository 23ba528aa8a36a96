/*
 * Connects BindPhoneActivity's four annotated views to the source by id and casts each to its
 * declared type. The phone button and the WeChat button also get debounced listeners that call
 * clickChange and cliclWeixin. unbind sets all four fields back to null.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_head, "field 'bindHead'");
    target.bindHead = finder.<NetworkImageView>castView(view, R.id.bind_head, "field 'bindHead'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = finder.<TextView>castView(view, R.id.bind_phone, "field 'bindPhone'");
    // The lookup label names both the field and the method, so a missing view reports both uses;
    // the listener is attached to the same view after the cast.
    view = finder.findRequiredView(source, R.id.sign_post, "field 'signPost' and method 'clickChange'");
    target.signPost = finder.<Button>castView(view, R.id.sign_post, "field 'signPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChange();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_post_weixin, "field 'signPostWeixin' and method 'cliclWeixin'");
    target.signPostWeixin = finder.<Button>castView(view, R.id.sign_post_weixin, "field 'signPostWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cliclWeixin();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bindHead = null;
    target.bindPhone = null;
    target.signPost = null;
    target.signPostWeixin = null;
  }
}
