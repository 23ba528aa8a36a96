/*
 * Lets the logged-in user view and edit their profile and submit the changes. initEventAndData
 * fills each row from the account's UserInfo, turning stored ids into display names through
 * DataCenter. It also starts two certification lookups, whose callbacks set the status labels and
 * the fields that clickPlusV checks. Tapping a row opens a picker screen under a request code, and
 * onActivityResult stores the returned choice in a field and refreshes that row. The "完成" menu
 * action gathers the text fields and the stored picks into one update, and the screen closes only
 * once updateSuccess arrives.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.solririx.common.library.view.DateWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.activity.event.SelectCityActivity;
import com.calnovio.android.activity.event.SelectCountryActivity;
import com.calnovio.android.activity.home.SelectSchoolActivity;
import com.calnovio.android.activity.personal.CertApplyStatActivity;
import com.calnovio.android.activity.personal.CertStatActivity;
import com.calnovio.android.activity.personal.HornActivity;
import com.calnovio.android.activity.personal.IdentifyDetailActivity;
import com.calnovio.android.activity.personal.InterestActivity;
import com.calnovio.android.activity.personal.LoveStatActivity;
import com.calnovio.android.activity.personal.PlusActivity;
import com.calnovio.android.activity.personal.SexActivity;
import com.calnovio.android.activity.personal.StarActivity;
import com.calnovio.android.activity.personal.VocationActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ICretStatCallBack;
import com.calnovio.android.logic.callback.ICretTypeCallBack;
import com.calnovio.android.logic.callback.IUpdateMineCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.Country;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.School;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.ViewIdUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 个人信息
 */
