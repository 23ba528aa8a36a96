/*
 * Finds the search box and the clear icon of a SelectSearchCity under a root view and assigns them
 * to its fields; unbind sets both back to null. Every lookup is required, so the layout must be in
 * place before construction, and a second unbind throws.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SelectSearchCity_ViewBinding implements Unbinder {
  private SelectSearchCity target;

  public SelectSearchCity_ViewBinding(SelectSearchCity target) {
    // The window's decor view is the default root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSearchCity_ViewBinding(SelectSearchCity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectSearchCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvSearchClear = null;
  }
}
