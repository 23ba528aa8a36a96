/*
 * Dropdown menu with two entries that open the posted-events screen or the order-state screen.
 * Each tap closes the menu, then hands the target activity class to a LoginDialog builder. The
 * activity is started only from that builder's completion callback, so navigation depends on the
 * login dialog reporting completion.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.MyPostEventActivity;
import com.calnovio.android.activity.event.OrderStateActivity;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.view.dialog.LoginDialog;

public class PopEventMenu extends PopupWindow implements View.OnClickListener{

    private Context mContext;

    public PopEventMenu(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popupwindow_event, null);
        setContentView(view);

        TextView orderState = (TextView) view.findViewById(R.id.tv_order_list);
        TextView postEvent = (TextView) view.findViewById(R.id.tv_event_list);
        postEvent.setOnClickListener(this);
        orderState.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is fixed at 150dp while the width wraps the two entries.
        setHeight(AndroidUtils.dip2px(context,150));
        setFocusable(true);
        setAnimationStyle(R.style.AnimTop);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the menu even for an id that matches no entry.
        dismiss();
        int id = v.getId();
        switch (id) {
            case R.id.tv_event_list:
                canStartActivity(mContext,MyPostEventActivity.class);
                break;
            case R.id.tv_order_list:
                canStartActivity(mContext,OrderStateActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * context and clazz are final so the anonymous callback can capture them; the Intent is built
     * only when onComplete runs, after the popup is already gone.
     */
    private void canStartActivity(final Context context, final Class clazz){
        LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                context.startActivity(new Intent(context, clazz));
            }
        }).build();
    }
}
