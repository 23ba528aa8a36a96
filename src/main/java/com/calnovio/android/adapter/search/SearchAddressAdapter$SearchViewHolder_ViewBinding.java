/*
 * Connects the two text fields of SearchAddressAdapter.SearchViewHolder to their views. The
 * constructor finds each view in the row by id and type and fails, citing the quoted field name,
 * if one is missing. unbind clears both fields again.
 */
package com.calnovio.android.adapter.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SearchAddressAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SearchAddressAdapter.SearchViewHolder target;

  @UiThread
  public SearchAddressAdapter$SearchViewHolder_ViewBinding(
      SearchAddressAdapter.SearchViewHolder target, View source) {
    this.target = target;

    target.mSearchAddressTitleText = Utils.findRequiredViewAsType(source, R.id.search_address_title_text, "field 'mSearchAddressTitleText'", TextView.class);
    target.mSearchAddressDescText = Utils.findRequiredViewAsType(source, R.id.search_address_desc_text, "field 'mSearchAddressDescText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAddressAdapter.SearchViewHolder target = this.target;
    // A second unbind is rejected because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchAddressTitleText = null;
    target.mSearchAddressDescText = null;
  }
}
