/*
 * A slide-in filter panel for a nearby list. The constructor inflates the layout, wires the three
 * tappable text views, and makes the time check boxes and the birth check boxes each act as a
 * single-choice group. setCountry stores the country filter and shows it, and the country row
 * starts a picker for result in the host activity. On confirm, the radio buttons and both groups
 * are read into integer codes and passed with the stored country to MainActivity.setNearbyInfo,
 * then the panel dismisses; a host that is not a MainActivity gets nothing.
 */
package com.calnovio.android.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.event.SelectCountryActivity;
import com.calnovio.android.base.KeyInstance;
import com.calnovio.android.modle.Country;

import java.util.ArrayList;
import java.util.List;

//extends PopupWindow 继承自popupwindow
public class PopNearbyView extends PopupWindow implements View.OnClickListener{

    private static final String TAG = "PopNearbyView";


    //声明一个触发这个popupwindow的activity
    private Activity mActivity;

    TextView popNearbyCancle;
    TextView popNearbySure;

    TextView popNearbyCountry;
    /**
     * Null means no country filter, and it is passed to setNearbyInfo as null in that case.
     */
    private Country mCountry;


    CheckBox popNearbyBir;
    CheckBox popNearbyBir60;
    CheckBox popNearbyBir70;
    CheckBox popNearbyBir80;
    CheckBox popNearbyBir90;
    CheckBox popNearbyBir00;

    CheckBox popNearbyTime;
    CheckBox popNearbyTime15;
    CheckBox popNearbyTime3;
    CheckBox popNearbyTimeDay;


    RadioGroup popNearbySex;
    RadioButton popNearbyMan;
    RadioButton popNearbyWoman;

    RadioButton popNearbyRenzhenYes;
    RadioButton popNearbyRenzhenNo;

    RadioButton popNearbyNosex;

    /**
     * Holds the four time boxes so timeChange and time() can walk them together; the add order
     * below decides which box time() reads first.
     */
    private List<CheckBox> timeCheckBox;
    private List<CheckBox> birCheckBox;

    //声明个view的构造
    public PopNearbyView(Activity activity) {

        //此view用来存储这个布局并在构造方法中使用
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_nearby, null);
        //popupwindow 需要调用方法setContentView把view写入
        setContentView(view);


        mActivity = activity;

        ButterKnife.bind(view);

        //这里照样搞尺寸
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Content width and full height, paired with the right-side animation style set just
        // below.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        //设置动画
        setAnimationStyle(R.style.PopupWindowRightAnimation);

        setOutsideTouchable(true);
        // A non-null background, here the fully transparent color 0, is what lets outside touches
        // and the back key close the popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));
        popNearbyCancle = view.findViewById(R.id.pop_nearby_cancle);
        popNearbySure = view.findViewById(R.id.pop_nearby_sure);

        popNearbyCountry = view.findViewById(R.id.pop_nearby_country);
        //给按钮设置点击监听
        popNearbyCancle.setOnClickListener(this);
        popNearbySure.setOnClickListener(this);
        popNearbyCountry.setOnClickListener(this);


        popNearbyBir = view.findViewById(R.id.pop_nearby_bir);
        popNearbyBir60 = view.findViewById(R.id.pop_nearby_bir60);
        popNearbyBir70 = view.findViewById(R.id.pop_nearby_bir70);
        popNearbyBir80 = view.findViewById(R.id.pop_nearby_bir80);
        popNearbyBir90 = view.findViewById(R.id.pop_nearby_bir90);
        popNearbyBir00 = view.findViewById(R.id.pop_nearby_bir00);

        popNearbyTime = view.findViewById(R.id.pop_nearby_time);
        popNearbyTime15 = view.findViewById(R.id.pop_nearby_time_15);
        popNearbyTime3 = view.findViewById(R.id.pop_nearby_time_3);
        popNearbyTimeDay = view.findViewById(R.id.pop_nearby_time_day);


        popNearbySex = view.findViewById(R.id.pop_nearby_sex);
        popNearbyMan = view.findViewById(R.id.pop_nearby_man);
        popNearbyWoman = view.findViewById(R.id.pop_nearby_woman);
        popNearbyRenzhenYes = view.findViewById(R.id.pop_nearby_renzhen_yes);
        popNearbyRenzhenNo = view.findViewById(R.id.pop_nearby_norenzhen);
        popNearbyNosex = view.findViewById(R.id.pop_nearby_nosex);
        timeCheckBox = new ArrayList<>();
        birCheckBox = new ArrayList<>();

        // Defaults before the user touches anything: not certified and any gender, which map to
        // codes 0 and 0 on confirm.
        popNearbyRenzhenNo.setChecked(true);
        popNearbyNosex.setChecked(true);

        // The plain time box is added last, so if more than one box were ever checked, time()
        // would return the code of an earlier box in this list.
        timeCheckBox.add(popNearbyTime15);
        timeCheckBox.add(popNearbyTime3);
        timeCheckBox.add(popNearbyTimeDay);
        timeCheckBox.add(popNearbyTime);

