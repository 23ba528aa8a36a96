/*
 * A RecyclerView adapter that shows one row per user. Each row has the avatar, name, a country
 * flag found by resource name, an age and sex badge, a distance text, a verification icon and a
 * badge chosen by the vipcert type. Child views are looked up on every bind because the holder
 * caches nothing. A tap opens UserProfileActivity with the user's uid. setUserInfoList swaps in a
 * new list and redraws everything.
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
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class PublicListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserInfo> userInfoList;

    public PublicListUserAdapter(Context context, List<UserInfo> userInfoList) {
        this.context = context;
        this.userInfoList = userInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_list_user, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is used just to wrap the inflated
        // row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Binds only when the position indexes an entry of a non-empty list.
        if (!userInfoList.isEmpty() && position != userInfoList.size()) {
            final UserInfo applyBean = userInfoList.get(position);

            View userView = holder.itemView;

            ImageView ivCountry = (ImageView) userView.findViewById(R.id.adpater_user_country);
            NetworkImageView img = (NetworkImageView) userView.findViewById(R.id.adapter_user_head);
            ImageView vipLogoView = (ImageView) userView.findViewById(R.id.renzhen_blue_yellow);
            TextView title = (TextView) userView.findViewById(R.id.adapter_user_name);
            TextView disatance = (TextView) userView.findViewById(R.id.apdater_user_dis_time);

            title.setText(applyBean.getUname());

            // The avatar is requested at 55 by 55, with the default head icon used as the
            // placeholder.
            img.setImageWithUrl(PictureUtil.getAvatarUrl(context, applyBean.getAvatar(),55, 55), R.drawable.default_head_icon);

            ImageView ivAge = (ImageView) userView.findViewById(R.id.adapter_user_age);
            ImageView ivStatus = (ImageView) userView.findViewById(R.id.adpater_user_rezheng);

            // The flag drawable is found by name built from the country id, e.g. id 5 looks up
            // "country_5".
            int countryResId = ViewIdUtils.getDrawableResourceByName(context, "country_" + applyBean.getCountry_id());
            ivCountry.setImageResource(countryResId);

            // The verification icon shows only for status "2" or "99"; a null or empty status
            // hides it.
            if (!TextUtils.isEmpty(applyBean.getStatus()) && ("2".equals(applyBean.getStatus()) || "99".equals(applyBean.getStatus()))) {
                ivStatus.setVisibility(View.VISIBLE);
            } else {
                ivStatus.setVisibility(View.GONE);
            }

            int ageDrawableId = ViewIdUtils.getResourceByValues(context, applyBean.getAge_value(), applyBean.getSex());
            // Only a positive id is applied; otherwise the view is cleared.
            if (ageDrawableId > 0) {
                ivAge.setImageResource(ageDrawableId);
            } else {
                ivAge.setImageDrawable(null);
            }

            disatance.setText(DistanceUtils.getFormatDistance(applyBean.getDistance()));


            // Type "4" shows the yellow badge and "5" the blue one; any other type or a null
            // vipcert hides it. Every branch sets visibility so recycled rows don't keep an old
            // badge.
            if (applyBean.getVipcert() != null) {
                if ("4".equals(applyBean.getVipcert().getType())) {
                    vipLogoView.setVisibility(View.VISIBLE);
                    vipLogoView.setImageResource(R.drawable.yellow_logo_v);
                } else if ("5".equals(applyBean.getVipcert().getType())) {
                    vipLogoView.setVisibility(View.VISIBLE);
                    vipLogoView.setImageResource(R.drawable.blue_logo_v);
                } else {
                    vipLogoView.setVisibility(View.GONE);
                }
            } else {
                vipLogoView.setVisibility(View.GONE);
            }
            // The listener is reattached on every bind so a recycled row opens the user it
            // currently shows.
            userView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserProfileActivity.class);
                    intent.putExtra("user_id", applyBean.getUid());
                    context.startActivity(intent);
                }
            });

        }
    }

    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The list must be non-null; the count has no null check.
        return userInfoList.size();
    }


}
