/*
 * Looks up the search view and the tint overlay under the root, assigns them to the activity, and
 * sends overlay clicks to onClickBg; unbind undoes all of this. The one-argument constructor uses
 * the window decor view as root, so the content view must already be set or the required lookups
 * fail.
 */
package com.calnovio.android.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AddressListActivityNew_ViewBinding implements Unbinder {
  private AddressListActivityNew target;

  /**
   * Kept so unbind can still detach the overlay's listener after the activity's field has been
   * cleared.
   */
  private View view2131298038;

  public AddressListActivityNew_ViewBinding(AddressListActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivityNew_ViewBinding(final AddressListActivityNew target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    view = Utils.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
    target.mTintView = view;
    view2131298038 = view;
    // Debouncing stops rapid repeated taps from each reaching onClickBg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivityNew target = this.target;
    // A second unbind throws here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mTintView = null;

    view2131298038.setOnClickListener(null);
    view2131298038 = null;
  }
}
