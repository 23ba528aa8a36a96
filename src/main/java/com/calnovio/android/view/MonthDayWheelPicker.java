/*
 * Month and day picker made of two NumberPickers inflated from wheel_monthday_picker_layout, both
 * showing two-digit values. setmCurYear must be called first: it fixes the year used for month
 * lengths, sets the ranges and starts both pickers at today's month and day. Any change to either
 * picker recomputes the month's length, clamps the day if needed and then reports the 1-based
 * month and day to the listener. The getters read the pickers directly, and getPickedMonth and
 * getPickedDate use Calendar's zero-based months.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.calnovio.android.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 月日滚轮选择器
 */
public class MonthDayWheelPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    NumberPicker        mWeatherViewMonth;
    NumberPicker        mWeatherViewDay;
    private int         mCurYear;
    private int         mCurMonth;
    private int         mCurDay;

    public static final int YEAR_SIZE = 20;

    public MonthDayWheelPicker(Context context) {
        super(context);
        initView(context);
    }

    public MonthDayWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MonthDayWheelPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.wheel_monthday_picker_layout, this, true);
        mWeatherViewMonth = (NumberPicker) findViewById(R.id.date_picker_month);
        mWeatherViewDay = (NumberPicker) findViewById(R.id.date_picker_day);
        // Keeps the inner text field of each picker from taking focus.
        mWeatherViewMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWeatherViewDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWeatherViewMonth.setFormatter(new NumberPicker.Formatter() {

            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        mWeatherViewDay.setFormatter(new NumberPicker.Formatter() {

            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        mWeatherViewMonth.setOnValueChangedListener(this);
        mWeatherViewDay.setOnValueChangedListener(this);
    }

    public void setmCurYear(int mCurYear) {
        this.mCurYear = mCurYear;
        // Month and day come from the current time, not from the given year. The day range uses
        // that year, so February has 29 days only in a leap year.
        mCurMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mWeatherViewMonth.setMaxValue(12);
        mWeatherViewMonth.setMinValue(1);
        mWeatherViewMonth.setValue(mCurMonth);

        mCurDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        mWeatherViewDay.setMinValue(1);
        int maxDays = getMaxDay(mCurMonth);
        mWeatherViewDay.setMaxValue(maxDays);
        mWeatherViewDay.setValue(mCurDay);
    }

    private int getMaxDay(int month) {
        Calendar c = Calendar.getInstance();
        // 先设为1号，避免切换月份时日期溢出到下个月
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, mCurYear);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getPickedMonth() {
        // Zero-based, unlike the 1-based month that onDatePicked reports.
        return mWeatherViewMonth.getValue() - 1;
    }

    public int getPickedDay() {
        return mWeatherViewDay.getValue();
    }

    public Date getPickedDate() {
        Calendar c = Calendar.getInstance();
        // Hours, minutes and seconds stay those of the current time.
        c.set(mCurYear, mWeatherViewMonth.getValue() - 1, mWeatherViewDay.getValue());
        return c.getTime();
    }

    OnDatePickerListener onDatePickerListener;

    public OnDatePickerListener getOnDatePickerListener() {
        return onDatePickerListener;
    }

    public void setOnDatePickerListener(OnDatePickerListener onDatePickerListener) {
        this.onDatePickerListener = onDatePickerListener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // 刷新天数
        int max = getMaxDay(mWeatherViewMonth.getValue());
        // Example: moving from month 3 to month 2 in a leap year drops the max from 31 to 29, and
        // a picked 31 becomes 29.
        if (max != mWeatherViewDay.getMaxValue()) {
            mWeatherViewDay.setMaxValue(max);
            mWeatherViewDay.setValue(mWeatherViewDay.getValue() > max ? max : mWeatherViewDay.getValue());
        }

        // Fires for changes on either picker, after the day has been clamped.
        if (null != onDatePickerListener) {
            onDatePickerListener.onDatePicked(mWeatherViewMonth.getValue(), mWeatherViewDay.getValue());
        }
    }

    public interface OnDatePickerListener {

        public void onDatePicked(int month, int day);
    }
}
