/*
 * Lets the user set event search filters (a region in three levels, a year with start and end
 * month-day, people and price ranges, and one of nine type boxes) and hands them to EventManager
 * as an EventSearchCondition. initEventAndData fills the choice lists and a default region through
 * initData, builds three popups whose callbacks write picks into labels and index fields, then
 * restores the labels from any stored condition. Each click handler sets popType, timeType or
 * citytype before showing a shared popup, so the callback knows which field to fill. clickSure
 * reads the labels back, parses them into the condition, stores it and notifies the search
 * listener before finishing.
 */
package com.calnovio.android.activity.event;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import butterknife.BindView;
import butterknife.OnClick;

public class EventSearchActivity extends BaseAppActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * 点击的位置 1 年 2 最小人数 3 最大人数 4最小价格 5最大价格
     */
    private int popType;

    /**
     * 可以选择的年份
     */
    private List<String> yearList;
    /**
     * 可以选择的人数
     */
    private List<String> peopleList;
    /**
     * 可以选择的价格
     */
    private List<String> priceList;

    /**
     * 日期选择弹窗
     */
    private PopMonthDay popMonthDay;

    /**
     * One list popup is shared by the year, people and price fields; resetData swaps its items
     * before each show, and popType tells the callback which field a pick fills.
     */
    private PopStringList popWindow;
    /**
     * One region popup serves all three levels; each click passes the level number and the list
     * for that level.
     */
    private PopCityList popCityWindow;

    /**
     * Children of the selected country, shown by clickCity; it is taken straight from get_child,
     * so it can be null.
     */
    private ArrayList<City> cityList;
    /**
     * Children of the selected city, shown by clickPlace; it is updated whenever a new city is
     * chosen.
     */
    private ArrayList<City> districtList;

    /**
     * 1，2，3，4，5，6，7,8,9
     */
    private List<CheckBox> checkBoxList;

    /**
     * Month-day pattern used to show the begin and end labels and, with the year label in front,
     * to parse them back in clickSure.
     */
    private SimpleDateFormat dateFormat;

    /**
     * These are indexes into peopleList, not head counts: minPeople indexes the full list, and
     * maxPeople is kept at or above it by the min-people callback.
     */
    private int minPeople;
    private int maxPeople;

    /**
     * These are indexes into priceList and follow the same rules as minPeople and maxPeople.
     */
    private int minPrice;
    private int maxPrice;

    /**
     * 1，开始时间 2，结束时间
     */
    private int timeType;
    /**
     * Holds the bare year from the year popup, or empty for 不限; clickSure builds dates from the
     * year label text, not from this field.
     */
    private String year;

    /**
     * 选择的国家
     */
    private City selectPro;
    /**
     * 选择 的城市
     */
    private City selectCity;
    /**
     * 选择的 区
     */
    private City selectDistrict;

    @BindView(R.id.pop_event_cancle)  TextView popEventCancle;
    @BindView(R.id.pop_event_sure)    TextView popEventSure;
    @BindView(R.id.pop_event_minpeople) TextView popEventMinpeople;
    @BindView(R.id.pop_event_maxpeople) TextView popEventMaxpeople;
    @BindView(R.id.pop_event_minprice)  TextView popEventMinprice;
    @BindView(R.id.pop_event_maxprice)  TextView popEventMaxprice;
    @BindView(R.id.pop_event_begin)     TextView popEventBegin;
    @BindView(R.id.pop_event_end)       TextView popEventEnd;
    @BindView(R.id.main_layout) RelativeLayout mainLayout;
    @BindView(R.id.layout) RelativeLayout layout;
    @BindView(R.id.title_layout) LinearLayout titleLayout;
    @BindView(R.id.title) TextView title;
    /**
     * The nine type boxes: checkChange keeps exactly one of them checked, and getType maps box k
     * to type k-1.
     */
    @BindView(R.id.pop_event_type_1) CheckBox popEventType1;
    @BindView(R.id.pop_event_type_2) CheckBox popEventType2;
    @BindView(R.id.pop_event_type_3) CheckBox popEventType3;
    @BindView(R.id.pop_event_type_4) CheckBox popEventType4;
    @BindView(R.id.pop_event_type_5) CheckBox popEventType5;
    @BindView(R.id.pop_event_type_6) CheckBox popEventType6;
    @BindView(R.id.pop_event_type_7) CheckBox popEventType7;
    @BindView(R.id.pop_event_type_8) CheckBox popEventType8;
    @BindView(R.id.pop_event_type_9) CheckBox popEventType9;
    @BindView(R.id.pop_event_city) TextView popEventCity;
    @BindView(R.id.pop_event_place) TextView popEventPlace;
    @BindView(R.id.pop_event_country) TextView popEventCountry;
    @BindView(R.id.pop_event_year) TextView popEventYear;


    /**
     * Top-level regions from DataCenter; the cast requires the returned list to be an ArrayList.
     */
    private ArrayList<City> proList;
    /**
     * 点击的位置 0 国家   1 城市   2 地区
     */
    private int citytype;


    @Override
    protected void initEventAndData() {
        // Touching outside the window closes the activity without saving, as clickMain does.
        setFinishOnTouchOutside(true);
        // The condition saved by an earlier search, or null on the first search; it is read only
        // at the end, to restore the labels.
        final EventSearchCondition searchCondition = EventManager.newInstance().getSearchCondition();
        yearList = new ArrayList<>();
        peopleList = new ArrayList<>();
        priceList = new ArrayList<>();
        checkBoxList = new ArrayList<>();

        // proList must be loaded before initData, which searches it for the default country.
        proList = (ArrayList<City>) DataCenter.getInstance().getAddressList();

        // initData needs proList, the empty lists created above and the bound views, so it must
        // run after all three.
        initData();
        dateFormat = new SimpleDateFormat("MM月dd日");
        // Today's date is a placeholder; the restore block below overwrites it, except when a
        // stored condition has no start or end time.
        popEventBegin.setText(dateFormat.format(new Date()));
        popEventEnd.setText(dateFormat.format(new Date()));
        // citytype is still 0 here; later clicks tell the popup the level through resetData.
        popCityWindow = new PopCityList(this, citytype, proList, new PopCityList.PopStringListener() {
            @Override
            public void checkedPosition(int level, City city) {
                // level is the level picked: 0 country, 1 city, 2 district.
                // Changing a higher level keeps the lower selection only if it still belongs to
                // the new parent. Otherwise the first child is taken; a city without districts
                // clears the district.
                if (0 == level) {    //选择国家

                    // cityList is taken from the country's children and can be null; clickCity
                    // shows it.
                    cityList = (ArrayList<City>) city.get_child();
                    popEventCountry.setText(city.getRegion_name());
                    selectPro = city;
                    // When the new country has no children, the city and district selections and
                    // their labels are left as they were.
                    if (selectPro.get_child() != null && !selectPro.get_child().isEmpty()) {
                        // 判断pro下是否有该city
                        if (selectCity == null || !selectPro.get_child().contains(selectCity)) {
                            selectCity = selectPro.get_child().get(0);
                            popEventCity.setText(selectCity.getRegion_name());
                            // districtList follows the newly selected city.
                            districtList = (ArrayList<City>) selectCity.get_child();

                            if (selectCity.get_child() != null && !selectCity.get_child().isEmpty()) {
                                //判断city 下是否有该区
                                if (selectDistrict == null || !selectCity.get_child().contains(selectDistrict)) {
                                    selectDistrict = selectCity.get_child().get(0);
                                    popEventPlace.setText(selectDistrict.getRegion_name());
                                }
                            } else {
                                // With no district selected, clickSure sends -1 as the district
                                // id.
                                selectDistrict = null;
                                popEventPlace.setText("");
                            }
                        }
                    }


                } else if (1 == level) { // 选择城市
                    // A city pick reloads districtList from that city, so the next district popup
                    // lists only its districts.
                    districtList = (ArrayList<City>) city.get_child();
                    popEventCity.setText(city.getRegion_name());
                    selectCity = city;
                    if (selectCity.get_child() != null && !selectCity.get_child().isEmpty()) {
                        //判断city 下是否有该区
                        if (selectDistrict == null || !selectCity.get_child().contains(selectDistrict)) {
                            selectDistrict = selectCity.get_child().get(0);
                            popEventPlace.setText(selectDistrict.getRegion_name());
                        }
                    } else {
                        selectDistrict = null;
                        popEventPlace.setText("");
                    }
                } else { //选择地区
                    // A district pick changes only the district; the country and city stay as they
                    // are.
                    popEventPlace.setText(city.getRegion_name());
                    selectDistrict = city;
                }


            }
        });
        // The popup starts with no data; each click handler calls resetData before showing it.
        popWindow = new PopStringList(this, null, new PopStringList.PopStringListener() {
                @Override
                public void checkedPosition (String string, int position){
                    if (1 == popType) {
                        if (!"不限".equals(string)) {
                            popEventYear.setText(string + "年");
                            // The year label gets a 年 suffix so that clickSure can parse it with
                            // the yyyy年MM月dd日 pattern.
                            year = string;
                        } else {
                            popEventYear.setText(string);
                            year = "";
                        }

                    } else if (2 == popType) {
                        // position is an index into the full peopleList, because clickMinPeople
                        // shows the whole list. Example: picking "300" (index 3) while maxPeople
                        // is 1 sets maxPeople to 4 and its label to "400". Picking "1000+" (index
                        // 11, the last) sets maxPeople to 11.
                        popEventMinpeople.setText(string);
                        minPeople = position;
                        if (maxPeople < minPeople) {
                            // This size check stops maxPeople from passing the last index, so
                            // peopleList.get below stays in range.
                            if (position < peopleList.size() - 1) {
                                maxPeople = minPeople + 1;
                            } else {
                                maxPeople = minPeople;
                            }
                            popEventMaxpeople.setText(peopleList.get(maxPeople));
                        }
                    } else if (3 == popType) {
                        popEventMaxpeople.setText(string);
                        // The max popup lists entries from minPeople onward, so position is an
                        // offset from it. Example: with minPeople 2 ("200"), picking the third
                        // entry "400" gives 2 + 2 = 4.
                        maxPeople = minPeople + position;
                    } else if (4 == popType) {
                        popEventMinprice.setText(string);
                        // Same clamping as for people: the max index moves to one above the new
                        // min, or to the min itself at the last entry.
                        minPrice = position;
                        if (maxPrice < minPrice) {
                            if (minPrice < priceList.size() - 1) {
                                maxPrice = minPrice + 1;
                            } else {
                                maxPrice = minPrice;
                            }
                            popEventMaxprice.setText(priceList.get(maxPrice));
                        }
                    } else if (5 == popType) {
                        popEventMaxprice.setText(string);
                        // The max-price popup also starts at minPrice, so its position is added to
                        // minPrice.
                        maxPrice = minPrice + position;
                    }
                }
            });
        popWindow.setOutsideTouchable(true);
        // Shared month-day picker; timeType, set by clickBegin or clickEnd, decides which label
        // receives the date. Only the month and day are shown here, and the year comes from the
        // year label.
        popMonthDay = new PopMonthDay(this, 2016, new PopMonthDay.MonthdayListener() {
            @Override
            public void selectMonthday (Date date){
                if (timeType == 1) {
                    popEventBegin.setText(dateFormat.format(date));
                } else {
                    popEventEnd.setText(dateFormat.format(date));
                }
            }
        });
        // Stored times are strings holding seconds, so they are multiplied by 1000 to get Date
        // milliseconds. The year label comes from the start time only.
        if (searchCondition != null) {
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy年");
            if (!TextUtils.isEmpty(searchCondition.getStime())) {
                popEventBegin.setText(dateFormat.format(new Date(Long.parseLong(searchCondition.getStime()) * 1000)));
                popEventYear.setText(dateFormat1.format(new Date(Long.parseLong(searchCondition.getStime()) * 1000)));
            }
            if (!TextUtils.isEmpty(searchCondition.getEtime())) {
                popEventEnd.setText(dateFormat.format(new Date(Long.parseLong(searchCondition.getEtime()) * 1000)));
            }
            // The labels show raw numbers. clickSure stores "1000+" as 1000, so a restored label
            // reads "1000", and parseInt accepts it.
            popEventMinpeople.setText("" + searchCondition.getPeopleLower());
            popEventMaxpeople.setText("" + searchCondition.getPeopleUpper());

            popEventMinprice.setText("" + searchCondition.getCostLower());
            popEventMaxprice.setText("" + searchCondition.getCostUpper());
            // indexOf returns -1 for a value that is not in the list, and Math.max turns that into
            // 0. A stored 1000 maps to index 10, the "1000" entry, not to "1000+".
            minPeople = Math.max(0, peopleList.indexOf("" + searchCondition.getPeopleLower()));
            maxPeople = Math.max(0, peopleList.indexOf("" + searchCondition.getPeopleUpper()));
            minPrice = Math.max(0, priceList.indexOf("" + searchCondition.getCostLower()));
            maxPrice = Math.max(0, priceList.indexOf("" + searchCondition.getCostUpper()));

            // Type t maps to box pop_event_type_(t+1), the reverse of getType. checkChange is
            // called directly because setChecked fires the listener only when the state actually
            // changes.
            int viewId = ViewIdUtils.getIdByName(this, "pop_event_type_" + (searchCondition.getType() + 1));
            ((CheckBox) findViewById(viewId)).setChecked(true);
            checkChange(viewId);
        } else {
            // With no stored condition, the range defaults to three days ago through today;
            // 3*24*60*60*1000 is 259,200,000 ms, which fits in an int.
            popEventBegin.setText(dateFormat.format(new Date(System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000)));
            popEventEnd.setText(dateFormat.format(new Date()));

        }
    }

    @Override
    protected int getLayout () {
        return R.layout.pop_event;
    }


    @Override
    public void onBackPressed () {
        // Back closes whichever popup is showing, checking the list, date and region popups in
        // that order; it finishes the activity only when none is open.
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        } else if (popMonthDay.isShowing()) {
            popMonthDay.dismiss();
        } else if (popCityWindow.isShowing()) {
            popCityWindow.dismiss();
        } else {
            finish();
            // The same animation pair follows finish() on every close path, so every exit looks
            // the same.
            overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
        }
    }


    @OnClick(R.id.pop_event_sure)
    public void clickSure() {
        // The stored condition is updated in place, or a new one is created when none exists yet.
        EventSearchCondition searchCondition = EventManager.newInstance().getSearchCondition();

        if (searchCondition == null) {
            searchCondition = new EventSearchCondition();
        }
        searchCondition.setType(getType());
        final SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy年MM月dd日");
        // The year label is put in front of each month-day label, so both dates share one year.
        String startDate = popEventYear.getText().toString() + popEventBegin.getText().toString();
        String endDate = popEventYear.getText().toString() + popEventEnd.getText().toString();

        String minpeople = popEventMinpeople.getText().toString();
        String maxpeole = popEventMaxpeople.getText().toString();

        String minPrice = popEventMinprice.getText().toString();
        String maxPrice = popEventMaxprice.getText().toString();

        // "1000+" is the only non-numeric entry in the lists and maps to 1000; every other label
        // is a plain number for parseInt.
        int minP = "1000+".equals(minpeople) ? 1000 : Integer.parseInt(minpeople);
        int maxP = "1000+".equals(maxpeole) ? 1000 : Integer.parseInt(maxpeole);

        int minPri = "1000+".equals(minPrice) ? 1000 : Integer.parseInt(minPrice);
        int maxPri = "1000+".equals(maxPrice) ? 1000 : Integer.parseInt(maxPrice);

        searchCondition.setCostLower(minPri);
        searchCondition.setCostUpper(maxPri);

        try {
            // Both dates are built as year text plus "MM月dd日", e.g. "2016年" + "05月03日" gives
            // "2016年05月03日". They are stored in seconds, matching the "* 1000" on load. When the
            // year text is "不限" the pattern does not match, parsing throws, and the stored times
            // are cleared, so no date filter is sent.
            searchCondition.setEtime("" + dateFormat1.parse(endDate).getTime()/1000);
            searchCondition.setStime("" + dateFormat1.parse(startDate).getTime()/1000);
        } catch (ParseException e) {
            e.printStackTrace();
            searchCondition.setEtime(null);
            searchCondition.setStime(null);
        }

        searchCondition.setPeopleLower(minP);
        searchCondition.setPeopleUpper(maxP);
        // selectPro is set by initData before any click can happen. Region ids are numeric
        // strings, and a missing city or district is sent as -1.
        searchCondition.setProId(Integer.parseInt(selectPro.getRegion_id()));
        searchCondition.setCityid(selectCity == null ? -1 : Integer.parseInt(selectCity.getRegion_id()));
        searchCondition.setDistrictId(selectDistrict == null ? -1 : Integer.parseInt(selectDistrict.getRegion_id()));

        // The condition is saved so the next opening can restore it, and the listener, if any,
        // runs before this activity closes.
        EventManager.newInstance().setSearchCondition(searchCondition);

        if (EventManager.newInstance().getSearchListener() != null) {

            EventManager.newInstance().getSearchListener().searchBy(searchCondition);
        }
        finish();
        overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
    }

    @OnClick(R.id.pop_event_cancle)
    public void clickCancle() {
        // Cancel leaves the stored condition untouched, so nothing chosen on this screen is kept.
        finish();
        overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
    }


    @OnClick(R.id.pop_event_year)
    public void clickYear() {
        // popType must be set before the popup shows, because the shared callback branches on it.
        popType = 1;
        popWindow.resetData(yearList);
        popWindow.showAsDropDown(popEventYear);
    }

    @OnClick(R.id.pop_event_minpeople)
    public void clickMinPeople() {
        popType = 2;
        popWindow.resetData(peopleList);
        int[] location = new int[2];
        popEventMinpeople.getLocationOnScreen(location);
        Log.e("TAG", "clickMinPeople: " + location[0] + "|" + location[1] + "|" + popWindow.getHeight());
        // The popup is shown above the field: its y is the field's top on screen minus the popup
        // height.
        popWindow.showAtLocation(popEventMinpeople, Gravity.NO_GRAVITY, location[0], location[1] - popWindow.getHeight());
    }

    @OnClick(R.id.pop_event_maxpeople)
    public void clickMaxPeople() {
        popType = 3;
        // The list is a subList view starting at minPeople, so a maximum below the minimum cannot
        // be picked; the callback adds minPeople back to the position.
        List<String> strings = peopleList.subList(minPeople, peopleList.size());
        popWindow.resetData(strings);
        int[] location = new int[2];
        popEventMaxpeople.getLocationOnScreen(location);
        popWindow.showAtLocation(popEventMaxpeople, Gravity.NO_GRAVITY, location[0], location[1] - popWindow.getHeight());
    }

    @OnClick(R.id.pop_event_minprice)
    public void clickMinprice() {
        popType = 4;
        popWindow.resetData(priceList);
        int[] location = new int[2];
        popEventMinprice.getLocationOnScreen(location);
        popWindow.showAtLocation(popEventMinprice, Gravity.NO_GRAVITY, location[0], location[1] - popWindow.getHeight());
    }

    @OnClick(R.id.pop_event_maxprice)
    public void clickMaxprice() {
        popType = 5;
        // peopleList and priceList hold the same twelve entries, so this lists the price values
        // from minPrice to the end.
        List<String> strings = peopleList.subList(minPrice, priceList.size());
        popWindow.resetData(strings);
        int[] location = new int[2];
        popEventMaxprice.getLocationOnScreen(location);
        popWindow.showAtLocation(popEventMaxprice, Gravity.NO_GRAVITY, location[0], location[1] - popWindow.getHeight());
    }

    @OnClick(R.id.pop_event_begin)
    public void clickBegin() {
        timeType = 1;
        // The picker is sized to the content layout's width and pinned to the bottom right of the
        // window.
        popMonthDay.setWidth(layout.getWidth());
        popMonthDay.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    @OnClick(R.id.pop_event_end)
    public void clickEnd() {
        // timeType 2 sends the picked date to the end label.
        timeType = 2;
        popMonthDay.setWidth(layout.getWidth());

        popMonthDay.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    @OnClick(R.id.pop_event_country)
    public void clickPro() {
        // The level is passed to the popup directly, and citytype only records which field was
        // tapped.
        citytype = 0;
        popCityWindow.resetData(0, proList);
        popCityWindow.showAsDropDown(popEventCountry);
    }

    @OnClick(R.id.pop_event_city)
    public void clickCity() {
        citytype = 1;
        // This passes cityList as last set by a country pick or by initData.
        popCityWindow.resetData(1, cityList);
        popCityWindow.showAsDropDown(popEventCity);

    }

    @OnClick(R.id.pop_event_place)
    public void clickPlace() {
        citytype = 2;
        // This passes districtList as last set by a city pick or by initData.
        popCityWindow.resetData(2, districtList);
        popCityWindow.showAsDropDown(popEventPlace);
    }


    /**
     * 点击空白处
     */
    @OnClick(R.id.main_layout)
    public void clickMain() {
        // Tapping the blank area closes the screen without saving, like cancel.
        finish();
        overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
    }

    /**
     * 初始化数据
     */
    private void initData () {

        /** 初始化地信息*/
        if (selectPro == null) {
            // The default country is the entry named 北京. proList must contain it, or selectPro is
            // still null when get_child is called below.
            for (City city : proList) {
                if (city.getRegion_name().equals("北京")) {
                    selectPro = city;
                    break;
                }
            }
            cityList = (ArrayList<City>) selectPro.get_child();
            popEventCountry.setText(selectPro.getRegion_name());
            // This is the same cascade as a country pick, except that districtList is set only
            // when a district is chosen here.
            if (selectPro.get_child() != null && !selectPro.get_child().isEmpty()) {
                // 判断pro下是否有该city
                if (selectCity == null || !selectPro.get_child().contains(selectCity)) {
                    selectCity = selectPro.get_child().get(0);
                    popEventCity.setText(selectCity.getRegion_name());
                    if (selectCity.get_child() != null && !selectCity.get_child().isEmpty()) {
                        //判断city 下是否有该区
                        if (selectDistrict == null || !selectCity.get_child().contains(selectDistrict)) {
                            selectDistrict = selectCity.get_child().get(0);
                            popEventPlace.setText(selectDistrict.getRegion_name());
                            districtList = (ArrayList<City>) selectCity.get_child();
                        }
                    }
                }
            }
        }


        // The year popup offers these fixed years; its callback uses the picked string and ignores
        // the position.
        yearList.add("2014");
        yearList.add("2015");
        yearList.add("2016");
        yearList.add("2017");
        yearList.add("2018");
        yearList.add("2019");

        // Index i holds 100*i for i up to 10, and index 11 holds "1000+"; minPeople and maxPeople
        // index these entries.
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

        // Same twelve steps as peopleList; minPrice and maxPrice index this list.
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
        // The list order matches the type numbering, and checkChange and getType both iterate it.
        checkBoxList.add(popEventType1);
        checkBoxList.add(popEventType2);
        checkBoxList.add(popEventType3);
        checkBoxList.add(popEventType4);
        checkBoxList.add(popEventType5);
        checkBoxList.add(popEventType6);
        checkBoxList.add(popEventType7);
        checkBoxList.add(popEventType8);
        checkBoxList.add(popEventType9);

        for (CheckBox box : checkBoxList) {
            box.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged (CompoundButton buttonView, boolean isChecked){
        // Uncheck events are ignored, including those checkChange itself causes, so only a newly
        // checked box enforces the single choice.
        if (isChecked) {
            checkChange(buttonView.getId());
        }
    }

    /**
     * The chosen box is made unclickable so that tapping it cannot uncheck it, which keeps one box
     * checked. The others are unchecked and made clickable again.
     */
    private void checkChange (int viewId){
        for (CheckBox box : checkBoxList) {
            if (box.getId() == viewId) {
                box.setClickable(false);
            } else {
                box.setChecked(false);
                box.setClickable(true);
            }
        }
    }

    /**
     * Returns the type for the first checked box in list order: box 2 gives 1 up to box 9 giving
     * 8. Box 1 and no checked box both give 0.
     */
    private int getType () {
        for (CheckBox box : checkBoxList) {
            if (box.isChecked()) {
                switch (box.getId()) {
                    case R.id.pop_event_type_2:
                        return 1;
                    case R.id.pop_event_type_3:
                        return 2;
                    case R.id.pop_event_type_4:
                        return 3;
                    case R.id.pop_event_type_5:
                        return 4;
                    case R.id.pop_event_type_6:
                        return 5;
                    case R.id.pop_event_type_7:
                        return 6;
                    case R.id.pop_event_type_8:
                        return 7;
                    case R.id.pop_event_type_9:
                        return 8;
                    default:
                        return 0;
                }
            }
        }
        return 0;
    }

}
