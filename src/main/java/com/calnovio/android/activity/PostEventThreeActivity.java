/*
 * Third step of posting an event: it collects city, place, maximum people, price and a yes/no
 * choice. The city comes back from SelectEventCityActivity and the place from
 * SelectAddressActivity, both through onActivityResult. On "next", checkInfo validates the input,
 * and the values are written into the bundle received under "mBundle" and passed to
 * PostEventFourActivity with request code 1000. When that step returns RESULT_OK, this screen also
 * finishes with RESULT_OK, so the chain of steps unwinds.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;

/**
 * 发布活动  活动收费，城市 ， 活动地点
 */
public class PostEventThreeActivity extends BaseAppActivity implements View.OnClickListener {

    @Bind(R.id.event_place)
    EditText mEtPlace;
    @Bind(R.id.event_maxpeople)
    EditText eventMaxpeople;
    @Bind(R.id.event_price)
    EditText eventPrice;
    @Bind(R.id.event_youji_yes)
    RadioButton eventYoujiYes;
    @Bind(R.id.event_youji)
    RadioGroup event_group;
    @Bind(R.id.event_city)
    TextView eventCity;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_pre)
    TextView tvPre;
    @Bind(R.id.layout_city)
    RelativeLayout mLayoutCity;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * checkInfo treats a non-null mCity as meaning a city has been chosen.
     */
    private City mCity;
    private City district;
    /**
     * All three ids are 0 until getCityMsg sets them; districtId returns to 0 when no district is
     * chosen.
     */
    private int provinceId, cityId, districtId = 0;
    /**
     * Shared with the earlier steps: this step adds its keys to the same instance and forwards it.
     */
    private Bundle bundle;

    public static final int REQUEST_CODE_ADDRESS = 1;

    public static final int REQUEST_CODE_SELECT_CITY = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_event_three);
        ButterKnife.bind(this);
        setupToolbar("发布活动", true);
        bundle = getIntent().getBundleExtra("mBundle");
        initView();
    }

    private void initView() {
        // Any checked id other than event_youji_no, including -1 when the group is cleared, marks
        // the yes button checked, so getYouji follows the group's selection.
        event_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.event_youji_no:
                        eventYoujiYes.setChecked(false);
                        break;
                    default:
                        eventYoujiYes.setChecked(true);
                        break;
                }
            }
        });
        mLayoutCity.setOnClickListener(this);
        ivArrow.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next://下一步
                // checkInfo and the getters have already shown a toast for the first invalid
                // field.
                if (checkInfo()) {
                    bundle.putInt("KEY_SELECT_EVENT_PROVINCE", provinceId);
                    bundle.putInt("KEY_SELECT_EVENT_CITY", cityId);
                    bundle.putInt("KEY_SELECT_EVENT_DISTRICT", districtId);
                    bundle.putString("KEY_SELECT_EVENT_PLACE", getPlace());
                    bundle.putInt("KEY_SELECT_EVENT_MAX_PEOPLE", getMaxPeople());
                    bundle.putFloat("KEY_SELECT_EVENT_PRICE", getPrice());
                    // The boolean is stored as 1 or 0, which the preview reads back into
                    // setIs_post.
                    bundle.putInt("KEY_SELECT_EVENT_YOUJI", getYouji() ? 1 : 0);
                    Intent intent = new Intent(PostEventThreeActivity.this, PostEventFourActivity.class);
                    intent.putExtra("mBundle", bundle);
                    // The result for request code 1000 is handled in onActivityResult.
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.tv_pre://上一步
                finish();
                break;
            case R.id.layout_city:
                gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectEventCityActivity.class);
                break;
            case R.id.iv_arrow:
                startActivityForResult(new Intent(PostEventThreeActivity.this, SelectAddressActivity.class), REQUEST_CODE_ADDRESS);
                break;
            default:
                break;
        }
    }


    /**
     * Checks fields in order: city, then place, then people, then price. Because ||
     * short-circuits, the price is not parsed and shows no toast while the people count is
     * invalid. A price of 0 passes.
     */
    public boolean checkInfo() {
        boolean result = false;
        if (mCity == null) {
            showToast(this, "请输入活动城市");
        } else if (TextUtils.isEmpty(getPlace())) {
            showToast(this, "请输入活动地点");
        } else if (getMaxPeople() == 0 || getPrice() == -1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }


    public String getPlace() {
        return mEtPlace != null ? mEtPlace.getText().toString() : null;
    }

    /**
     * Returns 0 for empty or unparseable text after showing a toast, and checkInfo treats 0 as
     * invalid. For example, "abc" shows "请输入正确的人数" and returns 0.
     */
    public int getMaxPeople() {
        if (eventMaxpeople != null) {
            String max = eventMaxpeople.getText().toString();
            if (TextUtils.isEmpty(max)) {
                showToast(this, "请输入最大人数");
                return 0;
            }
            try {
                int people = Integer.parseInt(max);
                return people;
            } catch (Exception e) {
                showToast(this, "请输入正确的人数");
                return 0;
            }

        }
        return 0;
    }

    /**
     * Uses -1 to mean invalid. For example, "12.5" returns 12.5f, an empty field returns -1 after
     * one toast, and "x" returns -1 after the parse-error toast.
     */
    public float getPrice() {
        if (eventPrice != null) {
            String price = eventPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                showToast(this, "请输入单价");
                return -1;
            }
            try {
                float p = Float.parseFloat(price);
                return p;
            } catch (Exception e) {
                showToast(this, "请输入正确的单价");
            }
        }
        return -1;
    }

    public boolean getYouji() {
        return eventYoujiYes != null && eventYoujiYes.isChecked();
    }


    /**
     * Labels the city as "province-city[-district]" and stores the numeric region ids. The
     * province id is taken from the city's parent id, not from pro. A non-numeric id string makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void getCityMsg(City pro, City city, City district) {
        this.mCity = city;
        this.district = district;
        if (eventCity != null) {
            if (district != null) {
                eventCity.setText(pro.getRegion_name() + "-" + city.getRegion_name() + "-" + district.getRegion_name());
                districtId = Integer.parseInt(district.getRegion_id());
            } else {
                eventCity.setText(pro.getRegion_name() + "-" + city.getRegion_name());
                districtId = 0;
            }

            provinceId = Integer.parseInt(city.getParent_id());
            this.cityId = Integer.parseInt(city.getRegion_id());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker keeps the earlier
        // selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_CODE_SELECT_CITY://选择城市
                    // A result counts as a city choice only if it carries SELECT_CITY; the
                    // province and district are read alongside it.
                    if (data != null && data.hasExtra("SELECT_CITY")) {
                        mCity = (City) data.getSerializableExtra("SELECT_CITY");
                        City pro = (City) data.getSerializableExtra("SELECT_PRO");
                        this.district = (City) data.getSerializableExtra("SELECT_DISTRICT");
                        if (this.district != null) {
                            getCityMsg(pro, mCity, district);
                        } else {
                            getCityMsg(pro, mCity, null);
                        }
                    }
                    break;
                case REQUEST_CODE_ADDRESS://选择地点
                    // The chosen address overwrites any text already typed in the place field.
                    String mAddressString = data.getStringExtra("SELECT_ADDRESS");
                    mEtPlace.setText(mAddressString);
                    break;
                // The next step finished successfully: pass RESULT_OK up and close, so the earlier
                // step can do the same.
                case 1000:
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound fields are null, which the getters' null checks tolerate.
        ButterKnife.unbind(this);
    }
}
