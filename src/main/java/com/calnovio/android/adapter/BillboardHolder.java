/*
 * Holds and fills the header row of the ranking list, which shows the first three list entries
 * and, when present, the viewer's own entry. The constructor looks up each child view once.
 * setAdvertiseView, which BillboardAdapter calls on every bind of position 0, writes avatar,
 * verification badge, country, age, name, rank name and value into those views and then replaces
 * the click handlers. List index 0 goes to the views named Second, index 1 to those named First
 * and index 2 to those named Three, and the profile-opening click handlers follow the same
 * mapping. The caller must pass at least three entries.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

/**
 * 榜单holder
 */
public class BillboardHolder extends RecyclerView.ViewHolder {

  private View layoutView;

  // 去链接的url
  private TextView mBillUrlGo;
  // 第一名头像
  private NetworkImageView mBillFirstHead;
  // 认证（蓝v，黄v）
  private ImageView mRenzhenVFirst;
  // 头顶皇冠
  private ImageView mPileumFirst;
  // 国籍
  private ImageView mBillCountryFirst;
  // 年龄段
  private ImageView mBillAgeFirst;
  // 用户名
  private TextView mBillNameFirst;
  // 最佳榜单类型
  private TextView mBillTypeFirst;
  // 榜单数量
  private TextView mBillNumFirst;
  // 容器
  private LinearLayout llBillFirst;

  // 第二名头像
  private NetworkImageView mBillSecondHead;
  // 认证（蓝v，黄v）
  private ImageView mRenzhenVSecond;
  // 头顶皇冠
  private ImageView mPileumSecond;
  // 国籍
  private ImageView mBillCountrySecond;
  // 年龄段
  private ImageView mBillAgeSecond;
  // 用户名
  private TextView mBillNameSecond;
  // 最佳榜单类型
  private TextView mBillTypeSecond;
  // 榜单数量
  private TextView mBillNumSecond;
  // 容器
  private LinearLayout llBillSecond;

  // 第三名头像
  private NetworkImageView mBillThreeHead;
  // 认证（蓝v，黄v）
  private ImageView mRenzhenVThree;
  // 头顶皇冠
  private ImageView mPileumThree;
  // 国籍
  private ImageView mBillCountryThree;
  // 年龄段
  private ImageView mBillAgeThree;
  // 用户名
  private TextView mBillNameThree;
  // 最佳榜单类型
  private TextView mBillTypeThree;
  // 榜单数量
  private TextView mBillNumThree;
  // 容器
  private LinearLayout llBillThree;

  // 个人头像
  private NetworkImageView mBillPersonHead;
  // 认证（蓝v，黄v）
  private ImageView mRenzhenVPerson;
  // 用户名
  private TextView mBillNamePerson;
  // 年龄段
  private ImageView mBillAgePerson;
  // 国籍
  private ImageView mBillCountryPerson;
  // 最佳榜单类型
  private TextView mBillTypePerson;
  // 榜单数量
  private TextView mBillNumPerson;
  // 榜单名次
  private TextView mBillRangkingId;
  // 个人数据容器
  private RelativeLayout rlPersonMsg;

