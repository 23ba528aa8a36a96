/*
 * Binds the invite list screen's button and RecyclerView from the layout and nulls both on unbind.
 * A missing id or a wrong type makes findRequiredView or castView throw with the quoted field
 * description.
 */
package com.calnovio.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class InviteListActivity$$ViewBinder<T extends com.calnovio.android.activity.InviteListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns btnInvite before recyclerview, so a failure on btn_invite leaves both unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btnInvite'");
    target.btnInvite = finder.castView(view, R.id.btn_invite, "field 'btnInvite'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.btnInvite = null;
    target.recyclerview = null;
  }
}