        birCheckBox.add(popNearbyBir);
        birCheckBox.add(popNearbyBir60);
        birCheckBox.add(popNearbyBir70);
        birCheckBox.add(popNearbyBir80);
        birCheckBox.add(popNearbyBir90);
        birCheckBox.add(popNearbyBir00);

        for (CheckBox checkBox : timeCheckBox
                ) {
            // Only a box becoming checked is handled; the unchecks that timeChange makes on the
            // other boxes fire this listener with false and are ignored, so there is no feedback
            // loop.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        timeChange(buttonView.getId());
                }
                }
            });
        }

        for (CheckBox checkBox : birCheckBox
                ) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        birChange(buttonView.getId());
                    }
                }
            });
        }


    }

    /**
     * Gives the time boxes radio-button behaviour. The box just checked is made unclickable so the
     * user cannot uncheck it and leave the group empty, while every other box is unchecked and
     * made clickable again. Example: with time_15 checked, tapping time_3 unchecks time_15,
     * re-enables it, and locks time_3.
     */
    private void timeChange(int id){
        for (CheckBox checkBox : timeCheckBox
                ) {
            if (checkBox.getId() == id){
                checkBox.setClickable(false);
            }else {
                checkBox.setChecked(false);
                checkBox.setClickable(true);
            }
        }
    }

    /**
     * Null shows a fixed placeholder label, otherwise the country's name.
     */
    public void setCountry(Country country){
        mCountry = country;
        if (mCountry == null) {
            if (popNearbyCountry != null) {
                popNearbyCountry.setText("不限");
            }
        }else {

            if (popNearbyCountry != null) {
                popNearbyCountry.setText(mCountry.getName());
            }
        }

    }

    /**
     * Same single-choice rule as timeChange, applied to the birth boxes.
     */
    private void birChange(int id){
        for (CheckBox checkBox : birCheckBox
                ) {
            if (checkBox.getId() == id){
                checkBox.setClickable(false);
            }else {
                checkBox.setChecked(false);
                checkBox.setClickable(true);
            }
        }
    }

    /**
     * Maps the checked time box to a code: plain 0, time_15 1, time_3 2, time_day 3. If no box is
     * checked the result stays 0, the same as the plain box.
     */
    private int time(){

        int result = 0;

        for (CheckBox checkBox : timeCheckBox
                ) {
            if (checkBox.isChecked()){
                switch (checkBox.getId()){
                    case R.id.pop_nearby_time:
                        result = 0;
                        break;
                    case R.id.pop_nearby_time_15:
                        result = 1;
                        break;
                    case R.id.pop_nearby_time_3:
                        result = 2;
                        break;
                    case R.id.pop_nearby_time_day:
                        result = 3;
                        break;
                         default:break;
                }
                // Stops at the first checked box, so the group's single-choice rule is what makes
                // the result unambiguous.
                break;
            }
        }
        return result;
    }

    /**
     * Maps the checked birth box to a code: plain 0, then bir60 through bir00 as 1 to 5. Example:
     * bir80 checked gives 3. With nothing checked it returns 0.
     */
    private int age(){
        int result = 0;
        for (CheckBox checkBox : birCheckBox
                ) {
            if (checkBox.isChecked()){
                switch (checkBox.getId()){
                    case R.id.pop_nearby_bir:
                        result = 0;
                        break;

                    case R.id.pop_nearby_bir60:
                        result = 1;
                        break;

                    case R.id.pop_nearby_bir70:
                        result = 2;
                        break;

                    case R.id.pop_nearby_bir80:
                        result = 3;
                        break;

                    case R.id.pop_nearby_bir90:
                        result = 4;
                        break;

                    case R.id.pop_nearby_bir00:
                        result = 5;
                        break;
                     default:break;
                }
                break;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pop_nearby_cancle:
                dismiss();
                break;
            case R.id.pop_nearby_sure:
                // Only a MainActivity host receives the filter; any other host just sees the panel
                // close.
                if (mActivity instanceof MainActivity){

                    // Certificate is 1 only when the yes button is checked, otherwise 0.
                    int certificate = 0;//不认证
                    if (popNearbyRenzhenYes.isChecked()){
                        certificate = 1;//认证
                    }

                    // Gender 0 covers the any-gender button and the case where neither man nor
                    // woman is checked; man gives 1, woman 2.
                    int gender = 0;//不限
                    if (popNearbyMan.isChecked()){
                        gender = 1;//男
                    }else if (popNearbyWoman.isChecked()){
                        gender = 2;//女
                    }
                    int age = age();
                    int time = time();
                    ((MainActivity)mActivity).setNearbyInfo(mCountry, certificate, gender, age, time);


                }
                dismiss();
                break;
            case R.id.pop_nearby_country:
                // The panel stays open while the picker runs. The result comes back to the host
                // activity's onActivityResult under REQUEST_CODE_SELECT_COUNTRY, and setCountry is
                // how a country reaches this panel.
                if (mActivity instanceof MainActivity){
                    Intent intent = new Intent(mActivity, SelectCountryActivity.class);
                    intent.putExtra("isPop", true);
                    mActivity.startActivityForResult(intent, KeyInstance.REQUEST_CODE_SELECT_COUNTRY);
                }
                break;
            default:
                break;
        }
    }
}