  /**
   * Caches each lookup once, so setAdvertiseView does no findViewById work when it runs again on a
   * rebind; the item view must be the header layout, because findViewById returns null for ids it
   * does not contain.
   */
  BillboardHolder(View itemView) {
    super(itemView);
    layoutView = itemView;
    // Link label: setAdvertiseView sets its text from the title and makes a tap open the url.
    mBillUrlGo = (TextView) itemView.findViewById(R.id.bill_url_go);

    // First-slot views, which setAdvertiseView fills from list index 1.
    mBillFirstHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_first_head);
    mRenzhenVFirst = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow_first);
    mPileumFirst = (ImageView) itemView.findViewById(R.id.pileum_first);
    mBillCountryFirst = (ImageView) itemView.findViewById(R.id.adpater_bill_country_first);
    mBillAgeFirst = (ImageView) itemView.findViewById(R.id.adapter_bill_age_first);
    mBillNameFirst = (TextView) itemView.findViewById(R.id.tv_bill_name_first);
    mBillTypeFirst = (TextView) itemView.findViewById(R.id.tv_bill_type_first);
    mBillNumFirst = (TextView) itemView.findViewById(R.id.tv_bill_num_first);
    llBillFirst = (LinearLayout) itemView.findViewById(R.id.ll_bill_first);

    // Second-slot views, filled from list index 0.
    mBillSecondHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_second_head);
    mRenzhenVSecond = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow_second);
    mPileumSecond = (ImageView) itemView.findViewById(R.id.pileum_second);
    mBillCountrySecond = (ImageView) itemView.findViewById(R.id.adpater_bill_country_second);
    mBillAgeSecond = (ImageView) itemView.findViewById(R.id.adapter_bill_age_second);
    mBillNameSecond = (TextView) itemView.findViewById(R.id.tv_bill_name_second);
    mBillTypeSecond = (TextView) itemView.findViewById(R.id.tv_bill_type_second);
    mBillNumSecond = (TextView) itemView.findViewById(R.id.tv_bill_num_second);
    llBillSecond = (LinearLayout) itemView.findViewById(R.id.ll_bill_second);

    // Three-slot views, filled from list index 2.
    mBillThreeHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_three_head);
    mRenzhenVThree = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow_three);
    mPileumThree = (ImageView) itemView.findViewById(R.id.pileum_three);
    mBillCountryThree = (ImageView) itemView.findViewById(R.id.adpater_bill_country_three);
    mBillAgeThree = (ImageView) itemView.findViewById(R.id.adapter_bill_age_three);
    mBillNameThree = (TextView) itemView.findViewById(R.id.tv_bill_name_three);
    mBillTypeThree = (TextView) itemView.findViewById(R.id.tv_bill_type_three);
    mBillNumThree = (TextView) itemView.findViewById(R.id.tv_bill_num_three);
    llBillThree = (LinearLayout) itemView.findViewById(R.id.ll_bill_three);

    // Own-entry views; setAdvertiseView shows or hides rlPersonMsg depending on whether an own
    // entry with a ranking exists.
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
   * Needs userInfoList to hold at least three entries, since indices 0, 1 and 2 are read without a
   * check; BillboardAdapter only creates the header row when the list has three or more. userInfo
   * may be null, which hides the own-entry block. Most views are rewritten on each call; the
   * title, unresolved age images and the own entry's blank fields keep their earlier content.
   */
  void setAdvertiseView(final Context mContext, final RankListInfo userInfo, String title,
      final String url, final List<RankListInfo> 
      userInfoList) {

    // 跳转Url
    if (!TextUtils.isEmpty(title)) {
      // An empty or null title leaves whatever text the view already shows.
      mBillUrlGo.setText(title);
    }

    //==============头像==============
    // 第一条数据头像
    mBillSecondHead.setImageWithUrl(
        PictureUtil.getAvatarUrl(mContext, userInfoList.get(0).getUser_info().getAvatar(), 122,
            130), R.drawable.default_head_icon);
    // 认证(蓝v，黄v)
    if (userInfoList.get(0).getUser_info().getVerified() != null) {
      // Index 0 fills the Second views. Badge rule: personal "1" gives yellow, otherwise company
      // "1" gives blue, otherwise the badge is hidden; visibility is set in every branch because
      // the holder is reused across binds.
      if ("1".equals(userInfoList.get(0).getUser_info().getVerified().getPersonal())) {
        mRenzhenVSecond.setVisibility(View.VISIBLE);
        mRenzhenVSecond.setImageResource(R.drawable.yellow_logo_v);
      } else if ("1".equals(userInfoList.get(0).getUser_info().getVerified().getCompany())) {
        mRenzhenVSecond.setVisibility(View.VISIBLE);
        mRenzhenVSecond.setImageResource(R.drawable.blue_logo_v);
      } else {
        mRenzhenVSecond.setVisibility(View.GONE);
      }
    } else {
      mRenzhenVSecond.setVisibility(View.GONE);
    }
    // 国籍
    int countryId = ViewIdUtils.getDrawableResourceByName(mContext,
        "country_" + userInfoList.get(0).getUser_info().getCountry_id());
    // The drawable name is "country_" plus the entry's country id, and the id is applied as
    // returned, with no positive check.
    mBillCountrySecond.setImageResource(countryId);
    // 年龄段
    String ageValue = userInfoList.get(0).getUser_info().getAge_value();
    // Blank age and sex default to "00" and "1", giving year_1_00 for an entry with neither; an id
    // of 0 or less skips the update, so the view keeps its previous image.
    if (TextUtils.isEmpty(ageValue)) {
      ageValue = "00";
    }

    String sex = userInfoList.get(0).getUser_info().getSex();
    if (TextUtils.isEmpty(sex)) {
      sex = "1";
    }
    int ageId =
        ViewIdUtils.getDrawableResourceByName(mContext, "year_" + sex + "_" + ageValue);
    if (ageId > 0) {
      mBillAgeSecond.setImageResource(ageId);
    }
    // 用户名
    mBillNameSecond.setText(userInfoList.get(0).getUser_info().getUname());
    // 类型
    mBillTypeSecond.setText(userInfoList.get(0).getRankname());
    // 数量
    mBillNumSecond.setText(userInfoList.get(0).getRankvalue());

    // 第二条数据头像
    mBillFirstHead.setImageWithUrl(
        PictureUtil.getAvatarUrl(mContext, userInfoList.get(1).getUser_info().getAvatar(), 122,
            130), R.drawable.default_head_icon);
    // 认证(蓝v，黄v)
    if (userInfoList.get(1).getUser_info().getVerified() != null) {
      // Index 1 fills the First views, with the same personal-before-company badge rule.
      if ("1".equals(userInfoList.get(1).getUser_info().getVerified().getPersonal())) {
        mRenzhenVFirst.setVisibility(View.VISIBLE);
        mRenzhenVFirst.setImageResource(R.drawable.yellow_logo_v);
      } else if ("1".equals(userInfoList.get(1).getUser_info().getVerified().getCompany())) {
        mRenzhenVFirst.setVisibility(View.VISIBLE);
        mRenzhenVFirst.setImageResource(R.drawable.blue_logo_v);
      } else {
        mRenzhenVFirst.setVisibility(View.GONE);
      }
    } else {
      mRenzhenVFirst.setVisibility(View.GONE);
    }

    // 国籍
    int countryIdFirst = ViewIdUtils.getDrawableResourceByName(mContext,
        "country_" + userInfoList.get(1).getUser_info().getCountry_id());
    // The same country, age and sex defaults apply to index 1 as to index 0.
    mBillCountryFirst.setImageResource(countryIdFirst);
    // 年龄段
    String ageValueFirst = userInfoList.get(1).getUser_info().getAge_value();
    if (TextUtils.isEmpty(ageValueFirst)) {
      ageValueFirst = "00";
    }

    String sexFirst = userInfoList.get(1).getUser_info().getSex();
    if (TextUtils.isEmpty(sexFirst)) {
      sexFirst = "1";
    }
    int ageIdFirst =
        ViewIdUtils.getDrawableResourceByName(mContext, "year_" + sexFirst + "_" + ageValueFirst);
    if (ageIdFirst > 0) {
      mBillAgeFirst.setImageResource(ageIdFirst);
    }
    // 用户名
    mBillNameFirst.setText(userInfoList.get(1).getUser_info().getUname());
    // 类型
    mBillTypeFirst.setText(userInfoList.get(1).getRankname());
    // 数量
    mBillNumFirst.setText(userInfoList.get(1).getRankvalue());

    // 第三条数据头像
    mBillThreeHead.setImageWithUrl(
        PictureUtil.getAvatarUrl(mContext, userInfoList.get(2).getUser_info().getAvatar(), 122,
            130), R.drawable.default_head_icon);
    // 认证(蓝v，黄v)
    if (userInfoList.get(2).getUser_info().getVerified() != null) {
      // Index 2 fills the Three views, again with the same badge rule.
      if ("1".equals(userInfoList.get(2).getUser_info().getVerified().getPersonal())) {
        mRenzhenVThree.setVisibility(View.VISIBLE);
        mRenzhenVThree.setImageResource(R.drawable.yellow_logo_v);
      } else if ("1".equals(userInfoList.get(2).getUser_info().getVerified().getCompany())) {
        mRenzhenVThree.setVisibility(View.VISIBLE);
        mRenzhenVThree.setImageResource(R.drawable.blue_logo_v);
      } else {
        mRenzhenVThree.setVisibility(View.GONE);
      }
    } else {
      mRenzhenVThree.setVisibility(View.GONE);
    }

    // 国籍
    int countryIdThree = ViewIdUtils.getDrawableResourceByName(mContext,
        "country_" + userInfoList.get(2).getUser_info().getCountry_id());
    // Country, age and sex for index 2 follow the same rules, including the positive-id check for
    // age.
    mBillCountryThree.setImageResource(countryIdThree);
    // 年龄段
    String ageValueThree = userInfoList.get(2).getUser_info().getAge_value();
    if (TextUtils.isEmpty(ageValueThree)) {
      ageValueThree = "00";
    }

    String sexThree = userInfoList.get(2).getUser_info().getSex();
    if (TextUtils.isEmpty(sexThree)) {
      sexThree = "1";
    }
    int ageIdThree =
        ViewIdUtils.getDrawableResourceByName(mContext, "year_" + sexThree + "_" + ageValueThree);
    if (ageIdThree > 0) {
      mBillAgeThree.setImageResource(ageIdThree);
    }
    // 用户名
    mBillNameThree.setText(userInfoList.get(2).getUser_info().getUname());
    // 类型
    mBillTypeThree.setText(userInfoList.get(2).getRankname());
    // 数量
    mBillNumThree.setText(userInfoList.get(2).getRankvalue());

    // 自己个人信息数据
    if (userInfo != null && !TextUtils.isEmpty(userInfo.getRanking())) {
      // The own-entry block is shown only when the entry exists and has a non-empty ranking;
      // otherwise it is hidden and none of its views are written.
      rlPersonMsg.setVisibility(View.VISIBLE);

      // 自己头像
      mBillPersonHead.setImageWithUrl(
          PictureUtil.getAvatarUrl(mContext, userInfo.getUser_info().getAvatar(), 50, 50),
          R.drawable.default_head_icon);
      // 认证(蓝v，黄v)
      if (userInfo.getUser_info().getVerified() != null) {
        // The own avatar above is requested at 50 by 50, like the list rows, while the top three
        // use 122 by 130; badge selection matches the top three.
        if ("1".equals(userInfo.getUser_info().getVerified().getPersonal())) {
          mRenzhenVPerson.setVisibility(View.VISIBLE);
          mRenzhenVPerson.setImageResource(R.drawable.yellow_logo_v);
        } else if ("1".equals(userInfo.getUser_info().getVerified().getCompany())) {
          mRenzhenVPerson.setVisibility(View.VISIBLE);
          mRenzhenVPerson.setImageResource(R.drawable.blue_logo_v);
        } else {
          mRenzhenVPerson.setVisibility(View.GONE);
        }
      } else {
        mRenzhenVPerson.setVisibility(View.GONE);
      }

      // 用户名
      mBillNamePerson.setText(userInfo.getUser_info().getUname());
      // 年龄段
      String ageValuePerson = userInfo.getUser_info().getAge_value();
      // The age and sex fallbacks match the top three, and the resulting id is applied only when
      // positive.
      if (TextUtils.isEmpty(ageValuePerson)) {
        ageValuePerson = "00";
      }

      String sexPerson = userInfo.getUser_info().getSex();
      if (TextUtils.isEmpty(sexPerson)) {
        sexPerson = "1";
      }
      int ageIdPerson =
          ViewIdUtils.getDrawableResourceByName(mContext,
              "year_" + sexPerson + "_" + ageValuePerson);
      if (ageIdPerson > 0) {
        mBillAgePerson.setImageResource(ageIdPerson);
      }
      // 国籍
      int countryIdPerson =
          ViewIdUtils.getDrawableResourceByName(mContext,
              "country_" + userInfo.getUser_info().getCountry_id());
      mBillCountryPerson.setImageResource(countryIdPerson);

      // 类型
      if (!TextUtils.isEmpty(userInfo.getRankname())) {
        // Rank name, value and ranking are each written only when non-empty, so a blank field
        // keeps the text from the layout or from an earlier bind.
        mBillTypePerson.setText(userInfo.getRankname());
      }
      // 数量
      if (!TextUtils.isEmpty(userInfo.getRankvalue())) {
        mBillNumPerson.setText(userInfo.getRankvalue());
      }
      // 名次
      if (!TextUtils.isEmpty(userInfo.getRanking())) {
        // The outer condition already ensures a non-empty ranking at this point.
        mBillRangkingId.setText(userInfo.getRanking());
      }
    } else {
      // While hidden, the block's views keep whatever an earlier bind wrote into them.
      rlPersonMsg.setVisibility(View.GONE);
    }

    // EVENT

    // 点击跳转WEBVIEW
    mBillUrlGo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Passes an empty string as the second argument; the url is captured fresh on every call,
        // so a tap follows the url from the latest bind.
        WebViewActivity.jumpActivity(mContext, "", url);
      }
    });

    // 点击进入个人主页
    llBillFirst.setOnClickListener(new View.OnClickListener() {
      // Handlers read userInfoList when tapped, not when bound, so they open whichever uid sits at
      // that index at tap time; llBillFirst maps to index 1, matching the views it contains.
      @Override public void onClick(View view) {
        UserProfileActivity.startActivity(mContext,
            userInfoList.get(1).getUser_info().getUid());
      }
    });

    // 点击进入个人主页
    llBillSecond.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // llBillSecond opens index 0, matching the Second views filled above.
        UserProfileActivity.startActivity(mContext,
            userInfoList.get(0).getUser_info().getUid());
      }
    });

    // 点击进入个人主页
    llBillThree.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // llBillThree opens index 2.
        UserProfileActivity.startActivity(mContext,
            userInfoList.get(2).getUser_info().getUid());
      }
    });

    // 点击进入个人主页(个人)
    rlPersonMsg.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Set even when the block is hidden; a GONE view receives no taps, so userInfo is
        // dereferenced here only while the block is visible.
        UserProfileActivity.startActivity(mContext, userInfo.getUser_info().getUid());
      }
    });
  }
}
