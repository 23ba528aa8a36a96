/*
 * Binds users into adapter_add_follow rows showing avatar, name, country flag, certification
 * badges, age icon and formatted distance, and opens the user's profile on tap. The constructor
 * keeps the list by reference, and it must not be null, because getItemCount and binding call it
 * directly. Each bind looks up the row's views with findViewById, since rows cache none.
 */
package com.calnovio.android.adapter.discovery;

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
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupMemberSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserInfo> userInfoList;
    private List<UserInfo> data;
    private Context context;

    public GroupMemberSearchAdapter(Context context, List<UserInfo> infoList) {
        this.context = context;
        this.userInfoList = infoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.adapter_add_follow, parent, false);
        // The subclass is anonymous because ViewHolder is abstract, and the holder caches no child
        // views.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list binds nothing. Positions below getItemCount are always valid list indexes.
        if (!userInfoList.isEmpty()) {
            if (position != userInfoList.size()) {
                final UserInfo userInfo = userInfoList.get(position);
                View itemView = holder.itemView;
                ImageView imgCountry = (ImageView) itemView.findViewById(R.id.adpater_follow_user_country);
                NetworkImageView imgHead = (NetworkImageView) itemView.findViewById(R.id
                        .adapter_follow_user_head);
                ImageView  imgHeadRenzhen = (ImageView) itemView.findViewById(R.id.renzhen_follow_blue_yellow);
                TextView txtName = (TextView) itemView.findViewById(R.id.adapter_follow_user_name);
                TextView txtDistance = (TextView) itemView.findViewById(R.id.apdater_follow_user_dis_time);
                txtName.setText(userInfo.getUname());
                String avatarUrl = userInfo.getAvatar();
                // The URL comes from the one-argument getAvatarUrl, which takes no size. The
                // default head icon is passed as the fallback resource.
                imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(avatarUrl),R.drawable.default_head_icon);
                ImageView imgAge = (ImageView) itemView.findViewById(R.id.adapter_follow_user_age);
                ImageView imgRenzhen = (ImageView) itemView.findViewById(R.id.adpater_follow_user_rezheng);

                // The flag drawable name is "country_" plus the country id, so id 86 gives
                // "country_86".
                int countryResId = ViewIdUtils.getDrawableResourceByName(context, "country_" +
                        userInfo.getCountry_id());
                imgCountry.setImageResource(countryResId);
                // The badge shows only for status "2" or "99". Setting GONE otherwise clears state
                // left by a recycled row.
                if (!TextUtils.isEmpty(userInfo.getStatus())) {
                    if ("2".equals(userInfo.getStatus())||"99".equals(userInfo.getStatus())) {
                        imgRenzhen.setVisibility(View.VISIBLE);
                    } else {
                        imgRenzhen.setVisibility(View.GONE);
                    }
                } else {
                    imgRenzhen.setVisibility(View.GONE);
                }
                // The icon comes from getResourceByValues with age and sex. A result of 0 or less
                // clears the image, so a recycled row shows no stale icon.
                int ageResId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
                if (ageResId > 0) {
                    imgAge.setImageResource(ageResId);
                } else {
                    imgAge.setImageDrawable(null);
                }

                /**
                 * 设置距离
                 */
                String distance = DistanceUtils.getFormatDistance(userInfo.getDistance());
                txtDistance.setText(distance);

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
                // Opens UserProfileActivity with an explicit Intent carrying this row's uid under
                // "user_id". The listener is replaced on each bind, so the captured user matches
                // the row shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserProfileActivity.class);
                        intent.putExtra("user_id",userInfo.getUid());
                        context.startActivity(intent);
                    }
                });

            }
        }

    }

    /**
     * The row count equals the list size, with no extra rows.
     */
    @Override
    public int getItemCount() {
        return userInfoList.size();
    }

    public void setData(List<UserInfo> data) {
        this.data = data;
    }
}
