/*
 * Builds a small focusable popup with two text options from a layout. Tapping either option first
 * dismisses the popup. The select-friend option then asks the hosting MainActivity to open the
 * nearby search screen for a result, with a slide-in transition. Display is left to the caller
 * through the inherited PopupWindow show methods.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.home.NearbySearchDialog;

public class PopNearbyMenu extends PopupWindow implements View.OnClickListener {

    /**
     * Kept so clicks can cast back to MainActivity; navigation happens only when this context is
     * that activity.
     */
    private Context mContext;
    TextView mFollowTextView;
    TextView mSelectTextView;

    public PopNearbyMenu(Context context) {
        super();
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_nearby, null);// 获取布局
        this.setContentView(contentView);

        mFollowTextView = (TextView) contentView.findViewById(R.id.tv_add_follow);
        mSelectTextView = (TextView) contentView.findViewById(R.id.tv_select_friend);
        mFollowTextView.setOnClickListener(this);
        mSelectTextView.setOnClickListener(this);

        // 设置popWindow的显示和消失动画
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input; with a background set, a touch outside or Back
        // closes it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimTop);
        // A background drawable, even a fully transparent one, is what lets PopupWindow handle
        // outside touches and dismiss itself.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
    }

    @Override
    public void onClick(View v) {
        // Runs before the branch, so the popup closes whichever item was tapped and before any
        // next screen opens.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_add_follow:
                if (mContext instanceof MainActivity) {
                }
                break;
            case R.id.tv_select_friend:
                // The result comes back to MainActivity under REQUEST_CODE_NEARBY_SEARCH. The call
                // after it replaces the default transition with the right-side slide animations.
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).gotoActivityForResult(MainActivity.REQUEST_CODE_NEARBY_SEARCH, NearbySearchDialog.class);
                    ((MainActivity) mContext).overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
                }
                break;
        }
    }
}
