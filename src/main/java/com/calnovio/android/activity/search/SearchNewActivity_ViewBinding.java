/*
 * Connects SearchNewActivity's view fields and its doClick handler to the layout. Three fields are
 * looked up by id and cast to their declared types. The clear icon and the finish text each get a
 * DebouncingOnClickListener that forwards to the same doClick, which tells them apart by id. Both
 * clicked views are kept so unbind can remove their listeners.
 */
package com.calnovio.android.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SearchNewActivity_ViewBinding implements Unbinder {
  private SearchNewActivity target;

  private View ivSearchClearView;

  private View tvFinishView;

  @UiThread
  public SearchNewActivity_ViewBinding(SearchNewActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContentView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtContentView'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'mIvSearchClear' and method 'doClick'");
    target.mIvSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    ivSearchClearView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'doClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContentView = null;
    target.ivSearch = null;
    target.mIvSearchClear = null;

    // The anonymous listeners hold the activity through target, so they are detached here along
    // with the field references.
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
