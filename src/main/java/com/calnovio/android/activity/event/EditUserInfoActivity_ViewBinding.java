/*
 * Binds the five view fields of EditUserInfoActivity to views in its layout and clears them again
 * on unbind. The activity reads these fields, so binding has to happen before initEventAndData
 * uses them.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {

    private EditUserInfoActivity target;

    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Uses the window's decor view as the root, so the lookup searches the activity's entire
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
        this.target = target;

        // A required lookup fails with an error naming the field if the id is absent or the view
        // has a different type.
        target.mEtUserName = Utils
                .findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'",
                        EditText.class);
        target.mEtPhone = Utils
                .findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtAddress = Utils
                .findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'",
                        EditText.class);
        target.mTvLocation = Utils
                .findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'",
                        TextView.class);
        target.mBtnSendAddress = Utils
                .findRequiredViewAsType(source, R.id.btn_send_address, "field 'mBtnSendAddress'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Dropping the target first makes any later unbind call hit the check above.
        this.target = null;

        target.mEtUserName = null;
        target.mEtPhone = null;
        target.mEtAddress = null;
        target.mTvLocation = null;
        target.mBtnSendAddress = null;

    }
}
