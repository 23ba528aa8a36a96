/*
 * Shows one row per UserInfo in a follow-suggestion list: name, avatar, country flag, verification
 * mark, an age-and-sex icon, a formatted distance and a yellow or blue badge chosen by
 * certification type. onBindViewHolder looks up every child view on each bind and sets each
 * optional icon both ways, because rows are recycled. Tapping a row opens UserProfileActivity with
 * that user's uid under the "user_id" extra.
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

/**
 * 功能：
 * 1、加关注添加 adapter
 */
public class AddFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and read directly by getItemCount and onBindViewHolder, so the caller's
     * changes show up once the adapter is notified.
     */
    private List<UserInfo> userInfoList;
    

    public AddFollowAdapter(Context context, List<UserInfo> userInfoList) {
        this.context = context;
        this.userInfoList = userInfoList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_follow, parent, false);
        // A bare anonymous ViewHolder is enough because onBindViewHolder finds each child view
        // through itemView on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding stops here when the list is empty or the position equals its size, so get is
        // never called for those positions.
        if (userInfoList.isEmpty() || position == userInfoList.size()) {
            return;
        }
        final UserInfo info = userInfoList.get(position);
        View view = holder.itemView;
        ImageView country = (ImageView) view.findViewById(R.id.adpater_follow_user_country);
        NetworkImageView ivAvatar = (NetworkImageView) view.findViewById(R.id.adapter_follow_user_head);
        ImageView ivFollow = (ImageView) view.findViewById(R.id.renzhen_follow_blue_yellow);
        TextView tvName = (TextView) view.findViewById(R.id.adapter_follow_user_name);
        TextView tvDistance = (TextView) view.findViewById(R.id.apdater_follow_user_dis_time);

        tvName.setText(info.getUname());
        ivAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(info.getAvatar()), R.drawable.default_head_icon);
        ImageView gender = (ImageView) view.findViewById(R.id.adapter_follow_user_age);
        ImageView rz = (ImageView) view.findViewById(R.id.adpater_follow_user_rezheng);
        // The flag is resolved by drawable name, built from "country_" plus the country id; for
        // example id 86 looks up "country_86".
        country.setImageResource(ViewIdUtils.getDrawableResourceByName(context, "country_" + info.getCountry_id()));
        // Status "2" or "99" shows the verification mark; any other value, including null or
        // empty, hides it. Both branches set visibility because a recycled row keeps the state
        // from its last bind.
        if (!TextUtils.isEmpty(info.getStatus()) && ("2".equals(info.getStatus()) || "99".equals(info.getStatus()))) {
            rz.setVisibility(View.VISIBLE);
        } else {
            rz.setVisibility(View.GONE);
        }
        // The icon is chosen from age and sex together and applied only when the lookup returns a
        // positive resource id. Otherwise the image is cleared.
        int age = ViewIdUtils.getResourceByValues(context, info.getAge_value(), info.getSex());
        if (age > 0) {
            gender.setImageResource(age);
        } else {
            gender.setImageDrawable(null);
        }
        tvDistance.setText(DistanceUtils.getFormatDistance(info.getDistance()));
        // Certification type "4" shows the yellow badge and "5" the blue one; a missing
        // certificate or any other type hides the badge.
        if (info.getVipcert() != null) {
            if ("4".equals(info.getVipcert().getType())) {
                ivFollow.setVisibility(View.VISIBLE);
                ivFollow.setImageResource(R.drawable.yellow_logo_v);
            } else if ("5".equals(info.getVipcert().getType())) {
                ivFollow.setVisibility(View.VISIBLE);
                ivFollow.setImageResource(R.drawable.blue_logo_v);
            } else {
                ivFollow.setVisibility(View.GONE);
            }
        } else {
            ivFollow.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind and captures the bound info, so a tap
        // opens the profile of the user the row currently shows.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("user_id", info.getUid());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return userInfoList.size();

    }

}
