/*
 * Shows a list of users, one row per UserInfo, in the shared adapter_public_list_user layout.
 * RecyclerArrayAdapter asks OnCreateViewHolder for a LikedHolder, which looks up its views once in
 * its constructor and then fills them in setData each time it is bound to a user. The holder is an
 * inner class and reads the adapter's mContext for avatar URLs, resource lookups and starting
 * activities. Tapping a row opens UserProfileActivity for that row's user.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LikedAdapter extends RecyclerArrayAdapter<UserInfo> {

    /**
     * Kept for the inner LikedHolder, which has no Context of its own for image lookups or for
     * starting the profile screen.
     */
    private Context mContext;

    public LikedAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LikedHolder(parent);
    }

    public class LikedHolder extends BaseViewHolder<UserInfo> {

        private ImageView countryImg;
        private NetworkImageView imgHead;
        private ImageView renzhenBlueYellow;
        private TextView tvName;
        private TextView tvDisTime;
        private ImageView ageImg;
        private ImageView rezhenImg;

        public LikedHolder(ViewGroup itemView) {
            super(itemView, R.layout.adapter_public_list_user);
            countryImg = $(R.id.adpater_user_country);
            imgHead = $(R.id.adapter_user_head);
            renzhenBlueYellow = $(R.id.renzhen_blue_yellow);
            tvName = $(R.id.adapter_user_name);
            tvDisTime = $(R.id.apdater_user_dis_time);
            ageImg = $(R.id.adapter_user_age);
            rezhenImg = $(R.id.adpater_user_rezheng);
        }

        @Override
        public void setData(UserInfo data) {
            tvName.setText(data.getUname());
            // The avatar is requested at 55 by 55, with default_head_icon as the fallback image.
            imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                            data.getAvatar(),
                            55, 55),
                    R.drawable.default_head_icon);

            // The flag drawable is found by resource name: a country id of 12 looks up the
            // resource named "country_12".
            int country = ViewIdUtils.getDrawableResourceByName(
                    mContext, "country_" + data.getCountry_id());
            countryImg.setImageResource(country);

            // Each branch sets visibility explicitly because holders are recycled; without the
            // else, a badge shown for an earlier user would remain on this row. Only a status of
            // exactly "2" or "99" shows it.
            if (!TextUtils.isEmpty(data.getStatus()) && ("2".equals(data.getStatus()) || "99".equals(data.getStatus()))) {
                rezhenImg.setVisibility(View.VISIBLE);
            } else {
                rezhenImg.setVisibility(View.GONE);
            }
            // The age icon is replaced when the lookup returns a positive resource id, and
            // cleared otherwise.
            int ageValue = ViewIdUtils.getResourceByValues(mContext, data.getAge_value(), data.getSex());
            if (ageValue > 0) {
                ageImg.setImageResource(ageValue);
            } else {
                ageImg.setImageDrawable(null);
            }
            // This row layout is shared, and the distance/time field is always hidden in this
            // list.
            tvDisTime.setVisibility(View.GONE);

            // A null vipcert, or a type other than "4" or "5", hides the badge; "4" selects the
            // yellow logo and "5" the blue one.
            if (data.getVipcert() != null) {
                if ("4".equals(data.getVipcert().getType())) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
                } else if ("5".equals(data.getVipcert().getType())) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                } else {
                    renzhenBlueYellow.setVisibility(View.GONE);
                }
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind so it captures the current data; the uid
            // travels under the "user_id" extra key.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, UserProfileActivity.class);
                intent.putExtra("user_id", data.getUid());
                mContext.startActivity(intent);
            });
        }
    }

}
