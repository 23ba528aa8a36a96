/*
 * Shows three notification switches and stores each one in shared preferences as a boolean.
 * initEventAndData loads the saved values before attaching this activity as listener, so the
 * initial setChecked calls write nothing back. onCheckedChanged then picks the preference key from
 * the id of the box that changed.
 */
package com.calnovio.android.activity.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class ImSettingActivity extends BaseAppActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.sound_newmessgae)
    CheckBox soundNewmessgae;
    @BindView(R.id.sound_check)
    CheckBox soundCheck;
    @BindView(R.id.sound_zhendong)
    CheckBox soundZhendong;
    /**
     * These are the three preference keys, one for each CheckBox, in the same order as the fields
     * above.
     */
    public static final String SP_SWITCH_MESSAGE = "switch_message";
    public static final String SP_SWITCH_SOUND = "switch_sound";
    public static final String SP_SWITCH_ZHENDONG = "switch_zhendong";

    @Override
    protected int getLayout() {
        return R.layout.activity_sound;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("消息提醒");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing preference defaults to true, so with nothing saved all three switches show as
        // on.
        soundNewmessgae.setChecked(SharedPreferencesUtil.getBoolByKey(this, SP_SWITCH_MESSAGE, true));
        soundCheck.setChecked(SharedPreferencesUtil.getBoolByKey(this, SP_SWITCH_SOUND, true));
        soundZhendong.setChecked(SharedPreferencesUtil.getBoolByKey(this, SP_SWITCH_ZHENDONG, true));
        soundNewmessgae.setOnCheckedChangeListener(this);
        soundCheck.setOnCheckedChangeListener(this);
        soundZhendong.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each id maps to exactly one key. A box with any other id is ignored.
        if (buttonView.getId() == R.id.sound_newmessgae) {
            SharedPreferencesUtil.putBoolByKey(this, SP_SWITCH_MESSAGE, isChecked);
        } else if (buttonView.getId() == R.id.sound_check) {
            SharedPreferencesUtil.putBoolByKey(this, SP_SWITCH_SOUND, isChecked);
        } else if (buttonView.getId() == R.id.sound_zhendong) {
            SharedPreferencesUtil.putBoolByKey(this, SP_SWITCH_ZHENDONG, isChecked);
        }
    }
}
