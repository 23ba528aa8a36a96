/*
 * Butter Knife binding for AddressActivity. It assigns the recycler, the add button and the
 * refresh layout from the given root, or the decor view by default. Clicks on address_new call
 * clickNew through a DebouncingOnClickListener. That button view is kept so unbind can remove its
 * listener after nulling the fields, and a second unbind throws.
 */
package com.calnovio.android.activity.event;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Held only so unbind can detach the click listener after the target is cleared.
   */
  private View addressNewView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    target.addressRecyle = Utils.findRequiredViewAsType(source, R.id.address_recyle, "field 'addressRecyle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.address_new, "field 'addressNew' and method 'clickNew'");
    target.addressNew = Utils.castView(view, R.id.address_new, "field 'addressNew'", Button.class);
    addressNewView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a double
    // tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNew();
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecyle = null;
    target.addressNew = null;
    target.refresh = null;

    // Removing the listener stops clicks from reaching an unbound activity.
    addressNewView.setOnClickListener(null);
    addressNewView = null;
  }
}
