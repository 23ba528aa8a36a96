/*
 * Shows a list of users in a RecyclerView, one row per UserInfo. Each row has the avatar, name,
 * country flag, certification and VIP badges, age image and formatted distance. Tapping a row
 * opens that user's profile. onBindViewHolder finds the row's views by id on every bind and fills
 * them from the user at that position. setUserInfoList swaps in a new list and refreshes all rows.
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

public class PublicListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * The list is held by reference, not copied, so the caller's later changes show up on the next
     * bind. It must be non-null, because getItemCount and onBindViewHolder call methods on it.
     */
    private List<UserInfo> userInfoList;
    private Context context;

    public PublicListUserAdapter(Context context, List<UserInfo> userInfos) {
        this.context = context;
        this.userInfoList = userInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_list_user, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when the list is empty or the position equals the list size, which
        // leaves that row's views as they were.
        if (!userInfoList.isEmpty() && position != userInfoList.size()) {
            final UserInfo userInfo = userInfoList.get(position);
            View view = holder.itemView;
            ImageView countryImg = (ImageView) view.findViewById(R.id.adpater_user_country);
            NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_user_head);
            ImageView renzhenBlueYellow = (ImageView) view.findViewById(R.id.renzhen_blue_yellow);
            TextView tvName = (TextView) view.findViewById(R.id.adapter_user_name);
            TextView tvDisTime = (TextView) view.findViewById(R.id.apdater_user_dis_time);
            tvName.setText(userInfo.getUname());
            imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getAvatar(), 55, 55), R.drawable.default_head_icon);

            ImageView ageImg = (ImageView) view.findViewById(R.id.adapter_user_age);
            ImageView rezhenImg = (ImageView) view.findViewById(R.id.adpater_user_rezheng);
            int counrtyRes = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
            countryImg.setImageResource(counrtyRes);

            // Here the certification badge appears only for status "2" or "99"; any other value,
            // including an empty one, hides it.
            if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
                rezhenImg.setVisibility(View.VISIBLE);
            } else {
                rezhenImg.setVisibility(View.GONE);
            }

            int ageResId = ViewIdUtils.getResourceByValues(context,
                    userInfo.getAge_value(), userInfo.getSex());
            // As in ProjectViewHolder, only a positive id replaces the age image; otherwise the
            // recycled row keeps its previous image.
            if (ageResId > 0) {
                ageImg.setImageResource(ageResId);
            }

            tvDisTime.setText(DistanceUtils.getFormatDistance(userInfo.getDistance()));
            if (userInfo.getVipcert() != null) {
                // When a vipcert is present, its type must be non-null, because equals is called
                // on it. Type "4" is yellow, "5" is blue, and anything else hides the badge.
                if (userInfo.getVipcert().getType().equals("4")){
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
                }else if (userInfo.getVipcert().getType().equals("5")){
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                } else {
                    renzhenBlueYellow.setVisibility(View.GONE);
                }
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }

            // The listener captures the bound UserInfo, so the profile opened is the one shown in
            // this row, passed under the extra key "userid".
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

    /**
     * Replaces the list reference and redraws every row; there are no per-item change events.
     */
    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return userInfoList.size();
    }
}
