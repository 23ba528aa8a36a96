/*
 * Lets the user edit or delete one history entry of a project. onCreate reads the history id,
 * project id, description and a timestamp in seconds from the Intent, then binds the views and
 * pre-fills the month label and the text box. The time row opens a bottom popup with a month
 * wheel, which is created on first use and reused after that; confirming it records the chosen
 * Date. Save checks the input and passes it to ProjectInfoManager, and delete passes only the ids.
 * Both results come back through the callbacks at the end, which show the message and close the
 * screen on success.
 */
package com.calnovio.android.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ProjectUpdateHistoryActivity extends BaseAppActivity implements IProjectUpdateHistoryCallback, IProjectDeleteHistoryCallback {
    /**
     * Keys for the Intent extras. The time is passed as a decimal string of seconds.
     */
    public static final String HISTORY_ID = "historyid";
    public static final String PROJECT_ID = "projectid";
    public static final String FINANCE_DES = "financeDes";
    public static final String FINANCE_TIME = "financeTime";
    @Bind(R.id.add_project_history)
    LinearLayout addProjectHistory;
    @Bind(R.id.tv_project_time)
    TextView tvProjectTime;
    @Bind(R.id.et_history_announ)
    EditText etHistoryAnnoun;
    @Bind(R.id.btn_history_save)
    Button btnHistorySave;
    @Bind(R.id.btn_history_delete)
    Button btnHistoryDelete;


    /**
     * Filled from the Intent in onCreate. getTime is used as the saved time unless the picker has
     * been confirmed.
     */
    private String pid;
    private String hid;
    private String des;
    private String getTime;
    private String financeDes;//详情
    /**
     * The popup and wheel are created on the first showBirthDayDialog call. mBirthDayDate is null
     * until confirm is pressed, and then it takes precedence over getTime.
     */
    private PopupWindow mPopupWindow; //时间选择弹出框
    private MonthWheelPicker mDateWheelPicker;//时间选择器
    private Date mBirthDayDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_history);

        hid = getIntent().getStringExtra(HISTORY_ID);
        pid = getIntent().getStringExtra(PROJECT_ID);
        des = getIntent().getStringExtra(FINANCE_DES);
        getTime = getIntent().getStringExtra(FINANCE_TIME);

        // Runs after setContentView so the bound views exist in the inflated layout, and before
        // the fields are used below.
        ButterKnife.bind(this);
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
        if (!TextUtils.isEmpty(getTime)) {
            // Seconds are turned into the milliseconds Date expects: "60" becomes 60000 ms. A
            // non-numeric value makes Long.parseLong throw.
            tvProjectTime.setText(formatter.format(new Date(Long.parseLong(getTime) * 1000)));
        }
        if (!TextUtils.isEmpty(des)) {
            etHistoryAnnoun.setText(des);
        }
    }

    @OnClick(R.id.add_project_history)
    public void showBirthDayDialog() {
        // Only the first tap builds the popup. Later taps reuse it, so the wheel keeps its last
        // position.
        if (null == mPopupWindow) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_time_dialog, null);
            contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the chosen date for clickSaveFinance and shows it in the label.
                    mBirthDayDate = mDateWheelPicker.getPickedDate();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                    tvProjectTime.setText(formatter.format(mBirthDayDate));
                    if (null != mPopupWindow && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });

            contentView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mPopupWindow && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            mDateWheelPicker = (MonthWheelPicker) contentView.findViewById(R.id.popup_timey_picker);
            // Years run from 1960 to the year current when the popup is first built.
            mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR));

            // The popup is focusable. The transparent background together with outside-touchable
            // lets a touch outside close it.
            mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        mPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.btn_history_save)
    public void clickSaveFinance() {
        financeDes = etHistoryAnnoun.getText().toString();
        // no initial time counts as 0 so the empty-time toast is shown
        int mTime = TextUtils.isEmpty(getTime) ? 0 : Integer.parseInt(getTime);
        // A confirmed pick replaces the Intent time. Milliseconds are divided by 1000 and cast to
        // int: 86400000 ms becomes 86400.
        if (mBirthDayDate != null) {
            mTime = (int) (mBirthDayDate.getTime() / 1000);
        }
        // The time is tested first, so when both fields are missing, only the time message is
        // shown.
        if (TextUtils.isEmpty(financeDes) || mTime == 0) {
            if (mTime == 0) {
                showToast(this, "时间不能为空");

            } else if (TextUtils.isEmpty(financeDes)) {
                showToast(this, "详情不能为空");
            }
            return;
        }
        // Uses the logged-in uid from AccountManager. The outcome returns through
        // onProjectUpdateHistoryCallSuccess or onProjectUpdateHistoryCallFailed.
        ProjectInfoManager.newInstance().projectUpdateHistory(AccountManager.newInstance().getLoginUid(), hid, pid, mTime, financeDes, this);
    }

    @OnClick(R.id.btn_history_delete)
    public void clickDeleteFinance() {
        // Sends the uid, history id and project id. The result returns through the delete
        // callbacks below.
        ProjectInfoManager.newInstance().projectDeleteHistory(AccountManager.newInstance().getLoginUid(), hid, pid, this);
    }

    /**
     * On success the message is shown and the activity finishes.
     */
    @Override
    public void onProjectUpdateHistoryCallSuccess(String errMsg) {
        showToast(this, errMsg);
        finish();
    }

    /**
     * On failure only the message is shown, and the user stays on the screen to try again.
     */
    @Override
    public void onProjectUpdateHistoryCallFailed(String errMsg) {
        showToast(this, errMsg);
    }

    @Override
    public void onProjectDeleteHistoryCallSuccess(String errMsg) {
        showToast(this, errMsg);
        finish();
    }

    @Override
    public void onProjectDeleteHistoryCallFailed(String errMsg) {
        showToast(this, errMsg);
    }
}
