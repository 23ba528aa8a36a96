/*
 * Wires ReportReasonActivity's views. bind finds each required view by id in source, casts it to
 * the target field's type and stores it, then makes a tap on the send button call reportSend.
 * unbind clears the four view fields, so they must not be used after it; the send listener stays
 * on the view.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class ReportReasonActivity$$ViewBinder<T extends ReportReasonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when the id is absent or the
        // view has the wrong type.
        view = finder.findRequiredView(source, R.id.et_report, "field 'etReport'");
        target.etReport = finder.castView(view, R.id.et_report, "field 'etReport'");
        view = finder.findRequiredView(source, R.id.post_report_grid, "field 'postReportGrid'");
        target.postReportGrid = finder.castView(view, R.id.post_report_grid, "field 'postReportGrid'");
        view = finder.findRequiredView(source, R.id.tv_photo_nes, "field 'tvPhotoNes'");
        target.tvPhotoNes = finder.castView(view, R.id.tv_photo_nes, "field 'tvPhotoNes'");
        view = finder.findRequiredView(source, R.id.tv_photo_num, "field 'tvPhotoNum'");
        target.tvPhotoNum = finder.castView(view, R.id.tv_photo_num, "field 'tvPhotoNum'");
        view = finder.findRequiredView(source, R.id.btn_send, "method 'reportSend'");
        // The debouncing listener suppresses taps that arrive in quick succession, so a fast
        // double tap normally reaches reportSend once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reportSend();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etReport = null;
        target.postReportGrid = null;
        target.tvPhotoNes = null;
        target.tvPhotoNum = null;
    }
}
