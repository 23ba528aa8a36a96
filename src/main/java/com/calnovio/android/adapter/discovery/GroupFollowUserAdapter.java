/*
 * Binds a list of users into adapter_pack_member_list rows, one row per UserInfo, and opens that
 * user's profile when a row is tapped. The constructor keeps the caller's list by reference and
 * replaces null with an empty list, so getItemCount and binding never see null. Each bind finds
 * every child view with findViewById and sets text, images and visibility from the user's fields,
 * using DataCenter lookups for vocation and role names. Binding the row whose uid matches
 * AccountManager's login uid also saves that user's invite code to shared preferences.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.InfoTextView;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupFollowUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Suffix added to the login uid to form the shared-preferences key for the invite code; uid
     * "123" gives the key "123USER_INVITE_CODE".
     */
    public static final String USER_INVITE_CODE = "USER_INVITE_CODE";

    private List<UserInfo> userInfoList;
    private Context context;

    /**
     * The field holds the caller's list itself, not a copy, so later changes to it appear once the
     * caller notifies the adapter.
     */
    public GroupFollowUserAdapter(Context context, List<UserInfo> infoList) {
        this.context = context;
        this.userInfoList = infoList;
        if (userInfoList == null) {
            userInfoList = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.adapter_pack_member_list, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The holder
        // caches no child views, so onBindViewHolder looks them up on every bind.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list binds nothing. getItemCount returns the list size, so every position
        // passed here is a valid list index.
        if (!userInfoList.isEmpty()) {
            if (position != userInfoList.size()) {
                final UserInfo userInfo = userInfoList.get(position);
                View itemView = holder.itemView;
                ImageView imgCountry = (ImageView) itemView.findViewById(R.id.adpater_user_country);
                NetworkImageView imgHead = (NetworkImageView) itemView.findViewById(R.id
                        .adapter_user_head);
                ImageView imgHeadRenzhen = (ImageView) itemView.findViewById(R.id
                        .renzhen_blue_yellow);
                TextView txtName = (TextView) itemView.findViewById(R.id.adapter_user_name);
                TextView txtDistance = (TextView) itemView.findViewById(R.id.apdater_user_dis_time);
                txtName.setText(userInfo.getUname());
                String avatarUrl = userInfo.getAvatar();
                imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, avatarUrl, 60, 60), R
                        .drawable.default_head_icon);
                ImageView imgAge = (ImageView) itemView.findViewById(R.id.adapter_user_age);
                ImageView imgRenzhen = (ImageView) itemView.findViewById(R.id.adpater_user_rezheng);
                //职业
                InfoTextView txtvocationNew = (InfoTextView) itemView.findViewById(R.id.adapter_user_vocation);
                InfoTextView txtHorn = (InfoTextView) itemView.findViewById(R.id.adapter_user_horn);
                //职业
                TextView txtVocation = (TextView) itemView.findViewById(R.id.tv_user_vocation);
                //角色
                TextView txtRole = (TextView) itemView.findViewById(R.id.tv_user_horn);
                // Empty age or sex fall back to "00" and "1" before the drawable name is built, so
                // a user with age "25" and no sex looks up "year_1_25".
                String age_value = userInfo.getAge_value();
                String sex = userInfo.getSex();
                if (TextUtils.isEmpty(age_value)) {
                    age_value = "00";
                }
                if (TextUtils.isEmpty(sex)) {
                    sex = "1";
                }
                int ageResId = ViewIdUtils.getDrawableResourceByName(context, "year_" + sex
                        + "_" + age_value);
                // A result of 0 or less means no drawable has that name, and then the image is
                // cleared.
                if (ageResId > 0) {
                    imgAge.setImageResource(ageResId);
                } else {
                    imgAge.setImageDrawable(null);
                }

                // The flag drawable name is "country_" plus the country id as given, so id 86
                // gives "country_86".
                int countryResId = ViewIdUtils.getDrawableResourceByName(context, "country_" +
                        userInfo.getCountry_id());
                imgCountry.setImageResource(countryResId);
                // The badge shows only for status "2" or "99" and is hidden otherwise. The
                // explicit GONE matters because a recycled row keeps the previous user's
                // visibility.
                if (!TextUtils.isEmpty(userInfo.getStatus())) {
                    if ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus())) {
                        imgRenzhen.setVisibility(View.VISIBLE);
                    } else {
                        imgRenzhen.setVisibility(View.GONE);
                    }
                } else {
                    imgRenzhen.setVisibility(View.GONE);
                }
                /**
                 * 设置距离
                 */
                String distance = DistanceUtils.getFormatDistance(userInfo.getDistance());
                txtDistance.setText(distance);

                /**
                 * 角色和职业
                 */
                if (!TextUtils.isEmpty(userInfo.getVocation_id())) {
                    //职业信息描述
                    Vocation vocation = DataCenter.getInstance()
                            .getVocationById(userInfo.getVocation_id());
                    if (vocation != null) {
                        if (!TextUtils.isEmpty(userInfo.getVocation_description())) {
                            txtvocationNew.setVisibility(View.VISIBLE);
                            txtVocation.setVisibility(View.GONE);
                            txtvocationNew.setTitle(DataCenter.getInstance()
                                    .getIntalVocation(vocation.getVocation_name()));
                            txtvocationNew.setDesc(userInfo.getVocation_description());
                        } else {
                            txtvocationNew.setVisibility(View.GONE);
                            txtVocation.setVisibility(View.VISIBLE);
                            txtVocation.setText(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name
                                    ()));
                        }
                    } else {
                        txtvocationNew.setVisibility(View.GONE);
                        txtVocation.setVisibility(View.GONE);
                    }
                } else {
                    txtvocationNew.setVisibility(View.GONE);
                    txtVocation.setVisibility(View.GONE);
                }
                //角色描述
                if (!TextUtils.isEmpty(userInfo.getHorn_id())) {
                    Horn horn = DataCenter.getInstance().getHornById(userInfo.getHorn_id());
                    if (horn != null) {
                        if (!TextUtils.isEmpty(userInfo.getHorn_description())) {
                            txtHorn.setVisibility(View.VISIBLE);
                            txtRole.setVisibility(View.GONE);
                            txtHorn.setNeedIcon(R.drawable.horn_icon);
                            txtHorn.setTitle(horn.getHorn_name());
                            txtHorn.setDesc(userInfo.getHorn_description());
                        } else {
                            txtHorn.setVisibility(View.GONE);
                            txtRole.setVisibility(View.VISIBLE);
                            txtRole.setCompoundDrawablesWithIntrinsicBounds(R.drawable
                                    .horn_icon, 0, 0, 0);
                            txtRole.setText(horn.getHorn_name());
                        }
                    } else {
                        txtHorn.setVisibility(View.GONE);
                        txtRole.setVisibility(View.GONE);
                    }
                } else {
                    txtHorn.setVisibility(View.GONE);
                    txtRole.setVisibility(View.GONE);
                }
                // The code is saved only when it is non-empty and this row's uid equals the login
                // uid. It is stored under the login uid plus USER_INVITE_CODE.
                if (!TextUtils.isEmpty(userInfo.getMy_invite_code())) {
                    if (userInfo.getUid().equals(AccountManager.newInstance().getLoginUid())) {
                        SharedPreferencesUtil.putStringByKey(context, AccountManager.newInstance().getLoginUid()
                                + USER_INVITE_CODE, userInfo.getMy_invite_code());
                    }
                }


                /**
                 * 个人认证
                 */
                if (userInfo.getVipcert() != null) {
                    if ("4".equals(userInfo.getVipcert().getType())) {
                        imgHeadRenzhen.setVisibility(View.VISIBLE);
                        imgHeadRenzhen.setImageResource(R.drawable.yellow_logo_v);
                    } else if ("5".equals(userInfo.getVipcert().getType())) {
                        imgHeadRenzhen.setVisibility(View.VISIBLE);
                        imgHeadRenzhen.setImageResource(R.drawable.blue_logo_v);
                    } else {
                        imgHeadRenzhen.setVisibility(View.GONE);
                    }
                } else {
                    imgHeadRenzhen.setVisibility(View.GONE);
                }

                // A fresh listener is set on each bind and captures this row's user. That way a
                // tap on a recycled view opens the profile of the user now shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserProfileActivity.startActivity(context,userInfo.getUid());
                    }
                });
            }
        }

    }

    /**
     * The row count is the list size, with no extra header or footer rows.
     */
    @Override
    public int getItemCount() {
        return userInfoList.size();
    }
}
