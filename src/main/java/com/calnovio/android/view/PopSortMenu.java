/*
 * Presents a full-width bottom sheet for choosing a sort order: time, hot or official. Tapping an
 * option only records it in sortType and recolors the three labels to highlight the choice. The
 * submit icon hands sortType to an OnMenuListener, cancel reports cancellation, and both then
 * dismiss. The static show method seeds the selection and its highlight, wires the listener, then
 * anchors the sheet at the bottom of the activity's window.
 */
package com.calnovio.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovio.android.R;

public class PopSortMenu extends PopupWindow implements View.OnClickListener {

    private Context context;
    /**
     * Optional; each callback is null-checked, so with no listener the submit and cancel buttons
     * still dismiss.
     */
    private OnMenuListener onMenuListener;
    TextView sortHot;
    ImageView sortCancel;
    TextView sortTime;
    ImageView sortSubmit;
    TextView sortOfficial;

    /**
     * Holds the pending choice. It defaults to "time" and changes only through option taps or
     * setSortType, never on submit.
     */
    private String sortType = "time";

    public String getSortType() {
        return sortType;
    }

    /**
     * Sets the value but does not repaint the labels; only resetState does that, which is why show
     * calls it right after.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public PopSortMenu(Context context) {
        this.context = context;
        prepareShareWindow();
    }

    public OnMenuListener getOnMenuListener() {
        return onMenuListener;
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    /**
     * Called once from the constructor. It inflates the layout, routes all five controls to this
     * click handler, and then sizes the window to full width and wrapped height.
     */
    public void prepareShareWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sort_menu, null);
        sortCancel = (ImageView) contentView.findViewById(R.id.sort_cancel);
        sortSubmit = (ImageView) contentView.findViewById(R.id.sort_submit);
        sortHot = (TextView) contentView.findViewById(R.id.sort_hot);
        sortTime = (TextView) contentView.findViewById(R.id.sort_time);
        sortOfficial = (TextView) contentView.findViewById(R.id.sort_official);
        sortHot.setOnClickListener(this);
        sortTime.setOnClickListener(this);
        sortCancel.setOnClickListener(this);
        sortSubmit.setOnClickListener(this);
        sortOfficial.setOnClickListener(this);
        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // A semi-transparent dark background; having a background also lets the window close on
        // outside touch.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));// 设置半透明背景
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort_cancel:
                if (onMenuListener != null) {
                    onMenuListener.sortCancel();
                }
                dismiss();
                break;
            case R.id.sort_submit:
                // If sortType is null, submit falls back to sortCancel, so the listener never
                // receives a null sort type.
                if (onMenuListener != null && sortType != null) {
                    onMenuListener.sortSubmit(sortType);
                } else if (onMenuListener != null) {
                    onMenuListener.sortCancel();
                }
                dismiss();
                break;
            case R.id.sort_time:
                // Option taps change only the selection and highlight; the sheet stays open until
                // submit or cancel.
                sortType = "time";
                resetState();
                break;
            case R.id.sort_hot:
                sortType = "hot";
                resetState();
                break;
            case R.id.sort_official:
                sortType = "official";
                resetState();
                break;
        }
    }

    /**
     * Greys all three labels, then paints yellow the one matching sortType. For example, "hot"
     * leaves time and official grey and hot yellow. Any other value, such as one passed to show,
     * leaves all three grey.
     */
    private void resetState() {
        sortTime.setTextColor(context.getResources().getColor(R.color.text_normal_gray_white));
        sortHot.setTextColor(context.getResources().getColor(R.color.text_normal_gray_white));
        sortOfficial.setTextColor(context.getResources().getColor(R.color.text_normal_gray_white));
        if ("time".equals(sortType)) {
            sortTime.setTextColor(context.getResources().getColor(R.color.text_normal_yellow));
        } else if ("hot".equals(sortType)) {
            sortHot.setTextColor(context.getResources().getColor(R.color.text_normal_yellow));
        } else if ("official".equals(sortType)) {
            sortOfficial.setTextColor(context.getResources().getColor(R.color.text_normal_yellow));
        }
    }

    public interface OnMenuListener {
        void sortSubmit(String sortType);

        void sortCancel();
    }

    /**
     * Example: show("hot", activity, l) opens with hot highlighted; tapping time and then submit
     * calls l.sortSubmit("time").
     */
    public static void show(String sortType, Activity activity, OnMenuListener onMenuListener) {
        PopSortMenu popMenu = new PopSortMenu(activity);
        popMenu.setSortType(sortType);
        popMenu.resetState();
        popMenu.setOnMenuListener(onMenuListener);
        // The decor view supplies the window token. Bottom gravity with zero offsets pins the
        // sheet to the bottom edge, centred.
        popMenu.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
