/*
 * Wires the back and search views of an OfficialMsgActivity to its doClick handler and removes
 * that wiring on unbind. The one-argument constructor searches the activity's window decor view,
 * so the content view must already be set, and each lookup fails if its id is absent. unbind may
 * run once; a second call throws.
 */
package com.calnovio.android.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public final class OfficialMsgActivity_ViewBinding implements Unbinder {
  private OfficialMsgActivity target;

  private View ivBackView;

  private View ivSquareSearchView;

  public OfficialMsgActivity_ViewBinding(OfficialMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficialMsgActivity_ViewBinding(final OfficialMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    ivBackView = view;
    // Both views forward to the same target.doClick, which receives the tapped view so it can tell
    // the back and search taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_square_search, "method 'doClick'");
    ivSquareSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSquareSearchView.setOnClickListener(null);
    ivSquareSearchView = null;
  }
}
