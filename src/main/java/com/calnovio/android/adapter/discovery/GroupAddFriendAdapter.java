/*
 * Binds a list of user records into rows showing nickname, avatar, country flag, an age icon,
 * distance and two optional badges, and opens the user's profile page on a tap. The holder keeps
 * no view references, so each bind looks up every child view again. Each badge's visibility is set
 * on both branches, which clears state left in a recycled row by the user shown there before. The
 * list reference is kept as passed in, so the item count follows later changes the owner makes to
 * that list.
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

public class GroupAddFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserInfo> userInfoList;

    public GroupAddFriendAdapter(Context context, List<UserInfo> userInfoList) {
        this.context = context;
        this.userInfoList = userInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_follow, viewGroup, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Returns without binding when the list is empty or the position equals its size, leaving
        // the row as created or as last bound.
        if (userInfoList.isEmpty() || i == userInfoList.size()) {
            return;
        }
        final UserInfo userInfo = userInfoList.get(i);
        //设置UI值
        final View itemView = viewHolder.itemView;
        ImageView countryIv = (ImageView) itemView.findViewById(R.id.adpater_follow_user_country);
        NetworkImageView head = (NetworkImageView) itemView.findViewById(R.id.adapter_follow_user_head);
        ImageView vipBadge = (ImageView) itemView.findViewById(R.id.renzhen_follow_blue_yellow);
        TextView nick = (TextView) itemView.findViewById(R.id.adapter_follow_user_name);
        TextView last = (TextView) itemView.findViewById(R.id.apdater_follow_user_dis_time);

        nick.setText(userInfo.getUname());
        head.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getAvatar()), R.drawable.default_head_icon);

        ImageView iv_age = (ImageView) itemView.findViewById(R.id.adapter_follow_user_age);
        ImageView iv_rezheng = (ImageView) itemView.findViewById(R.id.adpater_follow_user_rezheng);
        // The flag is looked up by a drawable name built from the country id, so id 86 looks for a
        // drawable named country_86.
        countryIv.setImageResource(ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id()));
        // Status "2" or "99" shows this badge; any other value, null or empty, hides it.
        if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
            iv_rezheng.setVisibility(View.VISIBLE);
        } else {
            iv_rezheng.setVisibility(View.GONE);
        }
        // A non-positive id clears iv_age.
        int resId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
        if (resId > 0) {
            iv_age.setImageResource(resId);
        } else {
            iv_age.setImageDrawable(null);
        }

        last.setText(DistanceUtils.getFormatDistance(userInfo.getDistance()));
        // Vip type "4" shows the yellow badge and "5" the blue one; any other type, or no vip
        // record, hides it.
        if (userInfo.getVipcert() != null) {
            if ("4".equals(userInfo.getVipcert().getType())) {
                vipBadge.setVisibility(View.VISIBLE);
                vipBadge.setImageResource(R.drawable.yellow_logo_v);
            } else if ("5".equals(userInfo.getVipcert().getType())) {
                vipBadge.setVisibility(View.VISIBLE);
                vipBadge.setImageResource(R.drawable.blue_logo_v);
            } else {
                vipBadge.setVisibility(View.GONE);
            }
        } else {
            vipBadge.setVisibility(View.GONE);
        }
        // Captures this row's userInfo, so the profile opened belongs to the user bound last to
        // this row; its uid goes in the "user_id" extra.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到个人主页
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", userInfo.getUid());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return userInfoList.size();
    }
}
