/*
 * Shows a focusable popup with two project options, manage and collection. A tap dismisses the
 * popup and passes the chosen activity class to a LoginDialog builder. That activity starts only
 * from the dialog's completion callback. The constructor sets up inflation, sizing, animation and
 * a transparent background.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.ProjectCollectActivity;
import com.calnovio.android.activity.discovery.ProjectManageListActivity;
import com.calnovio.android.view.dialog.LoginDialog;

public class PopProjectMenu extends PopupWindow implements View.OnClickListener {

    /**
     * Used both to inflate the layout and to start the chosen activity.
     */
    private Context mContext;

    public PopProjectMenu(Context context) {
        super();
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).
                inflate(R.layout.popupwindow_project, null);// 获取布局
        this.setContentView(contentView);

        TextView manageTV = (TextView) contentView.findViewById(R.id.tv_project_manage);
        TextView collectionTV = (TextView) contentView.findViewById(R.id.tv_project_collection);
        manageTV.setOnClickListener(this);
        collectionTV.setOnClickListener(this);

        // 设置popWindow的显示和消失动画
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimTop);
        // A transparent ColorDrawable keeps the window see-through while still giving PopupWindow
        // a background, which it needs to dismiss on outside touch.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
    }

    @Override
    public void onClick(View v) {
        // Closed first, so the menu is gone before any login dialog appears.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_project_manage:
                canStartActivity(mContext, ProjectManageListActivity.class);
                break;
            case R.id.tv_project_collection:
                canStartActivity(mContext, ProjectCollectActivity.class);
                break;
        }
    }

    /**
     * Returns nothing. It builds a LoginDialog and leaves startActivity to the OnCompleteListener,
     * so the target opens only when that dialog reports completion.
     */
    private void canStartActivity(Context context, Class classs) {
        LoginDialog.builder(context)
                .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // Uses context and classs from the method parameters, which the anonymous
                        // listener can capture because they are effectively final.
                        context.startActivity(new Intent(context, classs));
                    }
                }).build();
    }
}
