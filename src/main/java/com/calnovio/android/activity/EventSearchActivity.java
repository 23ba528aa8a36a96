/*
 * Collects an event search filter: event type, province, city and district, year, begin and end
 * dates, and people and price ranges. onCreate binds the views, fills the option lists and picks a
 * default region. It then builds three popups (a region list, a string list and a month-day
 * picker), and their callbacks write both the visible labels and the selection fields. popType,
 * citytype and timeType record which control opened a shared popup, so each click handler sets
 * them before showing it. clickSure reads the labels back, turns them into numbers and epoch
 * seconds, stores the result in EventManager and notifies its search listener.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.modle.City;
import com.calnovio.android.network.event.EventSearchCondition;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.PopCityList;
import com.calnovio.android.view.PopMonthDay;
import com.calnovio.android.view.PopStringList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own checked-change listener for the nine type checkboxes, which behave like one
 * radio group through checkChange.
 */
public class EventSearchActivity extends BaseAppActivity implements CompoundButton.OnCheckedChangeListener{

    @Bind(R.id.pop_event_cancle)
    TextView popEventCancle;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.pop_event_sure)
    TextView popEventSure;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;
    @Bind(R.id.pop_event_type_1)
    CheckBox popEventType1;
    @Bind(R.id.pop_event_type_2)
    CheckBox popEventType2;
    @Bind(R.id.pop_event_type_3)
    CheckBox popEventType3;
    @Bind(R.id.pop_event_type_4)
    CheckBox popEventType4;
    @Bind(R.id.pop_event_type_5)
    CheckBox popEventType5;
    @Bind(R.id.pop_event_type_6)
    CheckBox popEventType6;
    @Bind(R.id.pop_event_type_7)
    CheckBox popEventType7;
    @Bind(R.id.pop_event_type_8)
    CheckBox popEventType8;
    @Bind(R.id.pop_event_type_9)
    CheckBox popEventType9;
    @Bind(R.id.pop_event_country)
    TextView popEventCountry;
    @Bind(R.id.pop_event_city)
    TextView popEventCity;
    @Bind(R.id.pop_event_place)
    TextView popEventPlace;
    @Bind(R.id.pop_event_year)
    TextView popEventYear;
    @Bind(R.id.pop_event_begin)
    TextView popEventBegin;
    @Bind(R.id.pop_event_end)
    TextView popEventEnd;
    @Bind(R.id.pop_event_minpeople)
    TextView popEventMinpeople;
    @Bind(R.id.pop_event_maxpeople)
    TextView popEventMaxpeople;
    @Bind(R.id.pop_event_minprice)
    TextView popEventMinprice;
    @Bind(R.id.pop_event_maxprice)
    TextView popEventMaxprice;
    @Bind(R.id.main_layout)
    RelativeLayout mainLayout;
    @Bind(R.id.layout)
    RelativeLayout layout;

    /**
     * Top level of the region tree from DataCenter. cityList and districtList hold the child lists
     * of the currently selected province and city, and they are what the city and district popups
     * show.
     */
    private ArrayList<City> proList;
    private City selectPro;
    private City selectCity;
    private City selectDistrict;
    private ArrayList<City> cityList;
    private ArrayList<City> districtList;

    private PopCityList popCityWindow;
    /**
     * 0 means province, 1 city, 2 district. The value is passed to PopCityList and comes back as
     * the type argument of its callback.
     */
    private int citytype;

    private PopStringList popWindow;
    /**
     * Tells the shared PopStringList callback which field it edits: 1 year, 2 min people, 3 max
     * people, 4 min price, 5 max price.
     */
    private int popType;
    private List<String> yearList;
    private List<String> peopleList;
    private List<String> priceList;
    private List<CheckBox> checkBoxList;

    private String year;
    /**
     * These are indices into peopleList and priceList, not counts or amounts. For example,
     * minPeople 3 means the "300" entry.
     */
    private int minPeople, maxPeople, minPrice, maxPrice;

    private SimpleDateFormat dateFormat;
    private PopMonthDay popMonthDay;
    /**
     * 1 when the date picker was opened for the begin date, 2 when it was opened for the end date.
     */
    private int timeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the activity window closes it, as with a dialog.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.pop_event);
        ButterKnife.bind(this);
        // Read here but applied at the end of onCreate, after the defaults are written, so any
        // saved values overwrite those defaults.
        EventSearchCondition condition = EventManager.newInstance().getSearchCondition();
        yearList = new ArrayList<>();
        peopleList = new ArrayList<>();
        priceList = new ArrayList<>();
        checkBoxList = new ArrayList<>();
        // The cast assumes DataCenter hands back an ArrayList.
        proList = (ArrayList<City>) DataCenter.getInstance().getAddressList();

        // Must run after ButterKnife.bind, since it writes labels and collects the checkbox
        // fields. It must also run before the checkbox restore below, which relies on
        // checkBoxList.
        initData();

        // Month-day pattern shared by the begin and end labels; clickSure puts the year label in
        // front of them to parse them back.
        dateFormat = new SimpleDateFormat("MM月dd日");
        popEventBegin.setText(dateFormat.format(new Date()));
        popEventEnd.setText(dateFormat.format(new Date()));

        // citytype is still 0 here, so the popup starts on the province level.
        popCityWindow = new PopCityList(EventSearchActivity.this, citytype, proList, new PopCityList.PopStringListener() {
            @Override
            public void checkedPosition(int type, City city) {
                // On a province choice, the city list switches to that province's children. If the
                // current city is not among them, the first child becomes the city, and the
                // district cascades the same way.
                if (type == 0) {
                    cityList = (ArrayList<City>) city.get_child();
                    popEventCountry.setText(city.getRegion_name());
                    selectPro = city;
                    if (selectPro.get_child() != null && !selectPro.get_child().isEmpty() && (selectCity == null || !selectPro.get_child().contains(selectCity))) {
                        selectCity = selectPro.get_child().get(0);
                        popEventCity.setText(selectCity.getRegion_name());
                        // districtList follows the newly selected city.
                        districtList = (ArrayList<City>) selectCity.get_child();
                        if (selectCity.get_child() != null && !selectCity.get_child().isEmpty() && (selectDistrict == null || !selectCity.get_child().contains(selectDistrict))){
                            selectDistrict = selectCity.get_child().get(0);
                            popEventPlace.setText(selectDistrict.getRegion_name());
                        } else if (selectCity.get_child() == null || selectCity.get_child().isEmpty()) {
                            // A city without children clears the district, so clickSure sends -1
                            // for it.
                            selectDistrict = null;
                            popEventPlace.setText("");
                        }
                    }
                } else if (type == 1) {
                    // On a city choice, only the district is reset, and only when the current one
                    // is not a child of the new city.
                    districtList = (ArrayList<City>) city.get_child();
                    popEventCity.setText(city.getRegion_name());
                    selectCity = city;
                    if (selectCity.get_child() != null && !selectCity.get_child().isEmpty() && (selectDistrict == null || !selectCity.get_child().contains(selectDistrict))){
                        selectDistrict = selectCity.get_child().get(0);
                        popEventPlace.setText(selectDistrict.getRegion_name());
                    }
                } else {
                    // A district choice ends the cascade.
                    popEventPlace.setText(city.getRegion_name());
                    selectDistrict = city;
                }
            }
        });
        popWindow = new PopStringList(this, null, new PopStringList.PopStringListener() {
            @Override
            public void checkedPosition(String value, int position) {
                if (popType == 1) {
                    //年份切换
                    if ("不限".equals(value)) {
                        popEventYear.setText(value);
                        // The field keeps the bare value without the suffix added to the label.
                        // clickSure reads the label, not this field.
                        year = "";
                    } else {
                        popEventYear.setText(value + "年");
                        year = value;
                    }
                } else if (popType == 2) {
                    //最低人数切换
                    popEventMinpeople.setText(value);
                    // The min-people list is the full peopleList, so position is an absolute
                    // index.
                    minPeople = position;
                    // Keeps max at or above min. Picking position 10 ("1000") while maxPeople is 3
                    // moves max to 11 ("1000+"). Picking the last entry, 11, sets max equal to
                    // min.
                    if (maxPeople < minPeople){
                        if (position < peopleList.size() -1) {
                            maxPeople = minPeople + 1;
                        } else {
                            maxPeople = minPeople;
                        }
                        popEventMaxpeople.setText(peopleList.get(maxPeople));
                    }
                } else if (popType == 3){
                    popEventMaxpeople.setText(value);
                    // The max list starts at index minPeople, so position is relative. With
                    // minPeople 3, position 2 is index 5, "500".
                    maxPeople = position + minPeople;
                } else if (popType ==4){
                    popEventMinprice.setText(value);
                    minPrice = position;
                    // Same push-up rule as for people, checked against priceList.
                    if (maxPrice < minPrice){
                        if (minPrice < priceList.size() - 1){
                            maxPrice = minPrice + 1;
                        }else {
                            maxPrice = minPrice;
                        }
                        popEventMaxprice.setText(priceList.get(maxPrice));
                    }
                } else if (popType == 5){
                    popEventMaxprice.setText(value);
                    // Position is relative to a list that starts at index minPrice, so minPrice is
                    // added back.
                    maxPrice = position + minPrice;
                }
            }
        });
        // Lets a touch outside the list close it.
        popWindow.setOutsideTouchable(true);
        popMonthDay = new PopMonthDay(EventSearchActivity.this, 2016, new PopMonthDay.MonthdayListener() {
            @Override
            public void selectMonthday(Date data) {
                // Any timeType other than 1 writes the end label.
                if (timeType == 1) {
                    popEventBegin.setText(dateFormat.format(data));
                } else {
                    popEventEnd.setText(dateFormat.format(data));
                }
            }
        });
        if (condition != null) {
            SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy年");
            if (!TextUtils.isEmpty(condition.getStime())) {
                // Stored times are epoch seconds and are multiplied by 1000 for Date. The year
                // label comes from the start time only.
                popEventBegin.setText(dateFormat.format(new Date(Long.parseLong(condition.getStime()) * 1000)));
                popEventYear.setText(dateFormat3.format(new Date(Long.parseLong(condition.getStime()) * 1000)));
            }
            if (!TextUtils.isEmpty(condition.getEtime())) {
                popEventEnd.setText(dateFormat.format(new Date(Long.parseLong(condition.getEtime()) * 1000)));
            }
            // Numbers are written as plain text so clickSure can parse them back; a stored 1000
            // shows as "1000", not "1000+".
            popEventMinpeople.setText("" + condition.getPeopleLower());
            popEventMaxpeople.setText("" + condition.getPeopleUpper());
            popEventMinprice.setText("" + condition.getCostLower());
            popEventMaxprice.setText("" + condition.getCostUpper());
            // Types are 0-based while the ids are numbered from 1, so type 2 resolves the id named
            // pop_event_type_3.
            int typeCheck = ViewIdUtils.getIdByName(EventSearchActivity.this, "pop_event_type_" + (condition.getType() + 1));
            ((CheckBox) findViewById(typeCheck)).setChecked(true);
            // Disables the restored box and unchecks the rest, making it the single selection.
            checkChange(typeCheck);
        } else {
            // Without a saved condition, the begin date defaults to three days ago. 3 * 24 * 60 *
            // 60 * 1000 = 259,200,000 ms, which fits in an int before it is subtracted from the
            // long time.
            popEventBegin.setText(dateFormat.format(new Date(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000)));
            popEventEnd.setText(dateFormat.format(new Date()));
        }
    }

    @OnClick(R.id.main_layout)
    public void clickMain(){
        finish();
        // Runs after finish so the screen closes with these slide animations.
        overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
    }

    @Override
    public void onBackPressed() {
        // Each back press closes at most one popup, checked in this order. The screen itself
        // closes only when no popup is showing.
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        } else if (popMonthDay.isShowing()) {
            popMonthDay.dismiss();
        } else if (popCityWindow.isShowing()) {
            popCityWindow.dismiss();
        } else {
            finish();
            overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
        }
    }

    @OnClick(R.id.pop_event_sure)
    public void clickSure(){
        // Updates the stored condition in place when one exists, so fields not set below keep
        // their earlier values.
        EventSearchCondition condition = EventManager.newInstance().getSearchCondition();
        if (condition == null) {
            condition = new EventSearchCondition();
        }
        // Index of the first checked box, or 0 if none is checked.
        int type = getType();
        condition.setType(type);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy年MM月dd日");
        // The year label already ends in the year suffix, so for example "2016年" + "03月05日" gives
        // a string that dateFormat2 can parse.
        String stime = popEventYear.getText().toString() + popEventBegin.getText().toString();
        String etime = popEventYear.getText().toString() + popEventEnd.getText().toString();
        String pl = popEventMinpeople.getText().toString();
        String pu = popEventMaxpeople.getText().toString();
        String cl = popEventMinprice.getText().toString();
        String cu = popEventMaxprice.getText().toString();
        int minpl, maxpl, minch, maxch;
        // "1000+" has no numeric form, so it is sent as 1000, the same as "1000". Any other label
        // must be an integer, or parseInt throws.
        if ("1000+".equals(pl)) {
            minpl = 1000;
        } else {
            minpl = Integer.parseInt(pl);
        }
        if ("1000+".equals(pu)) {
            maxpl = 1000;
        } else {
            maxpl = Integer.parseInt(pu);
        }
        if ("1000+".equals(cl)) {
            minch = 1000;
        } else {
            minch = Integer.parseInt(cl);
        }
        if ("1000+".equals(cu)) {
            maxch = 1000;
        } else {
            maxch = Integer.parseInt(cu);
        }
        condition.setCostLower(minch);
        condition.setCostUpper(maxch);
        try {
            // Stored as epoch seconds, matching the multiply-by-1000 in onCreate. A year label of
            // "不限" does not parse; both times are then cleared, so no date filter is sent.
            condition.setEtime(dateFormat2.parse(etime).getTime() / 1000 + "");
            condition.setStime(dateFormat2.parse(stime).getTime() / 1000 + "");
        } catch (ParseException e) {
            e.printStackTrace();
            condition.setEtime(null);
            condition.setStime(null);
        }
        condition.setPeopleLower(minpl);
        condition.setPeopleUpper(maxpl);
        // selectPro comes from initData or the region popup. City and district fall back to -1
        // when none is selected.
        condition.setProId(Integer.parseInt(selectPro.getRegion_id()));
        condition.setCityid(selectCity == null ? -1 : Integer.parseInt(selectCity.getRegion_id()));
        condition.setDistrictId(selectDistrict == null ? -1 : Integer.parseInt(selectDistrict.getRegion_id()));
        // Stored before the listener runs, so the next onCreate restores these values.
        EventManager.newInstance().setSearchCondition(condition);
        // With no registered listener, the condition is only stored.
        if (EventManager.newInstance().getSearchListener() != null) {
            EventManager.newInstance().getSearchListener().searchBy(condition);
        }
        finish();
        overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
    }

    @OnClick(R.id.pop_event_cancle)
    public void clickCancle() {
        finish();
        overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
    }

    @OnClick(R.id.pop_event_year)
    public void clickYear(){
        popType = 1;
        // The year list always shows every entry, dropped down below its label.
        popWindow.resetData(yearList);
        popWindow.showAsDropDown(popEventYear);
    }

    @OnClick(R.id.pop_event_minpeople)
    public void clickMinPeople(){
        popType = 2;
        popWindow.resetData(peopleList);
        int[] location = new int[2];
        popEventMinpeople.getLocationOnScreen(location);
        Log.e("TAG", "clickMinPeople: " + location[0] + "|" + location[1] + "|" + popWindow.getHeight());
        // y is the label's screen top minus the popup height, so the list opens above the label.
        // The Log line prints these three values.
        popWindow.showAtLocation(popEventMinpeople, Gravity.NO_GRAVITY, location[0], location[1] - popWindow.getHeight());
    }

    @OnClick(R.id.pop_event_maxpeople)
    public void clickMaxPeople(){
        popType = 3;
        // Only entries from the current minimum upward are offered; for example, minPeople 3
        // offers "300" to "1000+". The popType 3 callback adds minPeople back to the chosen
        // position.
        List<String> peo = peopleList.subList(minPeople, peopleList.size());
        popWindow.resetData(peo);
        int[] location = new int[2];
        popEventMaxpeople.getLocationOnScreen(location);
        popWindow.showAtLocation(popEventMaxpeople, Gravity.NO_GRAVITY, location[0], location[1] - popWindow.getHeight());
    }

    @OnClick(R.id.pop_event_minprice)
    public void clickMinprice(){
        popType = 4;
        popWindow.resetData(priceList);
        int[] location = new int[2];
        popEventMinprice.getLocationOnScreen(location);
        popWindow.showAtLocation(popEventMinprice, Gravity.NO_GRAVITY, location[0], location[1] - popWindow.getHeight());
    }

    @OnClick(R.id.pop_event_maxprice)
    public void clickMaxprice(){
        popType = 5;
        // The offered sublist starts at index minPrice, and the popType 5 callback adds minPrice
        // back to the chosen position.
        List<String> pri = peopleList.subList(minPrice, priceList.size());
        popWindow.resetData(pri);
        int[] location = new int[2];
        popEventMaxprice.getLocationOnScreen(location);
        popWindow.showAtLocation(popEventMaxprice,Gravity.NO_GRAVITY, location[0], location[1] - popWindow.getHeight());
    }

    @OnClick(R.id.pop_event_begin)
    public void clickBegin(){
        timeType = 1;
        // The picker takes the width of layout, which has to be laid out already, since getWidth
        // returns 0 before layout.
        popMonthDay.setWidth(layout.getWidth());

        // Anchored to the bottom-right of the window's decor view.
        popMonthDay.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    @OnClick(R.id.pop_event_end)
    public void clickEnd(){
        timeType = 2;
        popMonthDay.setWidth(layout.getWidth());
        popMonthDay.showAtLocation(getWindow().getDecorView(),Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    @OnClick(R.id.pop_event_country)
    public void clickPro(){
        citytype = 0;
        // One PopCityList serves all three levels, and resetData swaps its level and items before
        // each show.
        popCityWindow.resetData(citytype,proList);
        popCityWindow.showAsDropDown(popEventCountry);
    }

    @OnClick(R.id.pop_event_city)
    public void clickCity(){
        citytype = 1;

        // cityList is whatever the last province choice or initData left.
        popCityWindow.resetData(citytype,cityList);
        popCityWindow.showAsDropDown(popEventCity);
    }

    @OnClick(R.id.pop_event_place)
    public void clickPlace(){
        citytype = 2;

        popCityWindow.resetData(citytype,districtList);
        popCityWindow.showAsDropDown(popEventPlace);
    }

    private void initData(){
        // initData is called only from onCreate before any popup exists, so selectPro is null
        // here. The loop picks the province whose name equals the literal below.
        if (selectPro == null) {
            for (City city : proList) {
                if (city.getRegion_name().equals("北京")) {
                    selectPro = city;
                    break;
                }
            }
            // Applies the same cascade as the province branch of the region callback: first city,
            // then its first district.
            cityList = (ArrayList<City>) selectPro.get_child();
            popEventCountry.setText(selectPro.getRegion_name());
            if (selectPro.get_child() != null && !selectPro.get_child().isEmpty() && (selectCity == null || !selectPro.get_child().contains(selectCity))) {
                selectCity = selectPro.get_child().get(0);
                popEventCity.setText(selectCity.getRegion_name());
                if (selectCity.get_child() != null && !selectCity.get_child().isEmpty() && (selectDistrict == null || !selectCity.get_child().contains(selectDistrict))){
                    selectDistrict = selectCity.get_child().get(0);
                    popEventPlace.setText(selectDistrict.getRegion_name());
                    // districtList is only filled when the chosen city has children.
                    districtList = (ArrayList<City>) selectCity.get_child();
                }
            }
        }
        // Years are offered as bare numbers and gain the year suffix when chosen.
        yearList.add("2014");
        yearList.add("2015");
        yearList.add("2016");
        yearList.add("2017");
        yearList.add("2018");
        yearList.add("2019");

        // Twelve entries in steps of 100. Index 11, "1000+", is the one clickSure maps to 1000;
        // priceList below has the same shape.
        peopleList.add("0");
        peopleList.add("100");
        peopleList.add("200");
        peopleList.add("300");
        peopleList.add("400");
        peopleList.add("500");
        peopleList.add("600");
        peopleList.add("700");
        peopleList.add("800");
        peopleList.add("900");
        peopleList.add("1000");
        peopleList.add("1000+");

        priceList.add("0");
        priceList.add("100");
        priceList.add("200");
        priceList.add("300");
        priceList.add("400");
        priceList.add("500");
        priceList.add("600");
        priceList.add("700");
        priceList.add("800");
        priceList.add("900");
        priceList.add("1000");
        priceList.add("1000+");
        // The nine boxes are kept in type order, and getType and checkChange iterate this list.
        checkBoxList.add(popEventType1);
        checkBoxList.add(popEventType2);
        checkBoxList.add(popEventType3);
        checkBoxList.add(popEventType4);
        checkBoxList.add(popEventType5);
        checkBoxList.add(popEventType6);
        checkBoxList.add(popEventType7);
        checkBoxList.add(popEventType8);
        checkBoxList.add(popEventType9);
        // Listeners are attached only after the list is complete, because checkChange walks it.
        for (CheckBox box : checkBoxList) {
            box.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // checkChange's own unchecks also land here with isChecked false and are ignored, so only
        // a new selection reacts.
        if (isChecked){
            checkChange(buttonView.getId());
        }
    }

    /**
     * Makes changeid the only checked box. It becomes unclickable so it cannot be unchecked by
     * tapping, while the others are unchecked and made clickable again.
     */
    private void checkChange(int changeid){
        for (CheckBox box : checkBoxList) {
            if (box.getId() == changeid){
                box.setClickable(false);
            }else {
                // Unchecking here calls onCheckedChanged with false, which does nothing, so this
                // loop does not recurse.
                box.setChecked(false);
                box.setClickable(true);
            }
        }
    }

    /**
     * Maps the checked box's id to a 0-based type: boxes 1 through 9 become 0 through 8.
     */
    private int getType(){
        int type = 0;
        for (CheckBox box : checkBoxList) {
            if (box.isChecked()){
                switch (box.getId()){
                    case R.id.pop_event_type_1:
                        type = 0;
                        break;
                    case R.id.pop_event_type_2:
                        type = 1;
                        break;
                    case R.id.pop_event_type_3:
                        type = 2;
                        break;
                    case R.id.pop_event_type_4:
                        type = 3;
                        break;
                    case R.id.pop_event_type_5:
                        type = 4;
                        break;
                    case R.id.pop_event_type_6:
                        type = 5;
                        break;
                    case R.id.pop_event_type_7:
                        type = 6;
                        break;
                    case R.id.pop_event_type_8:
                        type = 7;
                        break;
                    case R.id.pop_event_type_9:
                        type = 8;
                        break;
                }
                // Stops at the first checked box. If no box is checked, the loop ends and type
                // stays 0.
                break;
            }
        }
        return type;
    }
}
