/*
 * A dialog in the CustomDialog style whose content is a rotating loading view.
 */
package com.solririx.common.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solririx.common.library.R;

public class RotateLoadingDialog extends Dialog {

    private RotateLoadingView loadingView;

    public RotateLoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    /**
     * Both constructors run this, so the spinner starts as soon as the dialog is built, before
     * show is called. Inflating with a null parent means the root's layout attributes are not
     * applied.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rotate_loading, null);
        this.setContentView(contentView);
        loadingView = (RotateLoadingView) contentView.findViewById(R.id.rotate_loading_view);
        loadingView.start();
    }

    public RotateLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }
}
