/*
 * Offers an hour wheel from 0 to 23 and a minute wheel from 0 to 59, both started at the current
 * time and shown with two digits. Every constructor runs initView, which sets each wheel's range
 * before its value and registers this view as the listener of both wheels. Each scroll of either
 * wheel passes both values to the optional OnTimePickerListener. getPickedDate merges the picked
 * hour and minute into the current date.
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
 * 时间选择器
 */
public class TimeWheelPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private int mCurHour;
    private int mCurMinute;

    NumberPicker mWheelPickerHour;
    NumberPicker mWheelPickerMinute;
    OnTimePickerListener onTimePickerListener;

    public OnTimePickerListener getOnTimePickerListener() {
        return onTimePickerListener;
    }

    public void setOnTimePickerListener(OnTimePickerListener onTimePickerListener) {
        this.onTimePickerListener = onTimePickerListener;
    }

    public TimeWheelPicker(Context context) {
        super(context);
        initView(context);
    }

    public TimeWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.wheel_time_picker_layout, this, true);

        mWheelPickerHour = (NumberPicker) findViewById(R.id.time_picker_hour);
        mWheelPickerMinute = (NumberPicker) findViewById(R.id.time_picker_minute);

        mWheelPickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWheelPickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Ranges are set before the values at the end of initView because NumberPicker clamps
        // setValue into the current range, which starts at 0..0.
        mWheelPickerHour.setMinValue(0);
        mWheelPickerHour.setMaxValue(23);
        mWheelPickerMinute.setMinValue(0);
        mWheelPickerMinute.setMaxValue(59);


        mWheelPickerHour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
        mWheelPickerMinute.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });

        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives the 24-hour value, so a quarter past three in the afternoon shows as
        // 15 and 15.
        mCurHour = calendar.get(Calendar.HOUR_OF_DAY);//0-23;
        mCurMinute = calendar.get(Calendar.MINUTE);

        mWheelPickerHour.setValue(mCurHour);
        mWheelPickerMinute.setValue(mCurMinute);
        mWheelPickerHour.setOnValueChangedListener(this);
        mWheelPickerMinute.setOnValueChangedListener(this);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Fires when either wheel changes and always reports both current values.
        if (onTimePickerListener != null)
            onTimePickerListener.onTimePicked(mWheelPickerHour.getValue(), mWheelPickerMinute.getValue());
    }

    public int getPickedHour() {
        return mWheelPickerHour.getValue();
    }

    public int getPickedMinute() {
        return mWheelPickerMinute.getValue();
    }

    /**
     * Only the hour and minute are replaced, so the date, seconds and milliseconds come from the
     * moment of the call; for example, picking 08:30 at 14:12:45 gives today at 08:30:45.
     */
    public Date getPickedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, mWheelPickerHour.getValue());
        calendar.set(Calendar.MINUTE, mWheelPickerMinute.getValue());
        return calendar.getTime();
    }

    public interface OnTimePickerListener {
        void onTimePicked(int hour, int minute);
    }
}
