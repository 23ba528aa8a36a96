/*
 * Collects the second step of an event post: title, eventPeople and phone text, plus one event
 * type picked from eight check boxes. initEventAndData gathers the boxes into checkBoxList and
 * makes the fragment their listener. From then on, checkChange lets only one box stay checked. The
 * host reads the values through the getters after checkInfo passes. getEventType maps the checked
 * box to a number from 1 to 8, or 0 when none is checked.
 */
package com.calnovio.android.fragment;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;

import com.calnovio.android.R;

import java.util.ArrayList;
import java.util.List;

public class PostEventStepTwoFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.event_type_showpart)
    CheckBox eventTypeShowpart;
    @BindView(R.id.event_type_sport)
    CheckBox eventTypeSport;
    @BindView(R.id.event_type_shalong)
    CheckBox eventTypeShalong;
    @BindView(R.id.event_type_outside)
    CheckBox eventTypeOutside;
    @BindView(R.id.event_type_part)
    CheckBox eventTypePart;
    @BindView(R.id.event_type_show)
    CheckBox eventTypeShow;
    @BindView(R.id.event_type_bbs)
    CheckBox eventTypeBbs;
    @BindView(R.id.event_type_other)
    CheckBox eventTypeOther;
    @BindView(R.id.event_title)
    EditText eventTitle;
    @BindView(R.id.event_people)
    EditText eventPeople;
    @BindView(R.id.event_phone)
    EditText eventPhone;
    /**
     * Filled in initEventAndData; getEventType and checkChange iterate it, so neither may run
     * before then.
     */
    private List<CheckBox> checkBoxList;

    @Override
    protected int getLayout() {
        return R.layout.fragment_postevent_step2;
    }

    @Override
    protected void initEventAndData() {
        // The list order does not match the type numbers; getEventType maps by id, so order
        // does not matter.
        checkBoxList = new ArrayList<>();
        checkBoxList.add(eventTypeShowpart);
        checkBoxList.add(eventTypeSport);
        checkBoxList.add(eventTypeOther);
        checkBoxList.add(eventTypeBbs);
        checkBoxList.add(eventTypeShow);
        checkBoxList.add(eventTypePart);
        checkBoxList.add(eventTypeOutside);
        checkBoxList.add(eventTypeShalong);
        for (CheckBox checkBox : checkBoxList) {
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The unchecks that checkChange fires come back here with isChecked false and are ignored,
        // so the handler does not loop.
        if (isChecked) {
            int id = buttonView.getId();
            checkChange(id);
        }
    }

    public String getTitle() {
        return eventTitle != null?eventTitle.getText().toString():null;
    }

    public String getPeople() {
        return eventPeople != null?eventPeople.getText().toString():null;
    }

    public String getPhone() {
        return eventPhone != null?eventPhone.getText().toString():null;
    }

    public int getEventType() {
        // Starts at 0, so with nothing checked the result is 0; with eventTypeBbs checked the
        // switch sets 7 and the loop ends with 7.
        int type = 0;
        for (CheckBox checkbox:checkBoxList) {
            if(checkbox.isChecked()){
                switch (checkbox.getId()){
                    case R.id.event_type_showpart:
                        type = 1;break;
                    case R.id.event_type_sport:
                        type = 2;break;
                    case R.id.event_type_shalong:
                        type = 3;break;
                    case R.id.event_type_outside:
                        type = 4;break;
                    case R.id.event_type_part:
                        type = 5;break;
                    case R.id.event_type_show:
                        type = 6;break;
                    case R.id.event_type_bbs:
                        type = 7;break;
                    case R.id.event_type_other:
                        type = 8;break;
                }
            }
        }
        return type;
    }

    @Override
    public boolean checkInfo() {
        // Only emptiness is tested, and the first empty field gets the single toast; the event
        // type is not checked here.
        if(TextUtils.isEmpty(getTitle())){
            showToast("请输入标题");
        }else if(TextUtils.isEmpty(getPeople())){
            showToast("请输入联系人");
        }else if(TextUtils.isEmpty(getPhone())){
            showToast("请输入联系方式");
        }
        else {
            return true;
        }
        return false;
    }

    /**
     * Makes the boxes act like a radio group: the box just checked becomes unclickable so a tap
     * cannot clear it, and every other box is cleared and made clickable. Checking sport after bbs
     * clears bbs and locks sport.
     */
    private void checkChange(int checkId) {
        for (CheckBox checkbox:checkBoxList) {
            if(checkbox.getId() != checkId){
                checkbox.setChecked(false);
                checkbox.setClickable(true);
            }else {
                checkbox.setClickable(false);
            }
        }
    }
}