public class MineInfoActivity extends BaseAppActivity implements IUpdateMineCallback, ICretTypeCallBack,
        ICretStatCallBack {
    /**
     * City shown in the city row; null sends city id 0 on save.
     */
    private City mCity;

    /**
     * Country shown in the country row; when set it is also handed to the school picker, and null
     * sends country id 0 on save.
     */
    private Country mCountry;

    @BindView(R.id.mine_name)
    EditText mineName;
    @BindView(R.id.mine_birthday)
    TextView mineBirthday;
    @BindView(R.id.mine_layout_birthday)
    LinearLayout mineLayoutBirthday;
    @BindView(R.id.mine_sex)
    TextView mineSex;
    @BindView(R.id.mine_layout_sex)
    LinearLayout mineLayoutSex;
    @BindView(R.id.mine_country)
    TextView mineCountry;
    @BindView(R.id.mine_layout_country)
    LinearLayout mineLayoutCountry;
    @BindView(R.id.mine_school)
    TextView mineSchool;
    @BindView(R.id.mine_layout_school)
    LinearLayout mineLayoutSchool;
    @BindView(R.id.mine_stat)
    TextView mineStat;
    @BindView(R.id.mine_layout_stat)
    RelativeLayout mineLayoutStat;
    @BindView(R.id.mine_layout_plusv)
    RelativeLayout mineLayoutPlusV;
    @BindView(R.id.mine_vocation)
    ImageView mineVocation;
    @BindView(R.id.right_vocation)
    ImageView rightVocation;
    @BindView(R.id.mine_layout_vocation)
    RelativeLayout mineLayoutVocation;
    @BindView(R.id.mine_vocaion_text)
    EditText mineVocaionText;
    @BindView(R.id.mine_horn)
    TextView mineHorn;
    @BindView(R.id.right_horn)
    ImageView rightHorn;
    @BindView(R.id.mine_layout_horn)
    RelativeLayout mineLayoutHorn;
    @BindView(R.id.mine_want)
    EditText mineWant;
    @BindView(R.id.mine_sign_text)
    EditText mineSignText;
    @BindView(R.id.mine_love)
    TextView mineLove;
    @BindView(R.id.mine_layout_love)
    LinearLayout mineLayoutLove;
    @BindView(R.id.mine_star)
    TextView mineStar;
    @BindView(R.id.mine_layout_star)
    LinearLayout mineLayoutStar;
    @BindView(R.id.mine_intrest)
    TextView mineIntrest;
    @BindView(R.id.mine_layout_intrest)
    LinearLayout mineLayoutIntrest;
    @BindView(R.id.mine_city)
    TextView mineCity;
    @BindView(R.id.mine_layout_city)
    LinearLayout mineLayoutCity;
    @BindView(R.id.mine_home_text)
    EditText mineHomeText;
    @BindView(R.id.mine_red_dot)
    ImageView mineRedDot;
    @BindView(R.id.mine_v)
    TextView mineV;
    @BindView(R.id.apply_red_dot)
    ImageView applyRedDot;
    @BindView(R.id.apply_blue_yellow)
    ImageView applyBlueYellow;
    /**
     * "1" shows 男 and any other value, null included, shows 女; it is sent on save as it stands.
     */
    private String sex;
    /**
     * Holds the profile's interest ids, either a single id or a comma-separated list, and after
     * the interest screen returns, that screen's result instead. It is used for display only and
     * is not sent on save.
     */
    private String interest;
    /**
     * Starts null and is built by string concatenation, so the first append yields text that
     * begins with "null". That is why each display of it goes through replace("null", "").
     */
    private String interestNum;
    private String get_interest;
    /**
     * interest_string and strid are read from preferences only after the interest screen returns
     * OK, so until then both are sent as null on save.
     */
    private String interest_string;
    private String strid;
    /**
     * The picker and popup are created together on the first birthday tap and then reused, so the
     * picker keeps its last position between openings.
     */
    private DateWheelPicker mDateWheelPicker;
    private PopupWindow mPopupWindow;
    /**
     * Local birthday; null means unset and sends 0 on save.
     */
    private Date mBirthDayDate;

    /**
     * Distinct codes, 10 to 18, keep the picker results apart in onActivityResult; two rows
     * sharing a value would overwrite each other's results.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 10;
    public static final int REQUEST_CODE_SELECT_COUNTRY = 11;
    public static final int REQUEST_CODE_SELECT_HORN = 12;
    public static final int REQUEST_CODE_SELECT_VOCATION = 13;
    public static final int REQUEST_CODE_SELECT_LOVE = 14;
    public static final int REQUEST_CODE_SELECT_INTEREST = 15;
    public static final int REQUEST_CODE_SELECT_SCHOOL = 16;
    public static final int REQUEST_CODE_SELECT_STAR = 17;
    public static final int REQUEST_CODE_SELECT_SEX = 18;
    /**
     * A 1-based index into StarActivity.stars. 0 means unset and shows nothing.
     */
    private int star;
    private School school;
    private Horn horn;
    private String loveStat;
    private Vocation vocation;
    /**
     * The source of the vocation id sent on save once a vocation is picked here.
     */
    private Vocation.VocationArrEntity vocationArrEntity;
    /**
     * String forms of the certification results, set by getTypeSuccess and getStatSuccess. They
     * are null until those callbacks run, and clickPlusV branches on them.
     */
    String type;
    String typeStat;
    String stat;
    UserInfo loginUser;


    @Override
    protected int getLayout() {
        return R.layout.activity_mineinfo;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("修改资料");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // Back navigation returns RESULT_OK with "SELECT_IN" set to "Mineinfo", the same result as
        // updateSuccess, so the caller gets the same result whether or not the user saved.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("SELECT_IN", "Mineinfo");
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // With no logged-in user, no row is filled and the picks stay null, so saving sends zeros
        // and nulls for them.
        loginUser = AccountManager.newInstance().getLoginUser();
        if (loginUser != null) {
            if (!TextUtils.isEmpty(loginUser.getStar())) {
                // With matches(), "[0-9]*" accepts only strings made entirely of digits; the empty
                // case is already excluded above, so parseInt receives digits only. Any other
                // text, for example a sign name, is shown as it stands.
                String regEx = "[0-9]*";
                Pattern pattern = Pattern.compile(regEx);
                Matcher mStart = pattern.matcher(loginUser.getStar());
                if (mStart.matches()) {
                    star = Integer.parseInt(loginUser.getStar());
                    // 1-based: "3" shows stars[2]. "0" leaves the label blank.
                    if (star > 0) {
                        mineStar.setText(StarActivity.stars[star - 1].name);
                    }

                } else {
                    mineStar.setText(loginUser.getStar());
                }
            }
            mineName.setText(loginUser.getUname());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            if (!TextUtils.isEmpty(loginUser.getBirthday())) {
                // The stored birthday is in seconds and Date expects milliseconds. For example,
                // "86400" becomes 86,400,000 ms, one day after the epoch.
                mBirthDayDate = new Date(Long.parseLong(loginUser.getBirthday()) * 1000L);
                mineBirthday.setText(simpleDateFormat.format(mBirthDayDate));
            }
            sex = loginUser.getSex();
            if ("1".equals(sex)) {
                mineSex.setText("男");
            } else {
                mineSex.setText("女");
            }
            mCountry = DataCenter.getInstance().getCountryById(loginUser.getCountry_id());
            if (mCountry != null) {
                mineCountry.setText(mCountry.getName());
            }

            // Both lookups are asynchronous. Their results arrive in getStatSuccess and
            // getTypeSuccess, which fill mineStat, mineV and the badges.
            AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(), this);
            AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(), 4, 1, this);
            vocation = DataCenter.getInstance().getVocationById(loginUser.getVocation_id());
            if (vocation != null) {
                // A resource id of 0 or below means no drawable was matched, so the generic
                // industry_it icon is shown instead.
                int iconId = ViewIdUtils.getDrawableResourceByName(this, vocation.getSmall_image());// 计算资源id
                if (iconId > 0) {
                    mineVocation.setImageResource(iconId);
                } else {
                    mineVocation.setImageResource(R.drawable.industry_it);
                }
            }
            mineVocaionText.setText(loginUser.getVocation_description());

            horn = DataCenter.getInstance().getHornById(loginUser.getHorn_id());
            // The horn label is hidden when the stored id resolves to no horn, and shown again
            // once a horn is picked.
            if (horn != null) {
                mineHorn.setVisibility(View.VISIBLE);
                mineHorn.setText(horn.getHorn_name());
            } else {
                mineHorn.setVisibility(View.GONE);
            }
            mineWant.setText(loginUser.getHorn_description());
            mineSignText.setText(loginUser.getSign());
            loveStat = loginUser.getAffective();
            mineLove.setText(loveStat);
            get_interest = loginUser.getInterest_string();
            interest = loginUser.getInterest();
            // Interest ids come in interest and free text comes in get_interest. Text matching
            // "增加" is stripped from what is shown, and the label is cleared only when both are
            // null.
            if (interest == null && get_interest == null) {
                mineIntrest.setText("");
            } else {
                if (interest == null) {
                    interest = "";
                }
                String regEx = "[0-9]*";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(interest);
                // A single digit is a 0-based index into newInterests(); for example, "3" shows
                // newInterests()[3].name. A single non-digit character shows get_interest, or
                // interest itself when get_interest is null.
                if (interest.length() == 1) {
                    if (m.matches()) {
                        interestNum = InterestActivity.newInterests()[Integer.parseInt(interest)].name + "   ";
                        mineIntrest.setText(interestNum.replace("null", "").replace("增加", ""));
                    } else {
                        if (get_interest == null) {
                            mineIntrest.setText(interest.replace("null", ""));
                        } else {
                            mineIntrest.setText(get_interest.replace("null", "").replace("增加", ""));
                        }
                    }

                } else if (interest.contains(",")) {
                    String[] interestIds = interest.split(",");
                    for (int i = 0; i < interestIds.length; i++) {
                        // For example, "1,4" builds "null" + name1 + "   " + name4 + "   ",
                        // because interestNum starts null; the replace below removes the leading
                        // "null".
                        interestNum = interestNum + InterestActivity.newInterests()[Integer.parseInt(interestIds[i])].name + "   ";
                    }
                    if (get_interest == null) {
                        mineIntrest.setText(interestNum.replace("null", ""));
                    } else {
                        // The containment check keeps the free text from being shown twice when it
                        // already appears among the mapped names.
                        if (interestNum.contains(get_interest)) {
                            mineIntrest.setText(interestNum.replace("null", ""));
                        } else {
                            mineIntrest.setText((interestNum.replace("null", "") + get_interest).replace("增加", ""));
                        }
                    }

                } else {
                    // This covers the empty string and multi-character values without commas;
                    // these are shown as text rather than looked up.
                    if (get_interest == null) {
                        mineIntrest.setText(interest.replace("null", ""));
                    } else {
                        if (interest.contains(get_interest)) {
                            mineIntrest.setText(interest.replace("null", ""));
                        } else {
                            mineIntrest.setText((interest.replace("null", "") + get_interest).replace("增加", ""));
                        }
                    }
                }
            }
            mCity = DataCenter.getInstance().getCityById(loginUser.getCity_id());
            if (mCity != null) {
                mineCity.setText(mCity.getRegion_name());
            }
            // When the stored school id resolves to nothing, the stored school name is shown
            // instead, if it is non-empty; this matches the name fallback used when saving.
            school = DataCenter.getInstance().getSchoolById(loginUser.getSchool_id());
            if (school != null) {
                mineSchool.setText(school.getName());
            } else {
                if (!TextUtils.isEmpty(loginUser.getSchool_name())) {
                    mineSchool.setText(loginUser.getSchool_name());
                }
            }
            mineHomeText.setText(loginUser.getHome());

        }
    }

    /**
     * 设置V上标志
     */
    public void resetVMes(String type, String typeStat) {
        // Only type "4" or "5" changes anything, and the two branches differ only in the badge
        // drawable. Status "-2" shows 未认证, "-1" 审核中 and "0" 审核未通过; each shows the red dot and
        // hides the badge. Status "1" shows 已认证, hides the dot and shows the badge. Any other
        // value leaves the views as they were.
        if ("4".equals(type)) {  //黄V
            if ("-2".equals(typeStat)) {
                mineV.setText("未认证");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("-1".equals(typeStat)) {
                mineV.setText("审核中");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("0".equals(typeStat)) {
                mineV.setText("审核未通过");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("1".equals(typeStat)) {
                mineV.setText("已认证");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.VISIBLE);
                applyBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            }
        } else if ("5".equals(type)) {  //蓝V
            if ("-2".equals(typeStat)) {
                mineV.setText("未认证");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("-1".equals(typeStat)) {
                mineV.setText("审核中");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("0".equals(typeStat)) {
                mineV.setText("审核未通过");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("1".equals(typeStat)) {
                mineV.setText("已认证");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.VISIBLE);
                applyBlueYellow.setImageResource(R.drawable.blue_logo_v);
            }
        }
    }

    /**
     * 设置认证的标志
     */
    public void resetStatMes(String stat) {
        // Uses the same status codes as resetVMes. Every code except "1" keeps the red dot
        // visible, and any unknown code changes nothing.
        if ("-2".equals(stat)) {
            mineStat.setText("未认证");
            mineRedDot.setVisibility(View.VISIBLE);
        } else if ("-1".equals(stat)) {
            mineStat.setText("审核中");
            mineRedDot.setVisibility(View.VISIBLE);
        } else if ("0".equals(stat)) {
            mineStat.setText("审核未通过");
            mineRedDot.setVisibility(View.VISIBLE);
        } else if ("1".equals(stat)) {
            mineStat.setText("已认证");
            mineRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the only item added here; onMenuItemClick does not check which item was tapped.
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        showProgressDialog();
        String uname = mineName.getText().toString();
        String vocationdesc = mineVocaionText.getText().toString();
        String hornDesc = mineWant.getText().toString();
        String sign = mineSignText.getText().toString();
        String home = mineHomeText.getText().toString();

        // Converts milliseconds back to the seconds that were loaded. For example, 1990-01-01
        // 00:00 UTC is 631,152,000,000 ms, which is sent as 631152000.
        int bir = mBirthDayDate == null ? 0 : (int) (mBirthDayDate.getTime() / 1000);
        // Ids are held as strings in the model objects and parsed here; a row left unpicked sends
        // 0.
        int countryId = mCountry == null ? 0 : Integer.parseInt(mCountry.getCountry_id());
        // A pick in this screen wins. Otherwise a vocation loaded in onCreate sends the stored id.
        int vocationId = vocationArrEntity != null ? Integer.parseInt(vocationArrEntity.getPid())
                : (vocation != null && loginUser != null ? Integer.parseInt(String.valueOf(loginUser.getVocation_id())) : 0);
        int hornId = horn == null ? 0 : Integer.parseInt(horn.getHorn_id());
        int cityId = mCity == null ? 0 : Integer.parseInt(mCity.getRegion_id());
        int schoolId = school == null ? 0 : Integer.parseInt(school.getSchool_id());
        // Falls back to the stored school name when no school object exists, and to "" when that
        // name is empty too.
        String schoolName = school != null ? school.getName()
                : (loginUser != null && !TextUtils.isEmpty(loginUser.getSchool_name()) ? loginUser.getSchool_name() : "");
        // The outcome arrives in updateSuccess or updateFailed.
        // This screen has no education, return time, company, position or experience, so those
        // are not sent.
        AccountManager.newInstance().updateMine(AccountManager.newInstance().getLoginUid(), uname, null,
                String.valueOf(bir), countryId, cityId, schoolId, schoolName, vocationId, vocationdesc, hornId, hornDesc,
                sign, loveStat, home, strid, star, sex, interest_string, null, null, null, null, null, this);
        // The progress dialog shown above stays up until updateSuccess or updateFailed dismisses
        // it.
        return super.onMenuItemClick(item);
    }

    @OnClick(R.id.mine_layout_horn)
    public void clickHorn() {
        gotoActivityForResult(REQUEST_CODE_SELECT_HORN, HornActivity.class);
    }

    @OnClick(R.id.mine_layout_stat)
    public void clickStat() {
        gotoActivity(CertStatActivity.class);
    }

    @OnClick(R.id.mine_layout_vocation)
    public void clickVocation() {
        gotoActivityForResult(REQUEST_CODE_SELECT_VOCATION, VocationActivity.class);
    }

    @OnClick(R.id.mine_layout_love)
    public void clickLove() {
        gotoActivityForResult(REQUEST_CODE_SELECT_LOVE, LoveStatActivity.class);
    }

    @OnClick(R.id.mine_layout_star)
    public void clickStar() {
        gotoActivityForResult(REQUEST_CODE_SELECT_STAR, StarActivity.class);
    }

    @OnClick(R.id.mine_layout_intrest)
    public void clickIntrest() {
        // Clears this user's stored interest text before opening the picker, so a value left from
        // an earlier visit is not read back as this visit's result.
        SharedPreferencesUtil.putStringByKey(MineInfoActivity.this, AccountManager.newInstance().getLoginUid() + "INTERST_STRING", "");
        gotoActivityForResult(REQUEST_CODE_SELECT_INTEREST, InterestActivity.class);
    }

    @OnClick(R.id.mine_layout_sex)
    public void clickSex() {
        gotoActivityForResult(REQUEST_CODE_SELECT_SEX, SexActivity.class);
    }

    @OnClick(R.id.mine_layout_plusv)
    public void clickPlusV() {
        // Identity status "1" is required first. After that, type status "1" opens the detail
        // screen and "-2" opens the apply screen. Any other type status opens the status screen,
        // including null when the type lookup has not returned. A null stat, before getStatSuccess
        // runs, shows the toast.
        if ("1".equals(stat)) {
            if ("1".equals(typeStat)) {
                gotoActivity(IdentifyDetailActivity.class);
            } else if ("-2".equals(typeStat)) {
                gotoActivity(PlusActivity.class);
            } else {
                gotoActivity(CertApplyStatActivity.class);
            }
        } else {
            showToast("请先认证身份");
        }
    }

    @OnClick(R.id.mine_layout_birthday)
    public void showBirthDayDialog() {
        // The popup is built once, so its confirm and close listeners are attached only once.
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null);
            contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming copies the picked date into mBirthDayDate, which is what save
                    // converts to seconds.
                    mBirthDayDate = mDateWheelPicker.getPickedDate();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    mineBirthday.setText(sdf.format(mBirthDayDate));
                    loginUser.setBirthday(mineBirthday.getText().toString());
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            contentView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            mDateWheelPicker = (DateWheelPicker) contentView.findViewById(R.id.popup_birthday_picker);
            // The selectable years run from 1930 through the current year.
            mDateWheelPicker.initMinAndMaxYears(1930, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR));
            // Created focusable, with a transparent background and outside touch enabled, so
            // tapping outside dismisses it.
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Shown at the bottom of the window on every tap, whether newly built or reused.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.mine_layout_city)
    public void jumpToSelectCity() {
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectCityActivity.class);
    }

    @OnClick(R.id.mine_layout_school)
    public void jumpToSelectSchool() {
        Bundle data = new Bundle();
        // The country is passed only when one is set; otherwise the school picker opens without
        // "SELECT_COUNTRY".
        if (mCountry != null) {
            data.putSerializable("SELECT_COUNTRY", mCountry);
        }
        gotoActivityForResult(REQUEST_CODE_SELECT_SCHOOL, SelectSchoolActivity.class, data);
    }

    @OnClick(R.id.mine_layout_country)
    public void jumpToSelectCountry() {
        gotoActivityForResult(REQUEST_CODE_SELECT_COUNTRY, SelectCountryActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, such as backing out of a picker, are ignored. Each branch also
        // requires its own extra before changing any field.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_CITY) {
                if (data != null && data.hasExtra("SELECT_CITY")) {
                    mCity = (City) data.getSerializableExtra("SELECT_CITY");
                    mineCity.setText(mCity.getRegion_name());
                }
            } else if (requestCode == REQUEST_CODE_SELECT_COUNTRY) {
                if (data != null && data.hasExtra("SELECT_COUNTRY")) {
                    mCountry = (Country) data.getSerializableExtra("SELECT_COUNTRY");
                    mineCountry.setText(mCountry.getName());
                }
            } else if (requestCode == REQUEST_CODE_SELECT_HORN) {
                if (data != null && data.hasExtra("SELECT_HORN")) {
                    horn = (Horn) data.getSerializableExtra("SELECT_HORN");
                    mineHorn.setVisibility(View.VISIBLE);
                    mineHorn.setText(horn.getHorn_name());
                }
            } else if (requestCode == REQUEST_CODE_SELECT_LOVE) {
                if (data != null && data.hasExtra("SELECT_LOVE")) {
                    loveStat = data.getStringExtra("SELECT_LOVE");
                    mineLove.setText(loveStat);
                }
            } else if (requestCode == REQUEST_CODE_SELECT_STAR) {
                if (data != null && data.hasExtra("SELECT_STAR")) {
                    // The int extra defaults to 0, which stores 0 but leaves the star label
                    // showing its previous text.
                    star = data.getIntExtra("SELECT_STAR", 0);
                    if (star > 0) {
                        mineStar.setText(StarActivity.stars[star - 1].name);
                    }
                }
            } else if (requestCode == REQUEST_CODE_SELECT_INTEREST) {
                if (data != null && data.hasExtra("SELECT_INTEREST")) {
                    // interest_string and strid come from preferences keyed by this user's id, not
                    // from the intent; only interest is taken from the result itself.
                    interest_string = SharedPreferencesUtil.getStringByKey(MineInfoActivity.this,
                            AccountManager.newInstance().getLoginUid() + "INTERST_STRING", "");
                    strid = SharedPreferencesUtil.getStringByKey(MineInfoActivity.this, AccountManager.newInstance().getLoginUid() + "INTERST_STRID", "");
                    interest = data.getStringExtra("SELECT_INTEREST");
                    if (interest != null) {
                        // The label shows the returned interest text followed by the stored
                        // interest text, with "增加" removed from both.
                        mineIntrest.setText(interest.replace("增加", "") + interest_string.replace("增加", ""));
                    }
                }
            } else if (requestCode == REQUEST_CODE_SELECT_VOCATION) {
                if (data != null && data.hasExtra("SELECT_VOCATION")) {
                    vocation = (Vocation) data.getSerializableExtra("SELECT_VOCATION");
                    int iconId = ViewIdUtils.getDrawableResourceByName(this, vocation.getSmall_image());// 计算资源id
                    if (iconId > 0) {
                        mineVocation.setImageResource(iconId);
                    } else {
                        mineVocation.setImageResource(R.drawable.industry_it);
                    }
                    // The entity changes only when this extra is present. Otherwise an earlier
                    // pick, or null, stays, and save uses the vocation id fallback.
                    if (data.hasExtra("SELECT_VOCATION_ENTITY")) {
                        vocationArrEntity = (Vocation.VocationArrEntity) data.getSerializableExtra("SELECT_VOCATION_ENTITY");
                    }
                }
            } else if (requestCode == REQUEST_CODE_SELECT_SCHOOL) {
                if (data != null && data.hasExtra("SELECT_SCHOOL")) {
                    school = (School) data.getSerializableExtra("SELECT_SCHOOL");
                    mineSchool.setText(school.getName());
                }
            } else if (requestCode == REQUEST_CODE_SELECT_SEX) {
                if (data != null && data.hasExtra("SELECT_SEX")) {
                    sex = data.getStringExtra("SELECT_SEX");
                    if ("1".equals(sex)) {
                        mineSex.setText("男");
                    } else {
                        mineSex.setText("女");
                    }
                }
            }
        }
    }

    @Override
    public void updateSuccess(UserInfo userInfo, String msg) {
        dismissProgressDialog();
        showToast(msg);
        Intent data = new Intent();
        data.putExtra("SELECT_IN", "Mineinfo");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void updateFailed(String msg) {
        // On failure the screen stays open with the user's edits intact, so the save can be
        // retried.
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void getTypeSuccess(int stat, int types) {
        type = types + "";
        typeStat = stat + "";
        resetVMes(types + "", stat + "");
    }

    @Override
    public void getTypeFail(String errmsg) {

    }

    @Override
    public void getStatSuccess(int stats) {
        stat = stats + "";
        resetStatMes(stats + "");
    }

    @Override
    public void getStatFail(String errmsg) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(), this);
        AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(), 4, 1, this);
    }
}
