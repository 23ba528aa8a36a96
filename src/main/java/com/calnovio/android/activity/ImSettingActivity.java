/*
 * Lets the user switch three message-reminder settings on or off, each kept as a boolean in shared
 * preferences under its own key. onCreate loads each stored value into its check box, with true as
 * the default when nothing was saved. Only after that does it attach the activity as listener.
 * onCheckedChanged then maps the toggled box's id to its key and writes the new state straight
 * back.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * Im 提醒设置
 */
public class ImSettingActivity extends BaseAppActivity implements CompoundButton.OnCheckedChangeListener{
    /**
     * Keys for the three switch states; each is read in onCreate and written in onCheckedChanged.
     */
    public static final String SP_SWITCH_MESSAGE = "switch_message";

    public static final String SP_SWITCH_SOUND = "switch_sound";

    public static final String SP_SWITCH_ZHENDONG = "switch_zhendong";

    @Bind(R.id.sound_newmessgae)
    CheckBox soundNewmessgae;

    @Bind(R.id.sound_check)
    CheckBox soundCheck;

    @Bind(R.id.sound_zhendong)
    CheckBox soundZhendong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        // Binding must follow setContentView, because the check boxes are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("消息提醒");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Default true means each switch shows as on until the user has turned it off once.
        soundNewmessgae.setChecked(SharedPreferencesUtil.getBoolByKey(ImSettingActivity.this, SP_SWITCH_MESSAGE, true));
        soundCheck.setChecked(SharedPreferencesUtil.getBoolByKey(ImSettingActivity.this, SP_SWITCH_SOUND, true));
        soundZhendong.setChecked(SharedPreferencesUtil.getBoolByKey(ImSettingActivity.this, SP_SWITCH_ZHENDONG, true));
        // Listeners are attached after the initial setChecked calls, so restoring the saved state
        // does not call onCheckedChanged and write the same values back.
        soundNewmessgae.setOnCheckedChangeListener(this);
        soundCheck.setOnCheckedChangeListener(this);
        soundZhendong.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Boxes are told apart by view id; a box with any other id saves nothing.
        if(buttonView.getId() == R.id.sound_newmessgae){
            SharedPreferencesUtil.putBoolByKey(ImSettingActivity.this, SP_SWITCH_MESSAGE, isChecked);
        }else if(buttonView.getId() == R.id.sound_check){
            SharedPreferencesUtil.putBoolByKey(ImSettingActivity.this, SP_SWITCH_SOUND, isChecked);
        }else if(buttonView.getId() == R.id.sound_zhendong){
            SharedPreferencesUtil.putBoolByKey(ImSettingActivity.this, SP_SWITCH_ZHENDONG, isChecked);
        }
    }
}
