/*
 * Edits or deletes one financing-history entry of a project. It takes a project id, an entry id, a
 * description and a time in seconds from the intent, then fills a month label and a text box. The
 * month label opens a lazily built bottom popup with a month picker. A date picked there replaces
 * the time from the intent when the user saves. Save and delete pass the logged-in uid and both
 * ids to ProjectInfoManager, with this activity as callback. A success callback shows the message
 * and closes the screen, and a failure callback only shows the message.
 */
package com.calnovio.android.activity.discovery;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.solririx.common.library.view.MonthWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectDeleteFinanceCallback;
import com.calnovio.android.logic.callback.IProjectUpdateFinanceCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 融资详情修改
 */
public class ProjectUpdateFinanceActivity extends BaseAppActivity implements IProjectUpdateFinanceCallback, IProjectDeleteFinanceCallback {


    @BindView(R.id.add_project_finance)
    LinearLayout addProjectFinance;
    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;
    @BindView(R.id.et_finance_announ)
    EditText etFinanceAnnoun;
    @BindView(R.id.btn_finance_save)
    Button btnFinanceSave;
    @BindView(R.id.btn_finance_delete)
    Button btnFinanceDelete;
    /**
     * Text read from the input box at save time.
     */
    private String financeDes;
    /**
     * Date confirmed in the picker. It stays null until the user confirms, and while it is null
     * the save uses the time from the intent.
     */
    private Date mBirthDayDate;
    /**
     * Built on the first tap of the month label and reused after that, together with its picker.
     */
    private PopupWindow mPopupWindow;
    private MonthWheelPicker mDateWheelPicker;
    /**
     * Intent extra keys. All four values are read as strings, and the time is expected to be whole
     * seconds in decimal.
     */
    public static final String PROJECT_ID = "projectid";
    public static final String FINANCE_ID = "financeid";
    public static final String FINANCE_DES = "financeDes";
    public static final String FINANCE_TIME = "financeTime";
    private String pid;
    private String fid;
    private String des;
    private String getTime;


    @Override
    protected int getLayout() {
        return R.layout.activity_update_finance;
    }

    @Override
    protected void initEventAndData() {
        // Any of these can be null if the caller leaves out the extra. Only the time and the
        // description are checked below.
        pid = getIntent().getStringExtra(PROJECT_ID);
        fid = getIntent().getStringExtra(FINANCE_ID);
        des = getIntent().getStringExtra(FINANCE_DES);
        getTime = getIntent().getStringExtra(FINANCE_TIME);
        setupToolbar();
        mTitleTextView.setText("编辑融资历史");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is in seconds, so it is multiplied by 1000 into milliseconds for Date. For
        // example, "60" becomes 60000 ms, which is then shown as a year and month in this pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        if (!TextUtils.isEmpty(getTime)) {
            tvProjectTime.setText(simpleDateFormat.format(new Date(Long.parseLong(getTime) * 1000)));
        }
        if (!TextUtils.isEmpty(des)) {
            etFinanceAnnoun.setText(des);
        }

    }

    /**
     * 日期选择
     */
    @OnClick(R.id.add_project_finance)
    public void showBirthDayDialog() {
        // Built only once. Each later tap just shows the same popup again, and the picker keeps
        // the last position.
        if (mPopupWindow == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.layout_popup_time_dialog, null);
            popView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker's choice replaces any earlier time, and the label shows it in the
                    // same year-and-month format as the time from the intent.
                    mBirthDayDate = mDateWheelPicker.getPickedDate();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                    tvProjectTime.setText(simpleDateFormat.format(mBirthDayDate));
                    if (mPopupWindow != null && mPopupWindow.isShowing()) mPopupWindow.dismiss();
                }
            });
            popView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) mPopupWindow.dismiss();
                }
            });
            mDateWheelPicker = (MonthWheelPicker) popView.findViewById(R.id.popup_timey_picker);
            // Restricts the picker's years to the range from 1960 through the current year on the
            // device clock.
            mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR));
            // The popup spans the width and takes focus, and it slides in at the bottom of the
            // decor view. A transparent background drawable with outside touch enabled lets a tap
            // outside the popup close it.
            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 保存融资详情
     */
    @OnClick(R.id.btn_finance_save)
    public void clickSaveFinance() {
        // Read at click time, so edits made after the screen opened are included.
        financeDes = etFinanceAnnoun.getText().toString();
        // no time passed in counts as 0, which is reported as missing below
        int timeer = TextUtils.isEmpty(getTime) ? 0 : Integer.parseInt(getTime);
        // A confirmed picker date wins over the intent time. Its milliseconds are divided by 1000
        // to give seconds for the request.
        if (mBirthDayDate != null) {
            timeer = (int) (mBirthDayDate.getTime() / 1000);
        }
        // The request is sent only when both the description and the time are present. When both
        // are missing, only the time message is shown, because the time is checked first.
        if (!TextUtils.isEmpty(financeDes) && timeer != 0) {
            ProjectInfoManager.newInstance().projectUpdateFinance(AccountManager.newInstance().getLoginUid(), fid, pid, timeer, financeDes, this);
        } else {
            if (timeer == 0) {
                showToast("时间不能为空");
            } else if (TextUtils.isEmpty(financeDes)) {
                showToast("详情不能为空");
            }
        }
    }


    /**
     * 删除融资史
     */
    @OnClick(R.id.btn_finance_delete)
    public void clickDeleteFinance() {
        // Sends the delete right away with no confirmation step. The result arrives through the
        // delete callbacks below.
        ProjectInfoManager.newInstance().projectDeleteFinance(AccountManager.newInstance().getLoginUid(), fid, pid, this);
    }


    @Override
    public void onProjectUpdateFinanceCallSuccess(String msg) {
        // The server message is shown and the screen closes, so the caller returns without this
        // entry's old values on screen.
        showToast(msg);
        finish();
    }

    @Override
    public void onProjectUpdateFinanceCallFailed(String msg) {
        // The screen stays open, so the user can correct the input and save again.
        showToast(msg);

    }

    @Override
    public void onProjectDeleteFinanceCallSuccess(String msg) {
        showToast(msg);
        finish();

    }

    @Override
    public void onProjectDeleteFinanceCallFailed(String msg) {
        // The screen stays open and the entry keeps its current values.
        showToast(msg);
    }
}
