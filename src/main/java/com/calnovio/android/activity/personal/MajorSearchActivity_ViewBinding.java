/*
 * Binds MajorSearchActivity's view fields to views found under a source view and sends clicks on
 * the add-major and finish views to the activity's doClick. The one-argument constructor uses the
 * activity window's decor view as that source. Each lookup goes through ButterKnife's Utils, which
 * throws if a required id is absent from the source, so the layout must contain every id used
 * here. unbind is a one-shot teardown: it nulls the activity's fields, detaches both click
 * listeners and drops the saved views, and a second call throws IllegalStateException.
 */
package com.calnovio.android.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.contactSort.SideBar;

public class MajorSearchActivity_ViewBinding implements Unbinder {
  private MajorSearchActivity target;

  /**
   * Kept only so unbind can remove the listener set on the add-major view.
   */
  private View view2131298338;

  private View view2131298115;

  public MajorSearchActivity_ViewBinding(MajorSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MajorSearchActivity_ViewBinding(final MajorSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.contact_right_sidrbar, "field 'mSideBar'", SideBar.class);
    target.mContactRightDialog = Utils.findRequiredViewAsType(source, R.id.contact_right_dialog, "field 'mContactRightDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_major, "method 'doClick'");
    view2131298338 = view;
    // The debouncing listener ignores a rapid repeat tap, so doClick runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'doClick'");
    view2131298115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MajorSearchActivity target = this.target;
    // Clearing target first makes any later call fail here, before it can touch the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mEtSearch = null;
    target.mIvSearchClear = null;
    target.mSideBar = null;
    target.mContactRightDialog = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
  }
}
