/*
 * Binds one row per user, with no header, filling in the name, avatar, flag, badges, age image and
 * distance. A tap opens UserProfileActivity for that row's uid. Positions map straight to list
 * indices and getItemCount is the list size, so binding reads whatever the shared list holds at
 * that moment.
 */
package com.calnovio.android.adapter;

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
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupAddFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so after changing it the caller must notify the
     * adapter.
     */
    private List<UserInfo> userInfoList;

    public GroupAddFriendAdapter(Context context, List<UserInfo> userInfos) {
        this.context = context;
        userInfoList = userInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is a single view type, so every holder gets this same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_follow, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!userInfoList.isEmpty() && position != userInfoList.size()) {
            // Position is used directly as the list index, since no header row shifts it.
            final UserInfo userInfo = userInfoList.get(position);
            View view = holder.itemView;
            ImageView countryImg = (ImageView) view.findViewById(R.id.adpater_follow_user_country);
            NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_follow_user_head);
            ImageView renzhenBlueYellow = (ImageView) view.findViewById(R.id.renzhen_follow_blue_yellow);
            TextView tvName = (TextView) view.findViewById(R.id.adapter_follow_user_name);
            TextView tvDisTime = (TextView) view.findViewById(R.id.apdater_follow_user_dis_time);
            tvName.setText(userInfo.getUname());
            imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo
                    .getAvatar()), R.drawable.default_head_icon);
            ImageView ageImg = (ImageView) view.findViewById(R.id.adapter_follow_user_age);
            ImageView rezhenImg = (ImageView) view.findViewById(R.id.adpater_follow_user_rezheng);

            // The flag drawable is looked up by a name built from the country id; for example, id
            // "7" gives country_7.
            int counrtyRes = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
            countryImg.setImageResource(counrtyRes);

            // Only status "2" or "99" shows the badge. Visibility is set in both branches because
            // a recycled row would otherwise keep the previous user's state.
            if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
                rezhenImg.setVisibility(View.VISIBLE);
            } else {
                rezhenImg.setVisibility(View.GONE);
            }
            int ageResId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
            // A positive resource id sets the age image; otherwise the drawable is cleared so a
            // recycled row shows none.
            if (ageResId > 0) {
                ageImg.setImageResource(ageResId);
            } else {
                ageImg.setImageDrawable(null);
            }
            tvDisTime.setText(DistanceUtils.getFormatDistance(userInfo.getDistance()));

            // Type "4" shows the yellow mark and "5" the blue one, and anything else hides it.
            // getType is called with no null check, so any cert present must carry a type.
            if (userInfo.getVipcert() != null) {
                if (userInfo.getVipcert().getType().equals("4")) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);

                } else if (userInfo.getVipcert().getType().equals("5")) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                } else {
                    renzhenBlueYellow.setVisibility(View.GONE);
                }
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind so a tap targets the current row's uid, sent
            // as the "userid" extra.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("userid", userInfo.getUid());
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
