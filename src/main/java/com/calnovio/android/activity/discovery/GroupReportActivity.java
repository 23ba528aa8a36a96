/*
 * Lets the user report a group: startActivity opens it with the group id, and it closes at once if
 * that id is missing or empty. The four checkboxes act as a single choice: each click records a
 * type code in reportType and then unchecks the other boxes through setCheckBoxCheck. The report
 * button only goes ahead when canReport finds a checked box, and otherwise asks the user to choose
 * a type. The IReportCallBack methods show the result, and on success the screen closes.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IReportCallBack;

/**
 * 举报小组群
 */
public class GroupReportActivity extends BaseAppActivity implements View.OnClickListener, IReportCallBack {
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_USER_ID = "user_id";
    private String mGroupId;
    private CheckBox firstCheckBox;
    private CheckBox secondCheckBox;
    private CheckBox thirdCheckBox;
    private CheckBox fourthCheckBox;
    /**
     * Box order does not match code order: box 1→2, box 2→1, box 3→4, box 4→3. The field keeps the
     * last clicked box's code even if that box is unchecked again.
     */
    private int reportType;

    /**
     * Only the group id is put in the intent; no user id extra is added here.
     */
    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, GroupReportActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }
    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        mGroupId = intent.getStringExtra(KEY_GROUP_ID);
        // Returning here skips the view lookups, so a screen without a group id never wires its
        // listeners.
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }

        setupToolbar("群组举报", true);
        firstCheckBox = findViewById(R.id.cb_first);
        firstCheckBox.setOnClickListener(this);

        secondCheckBox = findViewById(R.id.cb_second);
        secondCheckBox.setOnClickListener(this);

        thirdCheckBox = findViewById(R.id.cb_third);
        thirdCheckBox.setOnClickListener(this);

        fourthCheckBox = findViewById(R.id.cb_fourth);
        fourthCheckBox.setOnClickListener(this);

        findViewById(R.id.btn_report).setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_group;
    }

    /**
     * CheckBox toggles its own state before the click listener runs, so setCheckBoxCheck sees the
     * new state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_first:
                reportType = 2;
                setCheckBoxCheck(1);
                break;
            case R.id.cb_second:
                reportType = 1;
                setCheckBoxCheck(2);
                break;
            case R.id.cb_third:
                reportType = 4;
                setCheckBoxCheck(3);
                break;
            case R.id.cb_fourth:
                reportType = 3;
                setCheckBoxCheck(4);
                break;
            case R.id.btn_report:
                if (canReport()) {
                    AccountManager.newInstance().getLoginUid();
                } else {
                    showToast("请选择举报类型");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a box that is now checked clears the others; unchecking a box leaves all four
     * unchecked, which canReport then rejects.
     */
    private void setCheckBoxCheck(int checkBoxIndex){
        switch (checkBoxIndex){
            case 1:
                if(firstCheckBox.isChecked()){
                    secondCheckBox.setChecked(false);
                    thirdCheckBox.setChecked(false);
                    fourthCheckBox.setChecked(false);
                }
                break;
            case 2:
                if(secondCheckBox.isChecked()){
                    firstCheckBox.setChecked(false);
                    thirdCheckBox.setChecked(false);
                    fourthCheckBox.setChecked(false);
                }
                break;
            case 3:
                if(thirdCheckBox.isChecked()){
                    firstCheckBox.setChecked(false);
                    secondCheckBox.setChecked(false);
                    fourthCheckBox.setChecked(false);
                }
                break;
            case 4:
                if(fourthCheckBox.isChecked()){
                    firstCheckBox.setChecked(false);
                    secondCheckBox.setChecked(false);
                    thirdCheckBox.setChecked(false);
                }
                break;
        }
    }

    /**
     * 是否执行举报操作
     *
     * @return true则执行
     */
    private boolean canReport() {
        // Reads the boxes rather than reportType, so what counts is what is checked on screen now.
        return firstCheckBox.isChecked() || secondCheckBox.isChecked()
                || thirdCheckBox.isChecked() || fourthCheckBox.isChecked();
    }

    @Override
    public void onReportSuccess() {
        showToast("举报成功");
        finish();
    }

    @Override
    public void onReportFailed(String errorMessage) {
        // The server's message is not shown; every failure gives the same toast.
        showToast("举报失败");
    }
}
