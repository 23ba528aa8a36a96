/*
 * Shows a list of users who browsed something. Each row shows the avatar, name, country flag, an
 * age/sex icon, certification marks and the browse time. Tapping a row opens UserProfileActivity
 * with that user's uid under the "user_id" extra. Every row uses one layout and an anonymous
 * ViewHolder, so each bind looks up its child views again. The row count always follows the
 * current size of the list given to the constructor.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class BrowsListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so a caller that changes it must notify
     * this adapter.
     */
    private List<UserInfo> userInfoList;

    private Context context;

    public BrowsListUserAdapter(Context context, List<UserInfo> userInfoList) {
        this.context = context;
        this.userInfoList = userInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_list_user,parent,false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. It keeps no
        // view references, which is why onBindViewHolder calls findViewById on every bind.
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound when the list is empty or the position equals the list size.
        if (!userInfoList.isEmpty() && (position != userInfoList.size())) {
            final UserInfo userInfo = userInfoList.get(position);
            View itemView = holder.itemView;
            ImageView country = (ImageView) itemView.findViewById(R.id.adpater_user_country);
            NetworkImageView userHead = (NetworkImageView) itemView.findViewById(R.id.adapter_user_head);
            ImageView renzhenBlueYellow = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow);
            TextView userName = (TextView) itemView.findViewById(R.id.adapter_user_name);
            TextView adpaterUserDisTime = (TextView) itemView.findViewById(R.id.apdater_user_dis_time);
            userName.setText(userInfo.getUname());
            userHead.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getAvatar()),R.drawable.default_head_icon);
            ImageView ageImage = (ImageView) itemView.findViewById(R.id.adapter_user_age);
            ImageView us = (ImageView) itemView.findViewById(R.id.adpater_user_rezheng);
            // The flag drawable is found by name, built from "country_" plus the country id. For
            // example, id 86 gives "country_86".
            country.setImageResource(ViewIdUtils.getDrawableResourceByName(context,"country_" + userInfo.getCountry_id()));
            // status 为 2 或 99 时显示认证图标
            if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
                us.setVisibility(View.VISIBLE);
            } else {
                us.setVisibility(View.GONE);
            }

            int stateaResId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
            // Only a positive resource id is applied. Otherwise the age image is cleared.
            if (stateaResId > 0) {
                ageImage.setImageResource(stateaResId);
            } else {
                ageImage.setImageDrawable(null);
            }
            adpaterUserDisTime.setText(TimeUtils.format(userInfo.getBrowse_time()));
            // Every branch sets the badge's visibility, so a recycled row never keeps a badge from
            // an earlier user. Vipcert type "4" gives the yellow mark, "5" gives the blue one, and
            // any other type or no vipcert hides it.
            if (userInfo.getVipcert() != null) {
                if ("4".equals(userInfo.getVipcert().getType())) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
                } else if ("5".equals(userInfo.getVipcert().getType())) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                } else {
                    renzhenBlueYellow.setVisibility(View.GONE);
                }
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }
            // Each bind sets a new listener that captures this bind's final userInfo. A recycled
            // row therefore opens the profile of the user it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("user_id", userInfo.getUid());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return userInfoList.size();
    }
}
