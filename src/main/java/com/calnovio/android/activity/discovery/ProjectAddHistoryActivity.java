/*
 * Lets the user pick a year and month and type a description, then submits both as a project
 * history entry. The project id is read from shared preferences at start-up. A bottom popup
 * holding a month wheel picker sets mBirthDayDate and the time label. The toolbar menu item checks
 * both inputs and calls ProjectInfoManager.projectAddFinance with this activity as the callback. A
 * success callback shows the returned message and closes the screen.
 */
package com.calnovio.android.activity.discovery;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.solririx.common.library.view.MonthWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectAddFinanceCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ProjectAddHistoryActivity extends BaseAppActivity implements IProjectAddFinanceCallback {
    @BindView(R.id.add_project_history)
    LinearLayout addProjectHistory;
    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;
    @BindView(R.id.et_history_announ)
    EditText etHistoryAnnoun;
    private String historyDes;
    private Date mBirthDayDate;
    private MonthWheelPicker mDateWheelPicker;
    private PopupWindow mPopupWindow;
    /**
     * Stays at 2 and is passed to projectAddFinance as its numeric argument after the description.
     */
    private int financeNum = 2;
    private String pid;

    @Override
    protected int getLayout() {
        return R.layout.activity_project_add_history;
    }

    @Override
    protected void initEventAndData() {
        // The key is the login uid followed by "PROJECT_ID", so the stored project id is kept per
        // account; "1" is used when nothing is stored.
        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
        setupToolbar();
        mTitleTextView.setText("项目历史");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick(R.id.add_project_history)
    public void showBirthDayDialog() {
        // The popup and picker are built on the first tap and reused afterwards, so later taps
        // only show the popup again and the picker keeps its last position.
        if (mPopupWindow == null) {
            View popWindow = LayoutInflater.from(this).inflate(R.layout.layout_popup_time_dialog, null);
            popWindow.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only confirm updates mBirthDayDate; the close button leaves any earlier pick
                    // in place.
                    mBirthDayDate = mDateWheelPicker.getPickedDate();
                    // The label shows only the year and month, while the whole Date is later sent
                    // as seconds.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                    tvProjectTime.setText(sdf.format(mBirthDayDate));
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }

                }
            });
            popWindow.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            mDateWheelPicker = (MonthWheelPicker) popWindow.findViewById(R.id.popup_timey_picker);
            // Limits the selectable years to the range from 1960 to the current year.
            mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR));
            // The popup is focusable, touchable outside, and has a transparent background set, so
            // a tap outside the popup dismisses it.
            mPopupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        historyDes = etHistoryAnnoun.getText().toString();
        // Converts milliseconds to epoch seconds, for example 1,500,000,000,000 ms becomes
        // 1,500,000,000. A value of 0 marks that no date has been picked.
        int time = mBirthDayDate == null ? 0 : (int) (mBirthDayDate.getTime() / 1000);

        // Both the date and the description are required. When both are missing, only the time
        // toast is shown because the time check comes first.
        if (!TextUtils.isEmpty(historyDes) && time != 0) {
            ProjectInfoManager.newInstance().projectAddFinance(AccountManager.newInstance().getLoginUid(), pid, time,
                    historyDes, financeNum, this);

        } else {
            if (time == 0) {
                showToast("时间不能为空");
            } else if (TextUtils.isEmpty(historyDes)) {
                showToast("详情不能为空");
            }
        }
        // The request completes later through the callbacks, so the menu click returns straight
        // away whether or not anything was sent.
        return super.onMenuItemClick(item);
    }


    @Override
    public void onProjectAddFinanceCallSuccess(String errMsg) {
        showToast(errMsg);
        // The screen closes only after the server confirms the entry.
        finish();
    }

    @Override
    public void onProjectAddFinanceCallFailed(String errMsg) {
        // On failure the screen stays open with the inputs intact, so the user can retry.
        showToast(errMsg);
    }
}
