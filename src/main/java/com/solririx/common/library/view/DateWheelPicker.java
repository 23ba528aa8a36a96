/*
 * Shows three NumberPicker wheels for year, month and day, inflated from one layout, and keeps the
 * day wheel's range in step with the chosen year and month. Every constructor runs initView, which
 * starts the wheels at today, spans the years 20 either side of the current one, and registers
 * this view as the value-change listener of all three wheels. Each change recomputes the month's
 * length with getMaxDay, trims the day wheel if needed, then passes year, 1-based month and day to
 * the optional OnDatePickerListener. setYearOnly hides the month and day wheels, and getPickedDate
 * then reads only the year.
 */
package com.solririx.common.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.solririx.common.library.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器
 */
public class DateWheelPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    //年份范围
    public static final int YEAR_SIZE = 20;

    /**
     * 当前年、月、日
     */
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;

    NumberPicker mWeatherViewYear;
    NumberPicker mWeatherViewMonth;
    NumberPicker mWeatherViewDay;
    OnDatePickerListener onDatePickerListener;
    private boolean mYearOnly = false;

    public DateWheelPicker(Context context) {
        super(context);
        initView(context);
    }

    public DateWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DateWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wheel_date_picker_layout, this, true);

        mWeatherViewYear = (NumberPicker) findViewById(R.id.date_picker_year);
        mWeatherViewMonth = (NumberPicker) findViewById(R.id.date_picker_month);
        mWeatherViewDay = (NumberPicker) findViewById(R.id.date_picker_day);

        // Blocking descendant focus keeps each wheel's inner text field from taking focus, so
        // values change by scrolling rather than by typing.
        mWeatherViewYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWeatherViewMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWeatherViewDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mCurYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, the wheel spans Y-20 to Y+20 and starts on Y.
        mWeatherViewYear.setMaxValue(mCurYear + YEAR_SIZE);
        mWeatherViewYear.setMinValue(mCurYear - YEAR_SIZE);
        mWeatherViewYear.setValue(mCurYear);

        // Calendar.MONTH counts from 0, so adding 1 maps January to 1 to fit the 1..12 wheel.
        mCurMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;//1-12;
        mWeatherViewMonth.setMaxValue(12);
        mWeatherViewMonth.setMinValue(1);
        mWeatherViewMonth.setValue(mCurMonth);

        mCurDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        mWeatherViewDay.setMinValue(1);
        // The day wheel's top is the real length of the current month, for example 29 for February
        // in a leap year, and it is set before today's day so that value fits the range.
        mWeatherViewDay.setMaxValue(getMaxDay(mCurYear, mCurMonth));
        mWeatherViewDay.setValue(mCurDay);

        // "%02d" only changes what is shown, so 3 appears as 03 while getValue still returns 3.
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

        mWeatherViewYear.setOnValueChangedListener(this);
        mWeatherViewMonth.setOnValueChangedListener(this);
        mWeatherViewDay.setOnValueChangedListener(this);
    }

    /**
     * Month is 1-based here. NumberPicker clamps each value into its wheel's current range, and
     * setValue does not fire the change listener, so the day wheel's maximum is not recomputed for
     * the new year and month.
     */
    public void initData(int year, int month, int day) {
        mWeatherViewYear.setValue(year);
        mWeatherViewMonth.setValue(month);
        mWeatherViewDay.setValue(day);
    }

    /**
     * 设置显示的年份范围
     *
     * @param minYear   最小年份
     * @param maxYear   最大年份
     * @param showYears 要显示的默认年份
     */
    public void initMinAndMaxYears(int minYear, int maxYear, int showYears) {
        // NumberPicker clamps showYears into the new range if it falls outside it.
        mWeatherViewYear.setMinValue(minYear);
        mWeatherViewYear.setMaxValue(maxYear);
        mWeatherViewYear.setValue(showYears);
    }

    /**
     * 是否只显示年份
     *
     * @param flag true表示只显示年份
     */
    public void setYearOnly(boolean flag) {
        // Passing false only clears the flag; the month and day wheels keep whatever visibility
        // they already have.
        mYearOnly = flag;
        if (flag) {
            mWeatherViewMonth.setVisibility(View.GONE);
            mWeatherViewDay.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a 1-based month and returns its number of days via getActualMaximum; for example,
     * month 4 gives 30 and month 2 in a leap year gives 29.
     */
    private int getMaxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // 先设为1号，避免当前日期超出目标月份天数时月份被顺延
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    public int getPickedYear() {
        return mWeatherViewYear.getValue();
    }

    public int getPickedMonth() {
        // Returns a 0-based month (0 to 11) that matches Calendar.MONTH, unlike the wheel and the
        // listener, which use 1 to 12.
        return (mWeatherViewMonth.getValue() - 1);
    }

    public int getPickedDay() {
        return mWeatherViewDay.getValue();
    }

    /**
     * Only the year, month and day are set, so the time of day is taken from the moment of the
     * call; in year-only mode the result is January 1 of the picked year.
     */
    public Date getPickedDate() {
        Calendar calendar = Calendar.getInstance();
        if (mYearOnly) {
            calendar.set(mWeatherViewYear.getValue(), 0, 1);
        } else {
            calendar.set(mWeatherViewYear.getValue(), mWeatherViewMonth.getValue() - 1, mWeatherViewDay.getValue());
        }
        return calendar.getTime();
    }

    public OnDatePickerListener getOnDatePickerListener() {
        return onDatePickerListener;
    }

    public void setOnDatePickerListener(OnDatePickerListener onDatePickerListener) {
        this.onDatePickerListener = onDatePickerListener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Runs for a change on any of the three wheels. For example, with March 31 showing and the
        // month moved to April, mMaxDay is 30, so the day wheel's top becomes 30 and the day drops
        // from 31 to 30.
        int mMaxDay = getMaxDay(mWeatherViewYear.getValue(), mWeatherViewMonth.getValue());
        if (mMaxDay != mWeatherViewDay.getMaxValue()) {
            mWeatherViewDay.setMaxValue(mMaxDay);
            mWeatherViewDay.setValue(mWeatherViewDay.getValue() <= mMaxDay ? mWeatherViewDay.getValue() : mMaxDay);
        }
        // The listener receives the wheel's month (1 to 12) and the day after any trimming above.
        if (onDatePickerListener != null)
            onDatePickerListener.onDatePicked(mWeatherViewYear.getValue(), mWeatherViewMonth.getValue(), mWeatherViewDay.getValue());
    }

    public interface OnDatePickerListener {
        void onDatePicked(int year, int month, int day);
    }
}
