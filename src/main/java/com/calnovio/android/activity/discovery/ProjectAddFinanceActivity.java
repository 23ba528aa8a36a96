/*
 * Records one financing-history entry for the current project: the user picks a year and month in
 * a popup wheel and types a description. The confirm menu item sends the picked time in seconds,
 * the description and the project id to ProjectInfoManager, with this activity as the callback.
 * Success shows the returned message and closes the screen; failure shows it and keeps the input.
 * The popup is built on first use and reused afterwards.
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

/**
 * 创建项目融资历史
 */
public class ProjectAddFinanceActivity extends BaseAppActivity implements IProjectAddFinanceCallback {
    @BindView(R.id.add_project_finance)
    LinearLayout addProjectFinance;
    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;
    @BindView(R.id.et_finance_announ)
    EditText etFinanceAnnoun;
    /**
     * Project id stored per user in SharedPreferences.
     */
    private String pid;
    private String financeDes;
    private MonthWheelPicker mDateWheelPicker;
    private PopupWindow mPopupWindow;
    /**
     * Date taken from the wheel on confirm; it stays null until then, which onMenuItemClick treats
     * as no time given.
     */
    private Date mBirthDayDate;
    /**
     * Sent as the count argument of projectAddFinance and never changed here.
     */
    private int financeNum = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_finance;
    }

    @Override
    protected void initEventAndData() {
        // The key is the login uid followed by "PROJECT_ID", so uid "42" reads "42PROJECT_ID"; "1"
        // is used when no value is stored.
        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
        setupToolbar();
        mTitleTextView.setText("融资历史");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow closes the screen without sending anything.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //显示时间操作
    @OnClick(R.id.add_project_finance)
    public void showBirthDayDialog() {
        // Built only on the first call; later calls show the same popup, so the wheel keeps its
        // last position.
        if (null == mPopupWindow) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View contentView = inflater.inflate(R.layout.layout_popup_time_dialog, null);

            //确定
            contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBirthDayDate = mDateWheelPicker.getPickedDate();
                    // Only year and month are shown, but the full picked Date is kept and its
                    // seconds are sent.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                    tvProjectTime.setText(format.format(mBirthDayDate));
                    if (null != mPopupWindow && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            //取消
            contentView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mPopupWindow && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });

            mDateWheelPicker = (MonthWheelPicker) contentView.findViewById(R.id.popup_timey_picker);
            // The wheel offers years from 1960 up to the current year.
            mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR));
            // The popup is focusable and spans the screen width; with outside touches allowed and
            // a transparent background set, tapping outside dismisses it.
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
        }
        mPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        financeDes = etFinanceAnnoun.getText().toString();
        // Milliseconds become whole seconds, so 1,500,000,000,000 ms gives 1,500,000,000; a null
        // date gives 0, and dates before 1970 give negative, non-zero values.
        int time = mBirthDayDate == null ? 0 : (int) (mBirthDayDate.getTime() / 1000);
        // The description is not trimmed, so text made only of spaces passes the check.
        if (!TextUtils.isEmpty(financeDes) && time != 0) {
            ProjectInfoManager.newInstance().projectAddFinance(AccountManager.newInstance().getLoginUid(), pid
                    , time, financeDes, financeNum, this);
        } else {
            // Time is checked first, so when both fields are missing only the time message is
            // shown.
            if (time == 0) {
                showToast("时间不能为空");
            } else if (TextUtils.isEmpty(financeDes)) {
                showToast("详情不能为空");
            }
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onProjectAddFinanceCallSuccess(String errMsg) {
        // Shows the message passed back and closes the screen.
        showToast(errMsg);
        finish();
    }

    @Override
    public void onProjectAddFinanceCallFailed(String errMsg) {
        // The screen stays open with the input kept, so the user can send again.
        showToast(errMsg);
    }
}
