/*
 * Month-and-day picker popup for a year given by the caller. The constructor finds the close and
 * confirm buttons and the wheel picker, passes the year to the picker, and wires the buttons:
 * close just dismisses, while confirm hands the picker's current date to the listener and then
 * dismisses. changeYear forwards a new year to the same picker, so one popup can be reused across
 * years.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.calnovio.android.R;

import java.util.Date;

public class PopMonthDay extends PopupWindow {

    /**
     * Package-private so PopMonthDay_ViewBinding in the same package can assign and clear these
     * views.
     */
    MonthDayWheelPicker popupDatetimePicker;
    ImageView popupBtnClose;
    ImageView popupBtnConfirm;

    private Context context;
    private MonthdayListener listener;

    public PopMonthDay(Context context, int mCurYear, MonthdayListener listener) {
        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_monthday_dialog, null);
        setContentView(view);
        ButterKnife.bind(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
        setOutsideTouchable(true);
        popupBtnClose = (ImageView) view.findViewById(R.id.popup_btn_close);
        popupBtnConfirm = (ImageView) view.findViewById(R.id.popup_btn_confirm);
        popupDatetimePicker = (MonthDayWheelPicker) view.findViewById(R.id.popup_datetime_picker);
        popupDatetimePicker.setmCurYear(mCurYear);

        popupBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });
        popupBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the popup still closes without reporting a date.
                if (PopMonthDay.this.listener != null) {
                    PopMonthDay.this.listener.selectMonthday(popupDatetimePicker.getPickedDate());
                }
                dismiss();
            }
        });

    }

    /**
     * Forwards the year to the picker without dismissing the popup or calling the listener.
     */
    public void changeYear(int mCurYear) {
        popupDatetimePicker.setmCurYear(mCurYear);
    }



    public interface MonthdayListener {
        void selectMonthday(Date date);
    }

}
