/*
 * Binds a ReportReasonActivity's report text box, photo grid and two photo text labels to views
 * found under a given root, and routes taps on the send button to reportSend. Each lookup is
 * required and fails when the view is absent, so the activity's layout must already be set when
 * this is built. unbind clears every field and the click listener, and may run only once.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class ReportReasonActivity_ViewBinding implements Unbinder {
  private ReportReasonActivity target;

  /**
   * Kept so that unbind can detach the send button's click listener.
   */
  private View view2131296498;

  public ReportReasonActivity_ViewBinding(ReportReasonActivity target) {
    // With only the activity given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReportReasonActivity_ViewBinding(final ReportReasonActivity target, View source) {
    this.target = target;

    View view;
    target.etReport = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'etReport'", EditText.class);
    target.postReportGrid = Utils.findRequiredViewAsType(source, R.id.post_report_grid, "field 'postReportGrid'", MyGridView.class);
    target.tvPhotoNes = Utils.findRequiredViewAsType(source, R.id.tv_photo_nes, "field 'tvPhotoNes'", TextView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'reportSend'");
    view2131296498 = view;
    // DebouncingOnClickListener drops a tap that closely follows another, so a quick double tap
    // calls reportSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportSend();
      }
    });
  }

  @Override
  public void unbind() {
    ReportReasonActivity target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReport = null;
    target.postReportGrid = null;
    target.tvPhotoNes = null;
    target.tvPhotoNum = null;

    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
