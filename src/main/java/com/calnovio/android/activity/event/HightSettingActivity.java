/*
 * Edits an event's advanced options (deadline, sponsor, contact phone, weixin and the youji flag)
 * and hands them back to the caller as a result Intent. initView seeds the views from the KEY_*
 * extras. Tapping a row either opens the time picker or launches EditTextHightActivity with a
 * request code, and onActivityResult writes the returned "newText" back into the matching
 * TextView. The save menu item converts the picked time to epoch seconds and requires a non-empty
 * phone. It then finishes with RESULT_OK and the extras closeTime, phone, sponsor, weixin and
 * youji.
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.feezu.liuli.timeselector.TimeSelector;

public class HightSettingActivity extends BaseAppActivity implements View.OnClickListener {
    //设置截止时间跳转的Key
    public static final String KEY_TIME_CODE = "KEY_TIME_CODE";
    //设置联系电话跳转的key
    public static final String KEY_PHONE_CODE = "KEY_PHONE_CODE";
    //设置自定义主办方跳转的key
    public static final String KEY_SPONSOR_CODE = "KEY_SPONSOR_CODE";
    //设置微信跳转的key
    public static final String KEY_WEIXIN_CODE = "KEY_WEIXIN_CODE";
    //设置游记跳转的key
    public static final String KEY_YOUJI_CODE = "KEY_YOUJI_CODE";
    //传递自定义主办方的请求码
    public static final int REQUEST_CODE_SPONSOR = 0x01;
    //传递联系电话的请求码
    public static final int REQUEST_CODE_PHONE = 0x02;
    //传递微信的请求码
    public static final int REQUEST_CODE_WEIXIN = 0x03;

    /**
     * The checked state of this button is the only source for the youji value returned on save;
     * the group listener below only toggles it.
     */
    RadioButton eventYoujiYes;
    RadioGroup event_group;
    //截止时间设置
    RelativeLayout mRlPostClose;
    //自定义主办方设置
    RelativeLayout mRlPostSponsor;
    //电话号码设置
    RelativeLayout mRlPostPhone;
    //微信设置
    RelativeLayout mRlPostWeixin;

    //截止时间
    TextView mPostClose;
    //自定义主办方
    TextView mPostSponsor;
    //电话
    TextView mPostPhone;
    //微信
    TextView mPostWeixin;

    //设置时间弹窗的时间值
    private String mCfTime;
    //截止时间换成时间戳之后的属性
    private Date mCutOffTime;


    @Override
    protected int getLayout() {
        return R.layout.activity_hight_setting;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("高级设置", true);

        //设置默认手机号为用户登录手机号
        String phone = AccountManager.newInstance().getLoginUser().getMobile();
        // The login user's mobile is shown first, but initView runs right after and sets the phone
        // text again from the KEY_PHONE_CODE extra.
        mPostPhone.setText(phone);

        initView();
    }

    private void initView() {

        //获取时间戳
        String stime = getIntent().getStringExtra(KEY_TIME_CODE);
        //电话
        String phone = getIntent().getStringExtra(KEY_PHONE_CODE);
        //主办方
        String sponsor = getIntent().getStringExtra(KEY_SPONSOR_CODE);
        //微信
        String weixin = getIntent().getStringExtra(KEY_WEIXIN_CODE);
        //接收前一个页面游记标志的值
        String youji = getIntent().getStringExtra(KEY_YOUJI_CODE);


        //设置前一个页面传递过来的值, 设置截止日期
        if (!TextUtils.isEmpty(stime)) {
            // The extra holds epoch seconds as a decimal string, and multiplying by 1000 gives
            // milliseconds: "1500" becomes 1500000. A non-numeric value makes parseLong throw.
            Long cutOffTime = Long.parseLong(stime) * 1000;
            mPostClose.setText(TimeUtils.getTime(cutOffTime));
        }
        mPostPhone.setText(phone);
        mPostSponsor.setText(sponsor);
        mPostWeixin.setText(weixin);

        //根据前一个页面的值设置游记是否选中
        if ("1".equals(youji)) {
            // Only the exact string "1" checks the button; null, "0" or any other value leaves it
            // unchecked.
            eventYoujiYes.setChecked(true);
        } else {
            eventYoujiYes.setChecked(false);
        }

        //对游记动态监听
        event_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than event_youji_no marks the yes button, so the group's
                // state is mirrored onto eventYoujiYes, which getYouji reads.
                if (checkedId == R.id.event_youji_no) {
                    //设置游记为否
                    eventYoujiYes.setChecked(false);
                } else {
                    //设置游记为是
                    eventYoujiYes.setChecked(true);
                }
            }
        });

        // All four rows share onClick, which dispatches on the view id.
        mRlPostClose.setOnClickListener(this);
        mRlPostSponsor.setOnClickListener(this);
        mRlPostPhone.setOnClickListener(this);
        mRlPostWeixin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击截止时间
            case R.id.rl_post_close:
                //显示时间选择器
                showTime();
                break;

            //点击自定义主办方
            case R.id.rl_post_sponsor:
                // The row's current text is passed as the initial content, and the request code
                // decides which TextView onActivityResult updates.
                startEditTextActivity(REQUEST_CODE_SPONSOR, mPostSponsor.getText().toString(), "自定义主办方");
                break;

            //点击电话号码
            case R.id.rl_post_phone:
                startEditTextActivity(REQUEST_CODE_PHONE, mPostPhone.getText().toString(), "联系电话");
                break;

            //点击微信
            case R.id.rl_post_weixin:
                startEditTextActivity(REQUEST_CODE_WEIXIN, mPostWeixin.getText().toString(), "微信");
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到编辑页面
     *
     * @param requestCode 请求码
     * @param content     原内容数据
     * @param title       标题
     */
    private void startEditTextActivity(int requestCode, String content, String title) {
        // Passing this activity as the caller routes the editor's result back to onActivityResult
        // here.
        EditTextHightActivity.startActivity(this, title, content, requestCode);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The item is added without an id, so onMenuItemClick treats any menu click as save.
        MenuItem save = menu.add("保存");
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // closeTime stays empty unless a time was picked on this screen, because mCfTime is set
        // only by the time selector callback.
        String time = "";
        //时间转换为时间戳
        if (!TextUtils.isEmpty(mCfTime)) {
            // This is the same pattern showTime uses for the picker bounds, so the picked string
            // is parsed back to a Date with it.
            String type = "yyyy-MM-dd HH:mm";
            SimpleDateFormat format = new SimpleDateFormat(type, Locale.getDefault());
            try {
                mCutOffTime = format.parse(mCfTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Milliseconds are divided down to epoch seconds, so 1500000 ms becomes "1500", the
            // same unit initView reads from KEY_TIME_CODE.
            time = mCutOffTime.getTime() / 1000 + "";
        }
        String phone = mPostPhone.getText().toString();
        String sponsor = mPostSponsor.getText().toString();
        String weixin = mPostWeixin.getText().toString();

        // An empty phone blocks saving: a toast is shown and the activity stays open.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent();
            //传递用户编辑后的截止时间
            intent.putExtra("closeTime", time);
            //传递用户编辑后的电话号码
            intent.putExtra("phone", phone);
            //传递用户编辑后的自定义主办方
            intent.putExtra("sponsor", sponsor);
            //传递用户编辑后的微信
            intent.putExtra("weixin", weixin);
            //传递用户编辑后的游记标志的数据
            intent.putExtra("youji", getYouji()?"1":"0");
            setResult(RESULT_OK, intent);

            finish();
        }else {
            showToast("请输入联系电话");
        }

        return super.onMenuItemClick(item);
    }


    //获取游记标志的数据
    public boolean getYouji(){
        // The null check covers calls made before the views are bound or after unbind.
        return eventYoujiYes != null && eventYoujiYes.isChecked();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回结果正确
        if (resultCode == RESULT_OK) {
            //获取请求码, 做不同的回显操作
            switch (requestCode) {
                // 自定义主办方
                case REQUEST_CODE_SPONSOR:
                    // All three editors return their text under "newText", and an empty result
                    // leaves the existing value unchanged.
                    String sponsor = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(sponsor)) {
                        mPostSponsor.setText(sponsor);
                    }
                    break;

                //联系电话
                case REQUEST_CODE_PHONE:
                    String phone = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(phone)) {
                        mPostPhone.setText(phone);
                    }
                    break;

                //微信
                case REQUEST_CODE_WEIXIN:
                    String weixin = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(weixin)) {
                        mPostWeixin.setText(weixin);
                    }
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    //显示时间选择器
    private void showTime() {
        String type = "yyyy-MM-dd HH:mm";
        SimpleDateFormat format = new SimpleDateFormat(type, Locale.getDefault());
        // The picker's lower bound is the current moment, so a deadline before now cannot be
        // selected.
        String currentData = format.format(new Date());
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Stores the raw picked string for onMenuItemClick to parse and shows it
                // unchanged.
                mCfTime = time;
                mPostClose.setText(mCfTime);
            }
        }, currentData, "2050-12-31 23:59");

        timeSelector.setIsLoop(false);
        // 不显示秒
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        timeSelector.show();
    }


}
