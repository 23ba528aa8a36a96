/*
 * Second step of a multi-step event posting flow: the user picks one event category from eight
 * check boxes and fills in a title, a contact person and a phone. The bundle received from the
 * previous screen under "mBundle" is extended with these four values and handed to
 * PostEventThreeActivity with request code 1000. The check boxes act as a single-choice group
 * through onCheckedChanged and checkChange. getEventType maps the checked box to a number from 1
 * to 8. When the next step returns RESULT_OK, this screen also returns RESULT_OK and finishes, so
 * the steps close together.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

public class PostEventTwoActivity extends BaseAppActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener {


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
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_pre)
    TextView tvPre;
    /**
     * Data carried through the flow. The caller must supply it under "mBundle", because tv_next
     * writes into it before forwarding it.
     */
    private Bundle mBundle;

    /**
     * All eight category boxes, iterated by checkChange to enforce one selection and by
     * getEventType to find the chosen one. Their order here only matters to getEventType if more
     * than one box is checked.
     */
    private List<CheckBox> checkBoxList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_event_two);
        // Binding must follow setContentView so the views exist; initView then relies on the bound
        // fields.
        ButterKnife.bind(this);
        setupToolbar("发布活动",true);
        mBundle = getIntent().getBundleExtra("mBundle");
        initView();
    }

    private void initView() {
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
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id){
            case R.id.tv_next:
                // The values are stored and the next screen started only when all three text
                // fields are non-empty; otherwise checkInfo has already shown a toast.
                if(checkInfo()){
                    // The type is 0 if no category box is checked, because getEventType starts
                    // from 0.
                    mBundle.putInt("KEY_SELECT_EVENT_TYPE",getEventType());
                    mBundle.putString("KEY_SELECT_EVENT_TITLE",getEvevtTitle());
                    mBundle.putString("KEY_SELECT_EVENT_PEOPLE",getPeople());
                    mBundle.putString("KEY_SELECT_EVENT_PHONE",getPhone());
                    Intent intent = new Intent(this,PostEventThreeActivity.class);
                    intent.putExtra("mBundle",mBundle);
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.tv_pre:
                finish();
                break;
        }
    }

    /**
     * Checks the title, then the contact person, then the phone, and stops at the first empty one
     * so only one toast appears. TextUtils.isEmpty also treats a null from the getters as empty.
     * The category is not checked here.
     */
    public boolean checkInfo(){
        if(TextUtils.isEmpty(getEvevtTitle())){
            showToast(this,"请输入标题");
            return false;
        }else if(TextUtils.isEmpty(getPeople())){
            showToast(this,"请输入联系人");
            return false;
        }else if(TextUtils.isEmpty(getPhone())){
            showToast(this,"请输入联系方式");
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks also fire this callback, including the ones checkChange causes. Ignoring them
        // keeps checkChange from being re-entered.
        if(isChecked)
            checkChange(buttonView.getId());
    }
    /**
     * Makes the tapped box the only checked one and locks it by making it non-clickable, so the
     * user cannot uncheck it and leave no category. Every other box is unchecked and made
     * clickable again. Example: tapping sport while outside is checked unchecks outside, unlocks
     * it and locks sport.
     */
    private void checkChange(int changeId){
        for(CheckBox checkbox : checkBoxList){
            if(checkbox.getId() != changeId){
                checkbox.setChecked(false);
                checkbox.setClickable(true);
            }else{
                checkbox.setClickable(false);
            }
        }
    }
    public String getEvevtTitle() {
        return eventTitle != null ? eventTitle.getText().toString() : null;
    }
    public String getPeople() {
        return eventPeople != null ? eventPeople.getText().toString() : null;
    }
    public String getPhone() {
        return eventPhone != null ? eventPhone.getText().toString() :null ;
    }
    /**
     * Returns the code of the checked box: showpart 1, sport 2, shalong 3, outside 4, part 5, show
     * 6, bbs 7, other 8. With no box checked it returns 0. If several were checked, the last one
     * in checkBoxList wins.
     */
    public int getEventType() {
        int type = 0;
        for(CheckBox checkbox : checkBoxList){
            if(checkbox.isChecked()){
                switch (checkbox.getId()){
                    case R.id.event_type_showpart:
                        type = 1;
                        break;
                    case R.id.event_type_sport:
                        type = 2;
                        break;
                    case R.id.event_type_shalong:
                        type = 3;
                        break;
                    case R.id.event_type_outside:
                        type = 4;
                        break;
                    case R.id.event_type_part:
                        type = 5;
                        break;
                    case R.id.event_type_show:
                        type = 6;
                        break;
                    case R.id.event_type_bbs:
                        type = 7;
                        break;
                    case R.id.event_type_other:
                        type = 8;
                        break;
                    default:
                        break;

                }
            }
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1000 is passed back up. The empty intent carries no
        // data, only the RESULT_OK status, and finishing removes this step from the back stack.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 1000:
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
