/*
 * Connects three tappable views in a UserInfoFragment's layout to its click methods. The
 * constructor finds each view by id in source, keeps it in a field and gives it a listener that
 * calls the matching target method. unbind drops the target, removes each listener and forgets
 * each view.
 */
package com.calnovio.android.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * These fields exist only so unbind can reach the views again; the fragment gets no reference to
   * them.
   */
  private View morePhotoView;
  private View moreMesView;
  private View llEditorMesView;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks this id; the quoted text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.more_photo, "method 'clicMorePhoto'");
    morePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicMorePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_mes, "method 'clickuserIdenDetail'");
    moreMesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickuserIdenDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_editor_mes, "method 'clickEditorMes'");
    llEditorMesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditorMes();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    morePhotoView.setOnClickListener(null);
    morePhotoView = null;
    moreMesView.setOnClickListener(null);
    moreMesView = null;
    llEditorMesView.setOnClickListener(null);
    llEditorMesView = null;
  }
}
