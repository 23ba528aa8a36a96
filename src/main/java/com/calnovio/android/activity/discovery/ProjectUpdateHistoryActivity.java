/*
 * Edits a single project history entry. The entry's history id, project id, description and a time
 * in seconds arrive as Intent extras; the time is shown as year and month, and the description
 * fills the text box. A bottom popup with a month wheel can replace the time. The save and delete
 * buttons pass the ids to ProjectInfoManager, with this activity as the callback. Either call ends
 * in a toast; success also closes the screen, while failure leaves it open for another try.
 */
package com.calnovio.android.activity.discovery;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solririx.common.library.view.MonthWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectDeleteHistoryCallback;
import com.calnovio.android.logic.callback.IProjectUpdateHistoryCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ProjectUpdateHistoryActivity extends BaseAppActivity implements IProjectUpdateHistoryCallback,
        IProjectDeleteHistoryCallback {

    /**
     * Month chosen in the popup. It stays null until the user confirms a pick, and once set it
     * replaces the Intent time when saving.
     */
    private Date mBirthDayDate;
    private PopupWindow mPopupWindow;
    private MonthWheelPicker mDateWheelPicker;
    private String pid;
    private String hid;
    private String des;
    private String financeDes;
    /**
     * Original entry time as a string of seconds since the epoch; it may be null or empty when no
     * time was passed.
     */
    private String getTime;

    /**
     * Intent extra keys read in initEventAndData; callers use them to pass the entry being edited.
     */
    public static final String HISTORY_ID = "historyid";
    public static final String PROJECT_ID = "projectid";
    public static final String FINANCE_DES = "financeDes";
    public static final String FINANCE_TIME = "financeTime";
    LinearLayout addProjectHistory;
    TextView tvProjectTime;
    EditText etHistoryAnnoun;
    Button btnHistorySave;
    Button btnHistoryDelete;

    @Override
    protected void initEventAndData() {
        hid = getIntent().getStringExtra(HISTORY_ID);
        pid = getIntent().getStringExtra(PROJECT_ID);
        des = getIntent().getStringExtra(FINANCE_DES);
        getTime = getIntent().getStringExtra(FINANCE_TIME);

        setupToolbar();
        mTitleTextView.setText("编辑项目历史");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        // The stored value is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects. With no time, the label keeps its layout text.
        if(!TextUtils.isEmpty(getTime)){
            tvProjectTime.setText(formatter.format(new Date(Long.parseLong(getTime) * 1000)));
        }

        if(!TextUtils.isEmpty(des)){
            etHistoryAnnoun.setText(des);
        }

    }


    public void showBirthDayDialog() {
        // The popup and its listeners are built once, on first use, and then reused, so the wheel
        // keeps its last position between openings.
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_time_dialog, null);
            contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming stores the picked month for clickSaveFinance and refreshes the
                    // label in the same format used at start.
                    mBirthDayDate = mDateWheelPicker.getPickedDate();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                    tvProjectTime.setText(formatter.format(mBirthDayDate));

                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            contentView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            mDateWheelPicker = (MonthWheelPicker) contentView.findViewById(R.id.popup_timey_picker);
            // Years run from 1960 up to the current year, so a later year cannot be picked.
            mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR));

            // The final true makes the popup focusable. With a transparent background and outside
            // touches enabled, tapping outside dismisses it.
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void clickSaveFinance() {
        financeDes = etHistoryAnnoun.getText().toString();
        // Starts from the original time and overrides it with the picked month, converted back
        // from milliseconds to seconds; for example, a pick of 1,000,000,000,000 ms becomes
        // 1,000,000,000.
        int time = TextUtils.isEmpty(getTime) ? 0 : Integer.parseInt(getTime);
        if(mBirthDayDate != null){
            time = (int) (mBirthDayDate.getTime() / 1000);
        }
        // A time of 0 means there is neither an original time nor a pick. The time check runs
        // first, so with both fields missing only the time message appears.
        if(TextUtils.isEmpty(financeDes) || time == 0){
            if(time == 0){
                showToast("时间不能为空");
            }else if(TextUtils.isEmpty(financeDes)){
                showToast("详情不能为空");
            }
        }else{
            // Sends the current user's id with both entry ids, the seconds value and the text; the
            // outcome arrives in the update success or failure callback below.
            ProjectInfoManager.newInstance()
                    .projectUpdateHistory(AccountManager.newInstance().getLoginUid(),hid,pid,time,financeDes,this);
        }
    }

    /**
     * Deletes at once, with no confirmation step; the result arrives in the delete callbacks
     * below.
     */
    public void clickDeleteFinance(){
        ProjectInfoManager.newInstance()
                .projectDeleteHistory(AccountManager.newInstance().getLoginUid(),hid,pid,this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_update_history;
    }

    /**
     * The message comes from the manager, and the activity closes so the caller sees the change.
     */
    @Override
    public void onProjectUpdateHistoryCallSuccess(String s) {
        showToast(s);
        finish();
    }

    @Override
    public void onProjectUpdateHistoryCallFailed(String e) {
        showToast(e);
    }

    @Override
    public void onProjectDeleteHistoryCallSuccess(String s) {
        showToast(s);
        finish();
    }

    @Override
    public void onProjectDeleteHistoryCallFailed(String e) {
        showToast(e);
    }
}
