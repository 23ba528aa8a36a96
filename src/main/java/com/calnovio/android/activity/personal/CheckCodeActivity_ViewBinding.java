/*
 * Assigns CheckCodeActivity's four view fields from a root view. It also attaches debouncing click
 * listeners that call sendVerCode on the resend button and submitCode on the submit button. unbind
 * undoes all of this. The required-view lookups fail if an id is missing from the source view.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class CheckCodeActivity_ViewBinding implements Unbinder {
    private CheckCodeActivity target;

    private View view2131297726;
    private View view2131297727;

    public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
        // With no source given, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mRegisterTextMobileSent = Utils.findRequiredViewAsType(source, R.id.register_text_mobile_sent, "field 'mRegisterTextMobileSent'", TextView.class);
        target.mRegisterEditCode = Utils.findRequiredViewAsType(source, R.id.register_edit_code, "field 'mRegisterEditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_btn_resend, "field 'mRegisterBtnResend' and method 'sendVerCode'");
        target.mRegisterBtnResend = Utils.castView(view, R.id.register_btn_resend, "field 'mRegisterBtnResend'", Button.class);
        // Kept so that unbind can detach the listener from the same view.
        view2131297726 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after
        // another, so rapid taps do not send several requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendVerCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn_submit, "field 'mRegisterBtnSubmit' and method 'submitCode'");
        target.mRegisterBtnSubmit = Utils.castView(view, R.id.register_btn_submit, "field 'mRegisterBtnSubmit'", Button.class);
        view2131297727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCode();
            }
        });
    }

    @Override
    public void unbind() {
        CheckCodeActivity target = this.target;
        // A second unbind call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call is rejected by the check above.
        this.target = null;

        target.mRegisterTextMobileSent = null;
        target.mRegisterEditCode = null;
        target.mRegisterBtnResend = null;
        target.mRegisterBtnSubmit = null;

        view2131297726.setOnClickListener(null);
        view2131297726 = null;
        view2131297727.setOnClickListener(null);
        view2131297727 = null;
    }
}
