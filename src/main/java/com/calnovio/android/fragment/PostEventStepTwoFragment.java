package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step: title, contact person, phone and one event type chosen from eight check boxes that
 * behave like a radio group.
 */
public class PostEventStepTwoFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.event_type_showpart)
    CheckBox eventTypeShowpart;
    @Bind(R.id.event_type_sport)
    CheckBox eventTypeSport;
    @Bind(R.id.event_type_shalong)
    CheckBox eventTypeShalong;
    @Bind(R.id.event_type_outside)
    CheckBox eventTypeOutside;
    @Bind(R.id.event_type_part)
    CheckBox eventTypePart;
    @Bind(R.id.event_type_show)
    CheckBox eventTypeShow;
    @Bind(R.id.event_type_bbs)
    CheckBox eventTypeBbs;
    @Bind(R.id.event_type_other)
    CheckBox eventTypeOther;
    @Bind(R.id.event_title)
    EditText eventTitle;
    @Bind(R.id.event_people)
    EditText eventPeople;
    @Bind(R.id.event_phone)
    EditText eventPhone;
    private List<CheckBox> checkBoxList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_postevent_step2, container, false);
            ButterKnife.bind(this, rootView);
            // The list and listeners are set up only on first inflate, because the reused view
            // keeps the same boxes and listeners. The list order does not match the type numbers;
            // getEventType maps by id, so order does not matter.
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
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks made by checkChange call back here with false and are ignored, which prevents
        // recursion.
        if (isChecked) {
            int id = buttonView.getId();
            checkChange(id);
        }
    }

    public String getTitle() {
        // These getters return null while views are unbound; TextUtils.isEmpty treats that as
        // empty.
        return eventTitle != null?eventTitle.getText().toString():null;
    }

    public String getPeople() {
        return eventPeople != null?eventPeople.getText().toString():null;
    }

    public String getPhone() {
        return eventPhone != null?eventPhone.getText().toString():null;
    }

    /**
     * Returns 0 when no box is checked, otherwise 1 to 8 by id; for example event_type_bbs gives
     * 7. checkChange leaves at most one box checked, so at most one case matches.
     */
    public int getEventType() {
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
        // Fields are checked in order, and the first empty one shows a toast and fails. The event
        // type is not required here.
        if(TextUtils.isEmpty(getTitle())){
            showShortToast("请输入标题");
        }else if(TextUtils.isEmpty(getPeople())){
            showShortToast("请输入联系人");
        }else if(TextUtils.isEmpty(getPhone())){
            showShortToast("请输入联系方式");
        }
        else {
            return true;
        }
        return false;
    }

    /**
     * Unchecks every other box and makes the checked one unclickable, so tapping cannot clear it.
     * Once a type is chosen, one always stays selected.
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
