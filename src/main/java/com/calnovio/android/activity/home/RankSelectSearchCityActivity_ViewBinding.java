/*
 * Looks up the search field, the clear button and the result list of RankSelectSearchCityActivity
 * by id, throwing at bind time if any is missing or of the wrong type. No click listeners are
 * attached here; the activity sets its own. unbind nulls the three fields, and a second call
 * throws IllegalStateException.
 */
package com.calnovio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class RankSelectSearchCityActivity_ViewBinding implements Unbinder {
  private RankSelectSearchCityActivity target;

  @UiThread
  public RankSelectSearchCityActivity_ViewBinding(RankSelectSearchCityActivity target) {
    // The default root is the window's decor view, so binding must happen after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankSelectSearchCityActivity_ViewBinding(RankSelectSearchCityActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSelectSearchCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.mEtSearch = null;
    target.mIvSearchClear = null;
    target.recyclerView = null;
  }
}
