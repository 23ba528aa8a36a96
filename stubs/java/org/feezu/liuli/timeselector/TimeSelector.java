// Stand-in for feezu TimeSelector (org.feezu.liuli:timeselector), which no registry serves.
// Written from the app's callers.
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A bottom dialog with wheels for year, month, day, hour and minute, limited to the range from
 * {@code startDate} to {@code endDate} (both "yyyy-MM-dd HH:mm") and starting at
 * {@code startDate}. Confirming hands the chosen time to the {@link ResultHandler} in the same
 * format ("yyyy-MM-dd" in {@link MODE#YMD}).
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT_STR = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private boolean mIsLoop = true;
    private MODE mMode = MODE.YMDHM;

    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMinute;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_STR, Locale.getDefault());
        mStart.setTime(parse(format, startDate, new Date()));
        mStart.set(Calendar.SECOND, 0);
        mStart.set(Calendar.MILLISECOND, 0);
        mEnd.setTime(parse(format, endDate, mStart.getTime()));
        mEnd.set(Calendar.SECOND, 0);
        mEnd.set(Calendar.MILLISECOND, 0);
        if (mEnd.before(mStart)) {
            mEnd.setTime(mStart.getTime());
        }
        mSelected.setTime(mStart.getTime());
    }

    private static Date parse(SimpleDateFormat format, String text, Date fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return fallback;
        }
    }

    /** Whether the wheels wrap around at their ends. */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    public void setMode(MODE mode) {
        mMode = mode;
    }

    public void show() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button("取消");
        TextView confirm = button("确定");
        View space = new View(mContext);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        mYear = wheel(wheels);
        mMonth = wheel(wheels);
        mDay = wheel(wheels);
        mHour = wheel(wheels);
        mMinute = wheel(wheels);
        if (mMode == MODE.YMD) {
            mHour.setVisibility(View.GONE);
            mMinute.setVisibility(View.GONE);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshWheels();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pattern = mMode == MODE.YMD ? FORMAT_DATE : FORMAT_STR;
                mHandler.handle(new SimpleDateFormat(pattern, Locale.getDefault()).format(mSelected.getTime()));
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        dialog.show();
    }

    private TextView button(String text) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(16);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheelChanged();
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Reads the wheels, keeps the time inside the range and shows it again. */
    private void onWheelChanged() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(mYear.getValue(), mMonth.getValue() - 1, 1, mHour.getValue(), mMinute.getValue());
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (chosen.before(mStart)) {
            chosen.setTime(mStart.getTime());
        } else if (chosen.after(mEnd)) {
            chosen.setTime(mEnd.getTime());
        }
        mSelected.setTime(chosen.getTime());
        refreshWheels();
    }

    private void refreshWheels() {
        setRange(mYear, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), mSelected.get(Calendar.YEAR));
        setRange(mMonth, 1, 12, mSelected.get(Calendar.MONTH) + 1);
        setRange(mDay, 1, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), mSelected.get(Calendar.DAY_OF_MONTH));
        setRange(mHour, 0, 23, mSelected.get(Calendar.HOUR_OF_DAY));
        setRange(mMinute, 0, 59, mSelected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        if (picker.getMaxValue() < min) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setValue(value);
        picker.setWrapSelectorWheel(mIsLoop);
    }
}
