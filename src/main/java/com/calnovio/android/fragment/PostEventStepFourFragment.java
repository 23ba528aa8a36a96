/*
 * Collects the event description and three times for one step of posting an event: registration
 * cut-off, start and stop. Tapping one of three rows calls showTimeWindow with type 1, 2 or 3.
 * That method lazily builds one shared popup with a date-time wheel and rebinds its confirm button
 * to check the picked date for that type. The times are chained: the cut-off is checked against
 * now, the start needs a cut-off and is checked against it, and the stop is checked against the
 * start. checkInfo checks only the description, and the host reads the results through getContent
 * and the getters.
 */
package com.calnovio.android.fragment;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.DateTimeWheelPicker;

import java.util.Date;

/**
 * Where the user inputs the event description, the cut-off time, the start time and the stop time.
 */
public class PostEventStepFourFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.event_content)
    EditText eventContent;
    @BindView(R.id.tv_event_end_time)
    TextView mTvEventEndTime;
    @BindView(R.id.tv_event_start_time)
    TextView mTvEventStartTime;
    @BindView(R.id.tv_event_stop_time)
    TextView mTvEventStopTime;

    private Date mCutOffTime;    //报名截至时间
    private Date mStartTime;    //活动开始时间
    /**
     * Set by the type-3 confirm; cleared to null when the check against the start rejects the
     * pick.
     */
    private Date mStopTime;

    /**
     * Built on the first showTimeWindow call and reused for all three types; only its title and
     * button listeners change per call.
     */
    private PopupWindow mPopupWindow;
    /**
     * Wheel inside the popup; its date is read only when confirm is pressed.
     */
    private DateTimeWheelPicker mDateWheelPicker;


    @Override
    protected int getLayout() {
        return R.layout.fragment_postevent_step4;
    }

    @Override
    protected void initEventAndData() {
        // Each row opens the picker; onClick maps the row id to type 1, 2 or 3.
        rootView.findViewById(R.id.layout_event_end_time).setOnClickListener(this);
        rootView.findViewById(R.id.layout_event_start_time).setOnClickListener(this);
        rootView.findViewById(R.id.layout_event_stop_time).setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {


    }

    /**
     * Returns true only when the description has at least 100 characters; an empty or shorter text
     * shows its own toast and returns false. For example, 99 characters gives false. The times are
     * not checked here.
     */
    @Override
    public boolean checkInfo() {
        boolean info = false;


        if (TextUtils.isEmpty(eventContent.getText().toString())) {
            showToast("请输入描述");
        }
        else if (eventContent.getText().toString().length()<100) {
            showToast("活动简介不少于100字");
        }else {
            info = true;
        }
        return info;
    }

    /**
     * Null while the view is not bound, otherwise the current text, which may be empty.
     */
    public String getContent() {
        return eventContent != null ? eventContent.getText().toString() : null;
    }


    /**
     * type picks which time confirm sets: 1 is the cut-off, 2 the start, 3 the stop.
     */
    private void showTimeWindow(final int type){
        // Closes the soft keyboard the description field may have opened before the popup appears.
        KeyBoardUtil.closeKeybord(eventContent, getContext());

        if (null == mPopupWindow) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_datetime_dialog, null);
            mDateWheelPicker = (DateTimeWheelPicker) contentView.findViewById(R.id.popup_datetime_picker);
            mDateWheelPicker.initMinAndMaxYears(2017, 2050, 2017);


            mPopupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable lets outside touches dismiss the popup; colour 0 keeps it
            // transparent.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Set on every call because the popup is shared: types 1 and 2 share one title, and type 3
        // gets another.
        TextView tvTitle = (TextView) mPopupWindow.getContentView().findViewById(R.id.popup_text);
        if (type == 1 || type == 2) {
            tvTitle.setText("活动时间");
        }else {
            tvTitle.setText("结束时间");
        }

        // Replaced on each call so the captured type matches the row just tapped; otherwise
        // confirm would keep acting for the first type used.
        mPopupWindow.getContentView().findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        mCutOffTime = mDateWheelPicker.getPickedDate();
                        // When TimeUtils.checkEndTime(now, pick) is true, both the field and the
                        // label are cleared, so the rejected cut-off cannot be read later.
                        if (TimeUtils.checkEndTime(new Date(System.currentTimeMillis()), mCutOffTime)) {
                            Toast.makeText(getActivity(), "报名截止时间不能早于当前时间", Toast.LENGTH_SHORT).show();
                            mTvEventEndTime.setText("");
                            mCutOffTime = null;
                        } else {
                            mTvEventEndTime.setText(TimeUtils.getTime(mCutOffTime.getTime()));
                        }
                        break;
                    case 2:
                        mStartTime = mDateWheelPicker.getPickedDate();
                        // Start depends on the cut-off: without one, the pick is dropped.
                        if (mCutOffTime == null) {
                            Toast.makeText(getActivity(), "请先填写报名截止时间", Toast.LENGTH_SHORT).show();
                            mTvEventStartTime.setText("");
                            mStartTime = null;
                        }else if (TimeUtils.checkEndTime(mCutOffTime, mStartTime)) {
                            Toast.makeText(getActivity(), "活动开始时间不能早于报名截止时间", Toast.LENGTH_SHORT).show();
                            mTvEventStartTime.setText("");
                            mStartTime = null;
                        } else {
                            mTvEventStartTime.setText(TimeUtils.getTime(mStartTime.getTime()));
                        }
                        break;
                    case 3:
                        mStopTime = mDateWheelPicker.getPickedDate();

                        // With no start set, only a toast is shown; mStopTime keeps the pick and
                        // the label is left unchanged.
                        if (mStartTime == null) {
                            Toast.makeText(getActivity(), "请选择活动开始时间", Toast.LENGTH_SHORT).show();
                        }else if (!TimeUtils.checkEndTime(mStopTime, mStartTime)) {
                            Toast.makeText(getActivity(), "活动结束时间不能早于活动开始时间", Toast.LENGTH_SHORT).show();
                            mTvEventStopTime.setText("");
                            mStopTime=null;
                        }else{
                            mTvEventStopTime.setText(TimeUtils.getTime(mStopTime.getTime()));
                        }
                }
                // Runs after every type, so confirm closes the popup even after a rejected pick.
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        mPopupWindow.getContentView().findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPopupWindow && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Anchored at the bottom of the activity's decor view, full width as sized at creation.
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Getters and setters expose the three times to the host; the setters skip the ordering checks
     * the popup applies.
     */
    public Date getmCutOffTime() {
        return mCutOffTime;
    }

    public void setmCutOffTime(Date mCutOffTime) {
        this.mCutOffTime = mCutOffTime;
    }

    public Date getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(Date mStartTime) {
        this.mStartTime = mStartTime;
    }

    public Date getmStopTime() {
        return mStopTime;
    }

    public void setmStopTime(Date mStopTime) {
        this.mStopTime = mStopTime;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three rows are ignored.
        switch (view.getId()) {
            case R.id.layout_event_end_time:
                showTimeWindow(1);

                break;
            case R.id.layout_event_start_time:
                showTimeWindow(2);
                break;
            case R.id.layout_event_stop_time:
                showTimeWindow(3);
                break;
        }
    }
}
