/*
 * Third step of posting an event. It collects the city, place, maximum people, price and a yes/no
 * youji choice, adds them to the Bundle received under "mBundle", and forwards that bundle to
 * PostEventFourActivity. City and address are picked in other activities and come back through
 * onActivityResult, where getCityMsg turns the chosen regions into a label and numeric ids.
 * Pressing next runs checkInfo, which reads the inputs through getters that show their own toasts
 * for bad values. When the next step finishes with RESULT_OK, this step also returns RESULT_OK and
 * closes.
 */
package com.calnovio.android.activity.event;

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

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.SelectAddressActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;

public class PostEventThreeActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Request codes for the address and city pickers. The next step is started with the literal
     * 1000, so all three values must stay distinct for onActivityResult to tell them apart.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    public static final int REQUEST_CODE_SELECT_CITY = 10;

    /**
     * Region ids filled by getCityMsg and sent on in the bundle; they are 0 until a city is
     * picked.
     */
    private int provinceId;
    private int cityId;
    private int districtId = 0;
    /**
     * Non-null only after a city has been picked; checkInfo uses it to tell whether a city was
     * chosen.
     */
    private City mCity;
    private City district;

    EditText mEtPlace;
    EditText eventMaxpeople;
    EditText eventPrice;
    RadioButton eventYoujiYes;
    RadioGroup event_group;
    TextView eventCity;
    TextView tvNext;
    TextView tvPre;

    RelativeLayout mLayoutCity;
    ImageView ivArrow;

    private Bundle bundle;

    @Override
    protected int getLayout() {
        return R.layout.activity_post_event_three;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("发布活动", true);
        // The previous step's bundle is extended in place and passed on, so earlier values travel
        // with it.
        this.bundle = getIntent().getBundleExtra("mBundle");
        initView();
    }

    private void initView() {

        // Keeps the yes button in step with the group: choosing the no button unchecks it, and any
        // other choice checks it. getYouji reads only this button.
        event_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.event_youji_no) {
                    eventYoujiYes.setChecked(false);
                } else {
                    eventYoujiYes.setChecked(true);
                }
            }
        });

        mLayoutCity.setOnClickListener(this);
        ivArrow.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_city:
                // Both pickers answer through onActivityResult under their request code.
                gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectEventCityActivity.class);
                break;
            case R.id.iv_arrow:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.tv_next:
                // The bundle is written only after every check passes. Price is stored as a float,
                // and youji as 1 or 0.
                if (checkInfo()) {
                    bundle.putInt("KEY_SELECT_EVENT_PROVINCE", provinceId);
                    bundle.putInt("KEY_SELECT_EVENT_CITY", cityId);
                    bundle.putInt("KEY_SELECT_EVENT_DISTRICT", districtId);
                    bundle.putString("KEY_SELECT_EVENT_PLACE",
                        getPlace());
                    bundle.putInt("KEY_SELECT_EVENT_MAX_PEOPLE", getMaxPeople());
                    bundle.putFloat("KEY_SELECT_EVENT_PRICE", getPrice());
                    bundle.putInt("KEY_SELECT_EVENT_YOUJI", getYouji() ? 1 : 0);

                    Intent mIntent = new Intent(this, PostEventFourActivity.class);
                    mIntent.putExtra("mBundle", bundle);
                    // Started for a result with 1000, so a successful finish of the next step also
                    // closes this one.
                    startActivityForResult(mIntent, 1000);
                }

                break;
            case R.id.tv_pre:
                // Going back sets no result and leaves the bundle unchanged.
                finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: city, place, people, then price. The
     * people and price getters show their own toasts, so those two branches add none. Typing "0"
     * people fails. A typed price of -1 also fails because it equals the error value, while 0
     * passes.
     */
    public boolean checkInfo() {

        if (mCity == null) {
            showToast("请输入活动城市");
            return false;
        }
        // isEmpty also treats the null returned for an unbound field as missing; text made only of
        // spaces passes.
        if (TextUtils.isEmpty(getPlace())) {
            showToast("请输入活动地点");
            return false;
        }
        if (getMaxPeople() == 0) {
            return false;
        }
        if (getPrice() == -1) {
            return false;
        }

        return true;
    }

    /**
     * 活动地点
     *
     * @return
     */
    public String getPlace() {
        if (mEtPlace != null) {
            // Returns the raw text without trimming.
            return mEtPlace.getText().toString();
        }
        return null;
    }

    /**
     * 获取活动人数
     *
     * @return
     */
    public int getMaxPeople() {
        if (eventMaxpeople != null) {
            String num = eventMaxpeople.getText().toString();
            if (!TextUtils.isEmpty(num)) {

                try {
                    // parseInt rejects decimals and values beyond int range. For example, "2.5"
                    // and "99999999999" both land in the catch, show a toast and return 0.
                    return Integer.parseInt(num);
                } catch (Exception e) {
                    showToast("请输入正确的人数");
                    return 0;
                }
            } else {
                showToast("请输入最大人数");
                return 0;
            }

        }
        // 0 is this method's error value, and checkInfo treats it as a failure.
        return 0;
    }

    /**
     * 收费信息
     *
     * @return
     */
    public float getPrice() {
        if (eventPrice != null) {
            String price = eventPrice.getText().toString();
            if (!TextUtils.isEmpty(price)) {

                try {
                    // parseFloat accepts forms such as "12.5" or "1e2" (100.0). Text that is not a
                    // number shows a toast and returns -1.
                    return Float.parseFloat(price);
                } catch (Exception e) {
                    showToast("请输入正确的单价");
                    return -1;
                }
            } else {
                showToast("请输入单价");
                return -1;
            }
        }
        // -1 is the error value that checkInfo rejects.
        return -1;
    }

    /**
     * 是否发布游记
     *
     * @return
     */
    public boolean getYouji() {
        if (eventYoujiYes != null) {
            // Reflects the yes button only, whose state the group listener in initView keeps
            // updated.
            return eventYoujiYes.isChecked();
        }
        return false;
    }

    /**
     * 获取参与城市信息
     *
     * @param pro
     * @param city
     * @param district
     */
    public void getCityMsg(City pro, City city, City district) {
        // The label reads province-city[-district]. districtId is the given district's id, or 0
        // without one. IDs are stored only while eventCity is bound.
        mCity = city;
        this.district = district;
        if (eventCity != null) {
            if (district != null) {
                eventCity.setText(pro.getRegion_name() + "-" + city.getRegion_name() + "-"
                    + district.getRegion_name());
                this.districtId = Integer.parseInt(district.getRegion_id());
            } else {
                eventCity.setText(pro.getRegion_name() + "-" + city.getRegion_name());
                this.districtId = 0;
            }
            // The province id comes from the city's parent id, so pro contributes only label text.
            this.provinceId = Integer.parseInt(city.getParent_id());
            this.cityId = Integer.parseInt(city.getRegion_id());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADDRESS:
                    // The picked address replaces whatever was typed into the place field.
                    String address = data.getStringExtra("SELECT_ADDRESS");
                    mEtPlace.setText(address);
                    break;
                case REQUEST_CODE_SELECT_CITY:
                    // Without a SELECT_CITY extra, the earlier selection and ids stay as they
                    // were.
                    if (data != null && data.hasExtra("SELECT_CITY")) {
                        mCity = (City) data.getSerializableExtra("SELECT_CITY");
                        // SELECT_PRO and SELECT_DISTRICT are read without a presence check, so
                        // either may be null here.
                        City mPro = (City) data.getSerializableExtra("SELECT_PRO");
                        district = (City) data.getSerializableExtra("SELECT_DISTRICT");
                        if (district != null) {
                            getCityMsg(mPro, mCity, district);
                        } else {
                            getCityMsg(mPro, mCity, null);
                        }
                    }
                    break;
                //下一页成功返回后结束本页
                case 1000:
                    // An empty Intent is returned, so the previous step receives RESULT_OK with no
                    // extras.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
