/*
 * Binds AddInterestActivity's label text and input field into its fields and clears both on
 * unbind; each id is a required lookup, so a layout without it fails at bind time.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class AddInterestActivity$$ViewBinder<T extends AddInterestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_interest, "field 'addInterest'");
    target.addInterest = finder.castView(view, R.id.add_interest, "field 'addInterest'");
    view = finder.findRequiredView(source, R.id.et_add_interest, "field 'etAddInterest'");
    target.etAddInterest = finder.castView(view, R.id.et_add_interest, "field 'etAddInterest'");
  }

  @Override public void unbind(T target) {
    target.addInterest = null;
    target.etAddInterest = null;
  }
}
