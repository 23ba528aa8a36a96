/*
 * Collects the third step of an event post: city, place, maximum people, price and the event_youji
 * radio choice. The city arrives from the host PostEventActivity through setCity, and the place
 * can be typed or filled in from SelectAddressActivity's result. The host reads the values back
 * through the getters once checkInfo returns true. Input problems are shown as toasts and reported
 * through the sentinels 0 and -1.
 */
package com.calnovio.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.PostEventActivity;
import com.calnovio.android.activity.discovery.SelectAddressActivity;
import com.calnovio.android.modle.City;

public class PostEventStepThreeFragment extends BaseFragment {
    public final static int REQUEST_CODE_ADDRESS = 1;
    @BindView(R.id.event_place)
    EditText mEtPlace;
    @BindView(R.id.event_maxpeople)
    EditText eventMaxpeople;
    @BindView(R.id.event_price)
    EditText eventPrice;
    @BindView(R.id.event_youji_yes)
    RadioButton eventYoujiYes;
    @BindView(R.id.event_youji)
    RadioGroup event_group;
    @BindView(R.id.event_city)
    TextView eventCity;
    /**
     * Set only by setCity; city stays null until then, which checkInfo treats as missing.
     */
    private City city;
    private City district;

    @Override
    protected int getLayout() {
        return R.layout.fragment_postevent_step3;
    }

    @Override
    protected void initEventAndData() {
        event_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Keeps eventYoujiYes in step with the group: any selection other than
                // event_youji_no checks it, so getYouji reports the choice.
                if (checkedId == R.id.event_youji_no){
                    eventYoujiYes.setChecked(false);
                }else {
                    eventYoujiYes.setChecked(true);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.layout_city)
    public void selectCity(){
        // City selection goes to the host's gotoSeclectCity; in any other activity the click does
        // nothing.
        if(getActivity() instanceof PostEventActivity){
            ((PostEventActivity)getActivity()).gotoSeclectCity();
        }
    }


    @OnClick(R.id.iv_arrow)
    public void selectAddress(){
        Intent intent = new Intent(getContext(),SelectAddressActivity.class);
        startActivityForResult(intent,REQUEST_CODE_ADDRESS);
    }

    @Override
    public boolean checkInfo() {
        // Checks run in order and stop at the first failure, so only one toast appears, and the
        // number fields are parsed only after city and place pass.
        if(city == null){
            showToast("请输入活动城市");
        }else if(TextUtils.isEmpty(getPlace())){
            showToast("请输入活动地点");
        }else if(getMaxPeople() == 0){
            // getMaxPeople() shows its own toast
        }else if(getPrice() == -1){
            // getPrice() shows its own toast
        }else {
            return true;
        }
        return false;
    }

    /**
     * The label joins region names with dashes: pro, city and district named A, B and C give
     * A-B-C, and a null district gives A-B. While eventCity is unbound the label is skipped, but
     * the values are still stored.
     */
    public void setCity(City pro,City city,City district){
        this.city = city;
        this.district = district;
        if(eventCity != null){
            if(district != null){
                eventCity.setText(pro.getRegion_name()+"-"+city.getRegion_name()+"-"+district.getRegion_name());
            }else {
                eventCity.setText(pro.getRegion_name()+"-"+city.getRegion_name());
            }
        }
    }

    public City getCity() {
        return city;
    }

    public City getDistrice(){
        return district;
    }

    public String getPlace() {
        return mEtPlace!=null?mEtPlace.getText().toString():null;
    }

    /**
     * Returns the parsed count: "12" gives 12, while an empty field or "12a" shows a toast and
     * gives 0.
     */
    public int getMaxPeople() {
        if(eventMaxpeople != null){
            String s = eventMaxpeople.getText().toString();
            if(TextUtils.isEmpty(s)){
                showToast("请输入最大人数");
            }else {
                try{
                    return Integer.parseInt(s);
                }catch (Exception e){
                    showToast("请输入正确的人数");
                }
            }
        }
        return 0;
    }

    /**
     * Same pattern with -1 as the failure value: "9.5" gives 9.5f.
     */
    public float getPrice() {
        if(eventPrice != null){
            String s = eventPrice.getText().toString();
            if(TextUtils.isEmpty(s)){
                showToast("请输入单价");
            }else {
                try{
                    return Float.parseFloat(s);
                }catch (Exception e){
                    showToast("请输入正确的单价");
                }
            }
        }
        return -1;
    }

    public boolean getYouji(){
        return eventYoujiYes != null&&eventYoujiYes.isChecked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_ADDRESS overwrites the place text with the
        // SELECT_ADDRESS extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case REQUEST_CODE_ADDRESS:
                    String mAddressString = data.getStringExtra("SELECT_ADDRESS");
                    mEtPlace.setText(mAddressString);
                    break;
            }
        }
    }
}
