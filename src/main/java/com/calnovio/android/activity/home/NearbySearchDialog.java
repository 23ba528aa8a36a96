/*
 * A dialog on the right edge of the screen where the user picks filters for a nearby-user search:
 * sex, a certificate choice, an age band, a time option and a country. initView builds the views,
 * makes the age and time checkbox lists act as single-choice groups, and prefills them from the
 * search condition returned by UserInfoManager. The confirm button reads the controls back through
 * age() and time(). It then passes a new UserInfoSearchCondition to the manager, reports the same
 * values to the OnResultListener as a map, and dismisses. Country selection goes through
 * CountryPickerActivity and comes back in onActivityResult, which calls setCountry.
 */
package com.calnovio.android.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.CountryPickerActivity;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.Country;
import com.calnovio.android.network.userinfo.UserInfoSearchCondition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbySearchDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Request code linking the country picker launch in onClick to its result in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_COUNTRY = 11;
    private RelativeLayout mainLayout;
    private TextView popNearbyCancle;
    private TextView title;
    private TextView popNearbySure;
    private RadioButton popNearbyNosex;
    private RadioButton popNearbyMan;
    private RadioButton popNearbyWoman;
    private RadioGroup popNearbySex;
    private TextView popNearbyCountry;
    private CheckBox popNearbyTime;
    private CheckBox popNearbyTime15;
    private CheckBox popNearbyTime3;

    private RadioButton popNearbyNorenzhen;
    private RadioButton popNearbyRenzhenYes;
    private RadioGroup popNearbyRenzhen;


    private CheckBox popNearbyBir;
    private CheckBox popNearbyBir60;
    private CheckBox popNearbyBir70;
    private CheckBox popNearbyBir80;
    private CheckBox popNearbyBir90;
    private CheckBox popNearbyBir00;

    /**
     * Each list acts as one single-choice group through timeChange and birChange; list order is
     * also the order in which age() and time() scan.
     */
    private List<CheckBox> birCheckBox;
    private List<CheckBox> timeCheckBox;
    /**
     * Must be set before the confirm button is tapped, since onClick calls it without a null
     * check.
     */
    private OnResultListener onResultListener;
    /**
     * Country chosen so far. Null means no country limit, and the result map then has no country
     * key.
     */
    private Country mCountry;

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so the layout is set here: full height, content
        // width, pinned to the right edge, with a 0.2 dim behind it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.dimAmount = 0.2f;
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        window.setAttributes(lp);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NearbyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before the view
        // is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);

        // Inflated with no parent, so the root's own layout params are ignored; the window size
        // comes from onStart instead.
        View pop_nearby = inflater.inflate(R.layout.pop_nearby, null);

        initView(pop_nearby);

        return pop_nearby;
    }

    private void initView(View pop_nearby) {
        popNearbyCancle = pop_nearby.findViewById(R.id.pop_nearby_cancle);
        title =  pop_nearby.findViewById(R.id.title);
        popNearbySure =  pop_nearby.findViewById(R.id.pop_nearby_sure);
        popNearbyNosex =  pop_nearby.findViewById(R.id.pop_nearby_nosex);
        popNearbyMan =  pop_nearby.findViewById(R.id.pop_nearby_man);
        popNearbyWoman =  pop_nearby.findViewById(R.id.pop_nearby_woman);
        popNearbySex =  pop_nearby.findViewById(R.id.pop_nearby_sex);
        popNearbyCountry =  pop_nearby.findViewById(R.id.pop_nearby_country);
        popNearbyTime =  pop_nearby.findViewById(R.id.pop_nearby_time);
        popNearbyTime15 =  pop_nearby.findViewById(R.id.pop_nearby_time_15);
        popNearbyTime3 =  pop_nearby.findViewById(R.id.pop_nearby_time_3);
        popNearbyNorenzhen =  pop_nearby.findViewById(R.id.pop_nearby_norenzhen);
        popNearbyRenzhenYes =  pop_nearby.findViewById(R.id.pop_nearby_renzhen_yes);
        popNearbyRenzhen =  pop_nearby.findViewById(R.id.pop_nearby_renzhen);
        popNearbyBir =  pop_nearby.findViewById(R.id.pop_nearby_bir);
        popNearbyBir60 =  pop_nearby.findViewById(R.id.pop_nearby_bir60);
        popNearbyBir70 =  pop_nearby.findViewById(R.id.pop_nearby_bir70);
        popNearbyBir80 =  pop_nearby.findViewById(R.id.pop_nearby_bir80);
        popNearbyBir90 =  pop_nearby.findViewById(R.id.pop_nearby_bir90);
        popNearbyBir00 = pop_nearby.findViewById(R.id.pop_nearby_bir00);

        mainLayout = pop_nearby.findViewById(R.id.main_layout);
        // The root layout takes clicks as well, and onClick handles them the same way as cancel.
        mainLayout.setOnClickListener(this);
        popNearbyCancle.setOnClickListener(this);
        popNearbySure.setOnClickListener(this);
        popNearbyCountry.setOnClickListener(this);


        timeCheckBox = new ArrayList<>();
        birCheckBox = new ArrayList<>();

        // Defaults before the prefill: no certificate filter and no sex filter. The age and time
        // groups start with nothing checked, in which case age() gives 0 and time() gives
        // "default".
        popNearbyNorenzhen.setChecked(true);
        popNearbyNosex.setChecked(true);

        timeCheckBox.add(popNearbyTime15);
        timeCheckBox.add(popNearbyTime3);
        timeCheckBox.add(popNearbyTime);

        birCheckBox.add(popNearbyBir);
        birCheckBox.add(popNearbyBir60);
        birCheckBox.add(popNearbyBir70);
        birCheckBox.add(popNearbyBir80);
        birCheckBox.add(popNearbyBir90);
        birCheckBox.add(popNearbyBir00);

        // Only a check event calls timeChange; the unchecks it causes reach this listener with
        // false, so they do not recurse.
        for (CheckBox checkBox : timeCheckBox) {
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    timeChange(buttonView.getId());
                }
            });
        }

        for (CheckBox checkBox : birCheckBox) {
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    birChange(buttonView.getId());
                }
            });
        }


        // Prefill from the stored condition, skipped when there is none. Each setChecked below
        // fires the group listeners, so checking one box also clears and unlocks the others.
        UserInfoSearchCondition condition = UserInfoManager.newInstance().getSearchCondition();
        if (condition != null) {
            int age = condition.getAge();
            int sex = condition.getSex();
            String time = condition.getTime();
            int certificate = condition.getCertificate();

            // Any nonzero certificate checks the yes button, and the RadioGroup then clears the
            // default option.
            if (certificate == 0) {
                popNearbyRenzhenYes.setChecked(false);
            } else {
                popNearbyRenzhenYes.setChecked(true);
            }

            // 1 selects man, 2 woman, and anything else the no-sex option, matching the values
            // onClick writes.
            if (sex == 1) {
                popNearbyMan.setChecked(true);
            } else if (sex == 2) {
                popNearbyWoman.setChecked(true);
            } else {
                popNearbyNosex.setChecked(true);
            }

            // Age codes follow the table on age(); a code outside 0 to 5 leaves no age box
            // checked.
            switch (age) {
                case 0:
                    popNearbyBir.setChecked(true);
                    break;
                case 1:
                    popNearbyBir60.setChecked(true);
                    break;
                case 2:
                    popNearbyBir70.setChecked(true);
                    break;
                case 3:
                    popNearbyBir80.setChecked(true);
                    break;
                case 4:
                    popNearbyBir90.setChecked(true);
                    break;
                case 5:
                    popNearbyBir00.setChecked(true);
                    break;
            }



            // The inverse of time(): default, time and distance each check one box, and any other
            // string checks none.
            switch (time) {
                case "default":
                    popNearbyTime.setChecked(true);
                    break;
                case "time":
                    popNearbyTime15.setChecked(true);
                    break;
                case "distance":
                    popNearbyTime3.setChecked(true);
                    break;
            }
            // The views exist by now, so setCountry also updates the label.
            setCountry(condition.getCountry());
        }


    }

    /**
     * Keeps one time box checked: the others are cleared and made clickable, and the chosen one is
     * made unclickable so a tap cannot leave the group empty.
     */
    private void timeChange(int viewID) {
        for (CheckBox checkBox : timeCheckBox) {
            if (checkBox.getId() != viewID) {
                checkBox.setChecked(false);
                checkBox.setClickable(true);
            } else {
                checkBox.setClickable(false);
            }
        }
    }

    /**
     * Public, so it can run before onCreateView. It always stores the country but updates the
     * label only once the view exists. Null shows the fixed no-limit text.
     */
    public void setCountry(Country country) {
        this.mCountry = country;
        if (country == null) {
            if (popNearbyCountry != null) popNearbyCountry.setText("不限");
        } else {
            if (popNearbyCountry != null) popNearbyCountry.setText(country.getName());
        }

    }

    /**
     * The same single-choice rule as timeChange, applied to the age group.
     */
    private void birChange(int viewID) {
        for (CheckBox checkBox : birCheckBox) {
            if (checkBox.getId() != viewID) {
                checkBox.setChecked(false);
                checkBox.setClickable(true);
            } else {
                checkBox.setClickable(false);
            }
        }
    }

    /**
     * The first checked box in timeCheckBox order decides: pop_nearby_time_15 gives "time",
     * pop_nearby_time_3 gives "distance", and pop_nearby_time, or no box checked, gives "default".
     */
    private String time() {

        for (CheckBox checkBox : timeCheckBox) {
            if (checkBox.isChecked()) {
                switch (checkBox.getId()) {
                    case R.id.pop_nearby_time_15:
                        return "time";
                    case R.id.pop_nearby_time_3:
                        return "distance";

                    default:
                        return "default";

                }
            }
        }
        return "default";
    }

    /**
     * 0 //不限
     * 1 //60后
     * 2 //70后
     * 3 //80后
     * 4 //90后
     * 5 //00后
     */
    private int age() {
        // The first checked box decides. pop_nearby_bir or any unlisted id falls to 0; for
        // example, pop_nearby_bir80 checked gives 3.
        for (CheckBox checkBox : birCheckBox) {
            if (checkBox.isChecked()) {
                switch (checkBox.getId()) {
                    case R.id.pop_nearby_bir60:
                        return 1;
                    case R.id.pop_nearby_bir70:
                        return 2;
                    case R.id.pop_nearby_bir80:
                        return 3;
                    case R.id.pop_nearby_bir90:
                        return 4;
                    case R.id.pop_nearby_bir00:
                        return 5;
                    default:
                        return 0;

                }
            }
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_nearby_sure:
                // Certificate is 1 only when the yes button is checked, and 0 for the default
                // option.
                int certificate = popNearbyRenzhenYes.isChecked() ? 1 : 0;
                // This starting 1 is always overwritten: man gives 1, woman 2, anything else 0.
                int sex = 1;
                if (popNearbyMan.isChecked()) {
                    sex = 1;
                } else if (popNearbyWoman.isChecked()) {
                    sex = 2;
                } else {
                    sex = 0;
                }

                int age = age();


                String time = time();


                // Handed to setSearchCondition, the counterpart of the getSearchCondition read in
                // initView.
                UserInfoSearchCondition condition = new UserInfoSearchCondition();
                condition.setAge(age);
                condition.setCertificate(certificate);
                condition.setSex(sex);
                condition.setTime(time);
                condition.setCountry(mCountry);
                UserInfoManager.newInstance().
                        setSearchCondition(condition);
                // The same values as the condition, keyed by string for the listener; the country
                // entry appears only when a country is chosen.
                Map<Object, Object> result = new HashMap<>();
                result.put("NEARBY_SEARCH_CERTIFICATE", certificate);
                result.put("NEARBY_SEARCH_SEX", sex);
                result.put("NEARBY_SEARCH_AGE", age);
                result.put("NEARBY_SEARCH_TIME", time);
                if (mCountry != null) {
                    result.put("NEARBY_SEARCH_COUNTRY", mCountry);
                }
                onResultListener.setResult(result);
                dismiss();
                break;
            case R.id.pop_nearby_cancle:
            case R.id.main_layout:
                dismiss();
                break;
            case R.id.pop_nearby_country:
                // The request is started by the fragment, so the result arrives in this fragment's
                // onActivityResult.
                Intent intent = new Intent(getActivity(), CountryPickerActivity.class);
                intent.putExtra("isPop", true);
                startActivityForResult(intent, REQUEST_CODE_SELECT_COUNTRY);
                break;
            default:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the current country. An OK result without SELECT_COUNTRY clears
        // it to null, which shows the no-limit label.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUNTRY:
                    if (data != null && data.hasExtra("SELECT_COUNTRY")) {
                        setCountry((Country) data.getSerializableExtra("SELECT_COUNTRY"));
                    } else {
                        setCountry(null);
                    }
                    break;
            }
        }
    }

    /**
     * Receives the confirmed filter as a map with the NEARBY_SEARCH_* keys built in onClick.
     */
    public interface OnResultListener {
        void setResult(Map<Object, Object> result);

    }

}
