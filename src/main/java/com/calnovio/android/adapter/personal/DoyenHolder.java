/*
 * Holds the views of a ranking row so that binding code can reach them without repeated lookups.
 * The constructor resolves two groups of ids, both from the same item view. One group serves a
 * person entry with a ranking number and a link; the other serves a leading doyen entry. An id
 * missing from the inflated layout leaves its field null, so callers must match the fields they
 * use to the layout chosen.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class DoyenHolder extends RecyclerView.ViewHolder {

    /**
     * Views of the leading entry, found under the doyen and ll_doyen ids.
     */
    private TextView doyenName;
    private ImageView doyenAge;
    private ImageView doyenCountry;
    private TextView doyenCity;
    private NetworkImageView doyenHead;
    private ImageView renzhenBlueYellow;
    private ImageView doyenFollow;
    private TextView doyenType;
    private TextView doyenValue;
    private LinearLayout llDoyenFirst;

    /**
     * The same object as itemView; the second group of lookups goes through it.
     */
    private View layoutView;

    /**
     * Views of the person entry, found under the bill, rl_person and renzhen_blue_yellow_person
     * ids.
     */
    private NetworkImageView mBillPersonHead;
    private ImageView mRenzhenVPerson;
    private TextView mBillNamePerson;
    private ImageView mBillAgePerson;
    private ImageView mBillCountryPerson;
    private TextView mBillTypePerson;
    private TextView mBillNumPerson;
    private TextView mBillRangkingId;
    private RelativeLayout rlPersonMsg;
    private TextView mBillUrlGo;

    /**
     * Package-private, so it is created only by code in this package, such as DoyenAdapter.
     */
    DoyenHolder(View itemView) {
        super(itemView);
        this.layoutView = itemView;
        this.mBillPersonHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_person_head);
        this.mRenzhenVPerson = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow_person);
        this.mBillNamePerson = (TextView) itemView.findViewById(R.id.bill_person_name);
        this.mBillAgePerson = (ImageView) itemView.findViewById(R.id.adapter_bill_age_person);
        this.mBillCountryPerson = (ImageView) itemView.findViewById(R.id.adpater_bill_country_person);
        this.mBillTypePerson = (TextView) itemView.findViewById(R.id.tv_bill_type_person);
        this.mBillNumPerson = (TextView) itemView.findViewById(R.id.tv_bill_num_person);
        this.mBillRangkingId = (TextView) itemView.findViewById(R.id.bill_rangking_id);
        this.rlPersonMsg = (RelativeLayout) itemView.findViewById(R.id.rl_person_msg);
        this.mBillUrlGo = (TextView) itemView.findViewById(R.id.bill_url_go);

        this.doyenName = (TextView) this.layoutView.findViewById(R.id.doyen_name);
        this.doyenAge = (ImageView) this.layoutView.findViewById(R.id.doyen_age);
        this.doyenCountry = (ImageView) this.layoutView.findViewById(R.id.doyen_country);
        this.doyenCity = (TextView) this.layoutView.findViewById(R.id.doyen_city);
        this.doyenHead = (NetworkImageView) this.layoutView.findViewById(R.id.doyen_head);
        this.renzhenBlueYellow = (ImageView) this.layoutView.findViewById(R.id.renzhen_blue_yellow);
        this.doyenFollow = (ImageView) this.layoutView.findViewById(R.id.doyen_follow);
        this.doyenType = (TextView) this.layoutView.findViewById(R.id.doyen_type);
        this.doyenValue = (TextView) this.layoutView.findViewById(R.id.doyen_value);
        this.llDoyenFirst = (LinearLayout) this.layoutView.findViewById(R.id.ll_doyen_first);
    }

    void setAdvertiseView(Context context, RankListInfo rankListInfo, String title, String url, final List<RankListInfo> userInfoList) {
    }
}
