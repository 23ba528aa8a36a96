/*
 * Holds the views of the billboard header: three ranked groups, the current user's own group with
 * its ranking, a link text view, and the root item view. The constructor finds each view by id in
 * the inflated item once per holder, so binding code can reuse the fields without repeating the
 * lookups. BillboardAdapter creates this holder for position 0 from the item_user_billboard
 * layout.
 */
package com.calnovio.android.adapter.home;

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

/**
 * The constructor is package-private, so only classes in this package, such as BillboardAdapter,
 * can create the holder.
 */
public class BillboardHolder extends RecyclerView.ViewHolder {
    /**
     * Keeps the root item view passed to the constructor, the same view the base class stores as
     * itemView.
     */
    private View layoutView;

    /**
     * The link text view, found by the bill_url_go id.
     */
    private TextView mBillUrlGo;

    /**
     * Row containers for the first, second and third groups, found by the ll_bill_first,
     * ll_bill_second and ll_bill_three ids.
     */
    private LinearLayout llBillFirst;
    private LinearLayout llBillSecond;
    private LinearLayout llBillThree;

    /**
     * Each of the three ranked groups has the same eight views in the same order: head image, V
     * mark, pileum, flag, age mark, name, team and count.
     */
    private NetworkImageView mBillFirstHead;        //第一名头像
    private ImageView mRenzhenVFirst;               //第一名蓝V
    private ImageView mPileumFirst;                 //第一名披肩
    private ImageView mBillCountryFirst;            //第一名国旗
    private ImageView mBillAgeFirst;                //第一名年纪标记
    private TextView mBillNameFirst;                //第一名姓名
    private TextView mBillTypeFirst;                //第一名队伍
    private TextView mBillNumFirst;                 //第一名人数

    private NetworkImageView mBillSecondHead;   //第二名头像
    private ImageView mRenzhenVSecond;                //第二名蓝V
    private ImageView mPileumSecond;                //第二名披肩
    private ImageView mBillCountrySecond;       //第二名国旗
    private ImageView mBillAgeSecond;           //第二名年纪标记
    private TextView mBillNameSecond;               //第二名姓名
    private TextView mBillTypeSecond;               //第二名队伍
    private TextView mBillNumSecond;                //第二名人数

    private NetworkImageView mBillThreeHead;    //第三名头像
    private ImageView mRenzhenVThree;                 //第三名蓝V
    private ImageView mPileumThree;                 //第三名披肩
    private ImageView mBillCountryThree;        //第三名国旗
    private ImageView mBillAgeThree;            //第三名年纪标记
    private TextView mBillNameThree;                //第三名姓名
    private TextView mBillTypeThree;                //第三名队伍
    private TextView mBillNumThree;                 //第三名人数

    /**
     * The user's own group has seven views and lacks the pileum image that the three ranked groups
     * have.
     */
    private NetworkImageView mBillPersonHead;       //自己头像
    private ImageView mRenzhenVPerson;                //自己蓝V
    private ImageView mBillAgePerson;               //自己年纪标记
    private ImageView mBillCountryPerson;           //自己国旗
    private TextView mBillNamePerson;               //自己姓名
    private TextView mBillTypePerson;               //自己队伍
    private TextView mBillNumPerson;                //自己人数

    /**
     * Both live outside the three ranked groups and are found by the bill_rangking_id and
     * rl_person_msg ids.
     */
    private TextView mBillRangkingId;                //自己排名
    private RelativeLayout rlPersonMsg;              //自己信息栏

    /**
     * findViewById returns null for an id that is not in the inflated layout, which leaves that
     * field null. A view of a different class than the cast makes construction throw
     * ClassCastException, so the layout's view types must match these fields.
     */
    BillboardHolder(View itemView) {
        super(itemView);
        layoutView = itemView;

        mBillUrlGo = (TextView) itemView.findViewById(R.id.bill_url_go);

        // The first-group lookups use ids ending in _first; the second and third groups repeat the
        // pattern with _second and _three.
        mBillFirstHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_first_head);
        mRenzhenVFirst = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow_first);
        mPileumFirst = (ImageView) itemView.findViewById(R.id.pileum_first);
        mBillCountryFirst = (ImageView) itemView.findViewById(R.id.adpater_bill_country_first);
        mBillAgeFirst = (ImageView) itemView.findViewById(R.id.adapter_bill_age_first);
        mBillNameFirst = (TextView) itemView.findViewById(R.id.tv_bill_name_first);
        mBillTypeFirst = (TextView) itemView.findViewById(R.id.tv_bill_type_first);
        mBillNumFirst = (TextView) itemView.findViewById(R.id.tv_bill_num_first);
        llBillFirst = (LinearLayout) itemView.findViewById(R.id.ll_bill_first);

        mBillSecondHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_second_head);
        mRenzhenVSecond = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow_second);
        mPileumSecond = (ImageView) itemView.findViewById(R.id.pileum_second);
        mBillCountrySecond = (ImageView) itemView.findViewById(R.id.adpater_bill_country_second);
        mBillAgeSecond = (ImageView) itemView.findViewById(R.id.adapter_bill_age_second);
        mBillNameSecond = (TextView) itemView.findViewById(R.id.tv_bill_name_second);
        mBillTypeSecond = (TextView) itemView.findViewById(R.id.tv_bill_type_second);
        mBillNumSecond = (TextView) itemView.findViewById(R.id.tv_bill_num_second);
        llBillSecond = (LinearLayout) itemView.findViewById(R.id.ll_bill_second);

        mBillThreeHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_three_head);
        mRenzhenVThree = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow_three);
        mPileumThree = (ImageView) itemView.findViewById(R.id.pileum_three);
        mBillCountryThree = (ImageView) itemView.findViewById(R.id.adpater_bill_country_three);
        mBillAgeThree = (ImageView) itemView.findViewById(R.id.adapter_bill_age_three);
        mBillNameThree = (TextView) itemView.findViewById(R.id.tv_bill_name_three);
        mBillTypeThree = (TextView) itemView.findViewById(R.id.tv_bill_type_three);
        mBillNumThree = (TextView) itemView.findViewById(R.id.tv_bill_num_three);
        llBillThree = (LinearLayout) itemView.findViewById(R.id.ll_bill_three);

        // The own-group lookups run in a different order from the field declarations, but each
        // field is assigned exactly once.
        mBillPersonHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_person_head);
        mRenzhenVPerson = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow_person);
        mBillNamePerson = (TextView) itemView.findViewById(R.id.bill_person_name);
        mBillAgePerson = (ImageView) itemView.findViewById(R.id.adapter_bill_age_person);
        mBillCountryPerson = (ImageView) itemView.findViewById(R.id.adpater_bill_country_person);
        mBillTypePerson = (TextView) itemView.findViewById(R.id.tv_bill_type_person);
        mBillNumPerson = (TextView) itemView.findViewById(R.id.tv_bill_num_person);
        mBillRangkingId = (TextView) itemView.findViewById(R.id.bill_rangking_id);
        rlPersonMsg = (RelativeLayout) itemView.findViewById(R.id.rl_person_msg);
    }

    /**
     * The parameters match the values BillboardAdapter keeps in its fields: context, entry, title,
     * url and the rank list.
     */
    void setAdvertiseView(Context context, RankListInfo entry_list, String title,
                          String url, List<RankListInfo> userInfoList) {
    }
}
