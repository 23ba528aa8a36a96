/*
 * Collects the fields of a new event, restores them from a saved draft, and either publishes the
 * event or saves it again as a draft. The cover, title, times, address, price tiers, type,
 * rich-text details and extra settings are filled in by pickers or by child screens started for a
 * result, and onActivityResult copies each result into this activity's fields. Publishing runs
 * checkInfo, then checkTime, then postNow. postNow builds the Event in eventView, asks for
 * confirmation, uploads the cover and then calls addEvent. The draft is a JSON Event stored under
 * "key_event_cache": initData reads it at startup, onBackPressed writes it, and a successful
 * publish clears it.
 */
package com.calnovio.android.activity.event;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.ImageTextActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.EventPrice;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.CalculatorBean;
import com.calnovio.android.util.EditData;
import com.calnovio.android.util.GsonUtils;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.ShowCaseImageView;
import com.calnovio.android.util.ShowCaseView;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.DialogCommon;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.feezu.liuli.timeselector.TimeSelector;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布新的活动界面
 */
public class PostEventNewActivity extends BaseAppActivity implements View.OnClickListener, GalleryFinal.OnHanlderResultCallback,
        EasyPermissions.PermissionCallbacks {
    /*tags*/
    public static final int REQUEST_CODE_EVENT = 1000;
    /**
     * Request codes passed when child screens are started and matched again in onActivityResult.
     * REQUEST_CODE_EVENT, declared above, is used both for the scan screen and as the request code
     * for the camera permission.
     */
    public static final int REQUEST_CODE_TYPE = 2;
    public static final int REQUEST_CODE_SETTING = 3;
    public static final int REQUEST_CODE_ADDRESS = 4;
    public static final int REQUEST_CODE_CONTENT = 5;
    public static final int REQUEST_CODE_PRICE = 6;
    /**
     * Used for the title editor. It is passed through startEditTextActivity, and the result
     * arrives with the extra "newText".
     */
    public static final int REQUEST_CODE_SELECT_TITLE = 22;

    /**
     * Views bound from activity_post_event. Each clickable row is given this activity as its click
     * listener in initView and is handled by the switch in onClick.
     */
    @BindView(R.id.img_post_event_bg)
    ImageView imgPostEventBg;
    @BindView(R.id.rl_post_title)
    RelativeLayout mRlPostTitle;
    @BindView(R.id.rl_post_start)
    RelativeLayout mRlPostStart;
    @BindView(R.id.rl_post_end)
    RelativeLayout mRlPostEnd;
    @BindView(R.id.rl_post_address)
    RelativeLayout mRlPostAddress;
    @BindView(R.id.rl_post_free)
    RelativeLayout mRlPostFree;
    @BindView(R.id.rl_post_type)
    RelativeLayout mRlPostType;
    @BindView(R.id.ll_hight_setting)
    LinearLayout mLlHightSetting;
    @BindView(R.id.iv_event_content)
    ImageView mIvEventContent;
    @BindView(R.id.rice_text_view)
    RichTextLinearLayout mRiceTextView;
    @BindView(R.id.btn_post_now)
    TextView mBtnPostNow;
    @BindView(R.id.tv_post_title)
    TextView mTvPostTitle;
    @BindView(R.id.tv_post_start)
    TextView mTvPostStart;
    @BindView(R.id.tv_post_end)
    TextView mTvPostEnd;
    @BindView(R.id.tv_post_address)
    TextView mTvPostAddress;
    @BindView(R.id.tv_post_free)
    TextView mTvPostFree;
    @BindView(R.id.tv_post_type)
    TextView mTvPostType;
    /**
     * Opens the preview screen, but only after the same checks that publishing requires.
     */
    @BindView(R.id.ll_eye)
    LinearLayout mLlEye;
    /**
     * Starts the camera scan screen, and is also the view that the first-run guide highlights.
     */
    @BindView(R.id.tv_public_event_pc)
    TextView tvPublicEventPc;

    /**
     * Parsed from mStaTime and mEndTime only in checkTime. They stay null until then, and showTime
     * resets mStopTime to null when a new start time is picked.
     */
    private Date mStartTime;
    private Date mStopTime;

    /**
     * Region ids are held as strings. They come from the draft through String.valueOf or from the
     * address screen, and eventView parses them back with Integer.parseInt.
     */
    private String cityId;
    private String districtId;
    private String provinceId;

    /**
     * eventCity and eventPlace together form the address text "city place". The address row shows
     * it only when both are non-empty.
     */
    private String eventCity;//城市
    private String eventPlace;//地点
    private String guideAddress;//展示地点
    /**
     * Serialized JSON array of price tiers that becomes the event's price data. When it is empty
     * at publish or save time, eventPrice fills it with a single free tier.
     */
    private String strJson;
    /**
     * Display values for the price row and the preview. price is one tier price or "min--max", and
     * peopleNum is a whole-number string in which "0" is shown as unlimited.
     */
    private String price = "0";
    private String peopleNum = "0";

    /**
     * Chosen or restored cover. While it is null, checkInfo refuses to publish or preview.
     */
    private PhotoInfo photoInfo;
    private String newText;
    /**
     * The selected type index as a string, parsed into an int by eventView and eventTypeData.
     * typePositionName is the label shown on the type row.
     */
    private String typePosition;
    private String typePositionName;

    /**
     * Start and end in the "yyyy-MM-dd HH:mm" form returned by TimeSelector, which checkTime
     * parses with the same pattern.
     */
    private String mStaTime;
    private String mEndTime;
    /**
     * Coordinates from the address screen. eventView copies them into the event only when both are
     * non-empty.
     */
    private String longitude;
    private String latitude;
    /**
     * Rebuilt by eventView for each publish or draft save. The upload callback in postNow writes
     * the cover value into this same instance before addEvent sends it.
     */
    Event event;

    /**
     * Defaults of "0" and "" mark these values as untouched. checkIsSendSave treats any other
     * value as user input that is worth offering to save.
     */
    private String closeTime = "0";
    private String phone;
    private String sponsor = "";
    private String weixin;
    private String youji = "0";

    //详情
    private ArrayList<EditData> mEventRichTextList;
    /**
     * Tiers returned by the price screen or restored from the draft. While it is null, the price
     * screen is opened with a null bundle.
     */
    private ArrayList<EventPrice> mEventPriceList;

    @Override
    protected int getLayout() {
        return R.layout.activity_post_event;
    }

    @Override
    protected void initEventAndData() {
        // setTaskGuide only posts a runnable, so the guide appears after layout. initView runs
        // before initData, so a draft's mobile number replaces the login user's mobile that
        // initView sets.
        setupToolbar("发布活动", true);
        setTaskGuide();
        initView();
        // Any exception while restoring the draft is swallowed. Fields restored before the failing
        // step keep their values, and the rest keep their defaults.
        try {
            initData();
        } catch (Exception e) {

        }
    }

    private void initData() {
        /*活动缓存 STR*/
        String cache = SharedPreferencesUtil.getStringByKey(this, "key_event_cache", "");
        // No draft stored, so every field keeps its default value.
        if (TextUtils.isEmpty(cache)) return;

        Event event = GsonUtils.parseJsonWithGson(cache, Event.class);

        closeTime = event.getCftime();
        mStaTime = event.getmStaTime();
        mEndTime = event.getmEndTime();
        // The type index is restored only when the draft has a type name. A draft without a type
        // therefore still fails the type check in checkInfo.
        typePosition = TextUtils.isEmpty(event.getTypeName()) ? null : String.valueOf(event.getType());
        typePositionName = event.getTypeName();
        newText = event.getTitle();
        sponsor = event.getContact();
        phone = event.getMobile();
        weixin = event.getWeixin();
        provinceId = String.valueOf(event.getProvinceId());
        cityId = String.valueOf(event.getCityId());
        districtId = String.valueOf(event.getDistrictId());
        eventPlace = event.getSpecificAddress();
        guideAddress = event.getAddress();
        youji = String.valueOf(event.getIs_post());

        /*封面设置*/
        if (!TextUtils.isEmpty(event.getPath())) {
            this.photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath(event.getPath());
            Glide.with(this)
                    .load(new File(event.getPath()))
                    .centerCrop()
                    .into(this.imgPostEventBg);
        }
        /*详情*/
        String richJson = event.getRichJson();
        // Replaces the content placeholder with the rendered rich-text entries from the draft.
        if (!TextUtils.isEmpty(richJson)) {
            mEventRichTextList = (ArrayList<EditData>) GsonUtils.parseJsonArrayWithGson(richJson, EditData.class);
            mRiceTextView.setVisibility(View.VISIBLE);
            mIvEventContent.setVisibility(View.GONE);
            setRichTextView();
        }

        /*活动设置*/
        strJson = event.getPriceData();
        // Builds the price row summary. Example: tiers (price "20", count "10") and (price "50",
        // count "30") give counts summed to 40 and prices sorted to "20".."50", so the row shows
        // "20--50元、40人". Non-numeric price or count strings would throw in the comparators or in
        // parseInt, and the try in initEventAndData catches that.
        if (!TextUtils.isEmpty(strJson)) {
            mEventPriceList = (ArrayList<EventPrice>) GsonUtils.parseJsonArrayWithGson(strJson, EventPrice.class);
            final ArrayList<String> priceArray = new ArrayList<>();
            final ArrayList<String> joinCountArray = new ArrayList<>();
            for (int i = 0; i < mEventPriceList.size(); i++) {
                priceArray.add(mEventPriceList.get(i).getEventPrice());
                joinCountArray.add(mEventPriceList.get(i).getJoinCount());
            }
            // The second pair of sorts, with numeric comparators, decides the final order. For
            // example, "100" sorts after "20" even though it comes first as text.
            Collections.sort(priceArray);
            Collections.sort(joinCountArray);
            Collections.sort(priceArray, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return Double.valueOf(lhs).compareTo(Double.valueOf(rhs));
                }
            });
            Collections.sort(joinCountArray, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    return Double.valueOf(lhs).compareTo(Double.valueOf(rhs));
                }
            });

            // With a single tier, its price and count are used as they are, with no summing.
            if (mEventPriceList.size() == 1) {
                this.price = mEventPriceList.get(0).getEventPrice();
                peopleNum = mEventPriceList.get(0).getJoinCount();
                String priceStr;
                String peopleNumStr;
                if (this.price.equals("0")) {
                    priceStr = "免费、";
                } else {
                    priceStr = this.price + "元、";
                }
                if (peopleNum.equals("0")) {
                    peopleNumStr = "不限";
                } else {
                    peopleNumStr = peopleNum + "人";
                }
                mTvPostFree.setText(priceStr + peopleNumStr);
            } else {
                int i2 = 0;
                // When the smallest count is the string "0", the whole event is treated as
                // unlimited and the total stays 0. Otherwise every tier's count is added up.
                if (joinCountArray.get(0).equals("0")) {
                    i2 = 0;
                } else {
                    for (int i = 0; i < joinCountArray.size(); i++) {
                        i2 = i2 + Integer.parseInt(joinCountArray.get(i));
                    }
                }

                String priceStr2;
                // When the cheapest and dearest prices are equal, one value is shown instead of a
                // range.
                if (priceArray.get(0).equals(priceArray.get(priceArray.size() - 1))) {
                    this.price = priceArray.get(0);
                } else {
                    this.price = priceArray.get(0) + "--" + priceArray.get(priceArray.size() - 1);
                }

                String peopleNumStr2;
                // The price shows as free only when the range collapsed to exactly "0". A range
                // such as "0--50" is shown with the currency suffix instead.
                if (this.price.equals("0")) {
                    priceStr2 = "免费、";
                } else {
                    priceStr2 = this.price + "元、";
                }
                if (i2 == 0) {
                    peopleNumStr2 = "不限";
                } else {
                    peopleNumStr2 = i2 + "人";
                }
                mTvPostFree.setText(priceStr2 + peopleNumStr2);
                // Keeps the summed capacity, so the preview's Integer.parseInt sees a plain
                // integer.
                peopleNum = String.valueOf(i2);

            }
        }

        // eventPlace is reassigned from getEventPlace, replacing the getSpecificAddress value set
        // above. eventView writes this one field to both properties, so a saved draft carries the
        // same value in each.
        this.eventCity = event.getEventCity();
        this.eventPlace = event.getEventPlace();
        this.longitude = event.getLongitude();
        this.latitude = event.getLatitude();

        if (!TextUtils.isEmpty(this.newText)) {
            this.mTvPostTitle.setText(this.newText);
        }
        if (!TextUtils.isEmpty(this.mStaTime)) {
            this.mTvPostStart.setText(this.mStaTime + " 开始");
        }
        if (!TextUtils.isEmpty(this.mEndTime)) {
            this.mTvPostEnd.setText(this.mEndTime + " 结束");
        }
        if (!TextUtils.isEmpty(this.typePositionName)) {
            this.mTvPostType.setText(this.typePositionName);
        }
        // The address row is filled only when both parts exist, which matches the condition in
        // buildData.
        if (!TextUtils.isEmpty(this.eventCity) && !TextUtils.isEmpty(this.eventPlace)) {
            this.mTvPostAddress.setText(String.format("%s %s", eventCity, eventPlace));
        }
    }

    /**
     * 任务引导
     */
    private void setTaskGuide() {
        // The guide is shown only once. The flag is stored inside the posted runnable, right after
        // show().
        if (!SharedPreferencesUtil.getBoolByKey(this, "KEY_GUIDE_POST_EVENT", false)) {
            // Posting to the view delays the work until it has been laid out, so
            // getLocationOnScreen and the measured sizes used in addCoverView are no longer zero.
            tvPublicEventPc.post(() -> {
                final ShowCaseView showCaseView = new ShowCaseView(PostEventNewActivity.this);
                ArrayList<View> viewList = new ArrayList<>();
                viewList.add(addCoverView(showCaseView));
                showCaseView.addViews(viewList);
                showCaseView.show();
                SharedPreferencesUtil.putBoolByKey(PostEventNewActivity.this, "KEY_GUIDE_POST_EVENT", true);
            });
        }
    }

    /**
     * Builds the guide overlay, which highlights tvPublicEventPc with a rounded rectangle centred
     * on the view. Example: a view at screen position (100, 400) measuring 200x60 gives a centre
     * of (200, 430) and a 200x60 focus area.
     */
    private View addCoverView(final ShowCaseView mShowCaseView) {
        ArrayList<CalculatorBean> calculatorBeanList = new ArrayList();

        int location[] = new int[2];
        tvPublicEventPc.getLocationOnScreen(location);
        CalculatorBean calculatorBean = new CalculatorBean();
        calculatorBean.setmCircleCenterX(location[0] + tvPublicEventPc.getMeasuredWidth() / 2);
        calculatorBean.setmCircleCenterY(location[1] + tvPublicEventPc.getMeasuredHeight() / 2);
        calculatorBean.setmCircleRadius(10);
        calculatorBean.setmFocusHeight(tvPublicEventPc.getMeasuredHeight());
        calculatorBean.setmFocusWidth(tvPublicEventPc.getMeasuredWidth());
        calculatorBean.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE);
        calculatorBeanList.add(calculatorBean);

        View guideCoverView = LayoutInflater.from(this).inflate(R.layout.item_guide_post_event, null, false);
        ShowCaseImageView imageShowCase = (ShowCaseImageView) guideCoverView.findViewById(R.id.image_showcase);
        imageShowCase.setAnimationEnabled(false);
        imageShowCase.setCalculatorBeen(calculatorBeanList);
        // Tapping anywhere on the overlay image closes the guide.
        imageShowCase.setOnClickListener((view) -> {
            mShowCaseView.dismiss();
        });
        return guideCoverView;
    }


    /**
     * Init view
     */
    private void initView() {
        // Every row and button routes to onClick, which switches on the view id.
        this.imgPostEventBg.setOnClickListener(this);
        this.mRlPostTitle.setOnClickListener(this);
        this.mRlPostStart.setOnClickListener(this);
        this.mRlPostEnd.setOnClickListener(this);
        this.mRlPostAddress.setOnClickListener(this);
        this.mRlPostFree.setOnClickListener(this);
        this.mRlPostType.setOnClickListener(this);
        this.mLlHightSetting.setOnClickListener(this);
        this.mIvEventContent.setOnClickListener(this);
        this.mRiceTextView.setOnClickListener(this);
        this.mBtnPostNow.setOnClickListener(this);
        this.mLlEye.setOnClickListener(this);
        this.tvPublicEventPc.setOnClickListener(this);
        // The contact phone starts as the login user's mobile. checkIsSendSave compares against
        // this same value, so an unchanged phone does not trigger the draft prompt.
        this.phone = AccountManager.newInstance().getLoginUser().getMobile();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            /*设置封面*/
            case R.id.img_post_event_bg:
                addEventCover();
                return;
            case R.id.btn_post_now:
                // checkInfo runs first so both time strings exist. checkTime then parses them into
                // mStartTime and mStopTime, which eventView needs.
                if (checkInfo() && checkTime()) {
                    postNow();
                }
                return;
            /*标题*/
            case R.id.rl_post_title:
                // The editor is opened with the current title and a length limit of 40.
                startEditTextActivity(REQUEST_CODE_SELECT_TITLE, newText, 40, "活动标题");
                return;
            case R.id.iv_event_content:
            case R.id.et_new_content:
                // The editor receives the current entry list, which may be null. It returns a new
                // list under REQUEST_CODE_CONTENT.
                gotoActivityForResult(REQUEST_CODE_CONTENT, ImageTextActivity.class, editorData());
                return;
            case R.id.ll_eye:
                // The preview receives the times as Unix seconds (milliseconds divided by 1000)
                // and the place as "city place". peopleNum must be an integer string, for example
                // "40", because it goes through Integer.parseInt.
                if (checkInfo() && checkTime()) {
                    Bundle bundle = new Bundle();//活动标题
                    bundle.putString("KEY_SELECT_EVENT_TITLE", newText);//封面路径PATH
                    bundle.putString("KEY_SELECT_EVENT_PATH", photoInfo.getPhotoPath());
                    bundle.putString("KEY_SELECT_EVENT_PRICE", price);
                    bundle.putInt("KEY_SELECT_EVENT_MAX_PEOPLE", Integer.parseInt(peopleNum));
                    bundle.putString("KEY_SELECT_EVENT_START_TIME", (mStartTime.getTime() / 1000) + "");
                    bundle.putString("KEY_SELECT_EVENT_STORT_TIME", (mStopTime.getTime() / 1000) + "");
                    bundle.putString("KEY_SELECT_EVENT_PLACE", eventCity + " " + eventPlace);
                    bundle.putString("KEY_SELECT_EVENT_WEIXIN", weixin);
                    bundle.putString("KEY_SELECT_EVENT_PHONE", phone);
                    bundle.putString("KEY_SELECT_EVENT_PEOPLE", sponsor);
                    // Comma-separated local image paths from the rich-text entries, with no
                    // leading comma.
                    bundle.putString("KEY_SELECT_EVENT_ALBUM_PATH", buildEventImagePathString());
                    bundle.putString("KEY_SELECT_EVENT_CONTENT", buildEventContent());

                    Intent intent = new Intent(this, PostEventPreviewNewActivity.class);
                    intent.putExtra("mBundle", bundle);
                    startActivity(intent);
                }
                return;
            /*活动类型*/
            case R.id.rl_post_type:
                // The type screen receives the current index, if one is set, so it can preselect
                // it.
                gotoActivityForResult(REQUEST_CODE_TYPE, EventTypeActivity.class, eventTypeData());
                return;
            case R.id.rl_post_start:
                showTime();
                return;
            case R.id.rl_post_end:
                // The end picker starts at mStaTime, so a start time must be chosen first.
                if (!TextUtils.isEmpty(mStaTime)) {
                    showEndTime();
                } else {
                    showToast("请先选择活动开始时间");
                }
                return;
            case R.id.rl_post_address:
                // buildData returns null until both city and place are set, so the address screen
                // opens without preset values.
                gotoActivityForResult(REQUEST_CODE_ADDRESS, EventAddressActivity.class, buildData());
                return;
            case R.id.rl_post_free:
                // Only an existing tier list is passed on. Otherwise the price screen gets a null
                // bundle.
                Bundle bundle2 = null;
                if (mEventPriceList != null) {
                    bundle2 = new Bundle();
                    bundle2.putSerializable("KEY_EVENT_PRICE_LIST", mEventPriceList);
                }
                gotoActivityForResult(REQUEST_CODE_PRICE, EventPriceActivity.class, bundle2);
                return;
            case R.id.ll_hight_setting:
                gotoActivityForResult(REQUEST_CODE_SETTING, HightSettingActivity.class, hightData());
                return;
            case R.id.tv_public_event_pc:/*扫码预览*/
                // Without the camera permission, EasyPermissions asks for it using
                // REQUEST_CODE_EVENT. onPermissionsGranted has an empty body, so the scan screen
                // opens on the next tap.
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    Intent mIntent = new Intent(this, ScanActivity.class);
                    startActivityForResult(mIntent, REQUEST_CODE_EVENT);
                } else {
                    EasyPermissions.requestPermissions(this, "我们需要获取录像权限，才可以开启录像功能。", REQUEST_CODE_EVENT, perms);
                }
                return;
        }
    }

    //解析开始结束时间
    private boolean checkTime() {
        // Returns false only when a non-empty time string fails to parse. When a string is empty,
        // its Date field keeps its previous value and the method still returns true.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            if (!TextUtils.isEmpty(this.mStaTime)) {
                mStartTime = sf.parse(mStaTime);
            }
            if (!TextUtils.isEmpty(this.mEndTime)) {
                mStopTime = sf.parse(mEndTime);
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showEndTime() {
        // The end picker's range runs from the chosen start to a fixed upper bound, so an end time
        // earlier than the start cannot be picked.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            public void handle(String time) {
                mEndTime = time;
                mTvPostEnd.setText(time + " 结束");
            }
        }, mStaTime, "2050-12-31 23:59");
        // The picker does not loop and asks for year, month, day, hour and minute.
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        timeSelector.show();
    }

    /**
     * The start picker begins at the current minute, formatted in the same pattern that checkTime
     * parses.
     */
    private void showTime() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String startTime = sf.format(new Date());
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            public void handle(String time) {
                mStaTime = time;
                mTvPostStart.setText(time + " 开始");
                // Picking a new start clears any end time that was already chosen, because it
                // could now fall before the start. The user must pick the end again.
                if (!TextUtils.isEmpty(mEndTime)) {
                    mTvPostEnd.setText("");
                    mEndTime = null;
                    mStopTime = null;
                }
            }
        }, startTime, "2050-12-31 23:59");
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        timeSelector.show();
    }

    /**
     * Checks the required fields in a fixed order and shows a message for the first one missing.
     * The price is not checked, because postNow supplies a default free tier.
     */
    public boolean checkInfo() {
        if (this.photoInfo == null) {
            showToast("请添加活动封面");
            return false;
        }
        if (TextUtils.isEmpty(this.newText)) {
            showToast("请输入活动标题");
            return false;
        }
        if (TextUtils.isEmpty(this.mStaTime)) {
            showToast("请添加活动开始时间");
            return false;
        } else if (TextUtils.isEmpty(this.mEndTime)) {
            showToast("请添加活动结束时间");
            return false;
        } else if (TextUtils.isEmpty(this.eventCity)) {
            showToast("请输入活动城市");
            return false;
        } else if (TextUtils.isEmpty(this.eventPlace)) {
            showToast("请输入活动地点");
            return false;
        } else if (TextUtils.isEmpty(this.typePosition)) {
            showToast("请输入活动类型");
            return false;
        } else if (!hasEventData(this.mEventRichTextList)) {
            showToast("请输入活动描述");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 地址
     */
    private Bundle buildData() {
        // Passes the current address, ids and coordinates so the address screen can show them.
        if (!TextUtils.isEmpty(this.eventCity) && !TextUtils.isEmpty(this.eventPlace)) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_CITY_CODE", this.eventCity);
            bundle.putString("KEY_PLACE_CODE", this.eventPlace);
            bundle.putString("KEY_GUIDE_ADDRESS", this.guideAddress);
            bundle.putString("SELECT_LATITUDE", this.latitude);
            bundle.putString("SELECT_LONGITUDE", this.longitude);
            bundle.putString("KEY_SELECT_PROVINCE_ID", this.provinceId);
            bundle.putString("KEY_SELECT_CITY_ID", this.cityId);
            bundle.putString("KEY_SELECT_DISTRICT_ID", this.districtId);
            return bundle;
        }
        return null;
    }

    /**
     * The list is put in as it is, so it is null when no description has been written yet.
     */
    private Bundle editorData() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_EVENT_DATA", mEventRichTextList);
        return bundle;
    }

    //高级设置
    private Bundle hightData() {
        // Current extra settings for the settings screen. The same keys come back as "closeTime",
        // "phone", "sponsor", "weixin" and "youji".
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TIME_CODE", this.closeTime);
        bundle.putString("KEY_PHONE_CODE", this.phone);
        bundle.putString("KEY_SPONSOR_CODE", this.sponsor);
        bundle.putString("KEY_WEIXIN_CODE", this.weixin);
        bundle.putString("KEY_YOUJI_CODE", this.youji);
        return bundle;
    }

    private Bundle eventTypeData() {
        Bundle bundle = new Bundle();
        // The index is sent only when one is selected. It is parsed to an int, so it must be an
        // integer string.
        if (!TextUtils.isEmpty(this.typePosition)) {
            bundle.putInt("KEY_SELECT_ITEM", Integer.parseInt(this.typePosition));
        }
        return bundle;
    }

    private void startEditTextActivity(int requestCode, String text, int length, String title) {
        EditTextActivity.startActivity(this, title, text, length, requestCode);
    }

    /**
     * Single-image picker with forced, non-square cropping to 750x430, a ratio of about 1.74, and
     * the camera disabled. The request code 1 used here is the one onHandlerSuccess checks.
     */
    public void addEventCover() {
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setCropSquare(false)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropRadio(1.74f)
                .setCropHeight(430)
                .setCropWidth(750)
                .build();
        GalleryFinal.openGallerySingle(1, config, this);
    }

    /**
     * Only the first picked photo is used. It becomes the cover and is shown centre-cropped in the
     * header image.
     */
    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (requestCode == 1) {
            if (resultList != null && resultList.size() > 0) {
                this.photoInfo = resultList.get(0);
                Glide.with(this)
                        .load(new File(resultList.get(0).getPhotoPath()))
                        .centerCrop()
                        .into(this.imgPostEventBg);
            }
        }
    }

    /**
     * A failed pick leaves the current cover unchanged.
     */
    public void onHandlerFailure(int requestCode, String errorMsg) {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; any other result leaves every field untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EVENT:
                    // A successful scan ends this screen and reports RESULT_OK to the screen that
                    // started it.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
                case REQUEST_CODE_SELECT_TITLE:
                    /*活动标题*/
                    this.newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(this.newText)) {
                        this.mTvPostTitle.setText(this.newText);
                    }
                    break;
                case REQUEST_CODE_TYPE:
                    /*选择活动类型*/
                    if (data.hasExtra("KEY_SELECT_EVENT_TYPE")) {
                        this.typePositionName = data.getStringExtra("KEY_SELECT_EVENT_TYPE");
                        this.typePosition = data.getStringExtra("KEY_SELECT_EVENT_TYPE_POSITION");
                        this.mTvPostType.setText(this.typePositionName);
                    }
                    break;
                case REQUEST_CODE_SETTING:
                    /*高级设置*/
                    this.closeTime = data.getStringExtra("closeTime");
                    this.phone = data.getStringExtra("phone");
                    this.sponsor = data.getStringExtra("sponsor");
                    this.weixin = data.getStringExtra("weixin");
                    this.youji = data.getStringExtra("youji");
                    break;
                case REQUEST_CODE_ADDRESS:
                    /*活动地址*/
                    this.eventCity = data.getStringExtra("eventCity");
                    this.eventPlace = data.getStringExtra("eventPlace");
                    this.guideAddress = data.getStringExtra("eventGuideAddress");
                    this.provinceId = data.getStringExtra("provinceId");
                    this.cityId = data.getStringExtra("cityId");
                    this.districtId = data.getStringExtra("districtId");
                    // The address row shows "city place". latitude and longitude are kept for
                    // eventView and buildData.
                    this.mTvPostAddress.setText(String.format("%s %s", eventCity, eventPlace));
                    this.latitude = data.getStringExtra("SELECT_LATITUDE");
                    this.longitude = data.getStringExtra("SELECT_LONGITUDE");
                    break;
                case REQUEST_CODE_PRICE:
                    /*活动价格*/
                    this.mEventPriceList = (ArrayList<EventPrice>) data.getSerializableExtra("data");
                    final ArrayList<String> priceArray = new ArrayList<>();
                    final ArrayList<String> joinCountArray = new ArrayList<>();
                    for (int i = 0; i < mEventPriceList.size(); i++) {
                        priceArray.add(mEventPriceList.get(i).getEventPrice());
                        joinCountArray.add(mEventPriceList.get(i).getJoinCount());
                    }
                    Collections.sort(priceArray);
                    Collections.sort(joinCountArray);
                    Collections.sort(priceArray, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            return Double.valueOf(lhs).compareTo(Double.valueOf(rhs));
                        }
                    });
                    Collections.sort(joinCountArray, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            return Double.valueOf(lhs).compareTo(Double.valueOf(rhs));
                        }
                    });

                    if (mEventPriceList.size() == 1) {
                        this.price = mEventPriceList.get(0).getEventPrice();
                        peopleNum = mEventPriceList.get(0).getJoinCount();
                        String priceStr;
                        String peopleNumStr;
                        if (this.price.equals("0")) {
                            priceStr = "免费、";
                        } else {
                            priceStr = this.price + "元、";
                        }
                        if (peopleNum.equals("0")) {
                            peopleNumStr = "不限";
                        } else {
                            peopleNumStr = peopleNum + "人";
                        }
                        this.mTvPostFree.setText(priceStr + peopleNumStr);
                    } else {
                        int i2 = 0;
                        if (joinCountArray.get(0).equals("0")) {
                            i2 = 0;
                        } else {
                            for (int i = 0; i < joinCountArray.size(); i++) {
                                i2 = i2 + Integer.parseInt(joinCountArray.get(i));
                            }
                        }

                        String priceStr2;
                        if (priceArray.get(0).equals(priceArray.get(priceArray.size() - 1))) {
                            this.price = priceArray.get(0);
                        } else {
                            this.price = priceArray.get(0) + "--" + priceArray.get(priceArray.size() - 1);
                        }

                        String peopleNumStr2;
                        if (this.price.equals("0")) {
                            priceStr2 = "免费、";
                        } else {
                            priceStr2 = this.price + "元、";
                        }
                        if (i2 == 0) {
                            peopleNumStr2 = "不限";
                        } else {
                            peopleNumStr2 = i2 + "人";
                        }
                        mTvPostFree.setText(priceStr2 + peopleNumStr2);
                        peopleNum = String.valueOf(i2);
                    }
                    // Copies six fields into fresh EventPrice objects and serializes them with
                    // nulls kept. The result becomes strJson, which eventView sends as price data.
                    List<EventPrice> eventPriceList = new ArrayList<>();
                    for (int i = 0; i < mEventPriceList.size(); i++) {
                        EventPrice eventPrice = new EventPrice();
                        eventPrice.setEventType(mEventPriceList.get(i).getEventType());
                        eventPrice.setEventPrice(mEventPriceList.get(i).getEventPrice());
                        eventPrice.setJoinCount(mEventPriceList.get(i).getJoinCount());
                        eventPrice.setEventDes(mEventPriceList.get(i).getEventDes());
                        eventPrice.setBuyStartTime(mEventPriceList.get(i).getBuyStartTime());
                        eventPrice.setBuyEndTime(mEventPriceList.get(i).getBuyEndTime());
                        eventPriceList.add(eventPrice);
                    }
                    strJson = GsonUtils.toJsonArrayWithSerializeNulls(eventPriceList);
                    break;
                case REQUEST_CODE_CONTENT:
                    /*活动详情*/
                    mRiceTextView.clearAllLayout();
                    mEventRichTextList = (ArrayList<EditData>) data.getSerializableExtra("KEY_EVENT_DATA");
                    mRiceTextView.setVisibility(View.VISIBLE);
                    mIvEventContent.setVisibility(View.GONE);
                    setRichTextView();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each entry adds either a text view, which reopens the editor when tapped, or an image view
     * from its local path. Text takes priority when both are set, and entries with neither are
     * skipped. Callers assign mEventRichTextList before calling this.
     */
    private void setRichTextView() {
        for (int i = 0; i < mEventRichTextList.size(); i++) {
            EditData newContent = mEventRichTextList.get(i);
            if (!TextUtils.isEmpty(newContent.inputStr)) {
                mRiceTextView.addTextViewAtIndex(newContent.inputStr, view -> {
                    gotoActivityForResult(REQUEST_CODE_CONTENT, ImageTextActivity.class, editorData());
                });
            } else if (!TextUtils.isEmpty(newContent.localImagePath)) {
                mRiceTextView.addImageViewAtIndex(newContent.localImagePath);
            }
        }
    }

    /**
     * 立即发布
     */
    public void postNow() {
        // With no price set, a single free tier with an unlimited count is used.
        if (TextUtils.isEmpty(strJson)) {
            eventPrice();
        }
        // The event is built before the dialog opens, because the upload callback writes the cover
        // into this instance.
        eventView();

        new DialogCommon.Builder(this)
                .setTitle("确定发布")
                .setMessage("发布后可在电脑端对活动部分信息修改,是否确认发布")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", (dialog, which) -> {
                    // The button is disabled while uploading so the event cannot be submitted
                    // twice. Only an upload failure or an addEvent error enables it again.
                    if (!TextUtils.isEmpty(photoInfo.getPhotoPath())) {
                        mBtnPostNow.setEnabled(false);
                        showProgressDialog("正在上传图片...", false);
                        UploadUtil.sendImage(photoInfo.getPhotoPath(), new IUploadImageCallback() {
                            @Override
                            public void onUploadImageSuccess(String s, int id) {
                                dismissProgressDialog();
                                // The value returned by the upload becomes the event's cover. Only
                                // then is the event posted.
                                event.setCover(s);
                                addEvent();
                            }

                            @Override
                            public void onUploadImageFailed(String errorMsg) {
                                dismissProgressDialog();
                                showToast(errorMsg);
                                mBtnPostNow.setEnabled(true);
                            }
                        });
                    }
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * 判断是否有数据可以判断是发布并直接退出还是缓存
     */
    private boolean checkIsSendSave() {
        // True when any field differs from its initial state. The phone counts only when it
        // differs from the login user's mobile, and closeTime and youji count only when they are
        // not "0".
        return (this.photoInfo != null)
                || !TextUtils.isEmpty(strJson)
                || !TextUtils.isEmpty(this.newText)
                || !TextUtils.isEmpty(this.mStaTime)
                || !TextUtils.isEmpty(this.mEndTime)
                || !TextUtils.isEmpty(this.eventCity)
                || !TextUtils.isEmpty(this.eventPlace)
                || !TextUtils.isEmpty(this.typePosition)
                || hasEventData(this.mEventRichTextList)
                || !TextUtils.isEmpty(this.mStaTime)
                || !TextUtils.isEmpty(this.mEndTime)
                || !this.closeTime.equals("0")
                || !this.youji.equals("0")
                || !(TextUtils.isEmpty(this.phone) || this.phone.equals(AccountManager.newInstance().getLoginUser().getMobile()))
                || !(TextUtils.isEmpty(this.sponsor) || this.sponsor.length() <= 0)
                || !TextUtils.isEmpty(this.weixin);
    }

    /**
     * 退出判断
     */
    public void onBackPressed() {
        // With nothing entered, the screen closes without asking.
        if (!checkIsSendSave()) {
            finish();
        } else {
            /*是否保存草稿*/
            showDialog("是否保存草稿？", (dialog, which) -> {
                // The confirming choice builds the event the same way publishing does and stores
                // it as JSON under the cache key, which initData reads on the next launch.
                if (TextUtils.isEmpty(strJson)) {
                    eventPrice();
                }
                eventView();
                /*保存缓存*/
                SharedPreferencesUtil.putStringByKey(PostEventNewActivity.this, "key_event_cache", GsonUtils.toJsonWithSerializeNulls(event));
                finish();
            }, (dialog, which) -> {
                // The other choice clears the cache, so the next launch starts empty.
                SharedPreferencesUtil.putStringByKey(PostEventNewActivity.this, "key_event_cache", "");
                finish();
            });
        }
    }

    /**
     * 实例化活动实体
     */
    private void eventView() {
        // A new Event is built on each call, so values from an earlier build do not carry over.
        // Times are stored as seconds, for example 90,000 ms becomes "90".
        event = new Event();
        event.setmStaTime(mStaTime);
        event.setmEndTime(mEndTime);
        event.setEventCity(eventCity);
        event.setEventPlace(eventPlace);
        if (this.photoInfo != null && !TextUtils.isEmpty(this.photoInfo.getPhotoPath())) {
            event.setPath(photoInfo.getPhotoPath());
        }
        event.setCftime(closeTime);
        // The start and end seconds are set only after checkTime has parsed them. A draft saved
        // before any publish attempt therefore keeps only the text times.
        if (this.mStartTime != null) {
            event.setStime(mStartTime.getTime() / 1000 + "");
        }
        if (this.mStopTime != null) {
            event.setEtime(mStopTime.getTime() / 1000 + "");
        }
        // The type, region ids and youji are parsed with Integer.parseInt, so each must be an
        // integer string when set.
        if (typePosition != null) {
            event.setType(Integer.parseInt(typePosition));
        }
        event.setTypeName(typePositionName);
        event.setTitle(newText);
        event.setContact(sponsor);
        event.setMobile(phone);
        event.setWeixin(weixin);
        if (provinceId != null) {
            event.setProvinceId(Integer.parseInt(provinceId));
        }
        if (cityId != null) {
            event.setCityId(Integer.parseInt(cityId));
        }
        if (districtId != null) {
            event.setDistrictId(Integer.parseInt(districtId));
        }
        // The same eventPlace value fills both the event-place and specific-address properties.
        event.setSpecificAddress(eventPlace);
        event.setAddress(guideAddress);
        if (youji != null) {
            event.setIs_post(Integer.parseInt(youji));
        }
        event.setPriceData(strJson);
        // The text content uses "[IM_IMG]" markers for images, and the album string lists the
        // uploaded image ids.
        event.setContent(buildEventContent());
        event.setAlbumString(buildEventImageIdString());
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            event.setLatitude(latitude);
            event.setLongitude(longitude);
        }
        /*富文本模式*/
        if (mEventRichTextList != null) {
            // If serializing the entries fails, the exception is ignored and richJson stays unset.
            try {
                event.setRichJson(GsonUtils.toJsonArrayWithSerializeNulls(mEventRichTextList));
            } catch (Exception e) {

            }
        }
    }


    /**
     * add Event
     */
    final void addEvent() {
        // The progress dialog covers the network request. On success the draft is cleared, two
        // analytics events are logged, RESULT_OK is returned and the screen closes.
        showProgressDialog("", false);
        String userId = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().postAddEvent(userId, event, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String extra) {
                dismissProgressDialog();
                SharedPreferencesUtil.putStringByKey(PostEventNewActivity.this, "key_event_cache", "");
                /*活动发布*/
                UMengEventUtil.onEvent(PostEventNewActivity.this, UMengEventUtil.UMengEvent.activity_issueSucceed);
                StatService.onEvent(PostEventNewActivity.this, "activity_issueSucceed", "活动发布成功");
                Intent localIntent = new Intent();
                PostEventNewActivity.this.setResult(RESULT_OK, localIntent);
                finish();
            }

            @Override
            public void onRequestError(int code, String msg) {
                // On error the message is shown and the button is enabled again, so the user can
                // retry.
                dismissProgressDialog();
                showToast(msg);
                mBtnPostNow.setEnabled(true);
            }
        });
    }

    /**
     * Joins text entries and writes "[IM_IMG]" for entries with a non-zero imageId. Example: "Hi",
     * image 5, "Bye" gives "Hi[IM_IMG]Bye". An image entry whose imageId is 0 adds nothing.
     */
    private String buildEventContent() {
        String content = "";
        if (mEventRichTextList == null || mEventRichTextList.isEmpty()) {
            return content;
        }
        StringBuilder contentBuilder = new StringBuilder();
        for (EditData data : mEventRichTextList) {
            if (!TextUtils.isEmpty(data.inputStr)) {
                contentBuilder.append(data.inputStr);
            } else if (data.imageId != 0) {
                contentBuilder.append("[IM_IMG]");
            }
        }
        return contentBuilder.toString();
    }

    /**
     * Each non-zero id is written with a comma before it, so ids 12 and 34 give ",12,34". An empty
     * or null list gives "".
     */
    private String buildEventImageIdString() {
        String imageId = "";
        if (mEventRichTextList == null || mEventRichTextList.isEmpty()) {
            return imageId;
        }
        for (EditData data : mEventRichTextList) {
            if (data.imageId != 0) {
                imageId = imageId + "," + data.imageId;
            }
        }
        return imageId;
    }

    /**
     * The separator is added only between paths, so two paths give "/a.jpg,/b.jpg".
     */
    private String buildEventImagePathString() {
        String imagePath = "";
        if (mEventRichTextList == null || mEventRichTextList.isEmpty()) {
            return imagePath;
        }
        for (EditData data : mEventRichTextList) {
            if (!TextUtils.isEmpty(data.localImagePath)) {
                if (TextUtils.isEmpty(imagePath)) {
                    imagePath = imagePath + data.localImagePath;
                } else {
                    imagePath = imagePath + "," + data.localImagePath;
                }
            }
        }
        return imagePath;
    }

    /**
     * True as soon as one entry has text or a local image path. A null list, an empty list, or a
     * list of blank entries gives false.
     */
    private boolean hasEventData(List<EditData> data) {
        if (data != null && !data.isEmpty()) {
            for (EditData editData : data) {
                if (!TextUtils.isEmpty(editData.inputStr) || !TextUtils.isEmpty(editData.localImagePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a single tier named "免费票" with price "0" and count "0", which means free and
     * unlimited. Only strJson is set; mEventPriceList and the price row stay unchanged.
     */
    private void eventPrice() {
        List<EventPrice> eventPriceList = new ArrayList<>();
        EventPrice eventPrice = new EventPrice();
        eventPrice.setEventType("免费票");
        eventPrice.setEventPrice("0");
        eventPrice.setJoinCount("0");
        eventPriceList.add(eventPrice);
        strJson = GsonUtils.toJsonArrayWithSerializeNulls(eventPriceList);
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denied camera permission only shows a message, and the scan screen is not opened.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        AndroidUtils.showToast("开启权限后才可以使用录像功能.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system's permission result to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
