/*
 * Offers a focusable popup with three talk-list choices: mine, reply and store. Any tap dismisses
 * it and maps the tapped item to a type code. It then opens UserTalkListActivity with that code
 * and an empty string.
 */
package com.calnovio.android.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserTalkListActivity;

public class PopTalkMenu extends PopupWindow implements View.OnClickListener {

    /**
     * Typed as Activity because the list screen is started from it.
     */
    private Activity mActivity;

    public PopTalkMenu(Activity activity) {
        super();
        mActivity = activity;
        View contentView = LayoutInflater.from(mActivity).
                inflate(R.layout.pop_talk_menu, null);
        setContentView(contentView);

        TextView collectionTV = (TextView) contentView.findViewById(R.id.menu_talk_store);
        TextView mineTV = (TextView) contentView.findViewById(R.id.menu_talk_mine);
        TextView replyTV = (TextView) contentView.findViewById(R.id.menu_talk_reply);
        mineTV.setOnClickListener(this);
        replyTV.setOnClickListener(this);
        collectionTV.setOnClickListener(this);

        // 设置popWindow的显示和消失动画
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimTop);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, whichever item was hit.
        dismiss();
        // Maps mine to 1, reply to 2 and store to 3. An unmatched id leaves -1, and the activity
        // is still started with it.
        int type = -1;
        switch (v.getId()) {
            case R.id.menu_talk_mine:
                type = 1;
                break;
            case R.id.menu_talk_reply:
                type = 2;
                break;
            case R.id.menu_talk_store:
                type = 3;
                break;
        }
        // Runs after the switch on every click, so each tap opens the list screen.
        UserTalkListActivity.startActivity(mActivity, type, "");
    }
}
