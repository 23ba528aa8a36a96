/*
 * Shows browsed users as rows of a RecyclerView, one inflated adapter_public_list_user layout per
 * row. Each bind looks up the child views by id and fills them from the UserInfo at that position:
 * name, avatar, country flag, age icon, browse time and two badges. A tap on a row opens
 * UserProfileActivity for that user's uid.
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
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class BrowsListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserInfo> userInfoList;

    public BrowsListUserAdapter(Context context, List<UserInfo> userInfoList) {
        this.context = context;
        this.userInfoList = userInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_list_user, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view; it
        // caches no child views, which is why onBindViewHolder calls findViewById on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when the list is empty or the position equals the size, so get is
        // never called one past the end.
        if (userInfoList.isEmpty() || position == userInfoList.size()) {
            return;
        }
        final UserInfo userInfo = userInfoList.get(position);

        View view = holder.itemView;
        ImageView countryImg = (ImageView) view.findViewById(R.id.adpater_user_country);
        NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_user_head);
        ImageView renzhenBlueYellow = (ImageView) view.findViewById(R.id.renzhen_blue_yellow);
        TextView tvName = (TextView) view.findViewById(R.id.adapter_user_name);
        TextView tvDisTime = (TextView) view.findViewById(R.id.apdater_user_dis_time);

        tvName.setText(userInfo.getUname());
        imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getAvatar()), R.drawable.default_head_icon);

        ImageView ageImg = (ImageView) view.findViewById(R.id.adapter_user_age);
        ImageView rezhenImg = (ImageView) view.findViewById(R.id.adpater_user_rezheng);
        // The flag drawable is looked up by a name built from the country id, so an id of 12 looks
        // up "country_12".
        int counrtyRes = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
        countryImg.setImageResource(counrtyRes);

        // The badge shows only for a status of "2" or "99"; a null, empty or other status hides
        // it. The explicit GONE branches reset a recycled row that last showed the badge.
        if (!TextUtils.isEmpty(userInfo.getStatus())) {
            if ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus())) {
                rezhenImg.setVisibility(View.VISIBLE);
            } else {
                rezhenImg.setVisibility(View.GONE);
            }
        } else {
            rezhenImg.setVisibility(View.GONE);
        }
        int ageResId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
        if (ageResId > 0) {
            /**
             * 如果返回了这个值
             */
            ageImg.setImageResource(ageResId);
        } else {
            // Clearing the drawable when no resource is found keeps a recycled row from showing
            // the previous user's age icon.
            ageImg.setImageDrawable(null);
        }
        //根据时间返回指定格式显示  即为 用户浏览的时间
        tvDisTime.setText(TimeUtils.format(userInfo.getBrowse_time()));

        // Type "4" shows the yellow logo and "5" the blue one. A missing vipcert or any other type
        // hides the view, so recycled rows carry no stale badge.
        if (userInfo.getVipcert() != null) {
            if (userInfo.getVipcert().getType().equals("4")) //黄冕
            {
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            } else if (userInfo.getVipcert().getType().equals("5")) //蓝冕
            {
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }
        } else {
            renzhenBlueYellow.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so that it captures this row's userInfo, not the
        // one the recycled view was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("userid", userInfo.getUid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userInfoList.size();
    }
}
