/*
 * Lists users on an invite screen, one row each with avatar, name, country flag, age and sex icon,
 * certification badges and a follow button. Only the first row also shows the register-friend
 * block. Tapping the follow button of a user not yet followed calls UserInfoManager.follow with
 * the logged-in uid. On success it updates the model's follow flag and the icon. On failure it
 * shows the message, and one specific result code also opens a CretDialog. Tapping anywhere on the
 * row opens UserProfileActivity with the user's uid under "user_id".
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.List;

public class InviteListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserInfo> userInfoList;
    /**
     * Used for resource lookups, the certification dialog and starting the profile screen.
     */
    Context context;

    public InviteListUserAdapter(Context context, List<UserInfo> userInfoList) {
        this.context = context;
        this.userInfoList = userInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_invite_list_user, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns without binding when the list is empty or the position is one past its last
        // element.
        if(userInfoList.isEmpty() || position == userInfoList.size()){
            return ;
        }
        UserInfo userInfo = userInfoList.get(position);
        // The holder is a bare anonymous ViewHolder with no cached fields, so every view is looked
        // up again on each bind.
        View convertView = holder.itemView;
        LinearLayout ll_add_contact = (LinearLayout) convertView.findViewById(R.id.ll_register_friend);
        ImageView ivCountry = (ImageView) convertView.findViewById(R.id.adpater_user_country);
        NetworkImageView head = (NetworkImageView) convertView.findViewById(R.id.adapter_user_head);
        ImageView blue_yellow_v = (ImageView) convertView.findViewById(R.id.renzhen_blue_yellow);
        TextView user_name = (TextView) convertView.findViewById(R.id.adapter_user_name);
        ImageView bill_add_follow = (ImageView) convertView.findViewById(R.id.bill_add_follow);
        // Both branches set visibility explicitly, so a recycled row never keeps the first row's
        // register-friend block.
        if(position == 0){
            ll_add_contact.setVisibility(View.VISIBLE);
        }else{
            ll_add_contact.setVisibility(View.GONE);
        }
        user_name.setText(userInfo.getUname());
        // The avatar is requested at 43 by 43, with default_head_icon passed as the drawable
        // resource.
        head.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getAvatar(), 43, 43), R.drawable.default_head_icon);
        ImageView adapter_user_age = (ImageView) convertView.findViewById(R.id.adapter_user_age);
        ImageView adpater_user_rezheng = (ImageView) convertView.findViewById(R.id.adpater_user_rezheng);
        // The drawable name is built from the country id, so id 12 looks up "country_12", and the
        // result goes straight to setImageResource.
        int res = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
        ivCountry.setImageResource(res);
        // 海龟认证
        if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
            // Only status "2" or "99" shows this badge; any other value, including null or empty,
            // hides it.
            adpater_user_rezheng.setVisibility(View.VISIBLE);
        } else {
            adpater_user_rezheng.setVisibility(View.GONE);
        }

        // The age and sex icon is set only when a resource is found (id above 0); otherwise the
        // view is cleared.
        int resId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
        if (resId > 0) {
            adapter_user_age.setImageResource(resId);
        } else {
            adapter_user_age.setImageDrawable(null);
        }
        // Vipcert type "4" shows the yellow V and "5" the blue V; any other type, or no vipcert at
        // all, hides the badge.
        if (userInfo.getVipcert() != null) {
            if ("4".equals(userInfo.getVipcert().getType())) {
                blue_yellow_v.setVisibility(View.VISIBLE);
                blue_yellow_v.setImageResource(R.drawable.yellow_logo_v);
            } else if ("5".equals(userInfo.getVipcert().getType())) {
                blue_yellow_v.setVisibility(View.VISIBLE);
                blue_yellow_v.setImageResource(R.drawable.blue_logo_v);
            } else {
                blue_yellow_v.setVisibility(View.GONE);
            }
        } else {
            blue_yellow_v.setVisibility(View.GONE);
        }

        // The button is visible in both cases; only the image differs, follow_false_bg for
        // followed users and follow_true_bg otherwise.
        if(userInfo.isFollow_status()){
            bill_add_follow.setVisibility(View.VISIBLE);
            bill_add_follow.setImageResource(R.drawable.follow_false_bg);
        }else{
            bill_add_follow.setVisibility(View.VISIBLE);
            bill_add_follow.setImageResource(R.drawable.follow_true_bg);
        }
        // A click handler is attached only for users not yet followed; followed users' rows drop
        // it.
        if (!userInfo.isFollow_status()) {
            bill_add_follow.setOnClickListener(v -> {
                // The logged-in uid is the follower and this row's uid the user being followed.
                String id = AccountManager.newInstance().getLoginUid();
                UserInfoManager.newInstance().follow(id, userInfo.getUid(), 1, new IFollowCallBack() {
                    @Override
                    public void followSuccess() {
                        // Updating the model in place means the next bind of this row takes the
                        // followed branch and removes the click handler.
                        userInfo.setFollow_status(true);
                        bill_add_follow.setImageResource(R.drawable.follow_false_bg);
                    }

                    @Override
                    public void followFailed(int resultCode, String msg) {
                        // The verification dialog opens only for the FOLLOW_VERIFICATION_1021
                        // result code; the toast below is shown for every failure.
                        if (resultCode == NetConstant.Companion.getFOLLOW_VERIFICATION_1021()) {
                            CretDialog.builder(context).build();
                        }
                        ToastUtil.showToast(msg);
                    }
                });
            });
        } else {
            bill_add_follow.setOnClickListener(null);
        }

        // The handler is set on every bind and captures this row's userInfo, so a recycled view
        // opens the profile of the user it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", userInfo.getUid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is exactly the list size, with no extra header or footer row.
        return userInfoList.size();
    }
}
