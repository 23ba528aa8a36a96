/*
 * A RecyclerView adapter that lists privacy options, each with a title and a switch that is on
 * when the option's value is "1". A tap on a switch doesn't change the data here. Instead it posts
 * a FinishActivityEvent of the privacy-setting type on the default EventBus, carrying the row's
 * adapter position, for a subscriber to act on.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.PrivacySettingBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

public class PrivacySettingAdapter extends RecyclerArrayAdapter<PrivacySettingBean> {

    private Context mContext;

    public PrivacySettingAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrivacySettingHolder(parent);
    }

    public class PrivacySettingHolder extends BaseViewHolder<PrivacySettingBean> implements View.OnClickListener {

        private TextView mTxtPrivacyTitle;
        private Switch mSwPrivacy;

        public PrivacySettingHolder(ViewGroup parent) {
            super(parent, R.layout.item_setting_privacy);
            mTxtPrivacyTitle = $(R.id.txt_privacy_title);
            mSwPrivacy = $(R.id.switch_privacy);
            mSwPrivacy.setOnClickListener(this);
        }

        @Override
        public void setData(PrivacySettingBean data) {
            mTxtPrivacyTitle.setText(data.title);
            // Only the exact string "1" turns the switch on; null or any other value leaves it
            // off.
            mSwPrivacy.setChecked("1".equals(data.value));
        }

        @Override
        public void onClick(View v) {
            FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_PRIVACY_SETTING);
            // The row position travels as text in the appId field, e.g. the third row sends "2".
            event.setAppId(getAdapterPosition() + "");
            EventBus.getDefault().post(event);
        }
    }
}
