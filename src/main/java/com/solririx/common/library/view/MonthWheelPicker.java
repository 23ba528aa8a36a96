/*
 * Lets the user pick a year and a month on two NumberPicker wheels, reusing the two-wheel layout
 * whose wheels carry the hour and minute ids. Every constructor runs initView, which sets both
 * wheels to the current year and month, spans the years 20 either side, and registers this view as
 * the listener of both wheels. Any change passes the year and 1-based month to the optional
 * OnMonthPickerListener. The getters read the wheels on demand, and getPickedMonth returns a
 * 0-based month.
 */
package com.solririx.common.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.solririx.common.library.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 月份选择器
 */
public class MonthWheelPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    //年份范围
    public static final int YEAR_SIZE = 20;

    /**
     * 当前年、月
     */
    private int mCurYear;
    private int mCurMonth;
    NumberPicker mWeatherViewYear;
    NumberPicker mWeatherViewMonth;
    OnMonthPickerListener onDatePickerListener;

    public MonthWheelPicker(Context context) {
        super(context);
        initView(context);
    }

    public MonthWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MonthWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wheel_time_picker_layout, this, true);

        // The wheel with the hour id acts as the year wheel and the one with the minute id as the
        // month wheel, since the layout is shared with TimeWheelPicker.
        mWeatherViewYear = (NumberPicker) findViewById(R.id.time_picker_hour);
        mWeatherViewMonth = (NumberPicker) findViewById(R.id.time_picker_minute);

        mWeatherViewYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWeatherViewMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // If the current year is Y, the year wheel spans Y-20 to Y+20 and starts on Y.
        mCurYear = Calendar.getInstance().get(Calendar.YEAR);
        mWeatherViewYear.setMaxValue(mCurYear + YEAR_SIZE);
        mWeatherViewYear.setMinValue(mCurYear - YEAR_SIZE);
        mWeatherViewYear.setValue(mCurYear);

        // Calendar.MONTH counts from 0, so adding 1 puts January at 1 on the 1..12 wheel.
        mCurMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;//1-12;
        mWeatherViewMonth.setMaxValue(12);
        mWeatherViewMonth.setMinValue(1);
        mWeatherViewMonth.setValue(mCurMonth);
        // Pads the month to two digits for display only, so 3 shows as 03.
        mWeatherViewMonth.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        mWeatherViewYear.setOnValueChangedListener(this);
        mWeatherViewMonth.setOnValueChangedListener(this);
    }

    /**
     * 设置显示的年份范围
     *
     * @param minYear 最小年份
     * @param maxYear 最大年份
     */
    public void initMinAndMaxYears(int minYear, int maxYear) {
        // No value is set here; NumberPicker moves the current year into the new range if it falls
        // outside it.
        mWeatherViewYear.setMinValue(minYear);
        mWeatherViewYear.setMaxValue(maxYear);
    }

    private int getMaxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    public int getPickedYear() {
        return mWeatherViewYear.getValue();
    }

    public int getPickedMonth() {
        // Returns a 0-based month (0 to 11) for use with Calendar, while the wheel and the
        // listener use 1 to 12.
        return (mWeatherViewMonth.getValue() - 1);
    }

    public Date getPickedDate() {
        Calendar calendar = Calendar.getInstance();
        // The date is the first day of the picked month. For example,
        // year 2024 with month 03 gives March 1, 2024. The time of day is kept from now.
        calendar.set(mWeatherViewYear.getValue(), mWeatherViewMonth.getValue() - 1, 1);
        return calendar.getTime();
    }

    public OnMonthPickerListener getOnDatePickerListener() {
        return onDatePickerListener;
    }

    public void setOnDatePickerListener(OnMonthPickerListener onDatePickerListener) {
        this.onDatePickerListener = onDatePickerListener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Fires on a change to either wheel and always reports both current values, with the month
        // from 1 to 12.
        if (onDatePickerListener != null)
            onDatePickerListener.onDatePicked(mWeatherViewYear.getValue(), mWeatherViewMonth.getValue());
    }

    public interface OnMonthPickerListener {
        void onDatePicked(int year, int month);
    }
}
