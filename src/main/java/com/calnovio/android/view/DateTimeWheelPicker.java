/*
 * Builds a date-and-time chooser from five NumberPicker wheels (year, month, day, hour, minute)
 * inflated from a layout. initView finds the wheels, seeds them with the current moment from
 * Calendar and registers this view as the value-change listener of every wheel. On any change,
 * onValueChange recomputes the day wheel's upper bound from the chosen year and month, pulls the
 * day down if it no longer fits, then passes all five wheel values to the optional
 * OnDatePickerListener. The month wheel holds 1 to 12, while getPickedMonth and getPickedDate
 * convert to Calendar's 0-based month.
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

public class DateTimeWheelPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    /**
     * 年份的跨度
     */
    public static final int YEAR_SIZE = 20;
    /**
     * 当前的年月日
     */
    private int mCurYear;
    /**
     * Holds the 1-based month (Calendar.MONTH plus one) so it matches the month wheel's 1 to 12
     * range.
     */
    private int mCurMonth;
    private int mCurDay;

    private int mCurHour;
    private int mCurMinute;

    /**
     * Stays null until setOnDatePickerListener is called, and onValueChange checks for null before
     * calling it.
     */
    OnDatePickerListener onDatePickerListener;

    NumberPicker mWeatherViewYear;
    NumberPicker mWeatherViewMonth;
    NumberPicker mWeatherViewDay;
    NumberPicker mWheelPickerHour;
    NumberPicker mWheelPickerMinute;

    public interface OnDatePickerListener {
        /**
         * The month passed here is the raw 1-based wheel value, unlike getPickedMonth, which is
         * 0-based.
         */
        void onDatePicked(int year, int month, int day, int hours, int min);
    }

    public DateTimeWheelPicker(Context context) {
        super(context);
        initView(context);
    }

    public DateTimeWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DateTimeWheelPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        // Attaching to root makes the layout's children children of this LinearLayout, which is
        // why findViewById on this view finds the wheels.
        LayoutInflater.from(context).inflate(R.layout.wheel_datetime_picker_layout, this, true);
        mWeatherViewYear = (NumberPicker) findViewById(R.id.date_picker_year);
        mWeatherViewMonth = (NumberPicker) findViewById(R.id.date_picker_month);
        mWeatherViewDay = (NumberPicker) findViewById(R.id.date_picker_day);

        // Blocking descendant focus keeps each wheel's inner text field from taking focus, so
        // values change by scrolling the wheel.
        mWeatherViewYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWeatherViewMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWeatherViewDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mWheelPickerHour = (NumberPicker) findViewById(R.id.date_picker_hour);
        mWheelPickerMinute = (NumberPicker) findViewById(R.id.date_picker_min);
        mWheelPickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWheelPickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mWheelPickerHour.setMinValue(0);
        mWheelPickerHour.setMaxValue(23);
        mWheelPickerMinute.setMinValue(0);
        mWheelPickerMinute.setMaxValue(59);
        mWheelPickerHour.setFormatter(new NumberPicker.Formatter() {

            @Override
            public String format(int i) {
                // Pads single digits with a zero, so 7 is shown as "07".
                return String.format("%02d", i);
            }
        });
        mWheelPickerMinute.setFormatter(new NumberPicker.Formatter() {

            @Override
            public String format(int i) {
                return String.format("%02d", i);
            }
        });
        // HOUR_OF_DAY runs from 0 to 23, matching the hour wheel's range.
        mCurHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        mCurMinute = Calendar.getInstance().get(Calendar.MINUTE);
        mWheelPickerHour.setValue(mCurHour);
        mWheelPickerMinute.setValue(mCurMinute);

        //获得当前的年月日
        mCurYear = Calendar.getInstance().get(Calendar.YEAR);
        // With YEAR_SIZE of 20 and a current year Y, the wheel spans Y-20 to Y+20 until
        // initMinAndMaxYears replaces the range.
        mWeatherViewYear.setMaxValue(mCurYear + YEAR_SIZE);
        mWeatherViewYear.setMinValue(mCurYear - YEAR_SIZE);
        mWeatherViewYear.setValue(mCurYear);

        // Calendar.MONTH is 0-based, so March (2) becomes 3 on the wheel.
        mCurMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mWeatherViewMonth.setMaxValue(12);
        mWeatherViewMonth.setMinValue(1);
        mWeatherViewMonth.setValue(mCurMonth);

        mCurDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        mWeatherViewDay.setMinValue(1);
        // The day bound comes from the seeded year and month, so a common-year February allows
        // only 28.
        mWeatherViewDay.setMaxValue(getMaxDay(mCurYear, mCurMonth));
        mWeatherViewDay.setValue(mCurDay);

        mWeatherViewMonth.setFormatter(new NumberPicker.Formatter() {

            @Override
            public String format(int i) {
                return String.format("%02d", i);
            }
        });

        mWeatherViewDay.setFormatter(new NumberPicker.Formatter() {

            @Override
            public String format(int i) {
                return String.format("%02d", i);
            }
        });

        // All five wheels share this one listener, so a change on any wheel, hour and minute
        // included, runs onValueChange.
        mWeatherViewYear.setOnValueChangedListener(this);
        mWeatherViewMonth.setOnValueChangedListener(this);
        mWeatherViewDay.setOnValueChangedListener(this);
        mWheelPickerHour.setOnValueChangedListener(this);
        mWheelPickerMinute.setOnValueChangedListener(this);
    }

    /**
     * Replaces the default year range set in initView and picks the starting year on the year
     * wheel.
     */
    public void initMinAndMaxYears(int min, int max, int initYear) {
        mWeatherViewYear.setMinValue(min);
        mWeatherViewYear.setMaxValue(max);
        mWeatherViewYear.setValue(initYear);
    }

    /**
     * 当前月最大天数
     */
    private int getMaxDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // start from the first day so a short month does not roll over into the next one
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        // Because day 1 was set first, changing the month cannot overflow; the result is the real
        // length of that month, such as 30 for April or 29 for a leap-year February.
        return cal.getActualMaximum(Calendar.DATE);
    }

    public int getPickedYear() {
        return mWeatherViewYear.getValue();
    }

    public int getPickedMonth() {
        // Returns Calendar's 0-based month (January is 0), one less than the wheel shows.
        return mWeatherViewMonth.getValue() - 1;
    }

    public int getPickedDay() {
        return mWeatherViewDay.getValue();
    }

    public int getPickerHour() {
        return mWheelPickerHour.getValue();
    }

    public int getPickerMinute() {
        return mWheelPickerMinute.getValue();
    }

    public Date getPickedDate() {
        Calendar calendar = Calendar.getInstance();
        // The five-argument set leaves seconds and milliseconds as they were in getInstance, so
        // they carry the current time's values.
        calendar.set(mWeatherViewYear.getValue(), mWeatherViewMonth.getValue() - 1, mWeatherViewDay.getValue(), mWheelPickerHour.getValue(), mWheelPickerMinute.getValue());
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
        int maxDay = getMaxDay(mWeatherViewYear.getValue(), mWeatherViewMonth.getValue());
        // The day wheel is only touched when its bound changes; moving from January day 31 to a
        // common-year February gives maxDay 28, so the day drops to 28.
        if (maxDay != mWeatherViewDay.getMaxValue()) {
            mWeatherViewDay.setMaxValue(maxDay);
            mWeatherViewDay.setValue(mWeatherViewDay.getValue() > maxDay ? maxDay : mWeatherViewDay.getValue());
        }
        // The listener is called after the day clamp, so it always sees a day that fits the chosen
        // month.
        if (onDatePickerListener != null) {
            onDatePickerListener.onDatePicked(mWeatherViewYear.getValue(), mWeatherViewMonth.getValue(), mWeatherViewDay.getValue(), mWheelPickerHour.getValue(), mWheelPickerMinute.getValue());
        }
    }
}
