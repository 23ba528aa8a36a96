/*
 * Connects AddressActivity's list, add button and pull-to-refresh layout to their ids, and wires
 * the add button to clickNew. The button's DebouncingOnClickListener ignores rapid repeat taps, so
 * one burst of taps calls clickNew once. unbind clears the three fields but leaves the click
 * listener on the view.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_recyle, "field 'addressRecyle'");
    target.addressRecyle = finder.castView(view, R.id.address_recyle, "field 'addressRecyle'");
    // One lookup serves both the field and the click method, so the description names both for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.address_new, "field 'addressNew' and method 'clickNew'");
    target.addressNew = finder.castView(view, R.id.address_new, "field 'addressNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickNew();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.addressRecyle = null;
    target.addressNew = null;
    target.refresh = null;
  }
}
