/*
 * Connects three clickable views in the inflated layout to UserInfoFragment, so tapping them calls
 * clicMorePhoto, clickuserIdenDetail or clickEditorMes. It stores no view in the fragment's
 * fields.
 */
package com.calnovio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class UserInfoFragment$$ViewBinder<T extends com.calnovio.android.fragment.UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source; the description string is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.more_photo, "method 'clicMorePhoto'");
    // The debouncing listener drops taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap does not run the target method twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clicMorePhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.more_mes, "method 'clickuserIdenDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickuserIdenDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_editor_mes, "method 'clickEditorMes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickEditorMes();
        }
      });
  }

  /**
   * Empty because bind writes no field of the target that would need clearing.
   */
  @Override
  public void unbind(T target) {
  }
}
