/*
 * Fills the activity's avatar view and three text fields from the root, and sends clicks on both
 * rows to the activity's single doClick method, which tells them apart by view id. unbind clears
 * the fields and detaches both listeners; it works once and throws on a second call. The
 * one-argument form uses the window decor view, so the content view must already be in place.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131297913;
  private View view2131297914;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.bindHead = Utils.findRequiredViewAsType(source, R.id.bind_head, "field 'bindHead'", NetworkImageView.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", TextView.class);
    // The texts that the click handlers change are separate views from the clickable rows
    // registered below.
    target.signPost = Utils.findRequiredViewAsType(source, R.id.txt_bind_edit, "field 'signPost'", TextView.class);
    target.signPostWeixin = Utils.findRequiredViewAsType(source, R.id.txt_bind_unbind, "field 'signPostWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_post, "method 'doClick'");
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so doClick can switch on its id.
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_post_weixin, "method 'doClick'");
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindHead = null;
    target.bindPhone = null;
    target.signPost = null;
    target.signPostWeixin = null;

    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
  }
}
