/*
 * Binds one UserInfo to a member row and keeps the row's follow button in step with the model.
 * initView fills in the name, the avatar, an age icon looked up by resource name, the distance, a
 * status badge, optional vocation and horn details, a vipcert badge and a tap that opens the
 * user's profile. Each optional element is set in both its shown and its hidden branch, so a
 * recycled holder drops whatever the previous binding showed. Tapping the unfollowed icon marks
 * the model as followed and swaps the icon before followUser sends the request for the logged-in
 * account.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.InfoTextView;
import com.calnovio.android.view.NetworkImageView;

public class SchoolFriendMemberViewHolder extends RecyclerView.ViewHolder {
    private ImageView ivFollowUser;
    /**
     * Taken from the item view and used for drawable lookups, avatar URL sizing and starting the
     * profile activity.
     */
    private Context mContext;


    private NetworkImageView imgHead;
    private ImageView renzhenBlueYellow;       //个人认证 待认证 蓝V  黄V
    private TextView tvName;
    private TextView tvDisTime;
    private ImageView ageImg;
    private ImageView rezhenImg;

    /**
     * Used when a description exists, to show title and description together; the plain TextViews
     * below show only the name.
     */
    private InfoTextView vocationTextView;
    private InfoTextView hornTextView;

    //申请指定内容的认证
    private TextView textViewVocation;
    private TextView textViewHorn;


    public SchoolFriendMemberViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ivFollowUser = (ImageView) itemView.findViewById(R.id.iv_follow_user);
        imgHead = (NetworkImageView) itemView.findViewById(R.id.adapter_user_head);
        renzhenBlueYellow= (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow);
        tvName = (TextView) itemView.findViewById(R.id.adapter_user_name);
        tvDisTime = (TextView) itemView.findViewById(R.id.apdater_user_dis_time);
        ageImg = (ImageView) itemView.findViewById(R.id.adapter_user_age);
        rezhenImg = (ImageView) itemView.findViewById(R.id.adpater_user_rezheng);

        vocationTextView = (InfoTextView) itemView.findViewById(R.id.adapter_user_vocation);
        hornTextView = (InfoTextView) itemView.findViewById(R.id.adapter_user_horn);
        //申请指定内容的认证
        textViewVocation = (TextView) itemView.findViewById(R.id.tv_user_vocation);
        textViewHorn = (TextView) itemView.findViewById(R.id.tv_user_horn);
    }

    /**
     * Call on every bind, because it overwrites each view the holder owns and replaces both click
     * listeners.
     */
    public void initView(final UserInfo userInfo){
        tvName.setText(userInfo.getUname());
        // The avatar is requested at 60x60, with default_head_icon as the placeholder.
        imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,userInfo.getAvatar(),60,60),R.drawable.default_head_icon);

        // Empty age and sex values fall back to "00" and "1", so the lookup name is never missing
        // a part; with both empty the name is "year_1_00".
        String ageIconKey = userInfo.getAge_value();
        if(TextUtils.isEmpty(ageIconKey)){
            ageIconKey = "00";
        }
        String gender = userInfo.getSex();
        if(TextUtils.isEmpty(gender)){
            gender = "1";
        }
        int iconId = ViewIdUtils.getDrawableResourceByName(mContext, "year_"+gender+"_"+ageIconKey);
        // Only a positive resource id is applied to the image; otherwise the image is cleared.
        if(iconId>0){
            ageImg.setImageResource(iconId);
        } else {
            ageImg.setImageDrawable(null);
        }

        //userInfo.isFollow_status()为true 代表已关注，false为未关注
        ivFollowUser.setImageDrawable(ContextCompat.getDrawable(mContext,userInfo.isFollow_status()? R.drawable.icon_has_follow_user:R.drawable.icon_follow_user));
        // Only unfollowed users get a click listener. The model flag is set before the request
        // goes out, so a rebind during the request already shows the followed icon.
        if(!userInfo.isFollow_status()) {
            ivFollowUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userInfo.setFollow_status(true);
                    ivFollowUser.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_has_follow_user));
                    followUser(userInfo.getUid());
                }
            });
        } else {
            // drop a listener left over from a recycled binding
            ivFollowUser.setOnClickListener(null);
        }



        // 认证显示  2 和 99
        if(!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))){
            rezhenImg.setVisibility(View.VISIBLE);
        } else {
            rezhenImg.setVisibility(View.GONE);
        }
        // A missing location clears the text so a recycled row does not keep another user's
        // distance.
        if(userInfo.getLocation()!=null) {
            tvDisTime.setText(DistanceUtils.getFormatDistance(userInfo.getLocation().getDistance()));
        } else {
            tvDisTime.setText("");
        }

        // There are three outcomes. With no vocation id, or an id DataCenter does not know, both
        // views are hidden. With a description, the InfoTextView shows the title and the
        // description. Otherwise the plain TextView shows only the name. Both shown forms pass the
        // name through getIntalVocation.
        if (!TextUtils.isEmpty(userInfo.getVocation_id())) {
            Vocation vocation = DataCenter.getInstance().getVocationById(userInfo.getVocation_id());
            if (vocation != null) {

                if (!TextUtils.isEmpty(userInfo.getVocation_description())) {
                    vocationTextView.setVisibility(View.VISIBLE);
                    textViewVocation.setVisibility(View.GONE);
                    vocationTextView.setTitle(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                    vocationTextView.setDesc(userInfo.getVocation_description());
                } else {
                    vocationTextView.setVisibility(View.GONE);
                    textViewVocation.setVisibility(View.VISIBLE);
                    textViewVocation.setText(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                }
            } else {
                vocationTextView.setVisibility(View.GONE);
                textViewVocation.setVisibility(View.GONE);

            }
        } else {
            vocationTextView.setVisibility(View.GONE);
            textViewVocation.setVisibility(View.GONE);
        }

        // Mirrors the vocation block, but uses the horn name as it is and adds horn_icon to either
        // form.
        if (!TextUtils.isEmpty(userInfo.getHorn_id())) {
            Horn horn = DataCenter.getInstance().getHornById(userInfo.getHorn_id());
            if (horn != null) {
                if (!TextUtils.isEmpty(userInfo.getHorn_description())) {
                    hornTextView.setVisibility(View.VISIBLE);
                    textViewHorn.setVisibility(View.GONE);
                    hornTextView.setNeedIcon(R.drawable.horn_icon);
                    hornTextView.setTitle(horn.getHorn_name());
                    hornTextView.setDesc(userInfo.getHorn_description());
                } else {
                    hornTextView.setVisibility(View.GONE);
                    textViewHorn.setVisibility(View.VISIBLE);
                    // The arguments are left, top, right and bottom; 0 means no drawable, so the
                    // icon appears only on the left.
                    textViewHorn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.horn_icon, 0, 0, 0);
                    textViewHorn.setText(horn.getHorn_name());
                }

            } else {
                hornTextView.setVisibility(View.GONE);
                textViewHorn.setVisibility(View.GONE);

            }
        } else {
            hornTextView.setVisibility(View.GONE);
            textViewHorn.setVisibility(View.GONE);
        }


        // Type "4" shows yellow_logo_v and "5" shows blue_logo_v. Any other type, or a null
        // vipcert, hides the badge.
        if(userInfo.getVipcert()!=null){
            if ("4".equals(userInfo.getVipcert().getType())) {
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            }else if("5".equals(userInfo.getVipcert().getType())){
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            }else{
                renzhenBlueYellow.setVisibility(View.GONE);
            }
        }else{
            renzhenBlueYellow.setVisibility(View.GONE);
        }


        // The whole row opens the profile for this user's uid; the listener is replaced on every
        // bind, so it always captures the current model.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(mContext, userInfo.getUid());
            }
        });

    }

    /**
     * Sends a follow request from the logged-in uid to targetUid through UserInfoManager, passing
     * 1 as the third argument.
     */
    private void followUser(String targetUid) {
        String userId = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().follow(userId, targetUid, 1, new IFollowCallBack() {
            @Override
            public void followSuccess() {

            }

            @Override
            public void followFailed(String error) {

            }
        });
    }



}
