/*
 * Second step of posting an event: the user picks exactly one of eight event-type checkboxes and
 * fills in a title, a contact name and a phone number. On "next" the three text fields are checked
 * for emptiness, then the type code and the texts are added to the Bundle handed over by the
 * previous step. That same Bundle is forwarded to PostEventThreeActivity under request code 1000.
 * When that step comes back with RESULT_OK, this screen also finishes with RESULT_OK, so each step
 * in the chain closes in turn. The view fields must already be assigned, as
 * PostEventTwoActivity_ViewBinding does, before initView runs.
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布活动第二步
 */
public class PostEventTwoActivity extends BaseAppActivity implements
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Package-private so the binding class in the same package can assign them; the binding sets
     * them all back to null on unbind.
     */
    CheckBox eventTypeShowpart;
    CheckBox eventTypeSport;
    CheckBox eventTypeShalong;
    CheckBox eventTypeOutside;
    CheckBox eventTypePart;
    CheckBox eventTypeShow;
    CheckBox eventTypeBbs;
    CheckBox eventTypeOther;
    EditText eventTitle;
    EditText eventPeople;
    EditText eventPhone;
    TextView tvNext;
    TextView tvPre;
    /**
     * Holds the eight type checkboxes so one loop can attach listeners, enforce single selection
     * and find the checked box.
     */
    private List<CheckBox> checkBoxList;
    /**
     * Carries the values gathered by earlier steps; this step adds four entries to it and passes
     * the same object on.
     */
    private Bundle mBundle;

    @Override
    protected int getLayout() {
        return R.layout.activity_post_event_two;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("发布活动", true);
        mBundle = getIntent().getBundleExtra("mBundle");
        initView();
    }

    private void initView() {
        // List order differs from the type codes in getEventType; that does not matter, because at
        // most one box stays checked.
        checkBoxList = new ArrayList<>();
        checkBoxList.add(eventTypeShowpart);
        checkBoxList.add(eventTypeSport);
        checkBoxList.add(eventTypeOther);
        checkBoxList.add(eventTypeBbs);
        checkBoxList.add(eventTypeShow);
        checkBoxList.add(eventTypePart);
        checkBoxList.add(eventTypeOutside);
        checkBoxList.add(eventTypeShalong);
        for (CheckBox box : checkBoxList) {
            // Every box reports to onCheckedChanged, which keeps the selection exclusive.
            box.setOnCheckedChangeListener(this);
        }
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (checkInfo()) {
                    // The type is not validated, so it is 0 when no box was ever checked.
                    mBundle.putInt("KEY_SELECT_EVENT_TYPE", getEventType());
                    mBundle.putString("KEY_SELECT_EVENT_TITLE", getEvevtTitle());
                    mBundle.putString("KEY_SELECT_EVENT_PEOPLE", getPeople());
                    mBundle.putString("KEY_SELECT_EVENT_PHONE", getPhone());
                    Intent intent = new Intent(this, PostEventThreeActivity.class);
                    intent.putExtra("mBundle", mBundle);
                    // Request code 1000 is the one onActivityResult matches to close this step
                    // once the next one succeeds.
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.tv_pre:
                finish();
                break;
        }
    }

    /**
     * Fields are checked in the order title, contact, phone, and only the first empty one gets a
     * toast. For example, with an empty title and an empty phone, only the title message appears.
     * TextUtils.isEmpty also treats the null from an unbound view as empty.
     */
    public boolean checkInfo() {
        if (TextUtils.isEmpty(getEvevtTitle())) {
            showToast("请输入标题");
            return false;
        } else if (TextUtils.isEmpty(getPeople())) {
            showToast("请输入联系人");
            return false;
        } else if (TextUtils.isEmpty(getPhone())) {
            showToast("请输入联系方式");
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only checks are handled. The setChecked(false) calls in checkChange fire this listener
        // again with false, and those calls are ignored here, so there is no recursion.
        if (b) {
            checkChange(compoundButton.getId());
        }
    }

    /**
     * Unchecks every other box and makes it clickable again. The chosen box is made non-clickable,
     * so tapping it cannot uncheck it and one type stays selected once any has been chosen.
     */
    private void checkChange(int id) {
        for (CheckBox box : checkBoxList) {
            if (box.getId() != id) {
                box.setChecked(false);
                box.setClickable(true);
            } else {
                box.setClickable(false);
            }
        }
    }

    public String getEvevtTitle() {
        // Returns null instead of text when the view has been cleared by unbind.
        return eventTitle != null ? eventTitle.getText().toString() : null;
    }

    public String getPeople() {
        return eventPeople != null ? eventPeople.getText().toString() : null;
    }

    public String getPhone() {
        return eventPhone != null ? eventPhone.getText().toString() : null;
    }

    /**
     * Maps the checked box's id to a code from 1 to 8 and returns 0 when none is checked. For
     * example, with only the sport box checked the loop sets 2 and returns 2. If several were
     * checked, the last one in checkBoxList order would win.
     */
    public int getEventType() {
        int eventType = 0;
        for (CheckBox box : checkBoxList) {
            if (box.isChecked()) {
                switch (box.getId()) {
                    case R.id.event_type_showpart:
                        eventType = 1;
                        break;
                    case R.id.event_type_sport:
                        eventType = 2;
                        break;
                    case R.id.event_type_shalong:
                        eventType = 3;
                        break;
                    case R.id.event_type_outside:
                        eventType = 4;
                        break;
                    case R.id.event_type_part:
                        eventType = 5;
                        break;
                    case R.id.event_type_show:
                        eventType = 6;
                        break;
                    case R.id.event_type_bbs:
                        eventType = 7;
                        break;
                    case R.id.event_type_other:
                        eventType = 8;
                        break;
                }
            }

        }
        return eventType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from step three unwinds this screen. A cancel leaves it open so
        // the user can edit the fields again.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
