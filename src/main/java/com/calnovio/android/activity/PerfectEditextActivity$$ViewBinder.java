/*
 * Fills PerfectEditextActivity's perfectContent field with the R.id.perfect_content view when
 * ButterKnife.bind runs, and sets it back to null on unbind.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class PerfectEditextActivity$$ViewBinder<T extends PerfectEditextActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.perfect_content, "field 'perfectContent'");
        target.perfectContent = finder.castView(view, R.id.perfect_content, "field 'perfectContent'");
    }

    @Override public void unbind(T target) {
        target.perfectContent = null;
    }
}
