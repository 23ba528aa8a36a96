/*
 * Shows a list of users as rows, each with avatar, name, country flag, age and status icons, a VIP
 * mark and a follow button. The adapter keeps the list reference the caller passes in, and each
 * bind reads one UserInfo and looks up that row's child views by id. Row 0 also shows the
 * ll_register_friend section above its user. Tapping the follow button of an unfollowed user sends
 * a follow request through UserInfoManager; on success the model is marked followed and the icon
 * is swapped. Tapping a row opens UserProfileActivity for that user.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class InviteListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so entries the caller adds or edits appear once the adapter is notified;
     * getItemCount reads its size on each call.
     */
    private List<UserInfo> userInfoList;

    public InviteListUserAdapter(Context context,List<UserInfo> userInfo) {
        this.context=context;
        this.userInfoList=userInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_invite_list_user, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view, and child views are found again on every bind.
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns before get(position) when there is no entry to read at that position.
        if(userInfoList.isEmpty() || position == userInfoList.size()){
            return;
        }
        final UserInfo userInfo = userInfoList.get(position);
        View itemView = holder.itemView;
        LinearLayout llFriend=(LinearLayout)itemView.findViewById(R.id.ll_register_friend);
        ImageView countryImg=(ImageView)itemView.findViewById(R.id.adpater_user_country);
        NetworkImageView img_head=(NetworkImageView)itemView.findViewById(R.id.adapter_user_head);
        ImageView renzhenBlueYellow=(ImageView)itemView.findViewById(R.id.renzhen_blue_yellow);
        TextView tvName=(TextView)itemView.findViewById(R.id.adapter_user_name);
        final ImageView billFollow=(ImageView)itemView.findViewById(R.id.bill_add_follow);
        // Both branches set visibility because a recycled row may still carry the state from
        // another position.
        if(position==0){
            llFriend.setVisibility(View.VISIBLE);
        }else{
            llFriend.setVisibility(View.GONE);
        }
        tvName.setText(userInfo.getUname());
        img_head.setImageWithUrl(PictureUtil.getAvatarUrl(context,userInfo.getAvatar(),43,43),
                R.drawable.default_head_icon);
        ImageView ageImg=(ImageView)itemView.findViewById(R.id.adapter_user_age);
        ImageView rezhenImg=(ImageView)itemView.findViewById(R.id.adpater_user_rezheng);
        // The flag drawable is looked up by name; for example, country id 7 gives the name
        // country_7.
        int counrtyRes=ViewIdUtils.getDrawableResourceByName(context,"country_"
                +userInfo.getCountry_id());
        countryImg.setImageResource(counrtyRes);
        // The badge shows only for a status of exactly "2" or "99"; any other status, or an empty
        // one, hides it.
        if(!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))){
            rezhenImg.setVisibility(View.VISIBLE);
        }else{
            rezhenImg.setVisibility(View.GONE);
        }
        int ageResId= ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(),
                userInfo.getSex());
        // A non-positive id means no age drawable was resolved, and the image is cleared.
        if(ageResId>0){
            ageImg.setImageResource(ageResId);
        }else{
            ageImg.setImageDrawable(null);
        }
        // Type "4" selects the yellow mark and "5" the blue one; any other type, or no certificate
        // at all, hides the view.
        if(userInfo.getVipcert()!=null) {
            if(userInfo.getVipcert().getType().equals("4")){
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            }else if(userInfo.getVipcert().getType().equals("5")){
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            }else{
                renzhenBlueYellow.setVisibility(View.GONE);
            }
        }else{
            renzhenBlueYellow.setVisibility(View.GONE);
        }
        // The button stays visible in both states and only its image changes: follow_false_bg for
        // followed users and follow_true_bg otherwise.
        if(userInfo.isFollow_status()){
            billFollow.setVisibility(View.VISIBLE);
            billFollow.setImageResource(R.drawable.follow_false_bg);
        }else{
            billFollow.setVisibility(View.VISIBLE);
            billFollow.setImageResource(R.drawable.follow_true_bg);
        }
        // Only unfollowed users get a click handler; the else branch clears it so a recycled row
        // for a followed user does not keep an earlier one.
        if(!userInfo.isFollow_status()){
            billFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String loginUserId = AccountManager.newInstance().getLoginUid();
                    // The request goes from the logged-in uid to this row's uid, with 1 as the
                    // third argument; a failed request leaves both the model and the icon
                    // unchanged.
                    UserInfoManager.newInstance().follow(loginUserId, userInfo.getUid(), 1, new IFollowCallBack() {
                        @Override
                        public void followSuccess() {
                            // Updating the model as well keeps the followed state when the row is
                            // bound again.
                            userInfo.setFollow_status(true);
                            billFollow.setImageResource(R.drawable.follow_false_bg);
                        }
                        @Override
                        public void followFailed(String err) {
                        }
                    });
                }
            });
        }else{
            billFollow.setOnClickListener(null);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen gets the user's uid under the "userid" extra and is started
                // from the adapter's context.
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("userid", userInfo.getUid());
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // One row per user; the row-0 section adds no extra row.
        return userInfoList.size();
    }
}
